// Stand-in for Firebase datatransport's event store (SQLiteEventStore, transport-runtime internals,
// under the package name the merged classes import): it keeps the dropped-event counts in memory.
// The reason is LogEventDropped.Reason from transport-runtime, typed Enum<?> here so that this
// stand-in compiles with or without that library; the count is an int as the callers pass it.
package eventstore;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

public class MessageStore {
    private final Map<String, Long> droppedEvents = new LinkedHashMap<>();

    public synchronized void recordDroppedEvent(int count, Enum<?> reason, String name) {
        String key = name + "/" + reason.name();
        Long previous = droppedEvents.get(key);
        droppedEvents.put(key, (previous == null ? 0L : previous) + count);
        Log.d("MessageStore", "dropped " + count + " events of " + name + ": " + reason.name());
    }

    /** A step run over the store's database (SQLiteEventStore.Function). */
    public interface MessageStoreListener {
        Object apply(Object input);
    }
}
