/*
 * Describes the database schema to Room's open helper: six cache tables for categories, channels,
 * item settings, movies, series and video positions, plus Room's master table. The helper calls
 * createAllTables on a new file, dropAllTables when tables must be recreated, and onValidateSchema
 * after opening to compare the live tables with the expected column lists. The DDL strings, the
 * expected TableInfo maps and the stored identity hash describe the same schema, so a change to
 * any one must be mirrored in the others. The create and open hooks forward to the database object
 * held in the field.
 */
package app.data.dao;

import com.britetro.snaplive.data.local.db.AppDatabase_Impl;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

public class SchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Receives the create and open notifications forwarded by onCreate and onOpen.
     */
    public final AppDatabase_Impl database;

    public SchemaCallback(AppDatabase_Impl database, int version) {
        // The version handed to the Delegate is the schema version the open helper compares with
        // the version stored in the file.
        super(version);
        this.database = database;
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        // Every drop uses IF EXISTS, so a file missing some tables is still cleared without an
        // error; no foreign keys link the tables, so the drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS `category_table`");
        db.execSQL("DROP TABLE IF EXISTS `channel_table`");
        db.execSQL("DROP TABLE IF EXISTS `item_settings_table`");
        db.execSQL("DROP TABLE IF EXISTS `movie_table`");
        db.execSQL("DROP TABLE IF EXISTS `series_table`");
        db.execSQL("DROP TABLE IF EXISTS `video_position_table`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        // Runs only after createAllTables has built a fresh file; forwarding lets the database
        // object carry out its own creation handling.
        database.onDatabaseCreated(db);
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
        // Runs on every open, after creation or validation, so the database object learns the file
        // is ready.
        database.onDatabaseOpened(db);
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        // Raw DDL runs before any DAO exists; every statement uses IF NOT EXISTS, so rerunning on
        // an existing file leaves tables untouched.
        // Category ids are TEXT here, while channel_table keys on an INTEGER id and stores
        // categoryId as INTEGER next to a TEXT catId; queries joining the two must convert types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`categoryId` TEXT NOT NULL, `categoryType` TEXT, `categoryName` TEXT, `categoryIcon` TEXT, `parentId` TEXT, `catOrder` TEXT, `catFor` TEXT, `isLocked` TEXT, PRIMARY KEY(`categoryId`))");
        // isFavorite and isLocked default to 0, so inserts that omit them still satisfy NOT NULL;
        // the validation in onValidateSchema expects the same "0" defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `channel_table` (`id` INTEGER NOT NULL, `streamDisplayName` TEXT, `categoryId` INTEGER, `catId` TEXT, `streamIcon` TEXT, `viewOrder` INTEGER, `tvArchive` TEXT, `streamUrl` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT 0, `isLocked` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // The autoincrement id is the only key, so nothing here stops two rows with the same
        // itemId and origin; isFavorite and isLocked have no default, so every insert must supply
        // them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `origin` INTEGER NOT NULL)");
        // viewOrder is TEXT in movie_table, so a plain ORDER BY on it compares text, for example
        // "10" before "9"; favorite defaults to 0 like the channel flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `movie_table` (`id` TEXT NOT NULL, `streamDisplayName` TEXT, `categoryId` TEXT, `streamIcon` TEXT, `backdrop` TEXT, `viewOrder` TEXT, `rating` TEXT, `genre` TEXT, `cast` TEXT, `year` TEXT, `streamUrl` TEXT, `plot` TEXT, `trailer` TEXT, `favorite` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // The category column is spelled catid here, unlike categoryId in movie_table, and
        // viewOrder is INTEGER, so numeric ordering works for series.
        db.execSQL("CREATE TABLE IF NOT EXISTS `series_table` (`id` TEXT NOT NULL, `title` TEXT, `icon` TEXT, `catid` TEXT, `iconBig` TEXT, `backdrop` TEXT, `genre` TEXT, `plot` TEXT, `cast` TEXT, `rating` TEXT, `director` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `viewOrder` INTEGER, `trailer` TEXT, `favorite` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // One row per id; position is NOT NULL with no default, so a saved position must always
        // carry a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_position_table` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table; it is not listed in dropAllTables and is not checked in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row with id 42 stores the identity hash of this schema; it must change
        // together with the CREATE statements and the checks in onValidateSchema, or opening an older file will
        // fail the hash comparison.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cecb1bf9062612e8bd6edfa764342594')");
    }

    // Compares each table found in the database with the expected schema.
    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each map is sized to the column count of its table, for example 8 for category_table;
        // the arguments per column are name, type, not-null flag, primary-key position, default
        // value and CREATED_FROM_ENTITY.
        HashMap categoryColumns = new HashMap(8);
        categoryColumns.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("categoryType", new TableInfo.Column("categoryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("categoryIcon", new TableInfo.Column("categoryIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("catOrder", new TableInfo.Column("catOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("catFor", new TableInfo.Column("catFor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("isLocked", new TableInfo.Column("isLocked", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two empty sets state that the table has no foreign keys and no indices, matching the
        // DDL that declares none.
        TableInfo _expectedCategoryTable = new TableInfo("category_table", categoryColumns, new HashSet(0), new HashSet(0));
        // Reads the columns of the table as it exists in the file, so the comparison sees the real
        // schema rather than the DDL text.
        TableInfo _infoCategoryTable = TableInfo.read(db, "category_table");
        // The first mismatch ends validation and later tables are not checked; the failure message
        // holds both the expected and found descriptions so the differing column can be spotted.
        if (!_expectedCategoryTable.equals(_infoCategoryTable)) {
            return new RoomOpenHelper.ValidationResult(false, "category_table(com.britetro.snaplive.data.model.db.Category).\n Expected:\n" + _expectedCategoryTable + "\n Found:\n" + _infoCategoryTable);
        }
        // Ten columns, matching channel_table's DDL; id and categoryId are INTEGER here while
        // category_table keys on TEXT.
        HashMap channelColumns = new HashMap(10);
        channelColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        channelColumns.put("streamDisplayName", new TableInfo.Column("streamDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelColumns.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelColumns.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelColumns.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelColumns.put("viewOrder", new TableInfo.Column("viewOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelColumns.put("tvArchive", new TableInfo.Column("tvArchive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelColumns.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as the string "0" because it must match the DEFAULT 0 written in
        // the DDL; a different default text would make the tables compare unequal.
        channelColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        channelColumns.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        TableInfo _expectedChannelTable = new TableInfo("channel_table", channelColumns, new HashSet(0), new HashSet(0));
        TableInfo _infoChannelTable = TableInfo.read(db, "channel_table");
        if (!_expectedChannelTable.equals(_infoChannelTable)) {
            return new RoomOpenHelper.ValidationResult(false, "channel_table(com.britetro.snaplive.data.model.db.Channel).\n Expected:\n" + _expectedChannelTable + "\n Found:\n" + _infoChannelTable);
        }
        // Five columns; the id has primary-key position 1 like the single-column keys of the other
        // tables.
        HashMap itemSettingsColumns = new HashMap(5);
        itemSettingsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        itemSettingsColumns.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No default is expected for these flags, matching the DDL where isFavorite and isLocked
        // lack a DEFAULT clause.
        itemSettingsColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        itemSettingsColumns.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        itemSettingsColumns.put("origin", new TableInfo.Column("origin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo _expectedItemSettingsTable = new TableInfo("item_settings_table", itemSettingsColumns, new HashSet(0), new HashSet(0));
        TableInfo _infoItemSettingsTable = TableInfo.read(db, "item_settings_table");
        if (!_expectedItemSettingsTable.equals(_infoItemSettingsTable)) {
            return new RoomOpenHelper.ValidationResult(false, "item_settings_table(com.britetro.snaplive.data.model.db.Option).\n Expected:\n" + _expectedItemSettingsTable + "\n Found:\n" + _infoItemSettingsTable);
        }
        // Fourteen columns; every field except the key and favorite may be null.
        HashMap movieColumns = new HashMap(14);
        movieColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        movieColumns.put("streamDisplayName", new TableInfo.Column("streamDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        movieColumns.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        movieColumns.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        movieColumns.put("backdrop", new TableInfo.Column("backdrop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        movieColumns.put("viewOrder", new TableInfo.Column("viewOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        movieColumns.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        movieColumns.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        movieColumns.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        movieColumns.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        movieColumns.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        movieColumns.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        movieColumns.put("trailer", new TableInfo.Column("trailer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // favorite is the only non-key column that must be non-null, which the "0" default keeps
        // satisfied for inserts that omit it.
        movieColumns.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        TableInfo _expectedMovieTable = new TableInfo("movie_table", movieColumns, new HashSet(0), new HashSet(0));
        TableInfo _infoMovieTable = TableInfo.read(db, "movie_table");
        if (!_expectedMovieTable.equals(_infoMovieTable)) {
            return new RoomOpenHelper.ValidationResult(false, "movie_table(com.britetro.snaplive.data.model.db.Movie).\n Expected:\n" + _expectedMovieTable + "\n Found:\n" + _infoMovieTable);
        }
        // Sixteen columns, the largest table.
        HashMap seriesColumns = new HashMap(16);
        seriesColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("catid", new TableInfo.Column("catid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("iconBig", new TableInfo.Column("iconBig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("backdrop", new TableInfo.Column("backdrop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER type here must match series_table's DDL, unlike movie_table's TEXT viewOrder.
        seriesColumns.put("viewOrder", new TableInfo.Column("viewOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("trailer", new TableInfo.Column("trailer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        seriesColumns.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        TableInfo _expectedSeriesTable = new TableInfo("series_table", seriesColumns, new HashSet(0), new HashSet(0));
        TableInfo _infoSeriesTable = TableInfo.read(db, "series_table");
        if (!_expectedSeriesTable.equals(_infoSeriesTable)) {
            return new RoomOpenHelper.ValidationResult(false, "series_table(com.britetro.snaplive.data.model.db.Series).\n Expected:\n" + _expectedSeriesTable + "\n Found:\n" + _infoSeriesTable);
        }
        // Two columns, both non-null, with id as the key.
        HashMap videoPositionColumns = new HashMap(2);
        videoPositionColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        videoPositionColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo _expectedVideoPositionTable = new TableInfo("video_position_table", videoPositionColumns, new HashSet(0), new HashSet(0));
        TableInfo _infoVideoPositionTable = TableInfo.read(db, "video_position_table");
        // This last check is inverted: reaching it means the first five tables matched, so a match
        // here returns a valid result with no message.
        if (_expectedVideoPositionTable.equals(_infoVideoPositionTable)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // A mismatch in video_position_table alone still fails the whole validation with the same
        // expected and found report.
        return new RoomOpenHelper.ValidationResult(false, "video_position_table(com.britetro.snaplive.data.model.db.VideoPosition).\n Expected:\n" + _expectedVideoPositionTable + "\n Found:\n" + _infoVideoPositionTable);
    }
}
