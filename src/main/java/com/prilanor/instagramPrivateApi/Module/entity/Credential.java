/*
 * Holds the saved session as Gson reads and writes it: the cookie header, its csrftoken and the
 * uid.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The stored login: the cookie header, its csrftoken and the user's id.
 */
public class Credential extends BaseEntity {

    @SerializedName("cookie")
    public String cookie;

    @SerializedName("csrftoken")
    public String csrftoken;

    @SerializedName("uid")
    public String uid;

    @Override
    public String toString() {
        // Prints only uid, so logging a Credential never writes the cookie or csrftoken.
        return "Credential{" +
                "uid='" + uid + '\'' +
                '}';
    }
}
