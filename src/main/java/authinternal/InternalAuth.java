/*
 * Exposes only the current user's id, which AuthTokenSource reads.
 */
package authinternal;

public interface InternalAuth {
    // The signed-in user's id, or null when no one is signed in.
    String getUid();
}
