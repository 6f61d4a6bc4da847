package app.ui.home;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {

    private ErrorLogger() {
    }

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object throwable) {
        // Errors are ignored
    }
}
