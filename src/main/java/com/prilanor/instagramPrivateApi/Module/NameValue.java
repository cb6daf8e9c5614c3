/*
 * Holds one name and value pair of a form-encoded request body; both fields are public and
 * mutable.
 */
package com.prilanor.instagramPrivateApi.Module;

/**
 * One form field (name and value) of a request body.
 */
public class NameValue {

    public String name;

    public String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
