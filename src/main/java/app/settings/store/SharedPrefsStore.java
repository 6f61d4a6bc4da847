/*
 * Persists each PrefsStore setting in one named Android SharedPreferences file, one key per
 * setting. Every setter opens a fresh editor, puts one value and calls apply(), which updates the
 * in-memory map at once and writes to disk in the background. A getter right after sees the new
 * value, but two setters called back to back are not saved as one atomic change. Getters read the
 * same map and fall back to a fixed default when the key is absent: null for most strings, "" for
 * the two passwords, false for flags, 0 for most ints and 0L for the last update.
 */
package app.settings.store;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore implements PrefsStore {

    /**
     * Each stored key is the constant's own name as text; changing a string here makes earlier
     * saved values unreachable, because the getters would then look under the new key and return
     * their default.
     */
    private static final String PREF_KEY_USER_PASSWORD = "PREF_KEY_USER_PASSWORD";
    private static final String PREF_KEY_LAST_UPDATE = "PREF_KEY_LAST_UPDATE";
    private static final String PREF_KEY_RUN_ON_STARTUP = "PREF_KEY_RUN_ON_STARTUP";
    private static final String PREF_KEY_CODE_ID = "PREF_KEY_CODE_ID";
    private static final String PREF_KEY_ACTIVE_CODE = "PREF_KEY_ACTIVE_CODE";
    private static final String PREF_KEY_USERNAME = "PREF_KEY_USERNAME";
    private static final String PREF_KEY_PASSWORD = "PREF_KEY_PASSWORD";
    private static final String PREF_KEY_TOKEN = "PREF_KEY_TOKEN";
    private static final String PREF_KEY_EXPIRE = "PREF_KEY_EXPIRE";
    private static final String PREF_KEY_TIME_ZONE = "PREF_KEY_TIME_ZONE";
    private static final String PREF_KEY_PLAYER_LIVE = "PREF_KEY_PLAYER_LIVE";
    private static final String PREF_KEY_PLAYER_MOVIES = "PREF_KEY_PLAYER_MOVIES";
    private static final String PREF_KEY_PLAYER_SERIES = "PREF_KEY_PLAYER_SERIES";
    private static final String PREF_KEY_PLAYER_TV_ARCHIVE = "PREF_KEY_PLAYER_TV_ARCHIVE";
    private static final String PREF_KEY_USER_AGENT = "PREF_KEY_USER_AGENT";
    private static final String PREF_KEY_HOST = "PREF_KEY_HOST";
    private static final String PREF_KEY_MAC_ADDRESS = "PREF_KEY_MAC_ADDRESS";
    private static final String PREF_KEY_PLAYER_API = "PREF_KEY_PLAYER_API";
    private static final String PREF_KEY_EPG_API = "PREF_KEY_EPG_API";
    private static final String PREF_KEY_PARENTAL_LOCK = "PREF_KEY_PARENTAL_LOCK";
    private static final String PREF_KEY_MESSAGE = "PREF_KEY_MESSAGE";
    private static final String PREF_KEY_USER_MESSAGE = "PREF_KEY_USER_MESSAGE";
    private static final String PREF_KEY_CATEGORY_POSITION = "PREF_KEY_CATEGORY_POSITION";
    private static final String PREF_KEY_SUB_CATEGORY_POSITION = "PREF_KEY_SUB_CATEGORY_POSITION";
    private static final String PREF_KEY_CHANNEL_POSITION = "PREF_KEY_CHANNEL_POSITION";
    private static final String PREF_KEY_SERIAL_NUMBER = "PREF_KEY_SERIAL_NUMBER";

    /**
     * Public and final, so other code can read or listen to the same preferences directly, without
     * going through the typed getters and their defaults.
     */
    public final SharedPreferences prefs;

    /**
     * storeName picks the preferences file, so two instances built with the same context and name
     * see the same data; MODE_PRIVATE limits the file to the calling app.
     */
    public SharedPrefsStore(Context context, String storeName) {
        prefs = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    @Override
    public void setUserPassword(String userPassword) {
        // SharedPreferences treats a null string as removal of the key, so setUserPassword(null)
        // followed by getUserPassword() yields the "" default, not null; the other string setters
        // behave the same way with their own defaults.
        prefs.edit().putString(PREF_KEY_USER_PASSWORD, userPassword).apply();
    }

    @Override
    public void setRunOnStartup(Boolean runOnStartup) {
        // The Boolean is unboxed for putBoolean, so passing null throws NullPointerException
        // before anything is written.
        prefs.edit().putBoolean(PREF_KEY_RUN_ON_STARTUP, runOnStartup).apply();
    }

    @Override
    public void setEpgApi(String epgApi) {
        prefs.edit().putString(PREF_KEY_EPG_API, epgApi).apply();
    }

    @Override
    public void setExpire(String expire) {
        prefs.edit().putString(PREF_KEY_EXPIRE, expire).apply();
    }

    @Override
    public void setCategoryPosition(int categoryPosition) {
        // Positions are stored as given with no range check; a negative or out-of-range index
        // comes back unchanged from the matching getter.
        prefs.edit().putInt(PREF_KEY_CATEGORY_POSITION, categoryPosition).apply();
    }

    @Override
    public void setChannelPosition(int channelPosition) {
        prefs.edit().putInt(PREF_KEY_CHANNEL_POSITION, channelPosition).apply();
    }

    @Override
    public void setSubCategoryPosition(int subCategoryPosition) {
        prefs.edit().putInt(PREF_KEY_SUB_CATEGORY_POSITION, subCategoryPosition).apply();
    }

    @Override
    public void setSerialNumber(String serialNumber) {
        prefs.edit().putString(PREF_KEY_SERIAL_NUMBER, serialNumber).apply();
    }

    @Override
    public void setUsername(String username) {
        prefs.edit().putString(PREF_KEY_USERNAME, username).apply();
    }

    @Override
    public void setPassword(String password) {
        prefs.edit().putString(PREF_KEY_PASSWORD, password).apply();
    }

    @Override
    public void setToken(String token) {
        prefs.edit().putString(PREF_KEY_TOKEN, token).apply();
    }

    @Override
    public void setUserMessage(String userMessage) {
        prefs.edit().putString(PREF_KEY_USER_MESSAGE, userMessage).apply();
    }

    @Override
    public void setMessage(String message) {
        prefs.edit().putString(PREF_KEY_MESSAGE, message).apply();
    }

    @Override
    public void setTimeZone(String timeZone) {
        prefs.edit().putString(PREF_KEY_TIME_ZONE, timeZone).apply();
    }

    @Override
    public void setPlayerLive(int player) {
        // Each of the four player setters writes its own int key, so a choice for live content
        // does not change the one for movies, series or the archive.
        prefs.edit().putInt(PREF_KEY_PLAYER_LIVE, player).apply();
    }

    @Override
    public void setPlayerMovies(int player) {
        prefs.edit().putInt(PREF_KEY_PLAYER_MOVIES, player).apply();

    }

    @Override
    public void setPlayerSeries(int player) {
        prefs.edit().putInt(PREF_KEY_PLAYER_SERIES, player).apply();
    }

    @Override
    public void setPlayerTvArchive(int player) {
        prefs.edit().putInt(PREF_KEY_PLAYER_TV_ARCHIVE, player).apply();
    }

    @Override
    public void setCodeId(String codeId) {
        prefs.edit().putString(PREF_KEY_CODE_ID, codeId).apply();
    }

    @Override
    public void setActiveCode(String activeCode) {
        prefs.edit().putString(PREF_KEY_ACTIVE_CODE, activeCode).apply();
    }

    @Override
    public void setHost(String host) {
        prefs.edit().putString(PREF_KEY_HOST, host).apply();
    }

    @Override
    public void setParentalLock(Boolean parentalLock) {
        // Same unboxing rule as setRunOnStartup: a null argument throws before the edit is
        // applied.
        prefs.edit().putBoolean(PREF_KEY_PARENTAL_LOCK, parentalLock).apply();
    }

    @Override
    public void setLastUpdate(Long lastUpdate) {
        // putLong unboxes the argument, so null throws; getLastUpdate returns 0L until a value has
        // been saved.
        prefs.edit().putLong(PREF_KEY_LAST_UPDATE, lastUpdate).apply();
    }

    @Override
    public void setUserAgent(String userAgent) {
        prefs.edit().putString(PREF_KEY_USER_AGENT, userAgent).apply();
    }

    @Override
    public void setPlayerApi(String playerApi) {
        prefs.edit().putString(PREF_KEY_PLAYER_API, playerApi).apply();
    }

    @Override
    public void setMacAddress(String macAddress) {
        prefs.edit().putString(PREF_KEY_MAC_ADDRESS, macAddress).apply();
    }

    @Override
    public String getUserPassword() {
        // A missing key yields "", not null: every caller reads the empty string as "no password
        // created yet" (the create-password dialog, the settings' old-password check).
        return prefs.getString(PREF_KEY_USER_PASSWORD, "");
    }

    @Override
    public String getExpire() {
        // A missing key yields null here, unlike the two password getters, which default to "".
        return prefs.getString(PREF_KEY_EXPIRE, null);
    }

    @Override
    public Boolean getParentalLock() {
        // getBoolean returns a primitive that is boxed on return, so this getter never yields null
        // even though its type allows it.
        return prefs.getBoolean(PREF_KEY_PARENTAL_LOCK, false);
    }

    @Override
    public String getActiveCode() {
        return prefs.getString(PREF_KEY_ACTIVE_CODE, null);
    }

    @Override
    public Long getLastUpdate() {
        return prefs.getLong(PREF_KEY_LAST_UPDATE, 0L);
    }

    @Override
    public String getUserAgent() {
        return prefs.getString(PREF_KEY_USER_AGENT, null);
    }

    @Override
    public String getHost() {
        return prefs.getString(PREF_KEY_HOST, null);
    }

    @Override
    public String getMacAddress() {
        return prefs.getString(PREF_KEY_MAC_ADDRESS, null);
    }

    @Override
    public String getMessage() {
        return prefs.getString(PREF_KEY_MESSAGE, null);
    }

    @Override
    public String getToken() {
        return prefs.getString(PREF_KEY_TOKEN, null);
    }

    @Override
    public String getPassword() {
        // Defaults to "" like getUserPassword, while getUsername defaults to null, so a fresh
        // store reports an empty password but no username.
        return prefs.getString(PREF_KEY_PASSWORD, "");
    }

    @Override
    public String getUsername() {
        return prefs.getString(PREF_KEY_USERNAME, null);
    }

    @Override
    public int getPlayerLive() {
        // Each player getter returns 0 when unset, so 0 is also the starting choice for every
        // content type.
        return prefs.getInt(PREF_KEY_PLAYER_LIVE, 0);
    }

    @Override
    public int getPlayerMovies() {
        return prefs.getInt(PREF_KEY_PLAYER_MOVIES, 0);
    }

    @Override
    public int getPlayerSeries() {
        return prefs.getInt(PREF_KEY_PLAYER_SERIES, 0);
    }

    @Override
    public int getPlayerTvArchive() {
        return prefs.getInt(PREF_KEY_PLAYER_TV_ARCHIVE, 0);
    }

    @Override
    public String getSerialNumber() {
        return prefs.getString(PREF_KEY_SERIAL_NUMBER, null);
    }

    @Override
    public String getPlayerApi() {
        return prefs.getString(PREF_KEY_PLAYER_API, null);
    }

    @Override
    public String getTimeZone() {
        return prefs.getString(PREF_KEY_TIME_ZONE, null);
    }

    @Override
    public String getUserMessage() {
        return prefs.getString(PREF_KEY_USER_MESSAGE, null);
    }

    @Override
    public int getCategoryPosition() {
        // The sub-category and channel positions default to 0, but the category position defaults
        // to 1, so a fresh store starts at index 1 here.
        return prefs.getInt(PREF_KEY_CATEGORY_POSITION, 1);
    }

    @Override
    public Boolean getRunOnStartup() {
        return prefs.getBoolean(PREF_KEY_RUN_ON_STARTUP, false);
    }

    @Override
    public int getSubCategoryPosition() {
        return prefs.getInt(PREF_KEY_SUB_CATEGORY_POSITION, 0);
    }

    @Override
    public int getChannelPosition() {
        return prefs.getInt(PREF_KEY_CHANNEL_POSITION, 0);
    }

    @Override
    public String getCodeId() {
        return prefs.getString(PREF_KEY_CODE_ID, null);
    }

    @Override
    public String getEpgApi() {
        return prefs.getString(PREF_KEY_EPG_API, null);
    }
}
