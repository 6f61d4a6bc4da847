package com.britetro.snaplive;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import b.f.a.b.j1.h_2;
import b.f.a.b.j1.i_2;
import b.f.a.b.j1.o;
import b.f.a.b.p1.l0.s;
import b.f.a.b.p1.l0.u;
import b.f.a.b.p1.m;
import b.f.a.b.p1.t;
import b.f.a.b.p1.v;
import b.f.a.b.p1.y;
import b.f.a.b.z;

import app.remote.ResponseDecryptInterceptor;
import app.di.component.DaggerAppComponent;
import app.di.provider.AppModule;
import app.util.DownloadTracker;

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

import j.w;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public class App extends Application implements HasActivityInjector {
	public static App instance;

	public String profileName;

	public b.f.a.b.c1.b_2 cache;
	public b.f.a.b.p1.l0.b_2 downloadManager;
	public o actionManager;
	public File filesDir;
	public DownloadTracker mediaManager;
	public DispatchingAndroidInjector<Activity> activityInjector;

	@Override
	public AndroidInjector<Activity> activityInjector() {
		return activityInjector;
	}

	static {
		// Runs when the class loads, before onCreate; if the library can't be loaded the class
		// fails to initialise and the app cannot start.
		System.loadLibrary("native-lib");

	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Every v built later gets profileName, so it is set here before initServices or
		// createMediaSourceFactory can run.
		profileName = "test";


		DaggerAppComponent.Builder appComponentBuilder = new DaggerAppComponent.Builder(null);
		appComponentBuilder.application = this;
		if (appComponentBuilder.appModule == null) {
			appComponentBuilder.appModule = new AppModule();
		}

		if (appComponentBuilder.application == null) {
			throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
		}

		DaggerAppComponent build = new DaggerAppComponent(appComponentBuilder, null);
		// Capacity 12 matches the twelve activities put below; keep the count and the puts in step
		// when adding an activity.
		MapBuilder builder = MapBuilder.newMapBuilder(12);
		builder.put(LoginActivity.class, build.loginBuilderProvider);
		builder.put(MainActivity.class, build.mainBuilderProvider);
		builder.put(LevelActivity.class, build.levelBuilderProvider);
		builder.put(PlayerActivity.class, build.playerBuilderProvider);
		builder.put(MovieDetailsActivity.class, build.movieDetailsBuilderProvider);
		builder.put(SeriesDetailsActivity.class, build.seriesDetailsBuilderProvider);
		builder.put(LiveActivity.class, build.liveBuilderProvider);
		builder.put(YouTubePlayerActivity.class, build.youTubeBuilderProvider);
		builder.put(MoviesActivity.class, build.moviesBuilderProvider);
		builder.put(SeriesActivity.class, build.seriesBuilderProvider);
		builder.put(FilteredMoviesActivity.class, build.filteredMoviesBuilderProvider);
		builder.put(SettingsActivity.class, build.settingsBuilderProvider);
		Map map = builder.build();
		activityInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());

		w baseClient = new w();
		w.b_2 clientBuilder = new w.b_2(baseClient);
		ResponseDecryptInterceptor decryptInterceptor = new ResponseDecryptInterceptor();
		// The decrypt interceptor is added before any cache copy of the client is built.
		clientBuilder.e.add(decryptInterceptor);
		w client = new w(clientBuilder);
		Context applicationContext = getApplicationContext();
		// give the networking client a 10 MB disk cache when it has none
		if (client.k == null) {
			w.b_2 cacheClientBuilder = new w.b_2(client);
			Context appContext = applicationContext.getApplicationContext();
			// 10485760 bytes is 10 × 1024 × 1024, kept under cache_an in the app cache directory.
			cacheClientBuilder.j_3 = new j.c_2(new File(appContext.getCacheDir(), "cache_an"), 10485760);
			cacheClientBuilder.k = null;
			client = new w(cacheClientBuilder);
		}
		// The shared client is set before b.c.g.b_2.a() runs and before the shared instance is
		// built.
		b.c.g.c_2.a = client;
		b.c.g.b_2.a();
		// lazily created shared instance, double-checked under the class lock
		if (b.c.g.a.c == null) {
			synchronized (b.c.g.a.class) {
				if (b.c.g.a.c == null) {
					b.c.g.a.c = new b.c.g.a(new b.c.a.a(b.c.g.a.b));
				}
			}
		}
	}


	/**
	 * Synchronized and lazy, so one download manager is built per process; initServices reuses it.
	 */
	synchronized public b.f.a.b.p1.l0.b_2 getDownloadManager() {
		if (downloadManager == null) {
			File downloadContentDirectory = new File(getFilesDirectory(), "downloads");
			// static field read; the value is not used
			Object unusedCacheField = u.k;
			s evictor = new s();
			// The same null check appears in initServices, so whichever runs first creates the
			// cache and the other reuses it.
			if (cache == null) {
				cache = new b.f.a.b.c1.c_2(this);
			}
			downloadManager = new u(downloadContentDirectory, evictor, cache);
		}
		return downloadManager;
	}

	/**
	 * getExternalFilesDir returns null when shared storage is unavailable, so internal storage is
	 * used instead. The first result is kept for the life of the process.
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
	 * Each call builds a new factory, but all of them read through the single download manager.
	 */
	public m.a createMediaSourceFactory() {
		t upstream = new t(this,
				new v(
						profileName,
						null
				));
		b.f.a.b.p1.l0.b_2 downloadCache = getDownloadManager();
		b.f.a.b.p1.l0.f_2 cacheMediaSourceFactory = new b.f.a.b.p1.l0.f_2(downloadCache, upstream, new y.a(), null, 2, null, null);
		return cacheMediaSourceFactory;
	}

	public final synchronized void initServices() {

		// The null check on actionManager makes this run once; later calls return without doing
		// anything.
		if (actionManager == null) {
			// static field read; the value is not used
			Object unusedIndexField = h_2.e;
			if (cache == null) {
				cache = new b.f.a.b.c1.c_2(this);
			}
			String DEFAULT_TRACKED_ACTION_FILE = "tracked_actions";
			h_2 actionFile = new h_2(cache);
			// Both legacy files are merged into actionFile before the manager is built from it;
			// only the tracked file marks new downloads as completed.
			upgradeActionFile("actions", actionFile, false);
			upgradeActionFile(DEFAULT_TRACKED_ACTION_FILE, actionFile, true);
			b.f.a.b.j1.u constructorHelper = new b.f.a.b.j1.u(getDownloadManager(), new v(profileName, null));
			// static field read; the value is not used
			Object unusedManagerField = o.p;
			actionManager =
					new o(
							this,
							actionFile,
							new i_2(constructorHelper));
			m.a mediaSourceFactory = createMediaSourceFactory();
			mediaManager = new DownloadTracker(this, mediaSourceFactory, actionManager);
		}
	}

	/**
	 * A failed upgrade is logged and swallowed, so startup goes on with whatever the index already
	 * holds.
	 */
	public final void upgradeActionFile(String fileName, h_2 actionFile, boolean addNewDownloadsAsCompleted) {
		try {
			d.w.t.E1(
					new File(getFilesDirectory(), fileName),
					null,
					actionFile,
					true,
					addNewDownloadsAsCompleted);
		} catch (IOException e) {
			b.f.a.b.q1.o.a("Failed to upgrade action file: " + fileName, e);
		}
	}

	public z createRendererFactory(boolean preferExtensions) {
		// true selects mode 2 and false selects mode 1.
		int extensionRendererMode =
				preferExtensions
						? 2
						: 1;
		z renderersFactory = new z(this);
		renderersFactory.b_4 = extensionRendererMode;
		return renderersFactory;
	}
}
