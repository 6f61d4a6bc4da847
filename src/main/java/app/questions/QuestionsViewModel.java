package app.questions;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.iptv.response.series.SeriesResponse;
import app.iptv.scheduler.Router;

import androidx.databinding.ObservableField;

import d.o.o;

/**
 * Publishes the question result and keeps the currently selected one.
 */
public class QuestionsViewModel extends BaseViewModel<QuestionCallback> {

    public final o<SeriesResponse> cardsLiveData = new o<>();
    public final ObservableField<SeriesResponse> selectedQuestion = new ObservableField<>();

    public QuestionsViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }

    public void onQuestionError(Throwable e) {
        // Only stops loading; the error itself goes nowhere.
        setLoading(false);
    }

    public void setQuestion(SeriesResponse question) {
        if (question != null) {
            cardsLiveData.h(question);
            // Observers are notified only when the question is a new object; passing the same one
            // again does not notify them.
            selectedQuestion.set(question);
        }
        // Loading is turned off even when the question is null.
        setLoading(false);
    }
}
