/*
 * View model that publishes series sections through the cards LiveData and logs load progress and
 * errors. It does no loading itself; results arrive through onCardsLoaded, and failures through
 * onLoadError.
 */
package app.series.list;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.iptv.scheduler.Router;
import app.vod.model.Category;

import androidx.databinding.ObservableArrayList;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import timber.log.Timber;

/**
 * Holds the list of series sections; a null result is ignored, so earlier cards remain.
 */
public class SeriesViewModel extends BaseViewModel<Object> {

    public final MutableLiveData<List<Category>> cards;

    public SeriesViewModel(ContentRepository repository, Router router) {
        super(repository, router);
        new ObservableArrayList<>();
        cards = new MutableLiveData<>();

    }

    /**
     * Only logs; cards keeps whatever value it last held.
     */
    public static void onLoadError(Throwable e) {
        Timber.d("loadQuestionCards4: %s", e);
    }

    /**
     * Only logs the size; it does not touch cards, and a null list would throw here.
     */
    public static void logCardsLoaded(List list) {
        Timber.d("loadQuestionCards1: %s", list.size());
    }

    public void onCardsLoaded(List list) {

        if (list != null) {
            Timber.d("loadQuestionCards3: %s", list.size());
            // postValue may be called from any thread. Observers get the list on the main thread,
            // and if several posts arrive before delivery only the last one is seen.
            cards.postValue(list);
        }
    }


}
