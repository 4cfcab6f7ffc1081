/*
 * The two error kinds a FirestoreError can carry.
 */
package firestoreapi;

public enum ErrorCode {
    ABORTED,
    UNAVAILABLE
}
