/*
 * Describes one panel entry parsed by Gson from the name, tag and reward keys. Helpers classify it
 * by exact string match on tag or name.
 */
package com.tornedex.getxapi.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GxFreeCoinPanel extends GxModel {

    @SerializedName("name")
    public String name;
    @SerializedName("tag")
    public String tag;
    @SerializedName("reward")
    public int reward;

    @Override
    public String toString() {
        return "GxFreeCoinPanel{" +
                "name='" + name + '\'' +
                ", tag='" + tag + '\'' +
                ", reward=" + reward +
                '}';
    }

    /**
     * TextUtils.equals is null-safe, so a missing tag or name gives false rather than an
     * exception. Matching is case-sensitive, so "New" is not new.
     */
    public boolean isNew() {
        return TextUtils.equals(this.tag, "new");
    }

    public boolean isHot() {
        return TextUtils.equals(this.tag, "hot");
    }

    /**
     * Each name helper tests the single name value, so at most one of them is true. An
     * unrecognised name makes all of them false.
     */
    public boolean isRateUs() {
        return TextUtils.equals(this.name, "rateUs");
    }

    public boolean isSpin() {
        return TextUtils.equals(this.name, "spin");
    }

    public boolean isSelfOfferWall() {
        return TextUtils.equals(this.name, "selfOfferWall");
    }

    public boolean isSupersonic() {
        return TextUtils.equals(this.name, "supersonic");
    }

    public boolean isFyber() {
        return TextUtils.equals(this.name, "fyber");
    }

    public boolean isTapjoy() {
        return TextUtils.equals(this.name, "tapjoy");
    }

    public boolean isNativex() {
        return TextUtils.equals(this.name, "nativex");
    }

    public boolean isAdcolony() {
        return TextUtils.equals(this.name, "adcolony");
    }
}
