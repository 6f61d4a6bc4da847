/*
 * Holds two lists of app.database.model.Category, not the Category from this package, plus a
 * Channel list; the constructor stores all three as given.
 */
package app.vod.model;

import app.database.model.Category;
import app.database.model.Channel;

import java.util.List;

public class SeriesDetails {
    public List<Category> first;
    public List<Category> second;
    public List<Channel> extras;

    public SeriesDetails(List<Category> first, List<Category> second, List<Channel> extras) {
        this.first = first;
        this.second = second;
        this.extras = extras;
    }
}
