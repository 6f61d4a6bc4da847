// Stand-in for Fast Android Networking (not served): com.androidnetworking.common.ConnectionClassManager
// (getInstance(), updateBandwidth(bytes, timeMs)). Keeps a running average in kbit/s.
package com.androidnetworking.common;

public final class ConnectionClassManager {
    private static ConnectionClassManager instance;
    private double averageKbps = -1;
    private int samples;

    public static synchronized ConnectionClassManager getInstance() {
        if (instance == null) {
            instance = new ConnectionClassManager();
        }
        return instance;
    }

    public synchronized void updateBandwidth(long bytes, long timeInMs) {
        if (timeInMs <= 0 || bytes < 0) {
            return;
        }
        double kbps = bytes * 8.0 / timeInMs;
        averageKbps = samples == 0 ? kbps : (averageKbps * samples + kbps) / (samples + 1);
        samples = Math.min(samples + 1, 20);
    }

    public synchronized double getCurrentBandwidth() {
        return averageKbps;
    }
}
