/*
 * Requests category sections for a level and a filter key and value from the repository, and
 * pushes each non-null result into the sections LiveData.
 */
package app.ui.cards;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.vod.model.Category;
import app.iptv.model.FilterKey;
import app.iptv.scheduler.Router;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import timber.log.Timber;

/**
 * Loads the movie sections of a category list and publishes them to sections.
 */
public class MoviesViewModel extends BaseViewModel<Object> {

    public final MutableLiveData<List<Category>> sections = new MutableLiveData<>();

    public MoviesViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }

    /**
     * The request and its doOnNext size log run on the io scheduler, and results arrive on the ui
     * scheduler. Errors are only logged, so sections keeps its last value; the subscription goes
     * into disposables.
     */
    public void loadSections(String level, FilterKey filterKey, String filterValue) {
        disposables.add(repository.fetchStreams(level, filterKey, filterValue)
                .doOnNext(streamResponse -> {
                    Timber.d("loadQuestionCards1: %s", streamResponse.size());
                })
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(streamResponse -> {
                    if (streamResponse != null) {
                        Timber.d("loadQuestionCards3: %s", streamResponse.size());
                        sections.postValue(streamResponse);
                    }
                }, throwable -> Timber.d("loadQuestionCards4: %s", throwable)));
    }
}
