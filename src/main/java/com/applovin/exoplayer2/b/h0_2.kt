/*
 * Packs five small jobs into one Runnable chosen by type, each casting target and argument to the
 * types that job needs.
 */
package com.applovin.exoplayer2.b

import app.media.StatusMediaFragment
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import executor.ExecutorHelper
import optional.LazyProvider
import provider.ProvidedValue

class h0_2(
    val type: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {

        when (type) {
            0 -> g_2.a_2.g(target as g_2.a_2, argument as String)
            3 -> {

                val lazyProvider = (target as LazyProvider<Any?>)
                val value = (argument as ProvidedValue<Any?>)
                // A second provide on the same LazyProvider fails here, because value is no longer
                // UNSET.
                if (lazyProvider.value !== LazyProvider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Swap in the provided value and take the pending callback under the provider's lock
                val callback = synchronized(lazyProvider) {
                    val pending = lazyProvider.callback
                    lazyProvider.callback = null
                    lazyProvider.value = value
                    pending
                }
                // The callback runs outside the lock. A provider with no pending callback makes
                // this line throw.
                callback!!.onProvided(value)
            }
            1 -> {
                (target as StatusMediaFragment).mAdapter.addData(argument as StatusMediaBean)
            }

            2 -> AudioRendererEventListener.EventDispatcher.g(
                target as AudioRendererEventListener.EventDispatcher,
                argument as String
            )

            else -> {
                // Any type other than 0 to 3 runs target directly. An Exception it throws goes to
                // the reporter instead of escaping run, while Errors still propagate.
                val runnable = target as Runnable
                val reporter = argument as ExecutorHelper.ErrorReporter
                try {
                    runnable.run()
                } catch (e: Exception) {
                    reporter.onError(e)
                }
            }
        }
    }
}
