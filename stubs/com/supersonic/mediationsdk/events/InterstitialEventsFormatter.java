// Stand-in for the Supersonic ad SDK: turns events and general properties into one JSON payload.
package com.supersonic.mediationsdk.events;

import com.supersonic.b.b_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class InterstitialEventsFormatter {

    public String format(ArrayList<b_2> events, JSONObject generalProperties) {
        try {
            JSONArray array = new JSONArray();
            for (b_2 event : events) {
                array.put(new JSONObject(event.c()).put("eventId", event.a()));
            }
            return new JSONObject(generalProperties.toString()).put("events", array).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
