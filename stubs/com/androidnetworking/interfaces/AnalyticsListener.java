// Stand-in for Fast Android Networking (not served): com.androidnetworking.interfaces.AnalyticsListener.
package com.androidnetworking.interfaces;

public interface AnalyticsListener {
    void onReceived(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache);
}
