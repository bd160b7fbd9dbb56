/*
 * Offers the suspending getTopics call of a TopicsManager as a Guava ListenableFuture, so it can
 * be consumed without coroutines.
 */
package topics

import androidx.annotation.RequiresPermission
import com.google.common.util.concurrent.ListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class TopicsManagerFutures {

    class Api33Ext4JavaImpl(
        service: TopicsManagerImplCommon
    ) : TopicsManagerFutures() {

        private val service: TopicsManager = service

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
        fun getTopicsAsync(
            request: GetTopicsRequest
        ): ListenableFuture<GetTopicsResponse> {
            // Each call starts a fresh scope on the main dispatcher with no parent, so nothing
            // cancels it but the returned future; cancelling that future cancels the coroutine,
            // and a failure in getTopics completes the future with that exception.
            return CoroutineScope(Dispatchers.Main).async {
                service.getTopics(request)
            }.asListenableFuture()
        }
    }
}
