/*
 * Closes the fragment's confirm dialog if one is set, then runs deleteAll in the fragment's
 * lifecycle scope.
 */
package app.media

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class DismissAndLoadAction(private val fragment: DeleteMediaFragment) : () -> Unit {
    override fun invoke() {
        fragment.confirmDialog?.dismiss()
        fragment.lifecycleScope.launch { fragment.deleteAll() }
    }
}
