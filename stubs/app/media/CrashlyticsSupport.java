// Stand-in for Firebase Crashlytics' report JSON parsing (CrashlyticsReportJsonTransform,
// internal), under the second package name the merged classes import it from: its ObjectParser
// (JsonParser), the array reader (readList) and a plain object reader (readObject).
package app.media;

import android.util.JsonReader;
import android.util.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import report.ReportList;

public final class CrashlyticsSupport {
    private CrashlyticsSupport() {}

    /** Reads one value of a crash report from JSON (the transform's ObjectParser). */
    public interface JsonParser {
        Object parse(JsonReader reader) throws IOException;
    }

    /** Reads a JSON array, each element with the parser. */
    public static ReportList<Object> readList(JsonReader reader, JsonParser parser)
            throws IOException {
        List<Object> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.parse(reader));
        }
        reader.endArray();
        return new ReportList<>(items);
    }

    /** Reads a JSON object into a map of its keys, with nested objects, arrays and plain values. */
    public static Object readObject(JsonReader reader) throws IOException {
        Map<String, Object> values = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            values.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return values;
    }

    private static Object readValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY:
                List<Object> items = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    items.add(readValue(reader));
                }
                reader.endArray();
                return items;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                return reader.nextString();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
