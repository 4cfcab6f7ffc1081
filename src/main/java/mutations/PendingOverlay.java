/*
 * Pairs a pending Change with the id of the batch that holds it.
 */
package mutations;

public final class PendingOverlay {
    public final int batchId;
    public final Change mutation;

    public PendingOverlay(int batchId, Change mutation) {
        this.batchId = batchId;
        this.mutation = mutation;
    }
}
