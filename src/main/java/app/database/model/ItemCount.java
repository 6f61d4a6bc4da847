package app.database.model;

/**
 * Simple name and count pair.
 */
public class ItemCount {

    public String name;
    public int count;

    public ItemCount(String name, int count) {

        this.name = name;
        this.count = count;

    }

}
