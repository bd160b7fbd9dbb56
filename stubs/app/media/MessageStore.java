// Stand-in for Firebase datatransport's event store (SQLiteEventStore, transport-runtime
// internals), under the second package name the merged classes import it from: only its Function
// (Operation).
package app.media;

public final class MessageStore {
    private MessageStore() {}

    /** A step run over the store's database (SQLiteEventStore.Function). */
    public interface Operation {
        Object apply(Object input);
    }
}
