package com.tornedex.getxapi.models;

/**
 * Empty base shared by GxResourceMedia and GxResourceUser, so either can be passed where a
 * resource is expected.
 */
public class GxResource extends GxModel {
}
