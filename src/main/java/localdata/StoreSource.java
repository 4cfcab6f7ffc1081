/*
 * Gives access to a LocalStore through its store field.
 */
package localdata;

public final class StoreSource {
    public final LocalStore store;

    public StoreSource(LocalStore store) { this.store = store; }
}
