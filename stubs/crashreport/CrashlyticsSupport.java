// Stand-in for Firebase Crashlytics' report JSON parsing (CrashlyticsReportJsonTransform, internal,
// under the package name the merged classes import): only its ObjectParser (CrashlyticsFactory).
package crashreport;

import android.util.JsonReader;
import java.io.IOException;

public final class CrashlyticsSupport {
    private CrashlyticsSupport() {}

    /** Reads one value of a crash report from JSON (the transform's ObjectParser). */
    public interface CrashlyticsFactory {
        Object parse(JsonReader reader) throws IOException;
    }
}
