/*
 * A plain data class that Gson fills from the stored JSON, so field names must match the JSON
 * keys. It has no setters, and any flag missing from the JSON object stays false.
 */
package com.renvotix.instatracker.OldWhoView;

/**
 * Unlock tiers bought in the old in-app store: top 10/20/200 of the profile viewers, and (sa) of
 * the secret admirers. Stored by IapBuyInfoStore as JSON.
 */
public class IapBuyInfo {
    private boolean unlockTop10;
    private boolean unlockTop20;
    private boolean unlockTop200;
    private boolean saUnlockTop10;
    private boolean saUnlockTop20;
    private boolean saUnlockTop200;

    public boolean isUnlockTop10() {
        return unlockTop10;
    }

    public boolean isUnlockTop20() {
        return unlockTop20;
    }

    public boolean isUnlockTop200() {
        return unlockTop200;
    }

    public boolean isSaUnlockTop10() {
        return saUnlockTop10;
    }

    public boolean isSaUnlockTop20() {
        return saUnlockTop20;
    }

    public boolean isSaUnlockTop200() {
        return saUnlockTop200;
    }
}
