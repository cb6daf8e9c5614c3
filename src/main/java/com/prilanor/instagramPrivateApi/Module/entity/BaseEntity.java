package com.prilanor.instagramPrivateApi.Module.entity;

/**
 * Common supertype of the entities parsed from the API's JSON. Not Serializable itself (entities that
 * are say so), so Media goes into an Intent as a Parcelable.
 */
public class BaseEntity {
}
