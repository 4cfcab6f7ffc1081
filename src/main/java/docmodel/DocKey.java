package docmodel;

import sets.KeySet;

/**
 * A slash-separated document path, ordered by plain string comparison.
 */
public record DocKey(String path) implements Comparable<DocKey> {
    public static final KeySet EMPTY_SET = new KeySet(new immutable.EntryMap<>());

    /**
     * Returns the part before the last slash, so "rooms/a" gives "rooms". A path with no slash
     * gives an empty string, because max clamps -1 to 0.
     */
    public String collection() { return path.substring(0, Math.max(0, path.lastIndexOf('/'))); }

    @Override
    public int compareTo(DocKey other) { return path.compareTo(other.path); }
}
