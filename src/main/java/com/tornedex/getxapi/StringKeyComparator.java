/*
 * Orders parameter keys by String.compareTo, giving the maps GxClient signs and sends a fixed key
 * order.
 */
package com.tornedex.getxapi;

import java.util.Comparator;

class StringKeyComparator implements Comparator<String> {
    final GxClient client;

    StringKeyComparator(GxClient client) {
        this.client = client;
    }

    @Override
    public int compare(String o1, String o2) {
        return compareKeys(o1, o2);
    }

    public int compareKeys(String key1, String key2) {
        return key1.compareTo(key2);
    }
}
