/*
 * Wraps a timestamp; NONE has time 0 and so sorts before any positive version in ReadOffset.
 */
package docmodel;

public record Version(long time) {
    public static final Version NONE = new Version(0);
}
