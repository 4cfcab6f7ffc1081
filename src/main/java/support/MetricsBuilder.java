/*
 * Mutable holder whose public fields callers set before build. build passes them unchanged into
 * HealthMetrics, with no checks, so any unset field goes through as null.
 */
package support;

import android.util.Range;

import healthmetrics.DropReason;
import healthmetrics.HealthMetrics;

import java.util.List;
import java.util.Map;

public final class MetricsBuilder {
    public Range<Long> window;
    public List<Map.Entry<String, Map<DropReason, Long>>> sourceMetrics;
    public Long globalMetrics;
    public String namespace;

    public HealthMetrics build() {
        return new HealthMetrics(window, sourceMetrics, globalMetrics, namespace);
    }
}
