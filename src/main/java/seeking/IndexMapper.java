/*
 * Maps a timeUs value to a long index.
 */
package seeking;

public interface IndexMapper {
    long indexForTime(long timeUs);
}
