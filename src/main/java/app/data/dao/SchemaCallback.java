package app.data.dao;

import com.britetro.snaplive.data.local.db.AppDatabase_Impl;

import d.t.j_2;
import d.t.r.c_2;
import d.v.a.b_2;
import d.v.a.f.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

public class SchemaCallback extends j_2.a {
    public final AppDatabase_Impl database;

    public SchemaCallback(AppDatabase_Impl database, int i) {
        super(i);
        this.database = database;
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `category_table`");
        db.execSQL("DROP TABLE IF EXISTS `channel_table`");
        db.execSQL("DROP TABLE IF EXISTS `item_settings_table`");
        db.execSQL("DROP TABLE IF EXISTS `movie_table`");
        db.execSQL("DROP TABLE IF EXISTS `series_table`");
        db.execSQL("DROP TABLE IF EXISTS `video_position_table`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        database.onDatabaseCreated(db);
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    @Override
    public void a(b_2 db) {
        // The cast exposes the platform database on field b so raw DDL can run before any DAO
        // exists; every statement uses IF NOT EXISTS, so rerunning on an existing file leaves
        // tables untouched.
        a sqLiteDatabase = (a) db;
        // Category ids are TEXT here, while channel_table keys on an INTEGER id and stores
        // categoryId as INTEGER next to a TEXT catId; queries joining the two must convert types.
        sqLiteDatabase.b.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`categoryId` TEXT NOT NULL, `categoryType` TEXT, `categoryName` TEXT, `categoryIcon` TEXT, `parentId` TEXT, `catOrder` TEXT, `catFor` TEXT, `isLocked` TEXT, PRIMARY KEY(`categoryId`))");
        // isFavorite and isLocked default to 0, so inserts that omit them still satisfy NOT NULL;
        // the validation in b expects the same "0" defaults.
        sqLiteDatabase.b.execSQL("CREATE TABLE IF NOT EXISTS `channel_table` (`id` INTEGER NOT NULL, `streamDisplayName` TEXT, `categoryId` INTEGER, `catId` TEXT, `streamIcon` TEXT, `viewOrder` INTEGER, `tvArchive` TEXT, `streamUrl` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT 0, `isLocked` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Unlike the other tables, item_settings_table uses an AUTOINCREMENT integer key and has
        // no column defaults, so every insert must supply isFavorite, isLocked and origin.
        sqLiteDatabase.b.execSQL("CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `origin` INTEGER NOT NULL)");
        sqLiteDatabase.b.execSQL("CREATE TABLE IF NOT EXISTS `movie_table` (`id` TEXT NOT NULL, `streamDisplayName` TEXT, `categoryId` TEXT, `streamIcon` TEXT, `backdrop` TEXT, `viewOrder` TEXT, `rating` TEXT, `genre` TEXT, `cast` TEXT, `year` TEXT, `streamUrl` TEXT, `plot` TEXT, `trailer` TEXT, `favorite` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        sqLiteDatabase.b.execSQL("CREATE TABLE IF NOT EXISTS `series_table` (`id` TEXT NOT NULL, `title` TEXT, `icon` TEXT, `catid` TEXT, `iconBig` TEXT, `backdrop` TEXT, `genre` TEXT, `plot` TEXT, `cast` TEXT, `rating` TEXT, `director` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `viewOrder` INTEGER, `trailer` TEXT, `favorite` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        sqLiteDatabase.b.execSQL("CREATE TABLE IF NOT EXISTS `video_position_table` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        sqLiteDatabase.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row with id 42 stores the identity hash of this schema; it must change
        // together with the CREATE statements and the checks in b, or opening an older file will
        // fail the hash comparison.
        sqLiteDatabase.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cecb1bf9062612e8bd6edfa764342594')");
    }

    // Compares each table found in the database with the expected schema.
    @Override
    public j_2.b_2 b(b_2 db) {
        // Each map is sized to the column count of its table, for example 8 for category_table;
        // the arguments per column are name, type, not-null flag, primary-key position, default
        // value and a trailing 1.
        HashMap hashMap = new HashMap(8);
        hashMap.put("categoryId", new c_2.a("categoryId", "TEXT", true, 1, null, 1));
        hashMap.put("categoryType", new c_2.a("categoryType", "TEXT", false, 0, null, 1));
        hashMap.put("categoryName", new c_2.a("categoryName", "TEXT", false, 0, null, 1));
        hashMap.put("categoryIcon", new c_2.a("categoryIcon", "TEXT", false, 0, null, 1));
        hashMap.put("parentId", new c_2.a("parentId", "TEXT", false, 0, null, 1));
        hashMap.put("catOrder", new c_2.a("catOrder", "TEXT", false, 0, null, 1));
        hashMap.put("catFor", new c_2.a("catFor", "TEXT", false, 0, null, 1));
        hashMap.put("isLocked", new c_2.a("isLocked", "TEXT", false, 0, null, 1));
        // Both empty sets mean no foreign keys and no indices are expected; adding either to a
        // CREATE statement requires listing it here as well.
        c_2 _expectedCategoryTable = new c_2("category_table", hashMap, new HashSet(0), new HashSet(0));
        c_2 _infoCategoryTable = c_2.a(db, "category_table");
        // Checks stop at the first mismatching table, so the returned message names only that
        // table with its expected and found structure.
        if (!_expectedCategoryTable.equals(_infoCategoryTable)) {
            return new j_2.b_2(false, "category_table(com.britetro.snaplive.data.model.db.Category).\n Expected:\n" + _expectedCategoryTable + "\n Found:\n" + _infoCategoryTable);
        }
        HashMap hashMap2 = new HashMap(10);
        hashMap2.put("id", new c_2.a("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("streamDisplayName", new c_2.a("streamDisplayName", "TEXT", false, 0, null, 1));
        hashMap2.put("categoryId", new c_2.a("categoryId", "INTEGER", false, 0, null, 1));
        hashMap2.put("catId", new c_2.a("catId", "TEXT", false, 0, null, 1));
        hashMap2.put("streamIcon", new c_2.a("streamIcon", "TEXT", false, 0, null, 1));
        hashMap2.put("viewOrder", new c_2.a("viewOrder", "INTEGER", false, 0, null, 1));
        hashMap2.put("tvArchive", new c_2.a("tvArchive", "TEXT", false, 0, null, 1));
        hashMap2.put("streamUrl", new c_2.a("streamUrl", "TEXT", false, 0, null, 1));
        // The default "0" must match the DEFAULT 0 written in the CREATE statement, otherwise the
        // comparison fails on a freshly created file.
        hashMap2.put("isFavorite", new c_2.a("isFavorite", "INTEGER", true, 0, "0", 1));
        hashMap2.put("isLocked", new c_2.a("isLocked", "INTEGER", true, 0, "0", 1));
        c_2 _expectedChannelTable = new c_2("channel_table", hashMap2, new HashSet(0), new HashSet(0));
        c_2 _infoChannelTable = c_2.a(db, "channel_table");
        if (!_expectedChannelTable.equals(_infoChannelTable)) {
            return new j_2.b_2(false, "channel_table(com.britetro.snaplive.data.model.db.Channel).\n Expected:\n" + _expectedChannelTable + "\n Found:\n" + _infoChannelTable);
        }
        HashMap hashMap3 = new HashMap(5);
        hashMap3.put("id", new c_2.a("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("itemId", new c_2.a("itemId", "TEXT", false, 0, null, 1));
        hashMap3.put("isFavorite", new c_2.a("isFavorite", "INTEGER", true, 0, null, 1));
        hashMap3.put("isLocked", new c_2.a("isLocked", "INTEGER", true, 0, null, 1));
        hashMap3.put("origin", new c_2.a("origin", "INTEGER", true, 0, null, 1));
        c_2 _expectedOptionTable = new c_2("item_settings_table", hashMap3, new HashSet(0), new HashSet(0));
        c_2 _infoOptionTable = c_2.a(db, "item_settings_table");
        if (!_expectedOptionTable.equals(_infoOptionTable)) {
            return new j_2.b_2(false, "item_settings_table(com.britetro.snaplive.data.model.db.Option).\n Expected:\n" + _expectedOptionTable + "\n Found:\n" + _infoOptionTable);
        }
        HashMap hashMap4 = new HashMap(14);
        hashMap4.put("id", new c_2.a("id", "TEXT", true, 1, null, 1));
        hashMap4.put("streamDisplayName", new c_2.a("streamDisplayName", "TEXT", false, 0, null, 1));
        hashMap4.put("categoryId", new c_2.a("categoryId", "TEXT", false, 0, null, 1));
        hashMap4.put("streamIcon", new c_2.a("streamIcon", "TEXT", false, 0, null, 1));
        hashMap4.put("backdrop", new c_2.a("backdrop", "TEXT", false, 0, null, 1));
        hashMap4.put("viewOrder", new c_2.a("viewOrder", "TEXT", false, 0, null, 1));
        hashMap4.put("rating", new c_2.a("rating", "TEXT", false, 0, null, 1));
        hashMap4.put("genre", new c_2.a("genre", "TEXT", false, 0, null, 1));
        hashMap4.put("cast", new c_2.a("cast", "TEXT", false, 0, null, 1));
        hashMap4.put("year", new c_2.a("year", "TEXT", false, 0, null, 1));
        hashMap4.put("streamUrl", new c_2.a("streamUrl", "TEXT", false, 0, null, 1));
        hashMap4.put("plot", new c_2.a("plot", "TEXT", false, 0, null, 1));
        hashMap4.put("trailer", new c_2.a("trailer", "TEXT", false, 0, null, 1));
        hashMap4.put("favorite", new c_2.a("favorite", "INTEGER", true, 0, "0", 1));
        c_2 _expectedMovieTable = new c_2("movie_table", hashMap4, new HashSet(0), new HashSet(0));
        c_2 _infoMovieTable = c_2.a(db, "movie_table");
        if (!_expectedMovieTable.equals(_infoMovieTable)) {
            return new j_2.b_2(false, "movie_table(com.britetro.snaplive.data.model.db.Movie).\n Expected:\n" + _expectedMovieTable + "\n Found:\n" + _infoMovieTable);
        }
        HashMap hashMap5 = new HashMap(16);
        hashMap5.put("id", new c_2.a("id", "TEXT", true, 1, null, 1));
        hashMap5.put("title", new c_2.a("title", "TEXT", false, 0, null, 1));
        hashMap5.put("icon", new c_2.a("icon", "TEXT", false, 0, null, 1));
        hashMap5.put("catid", new c_2.a("catid", "TEXT", false, 0, null, 1));
        hashMap5.put("iconBig", new c_2.a("iconBig", "TEXT", false, 0, null, 1));
        hashMap5.put("backdrop", new c_2.a("backdrop", "TEXT", false, 0, null, 1));
        hashMap5.put("genre", new c_2.a("genre", "TEXT", false, 0, null, 1));
        hashMap5.put("plot", new c_2.a("plot", "TEXT", false, 0, null, 1));
        hashMap5.put("cast", new c_2.a("cast", "TEXT", false, 0, null, 1));
        hashMap5.put("rating", new c_2.a("rating", "TEXT", false, 0, null, 1));
        hashMap5.put("director", new c_2.a("director", "TEXT", false, 0, null, 1));
        hashMap5.put("releaseDate", new c_2.a("releaseDate", "TEXT", false, 0, null, 1));
        hashMap5.put("lastModified", new c_2.a("lastModified", "TEXT", false, 0, null, 1));
        hashMap5.put("viewOrder", new c_2.a("viewOrder", "INTEGER", false, 0, null, 1));
        hashMap5.put("trailer", new c_2.a("trailer", "TEXT", false, 0, null, 1));
        hashMap5.put("favorite", new c_2.a("favorite", "INTEGER", true, 0, "0", 1));
        c_2 _expectedSeriesTable = new c_2("series_table", hashMap5, new HashSet(0), new HashSet(0));
        c_2 _infoSeriesTable = c_2.a(db, "series_table");
        if (!_expectedSeriesTable.equals(_infoSeriesTable)) {
            return new j_2.b_2(false, "series_table(com.britetro.snaplive.data.model.db.Series).\n Expected:\n" + _expectedSeriesTable + "\n Found:\n" + _infoSeriesTable);
        }
        HashMap hashMap6 = new HashMap(2);
        hashMap6.put("id", new c_2.a("id", "TEXT", true, 1, null, 1));
        hashMap6.put("position", new c_2.a("position", "INTEGER", true, 0, null, 1));
        c_2 _expectedDownloadTable = new c_2("video_position_table", hashMap6, new HashSet(0), new HashSet(0));
        c_2 _infoDownloadTable = c_2.a(db, "video_position_table");
        // The last check is inverted so that a match falls through to success with a null message;
        // all six tables must match to reach it.
        if (_expectedDownloadTable.equals(_infoDownloadTable)) {
            return new j_2.b_2(true, null);
        }
        return new j_2.b_2(false, "video_position_table(com.britetro.snaplive.data.model.db.VideoPosition).\n Expected:\n" + _expectedDownloadTable + "\n Found:\n" + _infoDownloadTable);
    }
}
