/*
 * Measures latency. run times ROUND_TRIPS requests to the server's ping path, one after another on
 * the calling thread, and then measured turns the durations into ping and jitter. Both results sit
 * in volatile fields, so the getters can read them from another thread.
 */
package com.example.wm.zhangzhanhe.speedtest;

import java.io.IOException;
import java.net.URL;

//测量延迟和粘滞系数
class PingTask {
    static final int ROUND_TRIPS = 5;
    final String server;
    private volatile double ping;
    private volatile double jitter;

    PingTask(String server) {
        this.server = server;
    }

    /**
     * Times a few round trips to the server, one after another.
     */
    void run() throws IOException {
        double[] roundTrips = new double[ROUND_TRIPS];
        for (int i = 0; i < ROUND_TRIPS; i++) {
            long start = System.nanoTime();
            TransferTask.readAll(new URL(server + "/ping").openConnection());
            // Nanoseconds to milliseconds: 12 500 000 ns gives 12.5.
            roundTrips[i] = (System.nanoTime() - start) / 1e6;
        }
        measured(roundTrips);
    }

    /**
     * The ping is the mean round trip, the jitter the mean change between consecutive round trips, both in ms.
     */
    void measured(double[] roundTrips) {
        double sum = roundTrips[0];
        double changes = 0;
        for (int i = 1; i < roundTrips.length; i++) {
            sum += roundTrips[i];
            changes += Math.abs(roundTrips[i] - roundTrips[i - 1]);
        }
        ping = sum / roundTrips.length;
        // With one round trip this is 0/0, which gives NaN; an empty array already fails at
        // roundTrips[0].
        jitter = changes / (roundTrips.length - 1);
    }

    double getPing() {
        return ping;
    }

    double getJitter() {
        return jitter;
    }
}
