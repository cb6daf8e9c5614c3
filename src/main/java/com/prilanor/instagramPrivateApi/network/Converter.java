/*
 * Maps a parsed success body to the value passed to onSuccess.
 */
package com.prilanor.instagramPrivateApi.network;

public interface Converter<T, E>
{
    E convert(T value);
}
