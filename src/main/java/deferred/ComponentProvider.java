/*
 * Yields a component on demand, typed only as Object.
 */
package deferred;

public interface ComponentProvider {
    Object get();
}
