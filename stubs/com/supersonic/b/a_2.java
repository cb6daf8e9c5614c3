// Stand-in for the Supersonic ad SDK: its event store, kept in memory per table.
package com.supersonic.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class a_2 {
    private final HashMap<String, ArrayList<b_2>> tables = new HashMap<String, ArrayList<b_2>>();

    public a_2(Context context, String name, int version) {
    }

    private ArrayList<b_2> table(String name) {
        if (!tables.containsKey(name)) {
            tables.put(name, new ArrayList<b_2>());
        }
        return tables.get(name);
    }

    /** Stores the events. */
    public synchronized void a(ArrayList<b_2> events, String table) {
        table(table).addAll(events);
    }

    /** The stored events. */
    public synchronized ArrayList<b_2> a(String table) {
        return new ArrayList<b_2>(table(table));
    }

    /** The time of the latest stored event, 0 when there is none. */
    public synchronized long b(String table) {
        long latest = 0;
        for (b_2 event : table(table)) {
            latest = Math.max(latest, event.timestamp);
        }
        return latest;
    }

    /** Drops the stored events up to and including the given time. */
    public synchronized void a(String table, long timestamp) {
        for (Iterator<b_2> it = table(table).iterator(); it.hasNext(); ) {
            if (it.next().timestamp <= timestamp) {
                it.remove();
            }
        }
    }
}
