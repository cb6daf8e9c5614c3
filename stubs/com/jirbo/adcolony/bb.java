// Stand-in for the AdColony ad SDK: a video ad; showing it does nothing, as no ad is available.
package com.jirbo.adcolony;

public class bb {

    public void f() {
    }
}
