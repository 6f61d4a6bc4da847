/*
 * Maps layout resource ids to generated ViewDataBinding classes so the data binding runtime can
 * create the right binding for an inflated view. A static SparseIntArray turns each resource id
 * into a small local constant. getDataBinder switches on that constant, checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching binding.
 * collectDependencies adds the base-adapters mapper so layouts known to it are resolved there. A
 * resource id missing from the table makes getDataBinder return null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ActivityFilteredMoviesBinding;
import app.databinding2.ActivityLevelBinding;
import app.databinding2.LiveChannelsBinding;
import app.databinding2.ActivationBindingImpl;
import app.databinding2.HomeBindingImpl;
import app.databinding2.MovieInfoBinding;
import app.databinding2.MoviesBinding;
import app.databinding2.PlayerBinding;
import app.databinding2.SeriesListBinding;
import app.databinding2.SeriesDetailsBinding;
import app.databinding2.SettingsBinding;
import app.databinding2.YouTubePlayerBinding;
import app.databinding2.CategoryEmptyViewBindingImpl;
import app.databinding2.CategoryItemViewBinding;
import app.databinding2.ChannelItemViewBinding;
import app.databinding2.ContentDataItemViewBinding;
import app.databinding2.PlayerSettingsBindingImpl;
import app.databinding2.UserInfoBindingImpl;
import app.databinding2.UserSettingsBinding;
import app.databinding2.MovieItemBindingImpl;
import app.databinding2.SeriesItemBinding;
import app.databinding2.GenreItemBinding;
import app.databinding2.TrendItemBindingImpl;

import com.britetro.snaplive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinderMapper implementation
 */
