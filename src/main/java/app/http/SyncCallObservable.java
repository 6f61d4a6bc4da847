package app.http;

import android.net.TrafficStats;

import app.util.CommonUtilsKt;

import com.androidnetworking.common.ANResponse;
import com.androidnetworking.common.ConnectionClassManager;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.utils.SourceCloseUtil;
import com.androidnetworking.utils.Utils;


import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

/**
 * Each subscription executes a new copy of the call stored in request.call, so call must be set
 * before construction.
 */
public final class SyncCallObservable<T> extends Observable<T> {

    public final Call call;

    public ApiRequest request;
    public SyncCallObservable(ApiRequest request) {
        this.request = request;
        // Captured once here, so later changes to request.call are not seen.
        this.call = this.request.call;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {

        long startTime,endTime,bytesSent;
        Response response = null;

        // run a fresh copy of the stored call
        // Each subscription executes its own copy of the stored call.
        Call call = this.call.clone();

        // Registered before execution so disposing can cancel the blocking call.
        observer.onSubscribe(new CallDisposable(call, null));
        boolean done = false;

        try {
            startTime = System.currentTimeMillis();
            // Device-wide received bytes are counted, so traffic from other apps is included in
            // the delta.
            long rxBytes = TrafficStats.getTotalRxBytes();
            response = call.execute();
            // response rate data callback if net speed exist
            endTime = System.currentTimeMillis();
            long duration = endTime - startTime;

            if (response.cacheResponse() == null) {
                long lastRxBytes = TrafficStats.getTotalRxBytes();
                // TrafficStats returns -1 when unsupported, so the body's contentLength() is used
                // instead. Example: 1,000,000 bytes before and 1,250,000 after gives 250,000.
                long receivedBytes =  (rxBytes == -1 || lastRxBytes == -1) ? (response.body().contentLength()) : (lastRxBytes - rxBytes);
                ConnectionClassManager.getInstance().updateBandwidth(receivedBytes,duration);
                AnalyticsListener listener = request.mAnalyticsListener;
                request.getRequestBody();
                // A zero from getRequestBody().contentLength() is reported as -1.
                bytesSent = request.getRequestBody().contentLength()==0 ?-1:request.getRequestBody().contentLength();
                Utils.sendAnalytics(listener, duration, bytesSent, response.body().contentLength(), false);

            } else {
                // Unlike the branch above, this one reports to mAnalyticsListener only when it is set.
                if(request.mAnalyticsListener != null) {
                    if (response.networkResponse() == null) {
                        Utils.sendAnalytics(request.mAnalyticsListener, duration, 0L, 0L, true);
                    } else {
                        AnalyticsListener listener = request.mAnalyticsListener;
                        request.getRequestBody();
                        bytesSent = request.getRequestBody().contentLength()==0 ?-1:request.getRequestBody().contentLength();
                        Utils.sendAnalytics(listener, duration, bytesSent, 0L, true);
                    }
                }
            }

            // Status 400 or above becomes an error, unless the call was cancelled, in which case
            // nothing is emitted.
            if(response.code() >= 400) {
                if (call.isCanceled()) {
                   return;
                } else {
                    ANError httpException = new ANError(response);
                    Utils.getErrorForServerResponse(httpException, request,response.code());
                    observer.onError(httpException);
                    return;
                }
            }
            ANResponse parsedResponse = request.parseResponse(response);

            if (!parsedResponse.isSuccess()) {
                if (call.isCanceled()) {
                    return;
                } else {
                    observer.onError(parsedResponse.mANError);
                    return;
                }
            }

            // Cancellation is checked on both sides of the item, so a disposed call emits nothing
            // further.
            if (call.isCanceled()) {
                return;
            }

            observer.onNext((T) parsedResponse.mResult);

            if (call.isCanceled()) {
                return;
            }

            // done is set before completion, so an exception thrown by onComplete() is reported instead of
            // sent as a second terminal event.
            done = true;
            observer.onComplete();
        } catch (Exception e) {
            // An IOException from a cancelled call is dropped silently.
            if(e instanceof IOException) {
                if (!call.isCanceled()) {
                    observer.onError(new ANError(e));
                }
                return;
            }

            // Fatal errors propagate before any error delivery.
            CommonUtilsKt.rethrowFatal(e);
            if (done) {
                CommonUtilsKt.reportError(e);
            } else if (!call.isCanceled()) {
                try {
                    // If the observer's error handler throws, both exceptions are reported
                    // together.
                    observer.onError(new ANError(e));
                } catch (Exception inner) {
                    CommonUtilsKt.rethrowFatal(inner);
                    CommonUtilsKt.reportError(new io.reactivex.exceptions.CompositeException(e, inner));
                }
            }
        } finally {
            // Runs on every path, including early returns; response is null if execution failed.
            SourceCloseUtil.close(response, request);
        }
    }
}
