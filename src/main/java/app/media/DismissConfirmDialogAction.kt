/*
 * Closes the fragment's confirm dialog when one is set; otherwise does nothing.
 */
package app.media

/**
 * 关闭 confirmDialog
 */
internal class DismissConfirmDialogAction(private val fragment: DeleteMediaFragment) : () -> Unit {
    override fun invoke() {
        fragment.confirmDialog?.dismiss()
    }
}
