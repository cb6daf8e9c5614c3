package com.renvotix.instatracker.Fragment;

/**
 * Declares an empty interface with no methods, which other types can implement as a marker.
 */
public interface SettingsMarker {
}
