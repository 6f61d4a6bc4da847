// Stand-in for Fast Android Networking (not served): com.androidnetworking.interfaces.UploadProgressListener,
// as an ANRequest hands it out for its body (getUploadProgressListener()).
package com.androidnetworking.interfaces;

public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
