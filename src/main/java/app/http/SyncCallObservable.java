package app.http;

import android.net.TrafficStats;

import app.util.CommonUtilsKt;

import d.w.t;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

/**
 * Each subscription executes a new copy of the call stored in request.s_2, so s_2 must be set
 * before construction.
 */
public final class SyncCallObservable<T> extends Observable<T> {

    public final Call call;

    public ApiRequest request;
    public SyncCallObservable(ApiRequest request) {
        this.request = request;
        // Captured once here, so later changes to request.s_2 are not seen.
        this.call = this.request.s_2;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {

        long startTime,endTime,networkTime;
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
                long speed =  (rxBytes == -1 || lastRxBytes == -1) ? (response.body().contentLength()) : (lastRxBytes - rxBytes);
                b.c.b.d_2.a().b(speed,duration);
                b.c.f.a listener = request.w;
                request.b();
                // A zero from b().contentLength() is reported as -1.
                networkTime = request.b().contentLength()==0 ?-1:request.b().contentLength();
                t.s1(listener, duration, networkTime, response.body().contentLength(), false);

            } else {
                // Unlike the branch above, this one reports to w only when w is set.
                if(request.w != null) {
                    if (response.networkResponse() == null) {
                        t.s1(request.w, duration, 0L, 0L, true);
                    } else {
                        b.c.f.a listener = request.w;
                        request.b();
                        networkTime = request.b().contentLength()==0 ?-1:request.b().contentLength();
                        t.s1(listener, duration, networkTime, 0L, true);
                    }
                }
            }

            // Status 400 or above becomes an error, unless the call was cancelled, in which case
            // nothing is emitted.
            if(response.code() >= 400) {
                if (call.isCanceled()) {
                   return;
                } else {
                    b.c.d.a httpException = new b.c.d.a(response);
                    t.g0(httpException, request,response.code());
                    observer.onError(httpException);
                    return;
                }
            }
            b.c.b.c_2 parsedResponse = request.d(response);

            if (!parsedResponse.a()) {
                if (call.isCanceled()) {
                    return;
                } else {
                    observer.onError(parsedResponse.b);
                    return;
                }
            }

            // Cancellation is checked on both sides of the item, so a disposed call emits nothing
            // further.
            if (call.isCanceled()) {
                return;
            }

            observer.onNext((T) parsedResponse.a);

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
                    observer.onError(new b.c.d.a(e));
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
                    observer.onError(new b.c.d.a(e));
                } catch (Exception inner) {
                    CommonUtilsKt.rethrowFatal(inner);
                    CommonUtilsKt.reportError(new io.reactivex.exceptions.CompositeException(e, inner));
                }
            }
        } finally {
            // Runs on every path, including early returns; response is null if execution failed.
            t.B(response, request);
        }
    }
}
