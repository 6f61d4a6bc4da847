/*
 * Builds the app's object graph and writes it into the fields of each screen and settings
 * fragment. The constructor wires a chain of providers in dependency order, from the Application
 * given through Builder down to one ViewModelFactory. Most links are wrapped in
 * DoubleCheck.provider, so each of those creates its object on the first get() and returns that
 * same object afterwards. Each activity type has a builder that must receive the activity through
 * seedInstance before build() returns an injector. That injector's inject(Object) writes the
 * shared factory into the activity and, for some screens, fresh layout managers and empty
 * adapters. The settings injector goes one level further and gives its activity a dispatching
 * injector that maps three fragment classes to builder providers of their own.
 */
package app.di.component;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.ContentRepository;
import app.data.IptvContentRepository;
import app.data.dao.AppDaoImpl;
import app.data.dao.CacheDao;
import app.data.dao.AppDaoProvider;
import app.settings.store.PrefsStore;
import app.settings.store.SharedPrefsStoreFactory;
import app.remote.ApiService;
import app.injection.activity.FilteredMoviesActivityInjector;
import app.injection.activity.LevelActivityInjector;
import app.injection.activity.LiveActivityInjector;
import app.injection.activity.LoginActivityInjector;
import app.injection.activity.MainActivityInjector;
import app.injection.activity.MovieDetailsActivityInjector;
import app.injection.activity.MoviesActivityInjector;
import app.injection.activity.PlayerActivityInjector;
import app.injection.activity.SeriesActivityInjector;
import app.injection.activity.SeriesDetailsActivityInjector;
import app.injection.activity.SettingsActivityInjector;
import app.injection.activity.YouTubePlayerActivityInjector;
import app.di.provider.AppModule;
import app.di.provider.ApplicationProvider;
import app.di.provider.ConfigProvider;
import app.di.provider.DataManagerProvider;
import app.di.provider.DatabaseNameProvider;
import app.di.provider.DatabaseProvider;
import app.di.provider.GsonProvider;
import app.di.provider.PrefNameProvider;
import app.di.provider.UtilityProvider;
import app.ui.cards.MoviesModule;
import app.ui.cards.MovieAdapter;
import app.ui.filter.FilteredMoviesModule;
import app.ui.home.MainModule;
import app.ui.home.HomeAdapter;
import app.ui.home.LiveAdapter;
import app.series.list.SeriesAdapter;
import app.series.list.SeriesModule;
import app.player.ui.settings.PlayerSettingsFragmentBuilder;
import app.player.ui.settings.PlayerSettingsFragment;
import app.ui.userinfo.UserInfoFragmentBuilder;
import app.ui.userinfo.UserInfoFragment;
import app.ui.usersettings.UserSettingsFragmentBuilder;
import app.ui.usersettings.UserSettingsFragment;
import app.util.ViewModelFactory;
import app.util.ViewModelFactoryProvider;

import com.britetro.snaplive.R;
import com.britetro.snaplive.data.local.db.AppDatabase;
import com.britetro.snaplive.data.remote.AppApiHelper;
import com.britetro.snaplive.ui.level.LevelActivity;
import com.britetro.snaplive.ui.live.LiveActivity;
import com.britetro.snaplive.ui.login.LoginActivity;
import com.britetro.snaplive.ui.main.MainActivity;
import com.britetro.snaplive.ui.movie_details.MovieDetailsActivity;
import com.britetro.snaplive.ui.movies.MoviesActivity;
import com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity;
import com.britetro.snaplive.ui.player.PlayerActivity;
import com.britetro.snaplive.ui.series.SeriesActivity;
import com.britetro.snaplive.ui.series_details.SeriesDetailsActivity;
import com.britetro.snaplive.ui.settings.SettingsActivity;
import com.britetro.snaplive.ui.trailerplayer.YouTubePlayerActivity;
import com.britetro.snaplive.utils.SpeedyLinearLayoutManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

/**
 * The nested builders and injectors are non-static inner classes, so each one belongs to one
 * component instance and reads its viewModelFactoryProvider directly. Code outside must create
 * them with componentInstance.new SomeBuilder(...).
 */
