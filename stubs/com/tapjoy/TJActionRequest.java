// Stand-in for the Tapjoy ad SDK: a purchase or reward action request.
package com.tapjoy;

public interface TJActionRequest {
}
