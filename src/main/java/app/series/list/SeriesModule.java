package app.series.list;

/**
 * Dagger module of the series screen's subcomponent; it has no members.
 */
public class SeriesModule {

}
