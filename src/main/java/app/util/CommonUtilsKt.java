/*
 * Static helpers with no shared state: OkHttp URL and method checks, turning an ApiRequest into an
 * OkHttp call wrapped in an observable, RxJava error routing and scheduler lookup, small integer
 * maths, null-tolerant string comparison and a YouTube player loader. buildRequest is the only
 * method that writes to an argument, storing the prepared call on the request it receives.
 */
package app.util;

import app.http.ApiRequest;
import app.http.SyncCallObservable;

import com.androidnetworking.internal.InternalNetworking;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;


import java.util.concurrent.Callable;

public final class CommonUtilsKt {
    /**
     * Rebuilds the request target from the already-encoded path and query: path "/a/b" with query
     * "x=1" gives "/a/b?x=1", and a null query gives "/a/b" alone.
     */
    public static String buildUrl(HttpUrl url) {
        String file = url.encodedPath();
        String query = url.encodedQuery();
        return query != null ? file + '?' + query : file;
    }

    /**
     * Matches five method names case-sensitively, so "post" returns false; a null method throws
     * NullPointerException.
     */
    public static boolean hasRequestBody(String method) {
        return method.equals("POST") || method
                .equals("PATCH")               ||
                method.equals("PUT")               ||
                method.equals("DELETE")   ||
                method.equals("MOVE");
    }

    /**
     * Every method other than exactly "GET" or "HEAD" counts, including a lower-case "get".
     */
    public static boolean isUnsafeMethod(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static <T> Observable<T> buildRequest(ApiRequest request) {
        Request.Builder okRequestBuilder = new Request.Builder();
        okRequestBuilder.url(request.getUrl());
        InternalNetworking.addHeadersToRequestBuilder(okRequestBuilder, request);
        // Integer codes 0 to 6 map to GET, POST, PUT, DELETE, HEAD, PATCH and OPTIONS, and HEAD
        // and OPTIONS carry no body. Any other code leaves the builder's default method, GET.
        switch (request.mMethod) {
            case 0:
                okRequestBuilder.get();
                break;
            case 1:
                okRequestBuilder.method("POST", request.getRequestBody());
                break;
            case 2:
                okRequestBuilder.method("PUT", request.getRequestBody());
                break;
            case 3:
                okRequestBuilder.method("DELETE", request.getRequestBody());
                break;
            case 4:
                okRequestBuilder.method("HEAD", null);
                break;
            case 5:
                okRequestBuilder.method("PATCH", request.getRequestBody());
                break;
            case 6:
                okRequestBuilder.method("OPTIONS", null);
                break;
        }

        if (request.mCacheControl != null) {
            okRequestBuilder.cacheControl(request.mCacheControl);
        }

        Request okRequest = okRequestBuilder.build();
        OkHttpClient okHttpClient;
        if (request.mOkHttpClient != null) {
            // Request-specific client that shares the cache of the common client
            OkHttpClient.Builder clientBuilder = request.mOkHttpClient.newBuilder();
            clientBuilder.cache(InternalNetworking.sHttpClient.cache());
            okHttpClient = clientBuilder.build();
        } else {
            okHttpClient = InternalNetworking.sHttpClient;
        }
        // Here the call is only created and stored on the request, and nothing is sent. The
        // returned observable is built from that same request.
        request.call = okHttpClient.newCall(okRequest);
        return new SyncCallObservable<>(request);
    }

    /**
     * Rethrows only fatal JVM errors, namely a VirtualMachineError such as OutOfMemoryError,
     * ThreadDeath and LinkageError. Any other throwable returns normally so the caller can handle
     * it.
     */
    public static void rethrowFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * Subtraction binds tighter than the shift, so this is 1 << (32 - leading zeros of value - 1).
     * For 5, value - 1 is 4 with 29 leading zeros, giving 1 << 3 = 8, and 8 also gives 8. For 0,
     * value - 1 is -1 with no leading zeros, and Java masks the shift distance 32 to 0, giving 1.
     */
    public static int nextPowerOfTwo(int value) {
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    /**
     * Java's % keeps the dividend's sign, so -7 % 3 is -1, which is moved up to 2. For a positive
     * divisor the result lies in 0..divisor-1, and a zero divisor throws ArithmeticException.
     */
    public static final int positiveModulo(int value, int divisor) {
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    /**
     * loadOnline chooses between loadVideo, which starts playback, and cueVideo, which prepares
     * the video at startSeconds without playing it.
     */
    public static final void loadVideo(YouTubePlayer player, boolean loadOnline, String videoId, float startSeconds) {
        if(loadOnline)
            player.loadVideo(videoId, startSeconds);
        else
            player.cueVideo(videoId, startSeconds);
    }

    /**
     * A null error is replaced by a NullPointerException with an explanatory message. The five
     * listed types and their subclasses go through as they are, so an IllegalStateException
     * arrives as itself while an IOException arrives wrapped.
     */
    public static void reportError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!((error instanceof OnErrorNotImplementedException) || (error instanceof IllegalStateException) || (error instanceof NullPointerException) || (error instanceof IllegalArgumentException) || (error instanceof CompositeException))){
            // Wrap errors that are not of one of the known kinds
            error = new UndeliverableException(error);
        }

        error.printStackTrace();

        // Pass the error to the current thread's UncaughtExceptionHandler
        Thread currentThread = Thread.currentThread();
        // getUncaughtExceptionHandler falls back to the thread's ThreadGroup when no handler is
        // set, so a live thread always has a target; what happens next depends on that handler.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    /**
     * Calls the supplier once and returns the scheduler it gives.
     */
    public static Scheduler callSchedulerCallable(Callable<Scheduler> schedulerCallable) {

        try {
            Scheduler scheduler = schedulerCallable.call();
            // A null result throws NullPointerException inside the try, so it leaves through the
            // same path as a failing call.
            ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable ex) {
            // wrapOrThrow rethrows Errors, returns RuntimeExceptions unchanged and wraps checked
            // exceptions in a RuntimeException, so this method declares no checked exceptions.
            throw ExceptionHelper.wrapOrThrow(ex);
        }

    }

    /**
     * A null first argument always yields false, even when b is null too; a null b with a non-null
     * a also yields false.
     */
    public static final boolean stringEquals(String a, String b, boolean ignoreCase) {
        if (a == null) {
            return false;
        } else if (!ignoreCase) {
            return a.equals(b);
        } else {
            return a.equalsIgnoreCase(b);
        }
    }

    /**
     * Both branches delegate to String.regionMatches. Negative offsets, or regions that run past
     * either string, yield false rather than an exception, while a null text throws.
     */
    public static final boolean regionMatches(String text, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        return !ignoreCase ? text.regionMatches(thisOffset, other, otherOffset, length) : text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }
}