public final class DaggerAppComponent {
  /**
   * Field initializers run before the constructor body, so these twelve providers exist before the
   * graph below is wired. Each receives only a reference to this component.
   */
  public Provider<LoginActivityInjector> loginBuilderProvider = new LoginBuilderProvider(this);

  public Provider<MainActivityInjector> mainBuilderProvider = new MainBuilderProvider(this);

  public Provider<LevelActivityInjector> levelBuilderProvider = new LevelBuilderProvider(this);

  public Provider<PlayerActivityInjector> playerBuilderProvider = new PlayerBuilderProvider(this);

  public Provider<MovieDetailsActivityInjector> movieDetailsBuilderProvider = new MovieDetailsBuilderProvider(this);

  public Provider<SeriesDetailsActivityInjector> seriesDetailsBuilderProvider = new SeriesDetailsBuilderProvider(this);

  public Provider<LiveActivityInjector> liveBuilderProvider = new LiveBuilderProvider(this);

  public Provider<YouTubePlayerActivityInjector> youTubeBuilderProvider = new YouTubePlayerBuilderProvider(this);

  public Provider<MoviesActivityInjector> moviesBuilderProvider = new MoviesBuilderProvider(this);

  public Provider<SeriesActivityInjector> seriesBuilderProvider = new SeriesBuilderProvider(this);

  public Provider<FilteredMoviesActivityInjector> filteredMoviesBuilderProvider = new FilteredMoviesBuilderProvider(this);

  public Provider<SettingsActivityInjector> settingsBuilderProvider = new SettingsBuilderProvider(this);

  public Provider<AppApiHelper> apiHelperProvider;

  public Provider<ApiService> apiServiceProvider;

  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  public DatabaseNameProvider databaseNameProvider;

  public Provider<AppDatabase> appDatabaseProvider;

  public Provider<AppDaoImpl> appDaoProvider;

  public Provider<CacheDao> cacheDaoProvider;

  public Provider<com.google.gson.Gson> gsonProvider;

  public PrefNameProvider prefNameProvider;

  public SharedPrefsStoreFactory prefsStoreFactory;

  public Provider<PrefsStore> prefsStoreProvider;

  public Provider<IptvContentRepository> iptvContentRepositoryProvider;

  public Provider<ContentRepository> contentRepositoryProvider;

  public UtilityProvider utilityProvider;

  /**
   * Every inject() in this class reads this field. Because it is wrapped in DoubleCheck.provider,
   * all activities and fragments receive the same ViewModelFactory instance.
   */
  public Provider<ViewModelFactory> viewModelFactoryProvider;

