package app.ui.home;

import app.base.BaseViewModel;
import app.data.ContentRepository;
import app.database.model.Category;
import app.database.model.Channel;
import app.database.model.SeriesItem;
import app.database.model.VodItem;
import app.iptv.model.FetchMode;
import app.iptv.scheduler.Router;
import app.vod.model.HomeData;
import app.vod.model.TrendItem;

import d.k.l_2;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class HomeDataPresenter extends BaseViewModel<HomeDataView> {
    public final d.k.l_2<VodItem> cardEvents = new l_2<>();
    public final MutableLiveData<List<Channel>> channels = new MutableLiveData<>();
    public final MutableLiveData<List<VodItem>> questionCards = new MutableLiveData<>();
    public final MutableLiveData<List<SeriesItem>> guideItems = new MutableLiveData<>();
    public final MutableLiveData<List<TrendItem>> banners = new MutableLiveData<>();
    public final MutableLiveData<List<Category>> categories = new MutableLiveData<>();
    public final MutableLiveData<List<Category>> seriesCategories = new MutableLiveData<>();

    public void onHomeDataLoaded(HomeData homeData) {
        if (homeData != null) {
            questionCards.setValue(homeData.latestMovies);
            // The newest movie is the hero card; with no latest movies it keeps what it showed.
            if (!homeData.latestMovies.isEmpty()) {
                cardEvents.set(homeData.latestMovies.get(0));
            }
            guideItems.setValue(homeData.latestSeries);
            banners.setValue(homeData.trends);
        }
        setLoading(false);
    }

    public void loadLatest() {
        setLoading(true);
        disposables.c(
                repository.getUserProfile(repository.fetchJsonByUrl(FetchMode.MODE_LATEST.value))
                        .f(scheduler.io())
                        .b(scheduler.ui())
                        .c(this::onHomeDataLoaded, throwable -> setLoading(false))
        );
    }

    public void loadChannels() {
        disposables.c(repository.getAllSettings()
                .i(scheduler.io())
                .f(scheduler.ui())
                .g(list -> {
                    if (list != null && list.size() > 0) {
                        channels.setValue(list);
                    }
                }, ErrorLogger.INSTANCE));
    }

    public void setCategories(List<Category> list) {
        if (list != null) {
            categories.setValue(list);
        }
    }

    public void setGenres(List<Category> list) {
        if (list != null) {
            seriesCategories.setValue(list);
        }
    }

    public static void logLoadError(Throwable throwable) {
        l.a.a.a(
                "loadQuestionCards4: %s",
                throwable
        );
    }

    public HomeDataPresenter(ContentRepository repository, Router router) {
        super(repository, router);
    }


    public static void logCardError(Throwable throwable) {
        l.a.a.a(
                "loadQuestionCards4: %s",
                throwable
        );
    }
}
