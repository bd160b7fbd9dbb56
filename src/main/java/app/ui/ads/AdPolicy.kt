/*
 * Decides whether an ad may be shown on a screen by comparing the user's tag with a per-screen
 * threshold from a remote map, which is parsed from JSON on first use and cached in AdConfig. The
 * same object also resumes coroutine continuations in one of three ways: through their dispatcher,
 * by queuing on an active unconfined event loop, or in place with thread-context elements
 * installed. The two parts share no state.
 */
package app.ui.ads

import app.analytics.AppLogger
import app.config.AdConfig
import app.config.ConfigMapType
import app.contract.AdPolicyContract
import com.fenrolia.chat.ios.MyApplication
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import coroutines.dispatch.DispatchedContinuation
import coroutines.dispatch.NO_THREAD_ELEMENTS
import coroutines.dispatch.Symbol
import coroutines.dispatch.restoreThreadContext
import coroutines.dispatch.updateThreadContext
import coroutines.internal.CompletedExceptionally
import coroutines.internal.CompletedWithCancellation
import kotlinx.coroutines.Job
import coroutines.internal.ThreadLocalEventLoop
import coroutines.internal.updateUndispatchedCompletion

object AdPolicy : AdPolicyContract {

    @JvmField
    var instance: AdPolicy? = null

    @JvmField
    val UNDEFINED = Symbol("UNDEFINED")

    @JvmField
    val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

    /**
     * Returns false only when a threshold exists for this screen and ad kind and the user tag
     * reaches it. For example, tag 3 against threshold 2 hides the ad and tag 1 shows it, while an
     * unknown screen or a missing key yields null and shows it.
     */
    @JvmStatic
    fun shouldShowAd(activity: String, show: String?): Boolean {
        // Reward ads skip every threshold check and are always allowed.
        if (show == "SHOW_REWARD_AD")
            return true
        var isShowAd = true
        val tag: Int = AdConfig.userTag()
        val remoteTag: Int?
        val isNative = show == "SHOW_NATIVE_NORMAL_AD"
        // The map is parsed only on the first call and reused while it stays non-null, so later
        // changes to the remote string are not read again.
        if (AdConfig.remoteConfigMap == null) {
            val remoteConfig = MyApplication.remoteConfig()
            val getRemoteConfigMap =
                remoteConfig.getString(AdConfig.AD_CONFIG)
            AppLogger.i("initFrebaseConfig getRemoteConfigMap  $getRemoteConfigMap")
            AdConfig.remoteConfigMap = Gson().fromJson<Any>(
                getRemoteConfigMap,
                ConfigMapType().type
            ) as HashMap<String, Int>?
        }
        val configMap = AdConfig.remoteConfigMap!!

        // Each screen has at most one key per ad kind. A null branch means there is no threshold
        // for that kind, so that kind is always allowed there.
        remoteTag = when (activity) {
            "MainActivity" -> {
                if (isNative) configMap["main_native"]
                else null
            }

            "SaveFileActivity" -> {
                if (isNative) configMap["savedfiles_native"]
                else null
            }

            "TipWhatsWebActivity" -> {
                if (isNative) null
                else configMap["bewatched_int"]
            }

            "LanguageActivity" -> {
                if (isNative) configMap["language_native"]
                else null
            }

            "Exit" -> {
                if (isNative) configMap["exit_native"]
                else null
            }

            "LaunchActivity" -> {
                if (isNative) null
                else configMap["launch_int"]
            }

            "DirectMessageActivity" -> {
                if (isNative) configMap["directchat_native"]
                else configMap["directchat_int"]

            }

            "WhatsDeleteActivity" -> {
                if (isNative) configMap["whatsdeleted_native"]
                else configMap["whatsdeleted_int"]

            }

            "WhatsWebActivity" -> {
                if (isNative) null
                else configMap["whatsweb_int"]
            }

            "RepetTextActivity" -> {
                if (isNative) configMap["textrepeator_native"]
                else configMap["textrepeator_int"]
            }

            "StatusSaverActivity" -> {
                if (isNative) configMap["statussaver_native"]
                else configMap["statussaver_int"]
            }

            else -> {
                null
            }
        }

        AppLogger.d("remoteTag $remoteTag usertag $tag activity $activity")
        // Equality already hides the ad, so a threshold of 0 hides it for any non-negative tag.
        if (remoteTag != null) {
            if (tag >= remoteTag) {
                isShowAd = false
                AppLogger.d("isShowAd $isShowAd")
            }
        }
        return isShowAd
    }

