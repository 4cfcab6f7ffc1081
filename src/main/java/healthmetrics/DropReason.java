/*
 * Turns stored drop codes back into reasons.
 */
package healthmetrics;

// Why events were dropped; code is the value stored in log_event_dropped.reason.
public enum DropReason {
    REASON_UNKNOWN(HealthMetrics.DEFAULT_CODE),
    MESSAGE_TOO_OLD(1);

    public final int code;

    DropReason(int code) {
        this.code = code;
    }

    public static DropReason of(int code) {
        // of(1) gives MESSAGE_TOO_OLD, while of(0) or of(7) gives REASON_UNKNOWN.
        return code == MESSAGE_TOO_OLD.code ? MESSAGE_TOO_OLD : REASON_UNKNOWN;
    }
}
