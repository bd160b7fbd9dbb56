package androidx.appcompat.widget

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.guava.asListenableFuture

/**
 * The application Context for code that has none at hand (n), and a Deferred turned into a
 * ListenableFuture (f).
 */
object l_2 {
    @JvmField
    var n: Context? = null

    @JvmStatic
    fun <T> f(deferred: Deferred<T>): ListenableFuture<T> = deferred.asListenableFuture()
}
