// Stand-in for the NativeX ad SDK: ad events.
package com.nativex.monetization.enums;

public enum AdEvent {
    FETCHED, NO_AD
}
