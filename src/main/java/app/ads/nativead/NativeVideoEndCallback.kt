/*
 * Video lifecycle callback whose video-end handler only defers to the superclass.
 */
package app.ads.nativead

import com.google.android.gms.ads.VideoController

class NativeVideoEndCallback : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        super.onVideoEnd()
    }
}
