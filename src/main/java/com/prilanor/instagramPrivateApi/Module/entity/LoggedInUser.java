package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.a.c_2;

/**
 * Log In User Entity
 *
 */
public class LoggedInUser extends BaseEntity {

    /**
     * Pairs the account returned at login with its credential; toString prints null for either
     * part that is unset.
     */
    @c_2(a = "user")
    public User user;

    @c_2(a = "credential")
    public Credential credential;

    @Override
    public String toString() {
        return "LoggedInUser{" +
                "user=" + user +
                ", credential=" + credential +
                '}';
    }
}
