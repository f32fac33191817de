/*
 * Times a transfer in STEPS equal steps on the calling thread. After each step, the step's rate is
 * stored and the callback runs; after the last step, the rate of the whole transfer is stored.
 * Subclasses only supply move. Both rates are volatile, so the UI thread can read them while the
 * transfer runs.
 */
package com.example.wm.zhangzhanhe.speedtest;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * What DownloadTask and UploadTask share: they move a fixed amount of data in steps, and give the rate of the
 * last step and of the whole transfer, in Mbit/s.
 */
abstract class TransferTask {
    /** 16 steps of 1 MB: a test on this machine ends in a few seconds. */
    static final int STEPS = 16;
    static final int STEP_BYTES = 1 << 20;
    final String server;
    private volatile double currentRate;
    private volatile double finalRate;

    TransferTask(String server) {
        this.server = server;
    }

    /** Moves one step's bytes from or to the server. */
    abstract void move(int bytes) throws IOException;

    /**
     * Moves all the steps; afterEachStep runs on this thread once the step's rate is known.
     */
    void run(Runnable afterEachStep) throws IOException {
        long start = System.nanoTime();
        for (int i = 0; i < STEPS; i++) {
            long stepStart = System.nanoTime();
            move(STEP_BYTES);
            // A 1 MB step taking 80 ms gives 1 048 576 × 8000 / 80 000 000 ≈ 104.9 Mbit/s.
            currentRate = megabitsPerSecond(STEP_BYTES, System.nanoTime() - stepStart);
            afterEachStep.run();
        }
        // The long cast keeps a larger product from overflowing int. The time includes the
        // callbacks, so this rate can come out slightly below the step rates.
        finalRate = megabitsPerSecond((long) STEPS * STEP_BYTES, System.nanoTime() - start);
    }

    static double megabitsPerSecond(long bytes, long nanos) {
        // Bits × 1000 per nanosecond equals bits per microsecond, which is Mbit/s; zero nanos
        // gives infinity.
        return bytes * 8000.0 / nanos;
    }

    /** Reads a response to its end; a failed request throws. */
    static void readAll(URLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[65536];
            // The data is discarded; reading to -1 makes the timing cover the whole response.
            while (in.read(buffer) != -1) {
            }
        }
    }

    double getCurrentRate() {
        return currentRate;
    }

    double getFinalRate() {
        return finalRate;
    }
}
