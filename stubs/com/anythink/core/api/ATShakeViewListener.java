// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.core.api.ATShakeViewListener, the
// listener given to ATNativeMaterial.getShakeView.
package com.anythink.core.api;

/** Told when the SDK's shake view goes away. */
public interface ATShakeViewListener {
    void onDismiss();
}
