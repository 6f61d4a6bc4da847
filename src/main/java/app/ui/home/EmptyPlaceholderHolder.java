/*
 * Declares a class with no fields or methods.
 */
package app.ui.home;

public class EmptyPlaceholderHolder {
}
