// Stand-in for the AdColony ad SDK: a V4VC video ad builder; showing it does nothing, as no ad is available.
package com.jirbo.adcolony;

public class aw {

    public aw f() {
        return this;
    }

    public aw g() {
        return this;
    }

    public void l() {
    }
}
