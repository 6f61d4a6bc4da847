package app.http;

import io.reactivex.disposables.Disposable;

import okhttp3.Call;

public final class CallDisposable implements Disposable {
    public final Call call;

    public CallDisposable(Call call, EmptyInterceptor unused) {
        this.call = call;
    }

    @Override
    public void dispose() {
        // Marks the call canceled (the observables check isCanceled() before each emission and stay
        // silent once it is true) and closes whatever it currently holds open.
        call.cancel();
    }

    @Override
    public boolean isDisposed() {
        return call.isCanceled();
    }
}
