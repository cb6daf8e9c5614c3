// Stand-in for the Supersonic ad SDK: one logged event (id, time, extra data).
package com.supersonic.b;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    private final int eventId;
    final long timestamp;
    private final JSONObject data = new JSONObject();

    public b_2(int eventId) {
        this.eventId = eventId;
        this.timestamp = System.currentTimeMillis();
    }

    public int a() {
        return eventId;
    }

    /** Adds a value to the event's data. */
    public void a(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The event's data as JSON text. */
    public String c() {
        return data.toString();
    }
}
