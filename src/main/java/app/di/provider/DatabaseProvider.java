/*
 * Builds the Room AppDatabase from the file name and Context supplied by its two delegate
 * providers, registering the migration declared in AppModule; each get call builds a new database
 * object.
 */
package app.di.provider;

import android.content.Context;

import androidx.room.Room;


import com.britetro.snaplive.data.local.db.AppDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseProvider
    implements Provider<AppDatabase>
{
  public final AppModule module;

  public final Provider<String> nameProvider;

  public final Provider<Context> contextProvider;

  public DatabaseProvider(AppModule module, Provider<String> nameProvider,
                          Provider<Context> contextProvider)
  {
    this.module = module;
    this.nameProvider = nameProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    String name = nameProvider.get();
    Context context = contextProvider.get();
    // The migration lets Room upgrade a version 1 file to version 2 without altering any table,
    // and allowMainThreadQueries lets queries run on the UI thread instead of throwing
    // IllegalStateException.
    AppDatabase database = Room.databaseBuilder(context, AppDatabase.class, name)
        .addMigrations(AppModule.MIGRATION_1_2)
        .allowMainThreadQueries()
        .build();
    Preconditions.checkNotNull(database,
        "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
