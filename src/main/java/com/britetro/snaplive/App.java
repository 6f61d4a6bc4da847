/*
 * Sets up process-wide services when the app starts: it stores itself in a static field, builds
 * the Dagger component and maps twelve activity classes to their injector builders, and gives the
 * shared networking client an interceptor, a disk cache and an image loader. Media download
 * support is built lazily. getDownloadCache and initServices share one database provider and one
 * download cache, and both lock on the instance. initServices then creates the download manager
 * and tracker once, and every media data source factory reads through that same cache.
 */
package com.britetro.snaplive;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Log;

import app.remote.ResponseDecryptInterceptor;
import app.di.component.DaggerAppComponent;
import app.di.provider.AppModule;
import app.util.DownloadTracker;

import com.androidnetworking.cache.LruBitmapCache;
import com.androidnetworking.internal.ANImageLoader;
import com.androidnetworking.internal.ANRequestQueue;
import com.androidnetworking.internal.InternalNetworking;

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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;
import dagger.internal.MapBuilder;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

public class App extends Application implements HasActivityInjector {
	/**
	 * Set at the start of onCreate, so it is null until the platform has created the application.
	 */
	public static App instance;

	public String profileName;

	public DatabaseProvider databaseProvider;
	public Cache downloadCache;
	public DownloadManager downloadManager;
	public File filesDir;
	public DownloadTracker downloadTracker;
	/**
	 * Returned by activityInjector(); it stays null until onCreate builds it, so injection must
	 * not be requested earlier.
	 */
	public DispatchingAndroidInjector<Activity> activityInjector;

	@Override
	public AndroidInjector<Activity> activityInjector() {
		return activityInjector;
	}

	static {
		// Runs when the class is initialized, before any instance exists; if the library cannot be
		// found, System.loadLibrary throws UnsatisfiedLinkError and the app cannot start.
		System.loadLibrary("native-lib");

	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Every HTTP data source factory built later gets profileName as its user agent, so it is set
		// here before initServices or createMediaSourceFactory can run.
		profileName = "test";


		// The application must be set before the check below, which otherwise throws
		// IllegalStateException; appModule gets a new AppModule only when nothing was set.
		DaggerAppComponent.Builder appComponentBuilder = new DaggerAppComponent.Builder(null);
		appComponentBuilder.application = this;
		if (appComponentBuilder.appModule == null) {
			appComponentBuilder.appModule = new AppModule();
		}

		if (appComponentBuilder.application == null) {
			throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
		}

		DaggerAppComponent appComponent = new DaggerAppComponent(appComponentBuilder, null);
		// Sized for the twelve activity entries that follow; an activity missing from this map has
		// no injector to dispatch to.
		MapBuilder mapBuilder = MapBuilder.newMapBuilder(12);
		mapBuilder.put(LoginActivity.class, appComponent.loginBuilderProvider);
		mapBuilder.put(MainActivity.class, appComponent.mainBuilderProvider);
		mapBuilder.put(LevelActivity.class, appComponent.levelBuilderProvider);
		mapBuilder.put(PlayerActivity.class, appComponent.playerBuilderProvider);
		mapBuilder.put(MovieDetailsActivity.class, appComponent.movieDetailsBuilderProvider);
		mapBuilder.put(SeriesDetailsActivity.class, appComponent.seriesDetailsBuilderProvider);
		mapBuilder.put(LiveActivity.class, appComponent.liveBuilderProvider);
		mapBuilder.put(YouTubePlayerActivity.class, appComponent.youTubeBuilderProvider);
		mapBuilder.put(MoviesActivity.class, appComponent.moviesBuilderProvider);
		mapBuilder.put(SeriesActivity.class, appComponent.seriesBuilderProvider);
		mapBuilder.put(FilteredMoviesActivity.class, appComponent.filteredMoviesBuilderProvider);
		mapBuilder.put(SettingsActivity.class, appComponent.settingsBuilderProvider);
		// No string-keyed factories are given, so only the class keys above can resolve an
		// injector.
		activityInjector = DispatchingAndroidInjector_Factory.newInstance(mapBuilder.build(), Collections.emptyMap());

		OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
		// Added as an application interceptor before build, so every request made through this
		// client passes through it.
		clientBuilder.interceptors().add(new ResponseDecryptInterceptor());
		OkHttpClient client = clientBuilder.build();
		// give the networking client a 10 MB disk cache when it has none
		if (client.cache() == null) {
			// newBuilder keeps the existing settings, including the interceptor added above, and
			// only adds the cache.
			OkHttpClient.Builder cacheClientBuilder = client.newBuilder();
			Context appContext = getApplicationContext();
			// The cache lives in the "cache_an" directory under the app's cache dir.
			cacheClientBuilder.cache(new okhttp3.Cache(new File(appContext.getCacheDir(), "cache_an"), 10485760));
			client = cacheClientBuilder.build();
		}
		// The shared client is set before ANRequestQueue.initialize() runs and before the shared instance is
		// built.
		InternalNetworking.sHttpClient = client;
		ANRequestQueue.initialize();
		// lazily created shared instance, double-checked under the class lock
		if (ANImageLoader.sInstance == null) {
			synchronized (ANImageLoader.class) {
				if (ANImageLoader.sInstance == null) {
					// The bitmap cache size comes from ANImageLoader's static cacheSize.
					ANImageLoader.sInstance = new ANImageLoader(new LruBitmapCache(ANImageLoader.cacheSize));
				}
			}
		}
	}


