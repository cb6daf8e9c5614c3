// Stand-in for the Supersonic ad SDK: the events managers' base.
package com.supersonic.mediationsdk.events;

import com.supersonic.b.b_2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEventsManager {

    /** The "provider" in the event's data, "" when it has none. */
    protected String getProviderNameForEvent(b_2 event) {
        try {
            return new JSONObject(event.c()).optString("provider", "");
        } catch (JSONException e) {
            return "";
        }
    }
}
