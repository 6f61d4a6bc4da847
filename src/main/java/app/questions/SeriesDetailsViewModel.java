package app.questions;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.iptv.response.series.SeriesResponse;
import app.iptv.scheduler.Router;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

/**
 * Publishes the series info result and keeps the currently selected series.
 */
public class SeriesDetailsViewModel extends BaseViewModel<SeriesDetailsView> {

    /**
     * postValue delivers to observers later on the main thread, while selectedSeries below is set
     * at once, so the two can briefly differ.
     */
    public final MutableLiveData<SeriesResponse> seriesDetails = new MutableLiveData<>();
    public final ObservableField<SeriesResponse> selectedSeries = new ObservableField<>();

    public SeriesDetailsViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }

    public void onSeriesError(Throwable e) {
        // Only stops loading; the error itself goes nowhere.
        setLoading(false);
    }

    /**
     * A null series leaves both fields holding their earlier value.
     */
    public void setSeries(SeriesResponse series) {
        if (series != null) {
            seriesDetails.postValue(series);
            // Observers are notified only when the series is a new object; passing the same one
            // again does not notify them.
            selectedSeries.set(series);
        }
        // Loading is turned off even when the series is null.
        setLoading(false);
    }
}
