package app.util;

import app.http.ApiRequest;
import app.http.SyncCallObservable;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import j.w;

import okhttp3.HttpUrl;
import okhttp3.Request;

import player.VideoPlayer;


import java.util.concurrent.Callable;

public final class CommonUtilsKt {
    /**
     * Path plus "?query" when there is a query; a URL with path /a and query b=1 gives "/a?b=1".
     */
    public static String buildUrl(HttpUrl url) {
        String file = url.encodedPath();
        String query = url.encodedQuery();
        return query != null ? file + '?' + query : file;
    }

    public static boolean hasRequestBody(String $this$hasRequestBody) {
        // Methods that carry a request body here; GET, HEAD and OPTIONS are not listed.
        return $this$hasRequestBody.equals("POST") || $this$hasRequestBody
                .equals("PATCH")               ||
                $this$hasRequestBody.equals("PUT")               ||
                $this$hasRequestBody.equals("DELETE")   ||
                $this$hasRequestBody.equals("MOVE");
    }

    public static boolean isUnsafeMethod(String $this$isUnsafeMethod) {
        // Every method other than GET and HEAD counts, OPTIONS included.
        return !$this$isUnsafeMethod.equals("GET") && !$this$isUnsafeMethod.equals("HEAD");
    }

    public static <T> g.a.e_2<T> buildRequest(ApiRequest request) {
        Request.Builder okRequestBuilder = new Request.Builder();
        okRequestBuilder.url(request.getUrl());
        b.c.g.c_2.a(okRequestBuilder, request);
        // Method codes 0 to 6 map to the cases below; any other code falls through and leaves the
        // builder's default.
        switch (request.method) {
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
                // HEAD and OPTIONS are sent without a body.
                okRequestBuilder.method("HEAD", null);
                break;
            case 5:
                okRequestBuilder.method("PATCH", request.getRequestBody());
                break;
            case 6:
                okRequestBuilder.method("OPTIONS", null);
                break;
        }

        if (request.B != null) {
            okRequestBuilder.cacheControl(request.B);
        }

        Request okRequest = okRequestBuilder.build();
        w okHttpClient;
        if (request.D != null) {
            // Request-specific client that shares the cache of the common client
            w.b_2 clientBuilder = new w.b_2(request.D);
            // Copying the request client keeps its settings but swaps in the shared cache.
            clientBuilder.a(b.c.g.c_2.a.k);
            okHttpClient = new w(clientBuilder);
        } else {
            okHttpClient = b.c.g.c_2.a;
        }
        // The call is stored on the request so the returned stream can run it.
        request.s_2 = okHttpClient.a(okRequest);
        return new SyncCallObservable<>(request);
    }

    public static void rethrowFatal(Throwable t) {
        // Rethrows only errors that cannot be recovered from; anything else returns quietly.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static int nextPowerOfTwo(int $this$nextPowerOfTwo) {
        // Rounds up to a power of two: 5 gives 8, 8 stays 8 and 1 gives 1.
        return 1 << 32 - Integer.numberOfLeadingZeros($this$nextPowerOfTwo - 1);
    }

    public static final int positiveModulo(int $this$positiveModulo, int divisor) {
        // Java's % keeps the sign of the dividend, so -7 with 3 gives -1, and adding 3 gives 2.
        int remainder = $this$positiveModulo % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    public static final void loadVideo(VideoPlayer player, boolean loadOnline, String videoId, float startSeconds) {
        // Online loading starts playback, while the other branch only cues the video.
        if(loadOnline)
            player.loadVideo(videoId, startSeconds);
        else
            player.cueVideo(videoId, startSeconds);
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static void reportError(Throwable error) {
        if (error == null) {
            // A null error is replaced so handlers always receive an exception.
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!((error instanceof OnErrorNotImplementedException) || (error instanceof IllegalStateException) || (error instanceof NullPointerException) || (error instanceof IllegalArgumentException) || (error instanceof CompositeException))){
            // Wrap errors that are not of one of the known kinds
            error = new UndeliverableException(error);
        }

        error.printStackTrace();

        // Pass the error to the current thread's UncaughtExceptionHandler
        Thread currentThread = Thread.currentThread();
        // This can end the thread or app, depending on the installed handler.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    public static Scheduler callSchedulerCallable(Callable<Scheduler> schedulerCallable) {

        try {
            Scheduler scheduler = schedulerCallable.call();
            ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable ex) {
            // Checked exceptions from the callable are rethrown in propagated form.
            throw ExceptionHelper.wrapOrThrow(ex);
        }

    }

    public static final boolean stringEquals(String a, String b, boolean ignoreCase) {
        // A null a is never equal, even to a null b.
        if (a == null) {
            return false;
        } else if (!ignoreCase) {
            return a.equals(b);
        } else {
            return a.equalsIgnoreCase(b);
        }
    }

    public static final boolean regionMatches(String $this$regionMatches, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        // When ignoreCase is false, this uses the case-sensitive overload.
        return !ignoreCase ? $this$regionMatches.regionMatches(thisOffset, other, otherOffset, length) : $this$regionMatches.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }
}
