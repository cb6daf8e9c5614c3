// Stand-in for the Fyber ad SDK (Fyber): the start builder; starting needs nothing from a server.
package com.fyber;

import android.app.Activity;

public class a_2 {

    public static a_2 a(String appId, Activity activity) {
        return new a_2();
    }

    public a_2 b(String securityToken) {
        return this;
    }

    public a_2 a(String userId) {
        return this;
    }

    public void b() {
    }
}
