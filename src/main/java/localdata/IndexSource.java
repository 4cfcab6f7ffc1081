/*
 * Gives access to a LocalStore through its persistence field.
 */
package localdata;

public final class IndexSource {
    public final LocalStore persistence;

    public IndexSource(LocalStore persistence) { this.persistence = persistence; }
}
