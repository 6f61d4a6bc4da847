package app.ui.cards;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.vod.model.Category;
import app.iptv.model.FilterKey;
import app.iptv.scheduler.Router;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Loads stream categories for the question cards and publishes them to questionCards.
 */
public class QuestionCardsViewModel extends BaseViewModel<Object> {

    public final MutableLiveData<List<Category>> questionCards = new MutableLiveData<>();

    public QuestionCardsViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }

    public void loadQuestionCards(String listId, FilterKey fetchKey, String query) {
        disposables.c(repository.fetchStreams(listId, fetchKey, query)
                .b(streamResponse -> {
                    l.a.a.a("loadQuestionCards1: %s", streamResponse.size());
                })
                .i(scheduler.io())
                .f(scheduler.ui())
                .g(streamResponse -> {
                    // A null result leaves the published list unchanged.
                    if (streamResponse != null) {
                        l.a.a.a("loadQuestionCards3: %s", streamResponse.size());
                        questionCards.postValue(streamResponse);
                    }
                }, throwable -> l.a.a.a("loadQuestionCards4: %s", throwable)));
    }
}
