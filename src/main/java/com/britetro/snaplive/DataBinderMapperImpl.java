/*
 * Builds the data-binding object for an inflated Android view by mapping its layout resource id to
 * a matching binding class. A static table turns each R.layout id into a local id from 1 to 23.
 * getDataBinder looks up that local id, checks the root view's tag against the one string expected
 * for that layout, and constructs the binding class for it. Layout ids missing from the table give
 * null, which tells the caller this mapper does not handle them. collectDependencies names one
 * more mapper, from the androidx base adapters package, for the library to consult as well. The
 * table is filled once, when the class loads, and the methods shown only read it.
 */
package com.britetro.snaplive;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityFilteredMoviesBinding;
import databinding.ActivityLevelBinding;
import databinding.ActivityLiveBinding;
import databinding.ActivityLoginBinding;
import databinding.ActivityMainBinding;
import databinding.ActivityMovieDetailsBinding;
import databinding.ActivityMoviesBinding;
import databinding.ActivityPlayerBinding;
import databinding.ActivitySeriesBinding;
import databinding.ActivitySeriesDetailsBinding;
import databinding.ActivitySettingsBinding;
import databinding.ActivityYoutubeBinding;
import databinding.CategoriesDataItemEmptyViewBinding;
import databinding.CategoryItemViewBinding;
import databinding.ChannelItemViewBinding;
import databinding.ContentDataItemViewBinding;
import databinding.FragmentPlayerBinding;
import databinding.FragmentUserInfoBinding;
import databinding.FragmentUserSettingsBinding;
import databinding.MovieItemViewBinding;
import databinding.SeriesItemViewBinding;
import databinding.TextItemViewBinding;
import databinding.TrendItemViewBinding;

