// Stand-in for Fast Android Networking (not served): b.c.b.a = the UploadProgressListener an ANRequest
// builds for its body (a(bytesUploaded, totalBytes) = onProgress); it records the progress on the request.
package b.c.b;

public final class a {
    private final b_2 request;
    public long uploaded;
    public long total;

    public a(b_2 request) {
        this.request = request;
    }

    public void a(long bytesUploaded, long totalBytes) {
        uploaded = bytesUploaded;
        total = totalBytes;
    }
}
