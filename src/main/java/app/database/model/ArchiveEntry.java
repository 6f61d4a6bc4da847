package app.database.model;

/**
 * Selectable archive entry with a count of its items.
 */
public class ArchiveEntry {

    public int id;
    public String name;
    public boolean enabled;
    public boolean selected;
    public int count;

    public ArchiveEntry(int id, String name, boolean enabled, boolean selected, int count) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.selected = selected;
        this.count = count;
    }

    /**
     * This constructor leaves id at its default 0, so id cannot tell apart entries built this way.
     */
    public ArchiveEntry(String name, boolean enabled, boolean selected, int count) {
        this.name = name;
        this.enabled = enabled;
        this.selected = selected;
        this.count = count;
    }

}
