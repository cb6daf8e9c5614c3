// Stand-in for the Supersonic ad SDK: collects the general properties (the stand-in has none to collect).
package com.supersonic.mediationsdk.utils;

import android.content.Context;

public class GeneralPropertiesWorker implements Runnable {

    public GeneralPropertiesWorker(Context context) {
    }

    @Override
    public void run() {
    }
}
