// Stand-in for the AdColony ad SDK: a V4VC reward (never given by the stand-in).
package com.jirbo.adcolony;

public class ba {
}