/**
 * Callers pass a layout resource id plus a view, or an array of views, and get back either a
 * ViewDataBinding or null when the layout is not listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Local ids that the layout resource ids are mapped to
  private static final int LAYOUT_ACTIVITYFILTEREDMOVIES = 1;
  /**
   * Each layout gets its own distinct positive value. None of them is 0, because 0 is what
   * SparseIntArray.get returns for a missing key, and getDataBinder reads 0 as "not mine".
   */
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
   * Maps an R.layout resource id to its local id. The initial capacity of 23 matches the 23 puts
   * in the static block, so the array does not need to grow while it is filled. The field is
   * public and mutable, so a put from any other code would change the lookup for every later
   * caller.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // To add a layout, three things must agree: a new constant, a put here, and a case in
    // getDataBinder with its tag string. If a layout is put here without a case, the switch finds
    // no case and the call returns null instead of a binding.
    layoutIds.put(R.layout.activity_filtered_movies, LAYOUT_ACTIVITYFILTEREDMOVIES);
    layoutIds.put(R.layout.activity_level, LAYOUT_ACTIVITYLEVEL);
    layoutIds.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_movie_details, LAYOUT_ACTIVITYMOVIEDETAILS);
    layoutIds.put(R.layout.activity_movies, LAYOUT_ACTIVITYMOVIES);
    layoutIds.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    layoutIds.put(R.layout.activity_series, LAYOUT_ACTIVITYSERIES);
    layoutIds.put(R.layout.activity_series_details, LAYOUT_ACTIVITYSERIESDETAILS);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(R.layout.activity_youtube, LAYOUT_ACTIVITYYOUTUBE);
    layoutIds.put(R.layout.categories_data_item_empty_view, LAYOUT_CATEGORIESDATAITEMEMPTYVIEW);
    layoutIds.put(R.layout.category_item_view, LAYOUT_CATEGORYITEMVIEW);
    layoutIds.put(R.layout.channel_item_view, LAYOUT_CHANNELITEMVIEW);
    layoutIds.put(R.layout.content_data_item_view, LAYOUT_CONTENTDATAITEMVIEW);
    layoutIds.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    layoutIds.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    layoutIds.put(R.layout.fragment_user_settings, LAYOUT_FRAGMENTUSERSETTINGS);
    layoutIds.put(R.layout.movie_item_view, LAYOUT_MOVIEITEMVIEW);
    layoutIds.put(R.layout.series_item_view, LAYOUT_SERIESITEMVIEW);
    layoutIds.put(R.layout.text_item_view, LAYOUT_TEXTITEMVIEW);
    layoutIds.put(R.layout.trend_item_view, LAYOUT_TRENDITEMVIEW);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the base adapters mapper as a dependency lets the data binding library also look up
    // layouts and bindings through that mapper, not only through this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding for one root view. It returns null for an unknown layout id, throws
   * RuntimeException for a known layout whose view has no tag, and throws IllegalArgumentException
   * for a known layout whose tag does not match.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The lookup turns an unknown id into 0. For example, a layout id that was never put in the
    // table gives 0, the whole block is skipped, and control falls to return null. A listed id
    // such as R.layout.trend_item_view gives 23.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. A missing tag on a known layout
      // is treated as an error rather than as a reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, built as "layout/" plus the layout name plus "_0".
      // Calling equals on the string literal means a non-String tag simply fails the match instead
      // of throwing a ClassCastException. Example: R.layout.activity_main maps to 5, and a view
      // tagged "layout/activity_main_0" yields an ActivityMainBinding. Any other tag on that view
      // throws, and the message includes the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILTEREDMOVIES: {
          if("layout/activity_filtered_movies_0".equals(tag)) {
            // The binding constructor receives the same component and view that were passed into
            // this call. Each case either returns from here or throws on the next line, so no case
            // falls through into the next one.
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
            return new ActivityLiveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEDETAILS: {
          if("layout/activity_movie_details_0".equals(tag)) {
            return new ActivityMovieDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIES: {
          if("layout/activity_movies_0".equals(tag)) {
            return new ActivityMoviesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_movies is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if("layout/activity_player_0".equals(tag)) {
            // activity_player and fragment_player are separate layouts with separate local ids (8
            // and 17) and separate tags. A view inflated from one cannot be bound as the other.
            return new ActivityPlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIES: {
          if("layout/activity_series_0".equals(tag)) {
            return new ActivitySeriesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIESDETAILS: {
          if("layout/activity_series_details_0".equals(tag)) {
            return new ActivitySeriesDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_series_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBE: {
          if("layout/activity_youtube_0".equals(tag)) {
            return new ActivityYoutubeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIESDATAITEMEMPTYVIEW: {
          if("layout/categories_data_item_empty_view_0".equals(tag)) {
            return new CategoriesDataItemEmptyViewBinding(bindingComponent, view);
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
            return new FragmentPlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if("layout/fragment_user_info_0".equals(tag)) {
            return new FragmentUserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSETTINGS: {
          if("layout/fragment_user_settings_0".equals(tag)) {
            return new FragmentUserSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_MOVIEITEMVIEW: {
          if("layout/movie_item_view_0".equals(tag)) {
            return new MovieItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for movie_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIESITEMVIEW: {
          if("layout/series_item_view_0".equals(tag)) {
            return new SeriesItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for series_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTITEMVIEW: {
          if("layout/text_item_view_0".equals(tag)) {
            return new TextItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for text_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TRENDITEMVIEW: {
          if("layout/trend_item_view_0".equals(tag)) {
            return new TrendItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for trend_item_view is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the layout id is absent from the table, or when a local id is
    // in the table but has no case in the switch.
    return null;
  }

  /**
   * Handles a layout whose root is split across several views, and looks only at the first view in
   * the array.
   */
  @Override
  public final ViewDataBinding getDataBinders(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before the table is consulted, so the views[0] access below
    // never goes out of bounds. A null array, by contrast, would fail on the length read.
    if(views.length == 0) {
      return null;
    }
    // This is the same lookup as in getDataBinder, so an unknown layout id skips the block and
    // returns null without reading any tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in getDataBinder, an untagged first view for a known layout throws RuntimeException and
      // does not return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