    /**
     * Resumes [continuation] with [result]. A [DispatchedContinuation] is handed to its dispatcher,
     * queued on an active unconfined event loop, or resumed in place unless its job is no longer active.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun <T> resumeCancellable(continuation: Continuation<T>, result: Result<T>, onCancellation: ((Any?) -> Any)?) {
        if (continuation is DispatchedContinuation<*>) {
            val dispatched = continuation as DispatchedContinuation<T>
            val exception = result.exceptionOrNull()
            // On success the value is wrapped in CompletedWithCancellation when a callback is
            // given, so the callback travels with it. A failure becomes CompletedExceptionally.
            val resumeState: Any? = if (exception == null) {
                val value = result.getOrNull()
                if (onCancellation != null) CompletedWithCancellation(value, onCancellation) else value
            } else {
                CompletedExceptionally(false, exception)
            }
            val delegate = dispatched.continuation
            val dispatcher = dispatched.dispatcher
            // When the dispatcher requires it, the state is stored on the continuation and the
            // dispatcher runs it later with resume mode 1.
            if (dispatcher.isDispatchNeeded(dispatched.context)) {
                dispatched.state = resumeState
                dispatched.resumeMode = 1
                dispatcher.dispatch(dispatched.context, dispatched)
            } else {
                val eventLoop = ThreadLocalEventLoop.eventLoop
                // If an unconfined loop is already running on this thread, the continuation is
                // queued there rather than resumed inside that loop.
                if (eventLoop.isUnconfinedLoopActive()) {
                    dispatched.state = resumeState
                    dispatched.resumeMode = 1
                    eventLoop.dispatchUnconfined(dispatched)
                } else {
                    // Marks the loop as in use for unconfined work. This must stay paired with
                    // decrementUseCount in the finally block.
                    eventLoop.incrementUseCount(true)
                    try {
                        var cancelled = false
                        val job = dispatched.context.get(Job)
                        // An inactive job means cancellation. The prepared state goes to
                        // cancelCompletedResult, and the continuation resumes with the job's
                        // cancellation exception instead of the result.
                        if (job != null && !job.isActive) {
                            val cause = job.getCancellationException()
                            dispatched.cancelCompletedResult(resumeState, cause)
                            dispatched.resumeWith(Result.failure(cause))
                            cancelled = true
                        }
                        if (!cancelled) {
                            val countOrElement = dispatched.countOrElement
                            val context = delegate.context
                            // Installs the continuation's thread-context elements for the duration
                            // of the resume. oldValue is what gets restored afterwards.
                            val oldValue = updateThreadContext(context, countOrElement)
                            val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) {
                                updateUndispatchedCompletion(delegate, context, oldValue)
                            } else {
                                null
                            }
                            try {
                                // The delegate receives the raw result, not resumeState.
                                delegate.resumeWith(result)
                            } finally {
                                // Restores the context unless an undispatched completion exists
                                // and reports that it must not be cleared yet.
                                if (undispatched == null || undispatched.clearThreadContext()) {
                                    restoreThreadContext(context, oldValue)
                                }
                            }
                        }
                        // Run the tasks queued on the event loop while resuming.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        // Any throwable, including one thrown by the delegate, goes to
                        // handleFatalException instead of propagating.
                        dispatched.handleFatalException(e, null)
                    } finally {
                        eventLoop.decrementUseCount()
                    }
                }
            }
        } else {
            // Other continuations resume directly, and onCancellation is not used on this path.
            continuation.resumeWith(result)
        }
    }
}
