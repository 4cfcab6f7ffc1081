/*
 * Immutable pair of a sample rate and a sample count, set once in the constructor.
 */
package seeking;

public final class SampleTable {
    public final int sampleRate;
    public final long sampleCount;

    public SampleTable(int sampleRate, long sampleCount) {
        this.sampleRate = sampleRate;
        this.sampleCount = sampleCount;
    }
}
