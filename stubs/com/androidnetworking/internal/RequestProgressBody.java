// Stand-in for Fast Android Networking (not served): com.androidnetworking.internal.RequestProgressBody,
// a RequestBody that hands on to the real body and reports the bytes written to the upload listener.
package com.androidnetworking.internal;

import com.androidnetworking.interfaces.UploadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestProgressBody extends RequestBody {
    private final RequestBody body;
    private final UploadProgressListener listener;

    public RequestProgressBody(RequestBody body, UploadProgressListener listener) {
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
                // The library posts progress to the main thread through a handler; here the
                // listener runs on the writing thread.
                listener.onProgress(written, total);
            }
        });
        body.writeTo(counting);
        counting.flush();
    }
}
