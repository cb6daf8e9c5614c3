// Stand-in for the Tapjoy ad SDK: a request error (never raised by the stand-in).
package com.tapjoy;

public class TJError {
}
