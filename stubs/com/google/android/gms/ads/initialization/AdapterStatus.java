// Stand-in for Google Mobile Ads: com.google.android.gms.ads.initialization.AdapterStatus, the
// state of one mediation adapter.
package com.google.android.gms.ads.initialization;

/** The state of one mediation adapter. */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
