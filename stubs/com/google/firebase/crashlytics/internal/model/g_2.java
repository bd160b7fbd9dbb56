// Stand-in for Firebase Crashlytics' report model (internal, R8-renamed): the AutoValue class of
// CrashlyticsReport.FilesPayload.File.
package com.google.firebase.crashlytics.internal.model;

public final class g_2 {
    public final String filename;
    public final byte[] contents;

    public g_2(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
