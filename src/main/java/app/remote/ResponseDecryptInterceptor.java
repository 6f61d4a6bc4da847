package app.remote;

import android.text.TextUtils;

import app.util.AesCrypto;

import com.britetro.snaplive.data.remote.DecInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Passes non-2xx responses through untouched; for 2xx it reads the whole body, decrypts it and
 * rebuilds the response around the plain text.
 */
public class ResponseDecryptInterceptor implements Interceptor {
    // Replaces the body of every successful response with its decrypted text.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        boolean successful = false;
        // Only status codes 200 to 299 count as successful and are decrypted.
        if (response.code() >= 200 && response.code() < 300) {
            successful = true;
        }
        if (!successful) {
            return response;
        }
        Response.Builder builder = response.newBuilder();
        String contentType = response.header("Content-Type");
        if (TextUtils.isEmpty(contentType)) {
            // Used when the response has no Content-Type header, so the rebuilt body still gets a
            // media type.
            contentType = "text/plain;charset=utf-8";
        }
        // Read in the body's charset (UTF-8 when none is named); the body is closed afterwards.
        String encrypted = response.body().string();
        String decrypted = null;
        try {
            decrypted = AesCrypto.decrypt(DecInterceptor.getKeyValue(), encrypted).value;
        } catch (Exception ignored) {
        }
        // A body that does not decrypt fails the call.
        if (decrypted == null) {
            throw new IOException("response body could not be decrypted");
        }
        String trimmed = decrypted.trim();
        // A media type without a usable charset gets "; charset=utf-8" appended, matching the
        // bytes encoded.
        builder.body(ResponseBody.create(MediaType.parse(contentType), trimmed));
        return builder.build();
    }
}