public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Local ids run from 1 to 23 because SparseIntArray.get returns 0 for a missing key. A value of
   * 0 therefore means the layout is not in this table, and no constant may be 0.
   */
  private static final int LAYOUT_ACTIVITYFILTEREDMOVIES = 1;
  private static final int LAYOUT_ACTIVITYLEVEL = 2;
  private static final int LAYOUT_ACTIVITYLIVE = 3;
  private static final int LAYOUT_ACTIVITYLOGIN = 4;
  private static final int LAYOUT_ACTIVITYMAIN = 5;
  private static final int LAYOUT_ACTIVITYMOVIEDETAILS = 6;
  private static final int LAYOUT_ACTIVITYMOVIES = 7;
  private static final int LAYOUT_ACTIVITYPLAYER = 8;
  private static final int LAYOUT_ACTIVITYSERIES = 9;
  private static final int LAYOUT_ACTIVITYSERIESDETAILS = 10;
  private static final int LAYOUT_ACTIVITYSETTINGS = 11;
  private static final int LAYOUT_ACTIVITYYOUTUBE = 12;
  private static final int LAYOUT_CATEGORIESDATAITEMEMPTYVIEW = 13;
  private static final int LAYOUT_CATEGORYITEMVIEW = 14;
  private static final int LAYOUT_CHANNELITEMVIEW = 15;
  private static final int LAYOUT_CONTENTDATAITEMVIEW = 16;
  private static final int LAYOUT_FRAGMENTPLAYER = 17;
  private static final int LAYOUT_FRAGMENTUSERINFO = 18;
  private static final int LAYOUT_FRAGMENTUSERSETTINGS = 19;
  private static final int LAYOUT_MOVIEITEMVIEW = 20;
  private static final int LAYOUT_SERIESITEMVIEW = 21;
  private static final int LAYOUT_TEXTITEMVIEW = 22;
  private static final int LAYOUT_TRENDITEMVIEW = 23;

  /**
   * The initial capacity of 23 matches the number of entries put below. Adding a layout takes a
   * new constant, a put here and a case in getDataBinder; missing any one of these makes its
   * lookup return null or skip the switch.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(23);

  static {
    // The static block runs once when the class loads, before any getDataBinder call can read the
    // table.
    LAYOUT_IDS.put(R.layout.activity_filtered_movies,LAYOUT_ACTIVITYFILTEREDMOVIES);
    LAYOUT_IDS.put(R.layout.activity_level,LAYOUT_ACTIVITYLEVEL);
    LAYOUT_IDS.put(R.layout.activity_live,LAYOUT_ACTIVITYLIVE);
    LAYOUT_IDS.put(R.layout.activity_login,LAYOUT_ACTIVITYLOGIN);
    LAYOUT_IDS.put(R.layout.activity_main,LAYOUT_ACTIVITYMAIN);
    LAYOUT_IDS.put(R.layout.activity_movie_details,LAYOUT_ACTIVITYMOVIEDETAILS);
    LAYOUT_IDS.put(R.layout.activity_movies,LAYOUT_ACTIVITYMOVIES);
    LAYOUT_IDS.put(R.layout.activity_player,LAYOUT_ACTIVITYPLAYER);
    LAYOUT_IDS.put(R.layout.activity_series,LAYOUT_ACTIVITYSERIES);
    LAYOUT_IDS.put(R.layout.activity_series_details,LAYOUT_ACTIVITYSERIESDETAILS);
    LAYOUT_IDS.put(R.layout.activity_settings,LAYOUT_ACTIVITYSETTINGS);
    LAYOUT_IDS.put(R.layout.activity_youtube,LAYOUT_ACTIVITYYOUTUBE);
    LAYOUT_IDS.put(R.layout.categories_data_item_empty_view,LAYOUT_CATEGORIESDATAITEMEMPTYVIEW);
    LAYOUT_IDS.put(R.layout.category_item_view,LAYOUT_CATEGORYITEMVIEW);
    LAYOUT_IDS.put(R.layout.channel_item_view,LAYOUT_CHANNELITEMVIEW);
    LAYOUT_IDS.put(R.layout.content_data_item_view,LAYOUT_CONTENTDATAITEMVIEW);
    LAYOUT_IDS.put(R.layout.fragment_player,LAYOUT_FRAGMENTPLAYER);
    LAYOUT_IDS.put(R.layout.fragment_user_info,LAYOUT_FRAGMENTUSERINFO);
    LAYOUT_IDS.put(R.layout.fragment_user_settings,LAYOUT_FRAGMENTUSERSETTINGS);
    LAYOUT_IDS.put(R.layout.movie_item_view,LAYOUT_MOVIEITEMVIEW);
    LAYOUT_IDS.put(R.layout.series_item_view,LAYOUT_SERIESITEMVIEW);
    LAYOUT_IDS.put(R.layout.text_item_view,LAYOUT_TEXTITEMVIEW);
    LAYOUT_IDS.put(R.layout.trend_item_view,LAYOUT_TRENDITEMVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the one dependency mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new library mapper is created on every call, so the list holds no state shared between
    // calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a resource id that is not in the table gives 0, the if below is skipped and the
    // method returns null without touching the view.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout a missing tag is an error, not a reason to return null, so it throws
      // RuntimeException before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILTEREDMOVIES: {
          // Only the exact tag string is accepted; any other value throws IllegalArgumentException
          // that includes the received tag.
          if("layout/activity_filtered_movies_0".equals(tag)) {
            return new ActivityFilteredMoviesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_filtered_movies is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVEL: {
          if("layout/activity_level_0".equals(tag)) {
            return new ActivityLevelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVE: {
          if("layout/activity_live_0".equals(tag)) {
            // The binding class name does not follow the layout name here, so the pairing is
            // defined only by this case.
            return new LiveChannelsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            // activity_login is bound by ActivationBindingImpl; this pairing, too, exists only in
            // this switch.
            return new ActivationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            // activity_main is bound by HomeBindingImpl, the implementation of the HomeBinding
            // that MainActivity uses.
            return new HomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEDETAILS: {
          if("layout/activity_movie_details_0".equals(tag)) {
            // activity_movie_details maps to MovieInfoBinding, whose name does not follow the
            // layout name.
            return new MovieInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIES: {
          if("layout/activity_movies_0".equals(tag)) {
            return new MoviesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_movies is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if("layout/activity_player_0".equals(tag)) {
            return new PlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIES: {
          if("layout/activity_series_0".equals(tag)) {
            // activity_series maps to SeriesListBinding, whose name does not follow the layout
            // name.
            return new SeriesListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIESDETAILS: {
          if("layout/activity_series_details_0".equals(tag)) {
            return new SeriesDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_series_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBE: {
          if("layout/activity_youtube_0".equals(tag)) {
            return new YouTubePlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIESDATAITEMEMPTYVIEW: {
          if("layout/categories_data_item_empty_view_0".equals(tag)) {
            // The empty-view layout for category data items is bound by
            // CategoryEmptyViewBindingImpl.
            return new CategoryEmptyViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for categories_data_item_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEMVIEW: {
          if("layout/category_item_view_0".equals(tag)) {
            return new CategoryItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELITEMVIEW: {
          if("layout/channel_item_view_0".equals(tag)) {
            return new ChannelItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for channel_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDATAITEMVIEW: {
          if("layout/content_data_item_view_0".equals(tag)) {
            return new ContentDataItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_data_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if("layout/fragment_player_0".equals(tag)) {
            // fragment_player is bound by PlayerSettingsBindingImpl; keep this pairing when either
            // side is renamed.
            return new PlayerSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if("layout/fragment_user_info_0".equals(tag)) {
            return new UserInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSETTINGS: {
          if("layout/fragment_user_settings_0".equals(tag)) {
            return new UserSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_MOVIEITEMVIEW: {
          if("layout/movie_item_view_0".equals(tag)) {
            // movie_item_view is bound by MovieItemBindingImpl, the implementation of the
            // MovieItemBinding that MovieAdapter uses.
            return new MovieItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for movie_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIESITEMVIEW: {
          if("layout/series_item_view_0".equals(tag)) {
            return new SeriesItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for series_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTITEMVIEW: {
          if("layout/text_item_view_0".equals(tag)) {
            // text_item_view is bound by GenreItemBinding, so a renamed layout or class must be
            // updated here on both sides.
            return new GenreItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for text_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TRENDITEMVIEW: {
          if("layout/trend_item_view_0".equals(tag)) {
            return new TrendItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for trend_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the table; unknown layouts give null rather than
    // an exception.
    return null;
  }

  /**
   * Multi-root overload: for every input that passes the checks it returns null, so no layout in
   * this table is bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // A null or empty array or an unknown id returns null before any tag is read, so views[0] is
    // only accessed when it exists.
    if(views == null || views.length == 0 || localizedLayoutId <= 0 ) {
      return null;
    }
    // Only the first view's tag is checked, and a null tag throws just as in the single-view
    // overload.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
