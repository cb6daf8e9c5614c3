/*
 * Converts a value of one type into another; ApiHelper applies it to successful bodies.
 */
package com.tornedex.getxapi.api;

public interface Mapper<T, E> {

    E transform(T t);
}
