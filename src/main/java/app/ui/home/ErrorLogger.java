package app.ui.home;

import g.a.r.c_2;

public final class ErrorLogger implements c_2 {

    private ErrorLogger() {
    }

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void a(Object throwable) {
        // Errors are ignored
    }
}
