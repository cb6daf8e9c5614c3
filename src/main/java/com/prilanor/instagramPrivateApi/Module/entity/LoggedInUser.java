/*
 * Gson-mapped pair of a User and its Credential, read from the JSON keys user and credential;
 * toString prints both nested objects.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Log In User Entity
 *
 */
public class LoggedInUser extends BaseEntity {

    @SerializedName("user")
    public User user;

    @SerializedName("credential")
    public Credential credential;

    @Override
    public String toString() {
        return "LoggedInUser{" +
                "user=" + user +
                ", credential=" + credential +
                '}';
    }
}
