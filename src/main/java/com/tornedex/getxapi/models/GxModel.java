/*
 * Empty base class that gives the model types one shared parent type.
 */
package com.tornedex.getxapi.models;

public class GxModel {
}
