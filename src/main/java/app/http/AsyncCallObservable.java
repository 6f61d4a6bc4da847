package app.http;

import app.util.CommonUtilsKt;

import com.androidnetworking.common.ANResponse;
import com.androidnetworking.error.ANError;
import com.androidnetworking.internal.InternalNetworking;
import com.androidnetworking.internal.RequestProgressBody;
import com.androidnetworking.utils.SourceCloseUtil;
import com.androidnetworking.utils.Utils;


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
            requestBuilder.url(request.getUrl());

            // add headers
            InternalNetworking.addHeadersToRequestBuilder(requestBuilder, request);

            // build request
            RequestBody body = request.getMultiPartRequestBody();
            // Length is taken from the unwrapped body so it can be reported to mAnalyticsListener after the call.
            long contentLength = body.contentLength();
            RequestProgressBody countRequestBody = new RequestProgressBody(body, request.getUploadProgressListener());

            // The method is always POST, regardless of the request.
            requestBuilder.method("POST", countRequestBody);
            if(request.mCacheControl != null) {
                requestBuilder.cacheControl(request.mCacheControl);
            }
            Request okRequest = requestBuilder.build();
            // When mOkHttpClient is set, a separate client is built from it with sHttpClient's cache
            // added; otherwise the shared sHttpClient runs the call.
            if(request.mOkHttpClient != null) {
                OkHttpClient.Builder clientBuilder = request.mOkHttpClient.newBuilder();
                clientBuilder.cache(InternalNetworking.sHttpClient.cache());
                request.call = clientBuilder.build().newCall(okRequest);
            } else {
                request.call = InternalNetworking.sHttpClient.newCall(okRequest);
            }

            // The disposable must reach the observer before the blocking call starts, so disposing
            // can cancel it mid-flight.
            observer.onSubscribe(new CallDisposable(request.call, null));

            long startTime = System.currentTimeMillis();
            response = request.call.execute();

            // response rate data callback if net speed exist
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(request.mAnalyticsListener != null) {
                // No cache response reports both body lengths; no network response reports zeros;
                // otherwise a zero length is reported as -1.
                if (response.cacheResponse() == null) {
                    Utils.sendAnalytics(request.mAnalyticsListener, duration, contentLength, response.body().contentLength(), false);
                } else if (response.networkResponse() == null) {
                    Utils.sendAnalytics(request.mAnalyticsListener, duration, 0L, 0L, true);
                } else {
                    Utils.sendAnalytics(request.mAnalyticsListener, duration, contentLength == 0L ? -1L : contentLength, 0L, true);
                }
            }

            // Status 400 or above becomes an error, unless the call was cancelled, in which case
            // nothing is emitted.
            if(response.code() >= 400) {
                if (request.call.isCanceled()) {
                    return;
                } else {
                    ANError httpException = new ANError(response);
                    Utils.getErrorForServerResponse(httpException, request, response.code());
                    observer.onError(httpException);
                    return;
                }
            }

            ANResponse parsedResponse = request.parseResponse(response);
            if (!parsedResponse.isSuccess()) {
                if (request.call.isCanceled()) {
                    return;
                } else {
                    observer.onError(parsedResponse.mANError);
                    return;
                }
            }
            // Cancellation is checked before and after the item, so a disposed call emits nothing
            // further.
            if (request.call.isCanceled()) {
                return;
            }
            observer.onNext((T) parsedResponse.mResult);
            if (request.call.isCanceled()) {
                return;
            }

            // done is set before completion, so an exception thrown by onComplete() is reported instead of
            // sent as a second terminal event.
            done = true;
            observer.onComplete();

        } catch (Exception e) {
            // Building the request can fail before the call exists; the observer then still gets
            // a disposable before the error.
            if (request.call == null) {
                observer.onSubscribe(io.reactivex.disposables.Disposables.empty());
            }
            // An IOException from a cancelled call is dropped silently.
            if(e instanceof IOException) {
                if (request.call == null || !request.call.isCanceled()) {
                    observer.onError(new ANError(e));
                }
                return;
            }

            // Fatal errors propagate before any error delivery.
            CommonUtilsKt.rethrowFatal(e);
            if (done) {
                CommonUtilsKt.reportError(e);
            } else if (request.call == null || !request.call.isCanceled()) {
                try {
                    // If the observer's error handler itself throws, both exceptions are reported
                    // together.
                    observer.onError(new ANError(e));
                } catch (Exception inner) {
                    CommonUtilsKt.rethrowFatal(inner);
                    CommonUtilsKt.reportError(new io.reactivex.exceptions.CompositeException(e, inner));
                }
            }
        } finally {
            // Runs on every path, including early returns; response is still null if execution
            // never finished.
            SourceCloseUtil.close(response, request);
        }
    }

    public AsyncCallObservable(ApiRequest request) {
        this.request = request;
    }
}
