/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.prilanor.instagramPrivateApi.http.ssl;

class SslPlaceholder {
}
