/*
 * Callback for screens that receive failures as a Throwable through onError.
 */
package app.base;

public interface ErrorHandler {

    void onError(Throwable e);
}
