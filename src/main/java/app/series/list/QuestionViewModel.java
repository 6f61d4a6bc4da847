package app.series.list;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.iptv.scheduler.Router;
import app.vod.model.Category;

import d.k.j_2;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Holds the list of question categories; a null result is ignored, so earlier cards remain.
 */
public class QuestionViewModel extends BaseViewModel<Object> {

    public final MutableLiveData<List<Category>> cards;

    public QuestionViewModel(ContentRepository repository, Router router) {
        super(repository, router);
        // This object is created and then dropped; nothing keeps it.
        new j_2<>();
        cards = new MutableLiveData<>();

    }

    public static void onLoadQuestionCards(Throwable e) {
        l.a.a.a("loadQuestionCards4: %s", e);
    }

    public static void logCardsLoaded(List list) {
        l.a.a.a("loadQuestionCards1: %s", list.size());
    }

    public void onCardsLoaded(List list) {

        if (list != null) {
            l.a.a.a("loadQuestionCards3: %s", list.size());
            // Passes the non-null list on to the observers of cards.
            cards.postValue(list);
        }
    }


}
