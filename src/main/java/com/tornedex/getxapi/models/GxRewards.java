/*
 * Declares no fields, so Gson drops every key inside a rewards object.
 */
package com.tornedex.getxapi.models;

public class GxRewards
{
}
