/*
 * Gets a provider from which it can fetch the component when it needs it.
 */
package deferred;

public interface DeferredCallback {
    void handle(ComponentProvider provider);
}
