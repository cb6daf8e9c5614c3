// Stand-in for the Fyber ad SDK: a request error (never raised by the stand-in).
package com.fyber.h;

public class f {
    private final String description;

    public f(String description) {
        this.description = description;
    }

    public String a() {
        return description;
    }
}
