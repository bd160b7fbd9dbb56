// Stand-in for Firebase Crashlytics' report model (internal, R8-renamed): the AutoValue class of
// CrashlyticsReport.Session.Event.Application.Execution.Thread.
package com.google.firebase.crashlytics.internal.model;

import report.ReportList;

public final class r_2 {
    public final String name;
    public final int importance;
    public final ReportList<?> frames;

    public r_2(String name, int importance, ReportList<?> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
