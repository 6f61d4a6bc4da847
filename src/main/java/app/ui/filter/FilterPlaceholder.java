package app.ui.filter;

/**
 * Empty class with no members.
 */
public class FilterPlaceholder {
}
