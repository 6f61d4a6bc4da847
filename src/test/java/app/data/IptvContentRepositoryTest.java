/*
 * Checks the content repository against the local server the tests start. It covers parsing
 * categories, channels, a refused activation and the programme guide straight from the service,
 * then queries over the cache that cached() fills, then the user's per-item settings. Each test
 * gets its repository from TestEnv.repository(), which starts the server on first use and sets the
 * service address and key as system properties, so the repository is built as the app's graph
 * builds it. The id helpers turn result lists into id strings, so each assertion compares plain
 * lists whatever the model type.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.database.model.ItemSettings;
import app.database.model.Category;
import app.database.model.Channel;
import app.database.model.VideoPosition;
import app.database.model.SeriesItem;
import app.database.model.VodItem;
import app.iptv.model.ChannelType;
import app.iptv.response.LoginResponse;
import app.iptv.response.epg.EpgListingsResponse;
import com.britetro.snaplive.TestEnv;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class IptvContentRepositoryTest {

    /**
     * Keeps the input order so tests can assert order. Category, VodItem and SeriesItem ids are
     * taken as they are, and a Channel id goes through String.valueOf. Any other type falls to the
     * SeriesItem cast and throws ClassCastException.
     */
    private static List<String> ids(List<?> items) {
        List<String> ids = new ArrayList<>();
        for (Object item : items) {
            ids.add(item instanceof Category ? ((Category) item).id
                    : item instanceof Channel ? String.valueOf(((Channel) item).id)
                    : item instanceof VodItem ? ((VodItem) item).id : ((SeriesItem) item).id);
        }
        return ids;
    }

    /**
     * For queries whose order the test does not fix. The ids are sorted as strings, so ["20",
     * "10", "11"] becomes ["10", "11", "20"], and "9" would sort after "10".
     */
    private static List<String> sorted(List<?> items) {
        List<String> ids = ids(items);
        java.util.Collections.sort(ids);
        return ids;
    }

    /** Fills the cache from the server as the activation and the grid screens do. */
    private static ContentRepository cached() {
        ContentRepository repository = TestEnv.repository();
        // The all_cat category list is stored through insertVideoPositions; the category queries
        // in the tests below read what this stores.
        repository.insertVideoPositions(repository.getCategoryList(repository.fetchJsonByUrl("all_cat")).blockingGet());
        repository.insertChannels(repository.getContentList(repository.fetchJsonByUrl("channels")).blockingGet());
        // Only movie category 30 and series category 40 are fetched and stored, which are exactly
        // the categories the stored-content test queries.
        repository.insertMovies(repository.getMovies(repository.fetchJson("movies_list", "catid", "30")).blockingGet());
        repository.insertSeries(repository.getSeries(repository.fetchJson("series_list", "catid", "40")).blockingGet());
        return repository;
    }

    @Test
    public void theServiceAnswersThroughTheRepository() {
        Server server = TestEnv.server();
        ContentRepository repository = TestEnv.repository();

        // ids() keeps the parsed order, so this also checks that the service's order survives
        // parsing.
        List<Category> categories = repository.getCategoryList(repository.fetchJsonByUrl("all_cat")).blockingGet();
        assertEquals(List.of("10", "11", "12", "20", "21", "22", "30", "31", "40", "41"), ids(categories));
        assertEquals("World News", categories.get(1).categoryName);
        assertEquals("10", categories.get(1).parentId);
        // Index 3 is category "20", whose catFor "1" matches the kids level that the category
        // queries filter on.
        assertEquals("1", categories.get(3).catFor);

        List<Channel> channels = repository.getContentList(repository.fetchJsonByUrl("channels")).blockingGet();
        // Twelve channels over all categories; the first keeps the service's category and address.
        assertEquals(12, channels.size());
        assertEquals("Globe 24", channels.get(0).streamDisplayName);
        assertEquals("11", channels.get(0).catId);
        // The stored address keeps the {user} and {pass} placeholders; the addresses
        // LiveActivityTest sees played have user and pass filled in.
        assertEquals(server.baseUrl() + "/live/{user}/{pass}/101.ts", channels.get(0).streamUrl);

        // An activation code sent with mode "active"; the server refuses it with status 104 and
        // this message.
        LoginResponse refusal = repository.getHomeData(repository.fetchJsonWithParams("123456", "active")).blockingGet();
        assertEquals(104, (int) refusal.status);
        assertEquals("Activation code not accepted", refusal.message);

        // the programme guide: fetchHeaders for the channel, sent to the epg_api address an accepted login stores
        repository.setUsername("user");
        repository.setPassword("pass");
        repository.setEpgApi(server.epgUrl());
        EpgListingsResponse guide = repository.getShortEpg(repository.fetchHeaders("102"), repository.getEpgApi()).blockingGet();
        // listed from the programme on now: the hour-long first one, from the previous full hour, has ended
        assertEquals(1, guide.epgListings.size());
        // Titles arrive Base64-encoded and are decoded here as UTF-8 before comparing.
        assertEquals("Interview Hour", new String(Base64.getDecoder().decode(guide.epgListings.get(0).title), StandardCharsets.UTF_8));
    }

    @Test
    public void storedContentComesBackByLevelParentAndCategory() {
        ContentRepository repository = cached();
        // family ("0") sees every category of a type, kids ("1") only theirs
        assertEquals(List.of("10", "11", "12", "20", "21", "22"), sorted(repository.getCategoryItems("live", "0").blockingFirst()));
        assertEquals(List.of("20", "21", "22"), sorted(repository.getCategoryItems("live", "1").blockingFirst()));
        // Main categories are the top-level ones only: 10 and 20 at family level, and only 20 at
        // kids level.
        assertEquals(List.of("10", "20"), ids(repository.observeMainCategories("live", "0").blockingGet()));
        assertEquals(List.of("20"), ids(repository.observeMainCategories("live", "1").blockingGet()));
        assertEquals(List.of("11", "12"), ids(repository.observeSubCategories("live", "10", "0").blockingGet()));
        // Category 10's children 11 and 12 are not kids categories, so the kids level gets none.
        assertEquals(List.of(), ids(repository.observeSubCategories("live", "10", "1").blockingGet()));
        assertEquals(List.of("21", "22"), ids(repository.observeSubCategories("live", "20", "1").blockingGet()));

        assertEquals(List.of("101", "102", "103"), ids(repository.getChannelsByCategory("11").blockingFirst()));
        assertEquals(List.of("501", "502"), ids(repository.getMoviesByCategory("30").blockingFirst()));
        assertEquals(List.of("601"), ids(repository.getSeriesByCategory("40").blockingFirst()));
    }

    @Test
    public void favouritesLocksMostWatchedAndResumePositionsAreSetReadAndCleared() {
        ContentRepository repository = cached();
        // The type passed with each lookup selects which kind of stored entry is read, here the
        // channel entries.
        int channel = ChannelType.CHANNEL.value;

        // a channel favourite and lock (the live screen's item settings)
        assertFalse(repository.hasItem("101", channel));
        // The constructor takes id, favourite, locked and type in that order, as the checks after
        // it show.
        repository.insertItemSettings(new ItemSettings("101", true, false, channel));
        assertTrue(repository.isItemFavorite("101", channel));
        assertFalse(repository.isItemLocked("101", channel));
        assertEquals(List.of("101"), ids(repository.getFavoriteChannels().blockingFirst()));
        // The stored entry is read back, changed and written with updateItemSettings rather than
        // inserted again.
        ItemSettings entry = repository.observeItem("101", channel).blockingGet();
        entry.isLocked = true;
        repository.updateItemSettings(entry);
        assertTrue(repository.isItemLocked("101", channel));
        entry.isFavorite = false;
        entry.isLocked = false;
        repository.updateItemSettings(entry);
        assertFalse(repository.isItemFavorite("101", channel));
        assertFalse(repository.isItemLocked("101", channel));
        assertEquals(List.of(), ids(repository.getFavoriteChannels().blockingFirst()));

        // movie and series favourites survive a cache refresh, until cleared
        repository.updateMovieFavorite(1, "501");
        repository.updateSeriesFavorite(1, "601");
        // After clearCache, with no refill, the favourite checks and lists still return 501 and
        // 601.
        repository.clearCache();
        assertTrue(repository.isMovieFavorite("501"));
        assertEquals(List.of("501"), ids(repository.getFavoriteMovies().blockingFirst()));
        assertTrue(repository.isSeriesFavorite("601"));
        assertEquals(List.of("601"), ids(repository.getFavoriteSeries().blockingFirst()));
        repository.updateMovieFavorite(0, "501");
        repository.updateSeriesFavorite(0, "601");
        assertFalse(repository.isMovieFavorite("501"));
        assertFalse(repository.isSeriesFavorite("601"));

        // most watched: most views first; recently watched: last view first
        repository.insertChannels(repository.getContentList(repository.fetchJsonByUrl("channels")).blockingGet());
        int watched = ChannelType.MOST_WATCHED.value;
        // Two inserts for 102 count as two views and one for 103 as one view. So 102 ranks first
        // by views, while 103, viewed last, ranks first by recency.
        repository.insertItemSettings(new ItemSettings("102", false, false, watched));
        repository.insertItemSettings(new ItemSettings("102", false, false, watched));
        repository.insertItemSettings(new ItemSettings("103", false, false, watched));
        assertEquals(List.of("102", "103"), ids(repository.getMostWatchedChannels().blockingFirst()));
        assertEquals(List.of("103", "102"), ids(repository.getRecentlyWatchedChannels().blockingFirst()));

        // the resume position of an episode
        assertEquals(0, repository.getVideoPosition("60111"));
        repository.saveVideoPosition(new VideoPosition("60111", 125000));
        assertEquals(125000, repository.getVideoPosition("60111"));
        repository.saveVideoPosition(new VideoPosition("60111", 0));
        assertEquals(0, repository.getVideoPosition("60111"));
    }
}
