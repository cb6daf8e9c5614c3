/*
 * An empty package-private class with no fields, methods or behaviour.
 */
package com.tornedex.getxapi.ssl;

class SslMarker {
}
