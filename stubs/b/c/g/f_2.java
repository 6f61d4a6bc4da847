// Stand-in for Fast Android Networking (not served): b.c.g.f_2 = com.androidnetworking.internal.RequestProgressBody,
// a RequestBody that hands on to the real body and reports the bytes written to the upload listener.
package b.c.g;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class f_2 extends RequestBody {
    private final RequestBody body;
    private final b.c.b.a listener;

    public f_2(RequestBody body, b.c.b.a listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                listener.a(written, total);
            }
        });
        body.writeTo(counting);
        counting.flush();
    }
}
