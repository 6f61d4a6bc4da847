package app.questions;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.iptv.response.series.SeriesResponse;
import app.iptv.scheduler.Router;

import d.k.l_2;
import androidx.lifecycle.MutableLiveData;

/**
 * Publishes the question result and keeps the currently selected one.
 */
public class QuestionsViewModel extends BaseViewModel<QuestionCallback> {

    public final MutableLiveData<SeriesResponse> cardsLiveData = new MutableLiveData<>();
    public final l_2<SeriesResponse> selectedQuestion = new l_2<>();

    public QuestionsViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }

    public void onQuestionError(Throwable e) {
        // Only stops loading; the error itself goes nowhere.
        setLoading(false);
    }

    public void setQuestion(SeriesResponse question) {
        if (question != null) {
            cardsLiveData.postValue(question);
            // Observers are notified only when the question is a new object; passing the same one
            // again does not notify them.
            if (question != selectedQuestion.c) {
                selectedQuestion.c = question;
                selectedQuestion.d();
            }
        }
        // Loading is turned off even when the question is null.
        setLoading(false);
    }
}
