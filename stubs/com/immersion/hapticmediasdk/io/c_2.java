// Stand-in for the Immersion haptic media SDK: a haptic player without a haptic device, whose state HapticSendTask reads.
package com.immersion.hapticmediasdk.io;

import android.os.Handler;

import java.util.ArrayList;

public class c_2 {
    private final Handler handler;
    private final Runnable next;
    private final Object tasksLock = new Object();
    private final Object positionLock = new Object();
    private final ArrayList<Runnable> tasks = new ArrayList<Runnable>();
    private final Device device = new Device();
    private boolean playing = true;
    private Object position;
    private Object sentPosition;
    private Object time;
    private Object sentTime;
    private long sentUptime;

    public c_2(Handler handler, Runnable next) {
        this.handler = handler;
        this.next = next;
    }

    /** The haptic output; there is no device, so nothing is ever written. */
    public static class Device {
        public boolean a() {
            return false;
        }

        public void a(byte[] data, int length, long position, int streamId) {
        }
    }

    public static boolean l(c_2 p) { return p.playing; }
    public static Object m(c_2 p) { return p.tasksLock; }
    public static ArrayList<Runnable> n(c_2 p) { return p.tasks; }
    public static Device o(c_2 p) { return p.device; }
    public static Device p(c_2 p) { return p.device; }
    public static Object q(c_2 p) { return p.positionLock; }
    public static Object g(c_2 p) { return p.position; }
    public static Object r(c_2 p) { return p.time; }
    public static void e(c_2 p, Object value) { p.sentPosition = value; }
    public static void f(c_2 p, Object value) { p.sentTime = value; }
    public static void a(c_2 p, long uptime) { p.sentUptime = uptime; }
    public static Handler b(c_2 p) { return p.handler; }
    public static Runnable s(c_2 p) { return p.next; }
}
