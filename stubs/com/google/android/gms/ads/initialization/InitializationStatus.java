// Stand-in for Google Mobile Ads: com.google.android.gms.ads.initialization.InitializationStatus,
// the state of each mediation adapter after initialization.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The state of each mediation adapter by class name (none in the stand-in). */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
