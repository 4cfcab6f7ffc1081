/*
 * Its fields are fixed at construction, and DEFAULT_CODE is the stored code that
 * DropReason.REASON_UNKNOWN carries.
 */
package healthmetrics;

import android.util.Range;

import java.util.List;
import java.util.Map;

// Drops per log source and reason over a window; globalMetrics is the store size in bytes.
public record HealthMetrics(Range<Long> window, List<Map.Entry<String, Map<DropReason, Long>>> sourceMetrics,
                            Long globalMetrics, String namespace) {
    public static final int DEFAULT_CODE = 0;
}
