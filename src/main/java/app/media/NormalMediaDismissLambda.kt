/*
 * When invoked, dismisses the preview fragment's dialog if one is set.
 */
package app.media

internal class NormalMediaDismissLambda(private val fragment: MediaPreviewFragment) : () -> Unit {
  override fun invoke() {
    fragment.dialog?.dismiss()
  }
}
