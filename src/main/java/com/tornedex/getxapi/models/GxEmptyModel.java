/*
 * A GxModel subclass with no fields or behaviour of its own.
 */
package com.tornedex.getxapi.models;

public class GxEmptyModel extends GxModel {
}
