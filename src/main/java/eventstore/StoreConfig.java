/*
 * Immutable store settings: only maxAge, fixed at construction.
 */
package eventstore;

public final class StoreConfig {
    public final long maxAge;

    public StoreConfig(long maxAge) {
        this.maxAge = maxAge;
    }
}
