// Stand-in for the Supersonic ad SDK: its logger's tags.
package com.supersonic.mediationsdk.logger;

public class SupersonicLogger {

    public enum SupersonicTag {
        API, NATIVE
    }
}
