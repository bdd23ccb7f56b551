// A stand-in for the lib.monitoring.client metric tracker: counts per tag set and name, in memory.
package lib.monitoring.client;

import java.util.Map;

public final class MetricTracker {
    private final String context;
    private final String tags;

    MetricTracker(String context, String tags) {
        this.context = context;
        this.tags = tags;
    }

    public MetricTracker withTags(String tags) {
        return new MetricTracker(context, tags);
    }

    public void count(String name, int value) {
        String key = context + (tags == null ? "" : "," + tags) + "|" + name;
        Map<String, Long> counts = MonitoringClient.pending;
        synchronized (counts) {
            Long old = counts.get(key);
            counts.put(key, (old == null ? 0L : old) + value);
        }
    }
}