  // The second parameter only tells this constructor apart and is never read.
  public DaggerAppComponent(Builder builder, LoginBuilderProvider unused) {
    // This is the app.remote ApiHelperProvider, used through its shared INSTANCE. It is a
    // different class from the app.di.provider ApiHelperProvider on the next statement, which
    // combines appModule with this helper to produce the ApiService.
    this.apiHelperProvider = DoubleCheck.provider(app.remote.ApiHelperProvider.INSTANCE);
    this.apiServiceProvider =
        DoubleCheck.provider(
            new app.di.provider.ApiHelperProvider(
                builder.appModule, apiHelperProvider));
    // The Application from Builder is the root of the rest of the graph. A null one fails
    // checkNotNull with "instance cannot be null", so no later provider is created.
    // InstanceFactory then hands back that same object on every get().
    Application application = builder.application;
    Preconditions.checkNotNull(application, "instance cannot be null");
    Factory<Application> applicationInstanceFactory = InstanceFactory.create(application);
    this.applicationProvider = applicationInstanceFactory;
    // The database, the preferences factory and the repository all take contextProvider, so it
    // must be assigned before any of them. A field read before its assignment is still null and
    // would be passed on as null.
    this.contextProvider =
        DoubleCheck.provider(
            new ApplicationProvider(builder.appModule, applicationInstanceFactory));
    // The database name and pref name providers are kept unwrapped, while most others go through
    // DoubleCheck.provider.
    this.databaseNameProvider = new DatabaseNameProvider(builder.appModule);
    // Built from the name provider and the context. Because of DoubleCheck.provider, the first
    // get() creates the database and later calls reuse it.
    this.appDatabaseProvider =
        DoubleCheck.provider(
            new DatabaseProvider(builder.appModule, databaseNameProvider, contextProvider));
    // appDaoProvider must exist before cacheDaoProvider, which is built from it.
    this.appDaoProvider = DoubleCheck.provider(new AppDaoProvider(appDatabaseProvider));
    this.cacheDaoProvider =
        DoubleCheck.provider(
            new app.di.provider.CacheDaoProvider(builder.appModule, appDaoProvider));
    // Wrapped as well, so the repository below shares one Gson instance.
    this.gsonProvider = DoubleCheck.provider(new GsonProvider(builder.appModule));
    this.prefNameProvider = new PrefNameProvider(builder.appModule);
    // The factory receives the context and pref name providers themselves. ConfigProvider then
    // wraps the factory, and DoubleCheck keeps the first PrefsStore that comes out of it.
    this.prefsStoreFactory = new SharedPrefsStoreFactory(contextProvider, prefNameProvider);
    this.prefsStoreProvider =
        DoubleCheck.provider(
            new ConfigProvider(builder.appModule, prefsStoreFactory));
    // The repository takes five upstream providers: API service, context, cache DAO, Gson and
    // preferences. All five are assigned above, and moving this statement earlier would pass null
    // for any that is not set yet.
    this.iptvContentRepositoryProvider =
        DoubleCheck.provider(
            new app.data.RepositoryProvider(
                apiServiceProvider, contextProvider, cacheDaoProvider, gsonProvider, prefsStoreProvider));
    // DataManagerProvider combines appModule with the IPTV repository provider. The view model
    // factory below depends on ContentRepository rather than on IptvContentRepository.
    this.contentRepositoryProvider =
        DoubleCheck.provider(
            new DataManagerProvider(builder.appModule, iptvContentRepositoryProvider));
    // Only the view model factory provider on the next statement consumes this.
    this.utilityProvider = new UtilityProvider(builder.appModule);
    // This is the last link of the chain. One ViewModelFactory is built from the content
    // repository and utility providers.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            new ViewModelFactoryProvider(contentRepositoryProvider, utilityProvider));
  }

  /**
   * Collects the LoginActivity that build() later turns into an injector.
   */
  public final class LoginSubcomponentBuilder extends LoginActivityInjector {
    public LoginActivity loginActivity;

    public LoginSubcomponentBuilder(LoginBuilderProvider unused) {
    }

    /**
     * Returns a new injector on each call. That injector does not keep the activity, so the seeded
     * value serves only as the precondition checked below.
     */
    @Override
    public AndroidInjector build() {
      // build() refuses to build until seedInstance() has supplied an activity.
      if (loginActivity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSubcomponentInjector(this);
    }

    /**
     * A null activity gets a bare NullPointerException. A second call replaces the first activity.
     */
    @Override
    public void seedInstance(LoginActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.loginActivity = activity;
    }
  }

  /**
   * The builder argument is ignored, and inject() works from its cast argument alone.
   */
  public final class LoginSubcomponentInjector implements AndroidInjector {
    public LoginSubcomponentInjector(LoginSubcomponentBuilder builder) {

    }

    /**
     * arg0 must be a LoginActivity, or the cast throws ClassCastException. Only the field named
     * factory is written.
     */
    @Override
    public void inject(Object arg0) {
      ((LoginActivity) arg0).factory = viewModelFactoryProvider.get();
    }
  }

  public final class MainSubcomponentBuilder extends MainActivityInjector {
    public MainActivity mainActivityInstance;

    /**
     * If the caller leaves this null, build() fills it with a new MainModule.
     */
    public MainModule mainModuleInstance;

    public MainSubcomponentBuilder(LoginBuilderProvider unused) {
    }

