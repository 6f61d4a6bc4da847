package app.series.list;

/**
 * Empty marker type with no fields or behaviour.
 */
public class SeriesEmptyState {

}
