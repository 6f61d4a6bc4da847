/*
 * Binds the movie detail screen: it shows the poster, title, description and genre of the detail
 * view model's current movie, and sends the play, favorite and trailer buttons to the model's
 * view. The view model arrives through setVariable, and its movie detail observable is registered
 * in slot 0 so that each new value triggers another pass of executeBindings. Any of bits 1, 2 or 4
 * rewrites the image and texts, while only bit 4, set in the constructor, attaches the listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetro.snaplive.R;

import java.util.List;

import app.base.BaseViewModel;
import app.iptv.response.vod.VodInfo;
import app.ui.details.DetailView;
import app.ui.details.DetailViewModel;
import app.view.click.PositionClickListener;

/**
 * Binding for the movie info layout that shows the selected movie and forwards its button clicks to the view model's view.
 */
public class MovieInfoBinding extends BaseMovieInfoBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps the ids of the inner layout and the guideline to slots 8 and 9 of the ten-slot views
     * array.
     */
    public static final SparseIntArray movieInfoViewIds = new SparseIntArray();

    static {
        movieInfoViewIds.put(R.id.movie_info_layout, 8);
        movieInfoViewIds.put(R.id.guideline2, 9);
    }

    // Bit flags of the bindings that still have to be executed
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;
    public final View.OnClickListener playClickListener;
    public final View.OnClickListener trailerClickListener;
    public final View.OnClickListener favoriteClickListener;

    public MovieInfoBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, movieInfoViewIds));
    }

    private MovieInfoBinding(DataBindingComponent component, View root, Object[] views) {
        // One observable slot is used, for the movie detail. The slots are not in argument order:
        // the poster is 1, play 2, favorite 3, trailer 4, genre 5, title 6 and description 7.
        super(component, root, 1, (ImageView) views[1], (Button) views[3], (TextView) views[6], (Guideline) views[9], (ConstraintLayout) views[8], (TextView) views[7], (Button) views[2], (TextView) views[5], (Button) views[4]);
        // Clears the tag the layout left on each bound view.
        this.posterImage.setTag(null);
        this.movieFavoriteButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (FrameLayout) views[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.moviePlayButton.setTag(null);
        this.genreText.setTag(null);
        this.trailerButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The numbers 1 to 3 are the cases in onPositionClick; each listener is named after the
        // button it is set on.
        this.playClickListener = new PositionClickListener(this, 1);
        this.trailerClickListener = new PositionClickListener(this, 3);
        this.favoriteClickListener = new PositionClickListener(this, 2);
        synchronized (this) {
            // Bit 4 marks the first pass; requestRebind schedules it, so the listeners get
            // attached.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        BaseViewModel viewModel;
        boolean hasViewModel;
        // A click does nothing until a view model is set. The view is cast to DetailView, so a
        // view of another type throws ClassCastException. Positions other than 1 to 3 match no
        // case and do nothing.
        switch (position) {
            case 1:
                viewModel = this.movieInfoViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((DetailView) viewModel.getView()).playMovie();
                }
                break;
            case 2:
                viewModel = this.movieInfoViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((DetailView) viewModel.getView()).toggleFavorite();
                }
                break;
            case 3:
                viewModel = this.movieInfoViewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    ((DetailView) viewModel.getView()).playTrailer();
                }
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the movie detail, is observed.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeMovieDetail((ObservableField) object, fieldId);
        }
    }

    private boolean onChangeMovieDetail(ObservableField<VodInfo> movieDetail, int fieldId) {
        // Only field id 0 counts. Bit 1 then makes the next pass rewrite the image and texts, and
        // returning true lets the base class schedule that pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DetailViewModel viewModel = this.movieInfoViewModel;
        // 7 covers bits 1, 2 and 4: detail changed, view model set, or the first pass.
        long bindingDirty = dirty & 7L;
        VodInfo movieInfo;
        List<String> backdrops;
        String description;
        String genre;
        String title;
        boolean hasBackdrops;
        if (bindingDirty != 0L) {
            ObservableField<VodInfo> movieDetail;
            if (viewModel != null) {
                movieDetail = viewModel.movieDetail;
            } else {
                movieDetail = null;
            }

            // Registers the current detail in slot 0 so its changes call back into onFieldChange().
            this.updateRegistration(0, movieDetail);
            if (movieDetail != null) {
                movieInfo = movieDetail.get();
            } else {
                movieInfo = null;
            }

            if (movieInfo != null) {
                backdrops = movieInfo.backdrop;
                description = movieInfo.plot;
                genre = movieInfo.genre;
                title = movieInfo.title;
            } else {
                title = null;
                backdrops = null;
                description = null;
                genre = null;
            }

            // An absent or empty backdrop list counts as none, so the get(0) below is reached only
            // when the list has an item.
            hasBackdrops = (backdrops != null ? backdrops.size() : 0) > 0;
            if (bindingDirty != 0L) {
                // Bit 16 picks the first backdrop and bit 8 picks the icon; for example, a list of
                // two backdrops sets 16, while an empty list sets 8.
                dirty |= hasBackdrops ? 16L : 8L;
            }
        } else {
            movieInfo = null;
            title = null;
            hasBackdrops = false;
            backdrops = null;
            description = null;
            genre = null;
        }

        // The first backdrop is shown when there is one, else the cover
        String firstBackdrop = (16L & dirty) != 0L && backdrops != null ? backdrops.get(0) : null;
        // With no backdrops the icon is used, and a null movie leaves the path null.
        String posterPath = (8L & dirty) != 0L && movieInfo != null ? movieInfo.icon : null;
        long imageDirty = 7L & dirty;
        if (imageDirty != 0L) {
            // For example, with backdrops [a, b] bit 8 is unset, so posterPath starts as null and
            // becomes a; with an empty list the icon stays.
            if (hasBackdrops) {
                posterPath = firstBackdrop;
            }
        } else {
            // Nothing is bound in this case, so the path is only reset.
            posterPath = null;
        }

        if (imageDirty != 0L) {
            d.w.t.v1(this.posterImage, posterPath);
            c.a.a.a.a.m.k0(this.titleText, title);
            c.a.a.a.a.m.k0(this.descriptionText, description);
            c.a.a.a.a.m.k0(this.genreText, genre);
        }

        // The listeners are final, so they are attached once, on the first pass.
        if ((4L & dirty) != 0L) {
            this.movieFavoriteButton.setOnClickListener(this.favoriteClickListener);
            this.moviePlayButton.setOnClickListener(this.playClickListener);
            this.trailerButton.setOnClickListener(this.trailerClickListener);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted, and other ids return false. Bit 2 makes the next pass
        // read the detail observable of the new model.
        if (1 == variableId) {
            this.movieInfoViewModel = (DetailViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            return false;
        }

        return true;
    }
}
