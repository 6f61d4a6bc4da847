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

import androidx.databinding.ObservableField;

import d.o.o;

import java.util.List;

public class HomeDataPresenter extends BaseViewModel<HomeDataView> {
    public final ObservableField<VodItem> cardEvents = new ObservableField<>();
    public final o<List<Channel>> channels = new o<>();
    public final o<List<VodItem>> questionCards = new o<>();
    public final o<List<SeriesItem>> guideItems = new o<>();
    public final o<List<TrendItem>> banners = new o<>();
    public final o<List<Category>> categories = new o<>();
    public final o<List<Category>> seriesCategories = new o<>();

    public void onHomeDataLoaded(HomeData homeData) {
        if (homeData != null) {
            questionCards.i(homeData.latestMovies);
            // The newest movie is the hero card; with no latest movies it keeps what it showed.
            if (!homeData.latestMovies.isEmpty()) {
                cardEvents.set(homeData.latestMovies.get(0));
            }
            guideItems.i(homeData.latestSeries);
            banners.i(homeData.trends);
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
                        channels.i(list);
                    }
                }, ErrorLogger.INSTANCE));
    }

    public void setCategories(List<Category> list) {
        if (list != null) {
            categories.i(list);
        }
    }

    public void setGenres(List<Category> list) {
        if (list != null) {
            seriesCategories.i(list);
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