    /**
     * A missing MainModule is replaced before the activity check. So the module field can be
     * filled even when build() then throws for a missing activity.
     */
    @Override
    public AndroidInjector build() {
      if (mainModuleInstance == null) {
        mainModuleInstance = new MainModule();
      }
      if (mainActivityInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // The null second argument fills a parameter that MainSubcomponentImpl never reads.
      return new MainSubcomponentImpl(this, null);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.mainActivityInstance = activity;
    }
  }

  /**
   * Keeps the module and the activity from its builder. inject() uses both: the module for the
   * category adapters and the activity as the layout manager's Context.
   */
  public final class MainSubcomponentImpl implements AndroidInjector {
    public MainModule mainModule;

    public MainActivity mainActivity;

    public MainSubcomponentImpl(MainSubcomponentBuilder builder, LoginBuilderProvider unused) {

      this.mainModule = builder.mainModuleInstance;
      this.mainActivity = builder.mainActivityInstance;
    }

    /**
     * Each call creates a new layout manager and new adapters, so injecting the same activity
     * twice replaces them. Only the view model factory is shared.
     */
    @Override
    public void inject(Object arg0) {
      MainActivity activity = (MainActivity) arg0;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      // The Context here is mainActivity from the builder, not arg0.
      SpeedyLinearLayoutManager manager = new SpeedyLinearLayoutManager(mainActivity);
      Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
      activity.layoutManager = manager;
      // The movie and series category adapters come from two separate calls with the same
      // mainModule.
      activity.movieCategoryAdapter = d.w.t.provideRowAdapter(mainModule);
      activity.seriesCategoryAdapter = d.w.t.provideRowAdapter(mainModule);
      // The channel adapter starts with an empty list.
      LiveAdapter adapter = new LiveAdapter(new ArrayList<>());
      Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
      activity.channelAdapter = adapter;
    }
  }

  public final class FilteredMoviesSubcomponentBuilder extends FilteredMoviesActivityInjector {
    public FilteredMoviesActivity filteredMoviesActivity;

    public FilteredMoviesModule filteredMoviesModule;

    public FilteredMoviesSubcomponentBuilder(LoginBuilderProvider unused) {
    }

    /**
     * Same order as the Main builder: the default FilteredMoviesModule is created first, then a
     * missing activity makes build() throw.
     */
    @Override
    public AndroidInjector build() {
      if (filteredMoviesModule == null) {
        this.filteredMoviesModule = new FilteredMoviesModule();
      }
      if (filteredMoviesActivity == null) {
        throw new IllegalStateException(FilteredMoviesActivity.class.getCanonicalName() + " must be set");
      }
      return new FilteredMoviesSubcomponentImpl(this, null);
    }

    @Override
    public void seedInstance(FilteredMoviesActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.filteredMoviesActivity = activity;
    }
  }

  /**
   * Keeps the seeded activity, because inject() reads its resources for sizing and uses it as the
   * grid's Context.
   */
  public final class FilteredMoviesSubcomponentImpl implements AndroidInjector {
    public FilteredMoviesModule filteredMoviesActivityModule;

    public FilteredMoviesActivity filteredMoviesActivity;

    public FilteredMoviesSubcomponentImpl(FilteredMoviesSubcomponentBuilder builder, LoginBuilderProvider unused) {
      this.filteredMoviesActivityModule = builder.filteredMoviesModule;
      this.filteredMoviesActivity = builder.filteredMoviesActivity;
    }

