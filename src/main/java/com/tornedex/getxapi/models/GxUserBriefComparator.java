/*
 * Orders two Strings by String.compareTo, which compares UTF-16 code units, so "Zed" sorts before
 * "apple" because 'Z' is 90 and 'a' is 97.
 */
package com.tornedex.getxapi.models;

import java.util.Comparator;

class GxUserBriefComparator implements Comparator
{
    final GxUserBrief userBrief;

    GxUserBriefComparator(GxUserBrief userBrief)
    {
        this.userBrief = userBrief;
    }

    public int compareStrings(String o1, String o2)
    {
        return o1.compareTo(o2);
    }

    @Override
    public int compare(Object first, Object second) {
        // Non-String arguments throw ClassCastException, and a null first argument throws
        // NullPointerException.
        return compareStrings((String) first, (String) second);
    }
}
