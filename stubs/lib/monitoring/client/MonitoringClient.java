// A stand-in for the lib.monitoring.client metrics client: counts are held in memory and a flush
// moves them to the flushed list; nothing is sent anywhere.
package lib.monitoring.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MonitoringClient {
    static final Map<String, Long> pending = new LinkedHashMap<>();
    public static final List<String> flushed = new ArrayList<>();
    private static String context = "";

    private MonitoringClient() {
    }

    public static void initContext(String app, String env, String host) {
        context = "app=" + app + ",host=" + host;
    }

    public static MetricTracker createAtlTrackerWithContext(String tags) {
        return new MetricTracker(context, tags);
    }

    public static void flush(long timeSeconds) {
        synchronized (pending) {
            for (Map.Entry<String, Long> entry : pending.entrySet()) {
                flushed.add(timeSeconds + " " + entry.getKey() + "=" + entry.getValue());
            }
            pending.clear();
        }
    }
}