    @Override
    public void inject(Object arg0) {
      FilteredMoviesActivity activity = (FilteredMoviesActivity) arg0;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      Context context = filteredMoviesActivity;
      // As many rows as whole cards fit into the screen height.
      int cardHeight = context.getResources().getDimensionPixelSize(R.dimen.basic_card_height);
      // heightPixels / cardHeight is integer division, so Math.floor has nothing left to round.
      // For example, a 1080 pixel screen with 300 pixel cards gives 1080 / 300 = 3 rows. The
      // screen must be at least one card high, because a span count of 0 makes GridLayoutManager
      // throw IllegalArgumentException.
      int rowCount = (int) Math.floor(context.getResources().getDisplayMetrics().heightPixels / cardHeight);
      // The grid runs horizontally, so rowCount sets the number of rows, not
      // columns.
      GridLayoutManager manager = new GridLayoutManager(context, rowCount, GridLayoutManager.HORIZONTAL, false);
      Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
      activity.gridLayoutManager = manager;
      // The movie adapter starts with an empty list.
      MovieAdapter movieAdapter = new MovieAdapter(new ArrayList());
      Preconditions.checkNotNull(movieAdapter, "Cannot return null from a non-@Nullable @Provides method");
      activity.movieAdapter = movieAdapter;
      // The series adapter goes into seriesAdapter next to the movie adapter; both start empty.
      SeriesAdapter seriesAdapter = new SeriesAdapter(new ArrayList());
      Preconditions.checkNotNull(seriesAdapter, "Cannot return null from a non-@Nullable @Provides method");
      activity.seriesAdapter = seriesAdapter;
    }
  }

  public final class PlayerSubcomponentBuilder extends PlayerActivityInjector {
    public PlayerActivity playerActivity;

    public PlayerSubcomponentBuilder(LoginBuilderProvider unused) {
    }

