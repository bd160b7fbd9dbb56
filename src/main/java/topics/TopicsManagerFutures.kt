package topics

import androidx.annotation.RequiresPermission
import androidx.appcompat.widget.l_2
import com.google.common.util.concurrent.ListenableFuture
import k1.a_2
import k1.b_2
import k1.d_2
import k1.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsManagerFutures {

    class Api33Ext4JavaImpl(
        service: h_2
    ) : TopicsManagerFutures() {

        private val service: d_2 = service

        /**
         * Callers must hold the ad services topics permission. Each call makes a new
         * main-dispatcher scope that is never cancelled here.
         */
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
        fun getTopicsAsync(
            request: a_2
        ): ListenableFuture<b_2> {
            return l_2.f(CoroutineScope(Dispatchers.Main).async {
                service.a(request)
            })
        }
    }
}
