package haptic.task;

import android.os.SystemClock;

import com.immersion.hapticmediasdk.io.c_2;

/**
 * Runs only while the player passes its guard check. It then removes itself from the player's
 * collection under that collection's lock, and always ends by posting the player's follow-up
 * runnable.
 */
public class HapticSendTask implements Runnable {
    private final long startTime;
    private final long endTime;
    private final byte[] data;
    private final int streamId;
    private final long position;
    public final c_2 player;

    public HapticSendTask(c_2 player, long startTime, long endTime, byte[] data, int streamId, long position) {
        this.player = player;
        this.data = data;
        this.startTime = startTime;
        this.endTime = endTime;
        this.streamId = streamId;
        this.position = position;
    }

    @Override
    public void run() {

        if (c_2.l(player)) {
            synchronized (c_2.m(player)) {
                c_2.n(player)
                        .remove(this);
            }
            // Data goes out only once startTime has reached endTime. Otherwise only the post below
            // runs.
            if (startTime >= endTime) {
                if (c_2.o(player).a()) {
                    c_2.p(player).a(data, data.length, position, streamId);
                }
                // All three updates run under one lock, so no other holder of it sees them
                // half-done. The last one stores the current uptime in milliseconds.
                synchronized (c_2.q(player)) {
                    c_2.e(player, c_2.g(player));
                    c_2.f(player, c_2.r(player));
                    c_2.a(player, SystemClock.uptimeMillis());
                }
            }
            c_2.b(player).post(c_2.s(player));
        }
    }
}