    /**
     * build() fails with IllegalStateException until seedInstance has supplied a PlayerActivity.
     * The returned injector ignores the builder.
     */
    @Override
    public AndroidInjector build() {
      if (playerActivity == null) {
        throw new IllegalStateException(PlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayerSubcomponentInjector(this);
    }

    @Override
    public void seedInstance(PlayerActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.playerActivity = activity;
    }
  }

  public final class PlayerSubcomponentInjector implements AndroidInjector {
    public PlayerSubcomponentInjector(PlayerSubcomponentBuilder builder) {

    }

    /**
     * arg0 must be a PlayerActivity. Only its viewModelFactory is set.
     */
    @Override
    public void inject(Object arg0) {
      ((PlayerActivity) arg0).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  public final class MovieDetailsSubcomponentBuilder extends MovieDetailsActivityInjector {
    public MovieDetailsActivity movieDetailsActivity;

    public MovieDetailsSubcomponentBuilder(LoginBuilderProvider unused) {
    }

    /**
     * Same contract as the other activity builders: without a seeded MovieDetailsActivity this
     * throws IllegalStateException, and otherwise it returns a new injector.
     */
    @Override
    public AndroidInjector build() {
      if (movieDetailsActivity == null) {
        throw new IllegalStateException(MovieDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new MovieDetailsSubcomponentInjector(this);
    }

    @Override
    public void seedInstance(MovieDetailsActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.movieDetailsActivity = activity;
    }
  }

  public final class MovieDetailsSubcomponentInjector implements AndroidInjector {
    public MovieDetailsSubcomponentInjector(MovieDetailsSubcomponentBuilder builder) {

    }

    /**
     * Only viewModelFactory is written. The seeded activity plays no part here.
     */
    @Override
    public void inject(Object arg0) {
      ((MovieDetailsActivity) arg0).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  public final class SeriesDetailsSubcomponentBuilder extends SeriesDetailsActivityInjector {
    public SeriesDetailsActivity seriesDetailsActivity;

    public SeriesDetailsSubcomponentBuilder(LoginBuilderProvider unused) {
    }

    /**
     * A new SeriesDetailsSubcomponentInjector is returned on each call once an activity has been
     * seeded.
     */
    @Override
    public AndroidInjector build() {
      if (seriesDetailsActivity == null) {
        throw new IllegalStateException(SeriesDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new SeriesDetailsSubcomponentInjector(this);
    }

    @Override
    public void seedInstance(SeriesDetailsActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.seriesDetailsActivity = activity;
    }
  }

  public final class SeriesDetailsSubcomponentInjector implements AndroidInjector {
    public SeriesDetailsSubcomponentInjector(SeriesDetailsSubcomponentBuilder builder) {

    }

    /**
     * A cast to SeriesDetailsActivity precedes the single field write, so any other type throws
     * ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      ((SeriesDetailsActivity) arg0).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  public final class LiveSubcomponentBuilder extends LiveActivityInjector {
    public LiveActivity liveActivity;

    public LiveSubcomponentBuilder(LoginBuilderProvider unused) {
    }

    /**
     * The live screen needs no module, so the seeded activity is the only precondition.
     */
    @Override
    public AndroidInjector build() {
      if (liveActivity == null) {
        throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveSubcomponentInjector(this);
    }

    @Override
    public void seedInstance(LiveActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.liveActivity = activity;
    }
  }

  public final class LiveSubcomponentInjector implements AndroidInjector {
    public LiveSubcomponentInjector(LiveSubcomponentBuilder builder) {

    }

    /**
     * The live screen receives only the shared factory, with no layout manager or adapter.
     */
    @Override
    public void inject(Object arg0) {
      ((LiveActivity) arg0).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  public final class YouTubeSubcomponentBuilder extends YouTubePlayerActivityInjector {
    public YouTubePlayerActivity youTubePlayerActivity;

    public YouTubeSubcomponentBuilder(LoginBuilderProvider unused) {
    }

    /**
     * A missing YouTubePlayerActivity makes this throw. Otherwise a fresh injector comes back.
     */
    @Override
    public AndroidInjector build() {
      if (youTubePlayerActivity == null) {
        throw new IllegalStateException(YouTubePlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new YouTubeSubcomponentInjector(this);
    }

    /**
     * Null is rejected with NullPointerException. A later call overwrites the stored activity.
     */
    @Override
    public void seedInstance(YouTubePlayerActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.youTubePlayerActivity = activity;
    }
  }

  public final class YouTubeSubcomponentInjector implements AndroidInjector {
    public YouTubeSubcomponentInjector(YouTubeSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object arg0) {
      ((YouTubePlayerActivity) arg0).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  public final class MoviesSubcomponentBuilder extends MoviesActivityInjector {
    public MoviesActivity moviesActivityInstance;

    public MoviesModule moviesModuleInstance;

    public MoviesSubcomponentBuilder(LoginBuilderProvider unused) {
    }

    /**
     * A missing MoviesModule is defaulted before the activity check, as in the Main builder.
     */
    @Override
    public AndroidInjector build() {
      if (moviesModuleInstance == null) {
        moviesModuleInstance = new MoviesModule();
      }
      if (moviesActivityInstance == null) {
        throw new IllegalStateException(MoviesActivity.class.getCanonicalName() + " must be set");
      }
      return new MoviesSubcomponentImpl(this, null);
    }

    @Override
    public void seedInstance(MoviesActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.moviesActivityInstance = activity;
    }
  }

  public final class MoviesSubcomponentImpl implements AndroidInjector {
    public MoviesModule moviesModule;

    public MoviesActivity moviesActivity;

    public MoviesSubcomponentImpl(MoviesSubcomponentBuilder builder, LoginBuilderProvider unused) {
      this.moviesModule = builder.moviesModuleInstance;
      this.moviesActivity = builder.moviesActivityInstance;
    }

    /**
     * Each call gives the activity a fresh vertical LinearLayoutManager, with the seeded
     * MoviesActivity as its Context, and a new adapter.
     */
    @Override
    public void inject(Object arg0) {
      MoviesActivity activity = (MoviesActivity) arg0;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      // A vertical list, not reversed.
      LinearLayoutManager manager = new LinearLayoutManager(moviesActivity, LinearLayoutManager.VERTICAL, false);
      Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
      activity.layoutManager = manager;
      // The movies screen receives a HomeAdapter, not a MovieAdapter, and its list starts empty.
      HomeAdapter adapter = new HomeAdapter(new ArrayList<>());
      Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
      activity.adapter = adapter;
    }
  }

  public final class SeriesSubcomponentBuilder extends SeriesActivityInjector {
    public SeriesActivity seriesActivityInstance;

    public SeriesModule seriesModuleInstance;

    public SeriesSubcomponentBuilder(LoginBuilderProvider unused) {
    }

    /**
     * The module is defaulted first, then the activity is required, as in the other builders that
     * carry a module.
     */
    @Override
    public AndroidInjector build() {
      if (seriesModuleInstance == null) {
        seriesModuleInstance = new SeriesModule();
      }
      if (seriesActivityInstance == null) {
        throw new IllegalStateException(SeriesActivity.class.getCanonicalName() + " must be set");
      }
      return new SeriesSubcomponentImpl(this, null);
    }

    @Override
    public void seedInstance(SeriesActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.seriesActivityInstance = activity;
    }
  }

  public final class SeriesSubcomponentImpl implements AndroidInjector {
    public SeriesModule seriesModule;

    public SeriesActivity seriesActivity;

    public SeriesSubcomponentImpl(SeriesSubcomponentBuilder builder, LoginBuilderProvider unused) {
      this.seriesModule = builder.seriesModuleInstance;
      this.seriesActivity = builder.seriesActivityInstance;
    }

    /**
     * Mirrors the movies injector: the same layout manager and adapter types, with seriesActivity
     * as the Context.
     */
    @Override
    public void inject(Object arg0) {
      SeriesActivity activity = (SeriesActivity) arg0;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      LinearLayoutManager manager = new LinearLayoutManager(seriesActivity, LinearLayoutManager.VERTICAL, false);
      Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
      activity.layoutManager = manager;
      HomeAdapter adapter = new HomeAdapter(new ArrayList<>());
      Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
      activity.adapter = adapter;
    }
  }

  public final class LevelSubcomponentBuilder extends LevelActivityInjector {
    public LevelActivity levelActivity;

    public LevelSubcomponentBuilder(LoginBuilderProvider unused) {
    }

    @Override
    public AndroidInjector build() {
      if (levelActivity == null) {
        throw new IllegalStateException(LevelActivity.class.getCanonicalName() + " must be set");
      }
      return new LevelSubcomponentInjector(this);
    }

    @Override
    public void seedInstance(LevelActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.levelActivity = activity;
    }
  }

  public final class LevelSubcomponentInjector implements AndroidInjector {
    public LevelSubcomponentInjector(LevelSubcomponentBuilder builder) {

    }

    /**
     * Like LoginActivity, LevelActivity receives the factory in a field named factory rather than
     * viewModelFactory.
     */
    @Override
    public void inject(Object arg0) {
      ((LevelActivity) arg0).factory = viewModelFactoryProvider.get();
    }
  }

  public final class SettingsSubcomponentBuilder extends SettingsActivityInjector {
    public SettingsActivity settingsActivity;

    public SettingsSubcomponentBuilder(LoginBuilderProvider unused) {
    }

    /**
     * Unlike the Main, Movies and Series builders, there is no module to default here, so only the
     * activity is required.
     */
    @Override
    public AndroidInjector build() {
      if (settingsActivity == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsSubcomponentImpl(this, null);
    }

    @Override
    public void seedInstance(SettingsActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.settingsActivity = activity;
    }
  }

  /**
   * Each instance owns its own three fragment builder providers. They are created with this
   * instance, so every builder they return is bound to it.
   */
  public final class SettingsSubcomponentImpl implements AndroidInjector {
    public Provider<UserInfoFragmentBuilder> userInfoBuilderProvider = new UserInfoBuilderProvider(this);

    public Provider<UserSettingsFragmentBuilder> userSettingsBuilderProvider = new UserSettingsBuilderProvider(this);

    public Provider<PlayerSettingsFragmentBuilder> playerSettingsBuilderProvider = new PlayerSettingsBuilderProvider(this);

    public SettingsSubcomponentImpl(SettingsSubcomponentBuilder builder, LoginBuilderProvider unused) {

    }

    /**
     * Raw Map and Provider types are used below, which is why unchecked warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void inject(Object arg0) {
      SettingsActivity activity = (SettingsActivity) arg0;
      // Every inject() call builds a new three-entry map and a new dispatching injector. For a
      // fragment, the dispatcher finds its class in this map, takes a fresh builder from the
      // matching provider, seeds it with the fragment and builds the injector. The second, empty
      // map adds no entries keyed by class name.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
      mapBuilder.put(UserInfoFragment.class, userInfoBuilderProvider);
      mapBuilder.put(UserSettingsFragment.class, userSettingsBuilderProvider);
      mapBuilder.put(PlayerSettingsFragment.class, playerSettingsBuilderProvider);
      Map map = mapBuilder.build();
      activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
      // The activity gets the same shared factory instance that its fragments receive.
      activity.viewModelFactory = viewModelFactoryProvider.get();
    }

    /**
     * It is nested in SettingsSubcomponentImpl, so it can only be created through a settings
     * instance, as PlayerSettingsBuilderProvider does.
     */
    public final class PlayerSettingsSubcomponentBuilder extends PlayerSettingsFragmentBuilder {
      public PlayerSettingsFragment playerSettingsFragment;

      public PlayerSettingsSubcomponentBuilder(LoginBuilderProvider unused) {
      }

      /**
       * Throws IllegalStateException until a PlayerSettingsFragment is seeded. The injector it
       * returns ignores the builder.
       */
      @Override
      public AndroidInjector build() {
        if (playerSettingsFragment == null) {
          throw new IllegalStateException(PlayerSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayerSettingsFragmentInjector(this);
      }

      @Override
      public void seedInstance(PlayerSettingsFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.playerSettingsFragment = fragment;
      }
    }

    public final class PlayerSettingsFragmentInjector implements AndroidInjector {
      public PlayerSettingsFragmentInjector(PlayerSettingsSubcomponentBuilder builder) {

      }

      /**
       * Reaches the outer component's viewModelFactoryProvider through the enclosing instances.
       */
      @Override
      public void inject(Object arg0) {
        ((PlayerSettingsFragment) arg0).viewModelFactory = viewModelFactoryProvider.get();
      }
    }

    public final class UserSettingsSubcomponentBuilder extends UserSettingsFragmentBuilder {
      public UserSettingsFragment userSettingsFragment;

      public UserSettingsSubcomponentBuilder(LoginBuilderProvider unused) {
      }

      /**
       * Requires a seeded UserSettingsFragment. Each call returns a new injector.
       */
      @Override
      public AndroidInjector build() {
        if (userSettingsFragment == null) {
          throw new IllegalStateException(UserSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new UserSettingsFragmentInjector(this);
      }

      @Override
      public void seedInstance(UserSettingsFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.userSettingsFragment = fragment;
      }
    }

    public final class UserSettingsFragmentInjector implements AndroidInjector {
      public UserSettingsFragmentInjector(UserSettingsSubcomponentBuilder builder) {

      }

      /**
       * arg0 must be a UserSettingsFragment. Only viewModelFactory is set.
       */
      @Override
      public void inject(Object arg0) {
        ((UserSettingsFragment) arg0).viewModelFactory = viewModelFactoryProvider.get();
      }
    }

    public final class UserInfoSubcomponentBuilder extends UserInfoFragmentBuilder {
      public UserInfoFragment userInfoFragment;

      public UserInfoSubcomponentBuilder(LoginBuilderProvider unused) {
      }

      @Override
      public AndroidInjector build() {
        if (userInfoFragment == null) {
          throw new IllegalStateException(UserInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new UserInfoFragmentInjector(this);
      }

      /**
       * A null fragment throws NullPointerException. A later call replaces the stored one.
       */
      @Override
      public void seedInstance(UserInfoFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.userInfoFragment = fragment;
      }
    }

    public final class UserInfoFragmentInjector implements AndroidInjector {
      public UserInfoFragmentInjector(UserInfoSubcomponentBuilder builder) {

      }

      /**
       * The user info fragment receives the same factory as the other settings fragments.
       */
      @Override
      public void inject(Object arg0) {
        ((UserInfoFragment) arg0).viewModelFactory = viewModelFactoryProvider.get();
      }
    }
  }

  /**
   * The caller fills both fields before passing this to the constructor. The constructor rejects a
   * null application but passes appModule on to the module providers without a check.
   */
  public static final class Builder {
    public AppModule appModule;

    public Application application;

    /**
     * The argument is never read, so null is enough.
     */
    public Builder(LoginBuilderProvider unused) {
    }
  }
}
