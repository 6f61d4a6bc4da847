// Stand-in for Fast Android Networking (not served): b.c.b.d_2 = com.androidnetworking.common.ConnectionClassManager
// (a() = getInstance(), b(bytes, timeMs) = updateBandwidth). Keeps a running average in kbit/s.
package b.c.b;

public final class d_2 {
    private static d_2 instance;
    private double averageKbps = -1;
    private int samples;

    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public synchronized void b(long bytes, long timeInMs) {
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
