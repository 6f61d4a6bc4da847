// Stand-in for Fast Android Networking (not served): b.c.f.a = com.androidnetworking.interfaces.AnalyticsListener
// (a = onReceived).
package b.c.f;

public interface a {
    void a(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache);
}
