/*
 * A checked exception that carries a message and an ErrorCode.
 */
package firestoreapi;

public final class FirestoreError extends Exception {
    public final ErrorCode code;

    public FirestoreError(String message, ErrorCode code) {
        super(message);
        this.code = code;
    }
}
