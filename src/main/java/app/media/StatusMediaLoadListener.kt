package app.media

import android.os.Handler
import android.os.Looper
import com.applovin.exoplayer2.b.h0_2
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean

/**
 * Hands each status the scan finds (with its saved state) to the recent-status list, on the main
 * thread: h0_2 kind 1 adds it to the fragment's adapter.
 */
class StatusMediaLoadListener(private val fragment: StatusMediaFragment) : (StatusMediaBean) -> Unit {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun invoke(bean: StatusMediaBean) {
        mainHandler.post(h0_2(1, fragment, bean))
    }
}
