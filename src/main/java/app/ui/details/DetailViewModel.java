/*
 * Keeps the loaded VodInfo of a details screen both in an ObservableField for data binding and in
 * a LiveData for observers; both callbacks clear the loading flag.
 */
package app.ui.details;

import app.data.ContentRepository;
import app.base.BaseViewModel;
import app.iptv.response.vod.VodInfo;
import app.iptv.scheduler.Router;

import androidx.databinding.ObservableField;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class DetailViewModel extends BaseViewModel<DetailView> {

    public final ObservableField<VodInfo> movieDetail = new ObservableField<>();
    public final MutableLiveData<VodInfo> movieDetailState = new MutableLiveData<>();

    public DetailViewModel(ContentRepository repository, Router router) {
        super(repository, router);
    }

    /**
     * Only the first entry is used. Null or empty input changes neither holder, but loading is
     * still cleared.
     */
    public void onDetailsLoaded(List<VodInfo> info) {
        if (info != null && !info.isEmpty()) {
            movieDetail.set(info.get(0));
            movieDetailState.postValue(info.get(0));
        }
        setLoading(false);
    }

    public void onDetailsError(Throwable throwable) {
        setLoading(false);
    }
}
