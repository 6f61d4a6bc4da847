package app.http;

import app.util.CommonUtilsKt;

import b.c.g.f_2;

import d.w.t;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;

/**
 * Executes one POST when subscribed and emits at most one parsed item, followed by completion or
 * an error.
 */
public final class AsyncCallObservable<T> extends Observable<T> {
    public final ApiRequest request;

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Response response = null;
        boolean done = false;
        try {
            //handle request body
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(request.c());

            // add headers
            b.c.g.c_2.a(requestBuilder, request);

            // build request
            RequestBody body = request.a();
            // Length is taken from the unwrapped body so it can be reported to w after the call.
            long contentLength = body.contentLength();
            f_2 countRequestBody = new f_2(body, new b.c.b.a(request));

            // The method is always POST, regardless of the request.
            requestBuilder.method("POST", countRequestBody);
            if(request.B != null) {
                requestBuilder.cacheControl(request.B);
            }
            Request okRequest = requestBuilder.build();
            // When D is set, a separate client is built from it with c_2.a's cache added; otherwise
            // the shared c_2.a client runs the call.
            if(request.D != null) {
                OkHttpClient.Builder clientBuilder = request.D.newBuilder();
                clientBuilder.cache(b.c.g.c_2.a.cache());
                request.s_2 = clientBuilder.build().newCall(okRequest);
            } else {
                request.s_2 = b.c.g.c_2.a.newCall(okRequest);
            }

            // The disposable must reach the observer before the blocking call starts, so disposing
            // can cancel it mid-flight.
            observer.onSubscribe(new CallDisposable(request.s_2, null));

            long startTime = System.currentTimeMillis();
            response = request.s_2.execute();

            // response rate data callback if net speed exist
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(request.w != null) {
                // No cache response reports both body lengths; no network response reports zeros;
                // otherwise a zero length is reported as -1.
                if (response.cacheResponse() == null) {
                    t.s1(request.w, duration, contentLength, response.body().contentLength(), false);
                } else if (response.networkResponse() == null) {
                    t.s1(request.w, duration, 0L, 0L, true);
                } else {
                    t.s1(request.w, duration, contentLength == 0L ? -1L : contentLength, 0L, true);
                }
            }

            // Status 400 or above becomes an error, unless the call was cancelled, in which case
            // nothing is emitted.
            if(response.code() >= 400) {
                if (request.s_2.isCanceled()) {
                    return;
                } else {
                    b.c.d.a httpException = new b.c.d.a(response);
                    t.g0(httpException, request, response.code());
                    observer.onError(httpException);
                    return;
                }
            }

            b.c.b.c_2 parsedResponse = request.d(response);
            if (!parsedResponse.a()) {
                if (request.s_2.isCanceled()) {
                    return;
                } else {
                    observer.onError(parsedResponse.b);
                    return;
                }
            }
            // Cancellation is checked before and after the item, so a disposed call emits nothing
            // further.
            if (request.s_2.isCanceled()) {
                return;
            }
            observer.onNext((T) parsedResponse.a);
            if (request.s_2.isCanceled()) {
                return;
            }

            // done is set before completion, so an exception thrown by onComplete() is reported instead of
            // sent as a second terminal event.
            done = true;
            observer.onComplete();

        } catch (Exception e) {
            // Building the request can fail before the call exists; the observer then still gets
            // a disposable before the error.
            if (request.s_2 == null) {
                observer.onSubscribe(io.reactivex.disposables.Disposables.empty());
            }
            // An IOException from a cancelled call is dropped silently.
            if(e instanceof IOException) {
                if (request.s_2 == null || !request.s_2.isCanceled()) {
                    observer.onError(new b.c.d.a(e));
                }
                return;
            }

            // Fatal errors propagate before any error delivery.
            CommonUtilsKt.rethrowFatal(e);
            if (done) {
                CommonUtilsKt.reportError(e);
            } else if (request.s_2 == null || !request.s_2.isCanceled()) {
                try {
                    // If the observer's error handler itself throws, both exceptions are reported
                    // together.
                    observer.onError(new b.c.d.a(e));
                } catch (Exception inner) {
                    CommonUtilsKt.rethrowFatal(inner);
                    CommonUtilsKt.reportError(new io.reactivex.exceptions.CompositeException(e, inner));
                }
            }
        } finally {
            // Runs on every path, including early returns; response is still null if execution
            // never finished.
            t.B(response, request);
        }
    }

    public AsyncCallObservable(ApiRequest request) {
        this.request = request;
    }
}
