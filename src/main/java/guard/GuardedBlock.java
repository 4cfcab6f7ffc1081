/*
 * Runs a block of work and returns its untyped result.
 */
package guard;

public interface GuardedBlock {
    Object execute();
}
