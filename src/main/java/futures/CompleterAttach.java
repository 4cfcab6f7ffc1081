/*
 * Takes a FutureCompleter and returns an untyped result.
 */
package futures;

public interface CompleterAttach {
    Object attachCompleter(FutureCompleter completer);
}
