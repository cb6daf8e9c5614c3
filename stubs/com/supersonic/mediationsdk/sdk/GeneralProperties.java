// Stand-in for the Supersonic ad SDK: the device's general properties (none are collected).
package com.supersonic.mediationsdk.sdk;

import org.json.JSONObject;

public class GeneralProperties {
    private static final GeneralProperties properties = new GeneralProperties();

    public static GeneralProperties getProperties() {
        return properties;
    }

    public JSONObject toJSON() {
        return new JSONObject();
    }
}
