package app.util;

import dagger.internal.Preconditions;

/**
 * Null checks of the injection code (dagger's Preconditions).
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    /**
     * The message is a format with one %s argument, formatted only when the check fails.
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object errorMessageArg) {
        return Preconditions.checkNotNull(reference, errorMessageTemplate, errorMessageArg);
    }
}
