// Stand-in for Firebase common's platform info (LibraryVersionComponent, internal, under the
// package name the merged classes import): only its VersionExtractor (Extractor).
package platform;

import android.content.Context;

public final class ContextInfo {
    private ContextInfo() {}

    /** Reads one platform value from the context (LibraryVersionComponent.VersionExtractor). */
    public interface Extractor {
        String extract(Context context);
    }
}
