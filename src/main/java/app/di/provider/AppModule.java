package app.di.provider;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class AppModule {

    /**
     * Room runs this when opening a version 1 database at version 2; an empty body keeps the
     * existing tables and data instead of failing the open.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The schema did not change between versions 1 and 2.
        }
    };

}
