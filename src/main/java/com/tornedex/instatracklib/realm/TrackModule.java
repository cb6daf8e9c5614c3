package com.tornedex.instatracklib.realm;

import io.realm.annotations.RealmModule;

/**
 * The library's schema: every model class in com.tornedex.instatracklib.model.
 */
@RealmModule(library = true, allClasses = true)
public class TrackModule {
}
