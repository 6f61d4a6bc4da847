/*
 * Declares a get and set pair for each of the app's stored settings: login credentials and token,
 * a local user password, server host and API addresses, device identifiers, a player choice per
 * content type, list positions, flags and a last-update time. Callers depend only on this
 * contract. SharedPrefsStore below backs it with Android SharedPreferences and decides the default
 * each getter returns when nothing was saved. Boolean and Long parameters are boxed, so an
 * implementation that unboxes them needs non-null values.
 */
package app.settings.store;

public interface PrefsStore {

    void setUserPassword(String userPassword);

    void setRunOnStartup(Boolean runOnStartup);

    void setEpgApi(String epgApi);

    void setExpire(String expire);

    void setCategoryPosition(int categoryPosition);

    void setChannelPosition(int channelPosition);

    void setSubCategoryPosition(int subCategoryPosition);

    void setSerialNumber(String serialNumber);

    void setUsername(String username);

    void setPassword(String password);

    void setToken(String token);

    void setMessage(String message);

    void setUserMessage(String userMessage);

    void setTimeZone(String timeZone);

    void setPlayerLive(int player);

    void setPlayerMovies(int player);

    void setPlayerSeries(int player);

    void setPlayerTvArchive(int player);

    void setCodeId(String codeId);

    void setActiveCode(String activeCode);

    void setHost(String host);

    void setParentalLock(Boolean parentalLock);

    void setLastUpdate(Long lastUpdate);

    void setUserAgent(String userAgent);

    void setPlayerApi(String playerApi);

    void setMacAddress(String macAddress);

    String getUserPassword();

    String getExpire();

    Boolean getParentalLock();

    String getActiveCode();

    Long getLastUpdate();

    String getUserAgent();

    String getHost();

    String getMacAddress();

    String getMessage();

    String getToken();

    String getPassword();

    String getUsername();

    int getPlayerLive();

    int getPlayerMovies();

    int getPlayerSeries();

    int getPlayerTvArchive();

    String getSerialNumber();

    String getPlayerApi();

    String getTimeZone();

    String getUserMessage();

    int getCategoryPosition();

    Boolean getRunOnStartup();

    int getSubCategoryPosition();

    int getChannelPosition();

    String getCodeId();

    String getEpgApi();
}
