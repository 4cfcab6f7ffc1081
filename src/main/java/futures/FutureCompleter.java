/*
 * An empty class that is passed to CompleterAttach.attachCompleter.
 */
package futures;

public final class FutureCompleter {
}