	/**
	 * Synchronized and lazy, so one download cache is built per process; initServices reuses it.
	 */
	synchronized public Cache getDownloadCache() {
		if (downloadCache == null) {
			// Content is stored in a "downloads" directory under getFilesDirectory().
			File downloadContentDirectory = new File(getFilesDirectory(), "downloads");
			// A no-op evictor never removes content, so the cache grows until entries are removed
			// by other means.
			NoOpCacheEvictor evictor = new NoOpCacheEvictor();
			// The same null check appears in initServices, so whichever runs first creates the
			// database provider and the other reuses it.
			if (databaseProvider == null) {
				databaseProvider = new ExoDatabaseProvider(this);
			}
			downloadCache = new SimpleCache(downloadContentDirectory, evictor, databaseProvider);
		}
		return downloadCache;
	}

	/**
	 * Prefers external app storage and falls back to internal storage when getExternalFilesDir
	 * returns null; the first result is kept in filesDir and reused on later calls.
	 */
	public final File getFilesDirectory() {
		if (filesDir == null) {
			filesDir = getExternalFilesDir(null);
			if (filesDir == null) {
				filesDir = getFilesDir();
			}
		}
		return filesDir;
	}

	/**
	 * Each call builds a new factory, but all of them read through the single download cache.
	 */
	public DataSource.Factory createMediaSourceFactory() {
		// DefaultDataSourceFactory sends HTTP(S) URIs to the HTTP factory, which uses profileName
		// as its user agent, and serves other schemes, such as file or content, itself.
		DefaultDataSourceFactory upstream = new DefaultDataSourceFactory(this,
				new DefaultHttpDataSourceFactory(
						profileName,
						null
				));
		// Cached data is read through FileDataSource; with no cache sink, data fetched from
		// upstream is not written back to the cache. FLAG_IGNORE_CACHE_ON_ERROR sends reads
		// upstream after a cache read error.
		return new CacheDataSourceFactory(getDownloadCache(), upstream, new FileDataSource.Factory(), null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null, null);
	}

	/**
	 * Must run before downloadManager or downloadTracker is used; until then both are null.
	 */
	public final synchronized void initServices() {

		// The null check on downloadManager makes this run once; later calls return without doing
		// anything.
		if (downloadManager == null) {
			if (databaseProvider == null) {
				databaseProvider = new ExoDatabaseProvider(this);
			}
			DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(databaseProvider);
			// Both legacy files are merged into downloadIndex before the manager is built from it;
			// only the tracked file marks new downloads as completed.
			upgradeActionFile("actions", downloadIndex, false);
			upgradeActionFile("tracked_actions", downloadIndex, true);
			// Downloaders write into the same cache that playback factories read from, fetching
			// over plain HTTP with the profileName user agent.
			DownloaderConstructorHelper constructorHelper = new DownloaderConstructorHelper(getDownloadCache(), new DefaultHttpDataSourceFactory(profileName, null));
			downloadManager =
					new DownloadManager(
							this,
							downloadIndex,
							new DefaultDownloaderFactory(constructorHelper));
			// createMediaSourceFactory calls getDownloadCache, which locks the same monitor this
			// method holds; Java monitors are reentrant, so this does not deadlock.
			downloadTracker = new DownloadTracker(this, createMediaSourceFactory(), downloadManager);
		}
	}

	/**
	 * Moves the legacy action file of this name in the files directory into downloadIndex and
	 * deletes the file; the true argument also deletes it when the upgrade fails.
	 */
	public final void upgradeActionFile(String fileName, DefaultDownloadIndex downloadIndex, boolean addNewDownloadsAsCompleted) {
		try {
			ActionFileUpgradeUtil.upgradeAndDelete(
					new File(getFilesDirectory(), fileName),
					null,
					downloadIndex,
					true,
					addNewDownloadsAsCompleted);
		} catch (IOException e) {
			// The IOException is only logged, so initServices goes on and builds the manager from
			// whatever the index already holds.
			Log.e("ExoPlayer", "Failed to upgrade action file: " + fileName, e);
		}
	}

	public DefaultRenderersFactory createRendererFactory(boolean preferExtensions) {
		// true prefers the extension renderers, false only turns them on.
		int extensionRendererMode =
				preferExtensions
						? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
						: DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;
		DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
		// The mode is set on the factory before it is returned, so every renderer it builds uses
		// it.
		renderersFactory.extensionRendererMode = extensionRendererMode;
		return renderersFactory;
	}
}
