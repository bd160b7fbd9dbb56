/*
 * Runs when deletion of a previewed item is confirmed. It dismisses the fragment's dialog, then on
 * the IO dispatcher releases the shared player and deletes both the file at the fragment's path
 * and the row with that path. Back on the main thread, it posts a MediaDeleteEvent and finishes
 * the activity.
 */
package app.media

import androidx.lifecycle.lifecycleScope
import app.analytics.AppLogger
import events.MediaDeleteEvent
import org.greenrobot.eventbus.EventBus
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.db.WhatsWebDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import video.VideoPlayerManager
import java.io.File

internal class NormalMediaConfirmDeleteLambda(private val fragment: MediaPreviewFragment) : () -> Unit {
  override fun invoke() {
    fragment.dialog?.dismiss()
    fragment.lifecycleScope.launch {
      withContext(Dispatchers.IO) {
        VideoPlayerManager.release()
        val deleted = fragment.path?.let { File(it) }?.takeIf { it.exists() }?.delete() ?: false
        AppLogger.debug("deleteFile ${deleted}")
        // Type 1 rows are held in WhatsWebDatabase; every other type is in AppDatabase.
        if (fragment.type == 1) {
          WhatsWebDatabase.getDatabase().whatsMediaDao().deleteByPath(fragment.path!!)
        } else {
          AppDatabase.getDatabase().mediaDao().deleteByPath(fragment.path!!)
        }
      }
      EventBus.getDefault().post(MediaDeleteEvent(2))
      fragment.requireActivity().finish()
    }
  }
}
