package app.remote;

import android.text.TextUtils;

import app.util.AesCrypto;

import com.britetro.snaplive.data.remote.DecInterceptor;

import j.c0;
import j.d0;
import j.e0;
import j.h0.f.f_2;
import j.t;
import j.u;

import java.nio.charset.Charset;

import k.e_2;
import k.g_2;

/**
 * Passes non-2xx responses through untouched; for 2xx it reads the whole body, decrypts it and
 * rebuilds the response around the plain text.
 */
public class ResponseDecryptInterceptor implements t {
    // Replaces the body of every successful response with its decrypted text.
    @Override // j.t
    public c0 a(t.a chain) {
        f_2 realChain = (f_2) chain;
        c0 response = realChain.a(realChain.f);
        boolean successful = false;
        // Only status codes 200 to 299 count as successful and are decrypted.
        if (response.d >= 200 && response.d < 300) {
            successful = true;
        }
        if (!successful) {
            return response;
        }
        c0.a builder = new c0.a(response);
        String contentType = response.g.a("Content-Type");
        if (TextUtils.isEmpty(contentType)) {
            // Used when the response has no Content-Type header, so the rebuilt body still gets a
            // media type.
            contentType = "text/plain;charset=utf-8";
        }
        e0 body = response.h;
        g_2 source = body.v();
        String encrypted;
        try {
            u bodyType = body.m();
            // Default charset, kept when the body has no media type or names an unknown charset.
            Charset charset = j.h0.c_2.i;
            if (bodyType != null) {
                try {
                    if (bodyType.c != null) {
                        charset = Charset.forName(bodyType.c);
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
            encrypted = source.T(j.h0.c_2.b(source, charset));
        } finally {
            // Closes the source even if reading fails, so the connection is released.
            j.h0.c_2.f(source);
        }
        String decrypted = null;
        try {
            decrypted = AesCrypto.decrypt(DecInterceptor.getKeyValue(), encrypted).value;
        } catch (Exception ignored) {
        }
        // If decryption throws, decrypted stays null and this line throws a NullPointerException.
        String trimmed = decrypted.trim();
        u mediaType = u.a(contentType);
        Charset parsedCharset = null;
        Charset bodyCharset = j.h0.c_2.i;
        if (mediaType != null) {
            try {
                if (mediaType.c != null) {
                    parsedCharset = Charset.forName(mediaType.c);
                }
            } catch (IllegalArgumentException ignored) {
            }
            if (parsedCharset == null) {
                bodyCharset = j.h0.c_2.i;
                // A media type without a usable charset gets "; charset=utf-8" appended, matching
                // the bytes encoded below.
                mediaType = u.a(mediaType + "; charset=utf-8");
            } else {
                bodyCharset = parsedCharset;
            }
        }
        e_2 buffer = new e_2().i0(trimmed, 0, trimmed.length(), bodyCharset);
        builder.g = new d0(mediaType, buffer.c, buffer);
        return builder.a();
    }
}
