/*
 * Shows one saved status item full screen. onCreate reads the display mode and the media bean from
 * the fragment arguments. initView then uses the bean's type to pick the video player or the image
 * view, sets which buttons show, and wires their listeners. Video playback goes through the shared
 * VideoPlayerManager, which is paused and resumed with the fragment and released when its view is
 * destroyed. statusDeleteDialog builds the confirmation that removes the item's file and database
 * row and then reports the deletion.
 */
package app.media

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.base.BaseBindingFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AppLogger
import app.analytics.FileNames
import app.listeners.ActionClickListener
import app.listeners.OptionClickListener
import app.listeners.ToolbarClickListener
import app.dialog.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.Glide
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import com.fenrolia.chat.ios.dto.event.StatusMediaEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import video.VideoPlayerManager
import app.constants.MediaStatusConstants
import databinding.FragmentMediaDetailBinding
import java.io.File

internal class MediaDetailFragment : BaseBindingFragment<FragmentMediaDetailBinding>() {
    /**
     * Stays null when no arguments were supplied; null is not 1, so the option and action buttons
     * then show.
     */
    private var mediaMode: Int? = null
    var mediaBean: StatusMediaBean? = null
    var confirmDialog: ConfirmDialog? = null
    override fun initView() {
        // Mode 1 hides the action buttons and shows the toolbar button unless the status is done
        if (mediaMode != 1) {
            binding.optionButton.visibility = View.VISIBLE
            binding.actionButton.visibility = View.VISIBLE
            binding.toolbarButton.visibility = View.GONE
        } else {
            binding.optionButton.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
            if (mediaBean?.statue == MediaStatusConstants.STATUS_DONE) {
                binding.toolbarButton.visibility = View.GONE
            } else {
                binding.toolbarButton.visibility = View.VISIBLE
            }
        }
        // A video gets a lazily set-up player with its title and back button hidden, plus a
        // Glide-loaded thumbnail in a new ImageView; any other type is shown as a still image.
        if (FileNames.isVideo(mediaBean?.type)) {
            binding.videoPlayer.setUpLazy(mediaBean?.uri, false, null, null, "这是title")
            binding.videoPlayer.titleTextView.visibility = View.GONE
            binding.videoPlayer.backButton.visibility = View.GONE
            binding.imageView.visibility = View.GONE
            val imageView = ImageView(requireContext())
            Glide.with(this).load(mediaBean?.uri).into(imageView)
            binding.videoPlayer.setThumbImageView(imageView)
        } else {
            binding.videoPlayer.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            Glide.with(this).load(mediaBean?.uri).into(binding.imageView)
        }
        val actionClickListener = ActionClickListener(this, 3)
        binding.actionButton.setOnClickListener(actionClickListener)
        val optionClickListener = OptionClickListener(this, 3)
        binding.optionButton.setOnClickListener(optionClickListener)
        val toolbarClickListener = ToolbarClickListener(this, 3)
        binding.toolbarButton.setOnClickListener(toolbarClickListener)
        // Built eagerly with the current bean; once the deletion completes, the host activity
        // finishes.
        confirmDialog = statusDeleteDialog(mediaBean) { requireActivity().finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing mode key falls back to 1, the mode that hides the option and action
            // buttons.
            mediaMode = it.getInt(ARG_PARAM1, 1)
            // The typed getParcelable overload exists only from Android 13 (TIRAMISU); older
            // releases use the untyped one.
            mediaBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_PARAM3, StatusMediaBean::class.java)
            } else {
                it.getParcelable(ARG_PARAM3)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is shared through VideoPlayerManager, so it is freed with this view, not with
        // the fragment.
        VideoPlayerManager.release()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume reach playback only through the player's current listener; with none
        // attached, nothing happens.
        if (VideoPlayerManager.getPlayer().listener() != null) {
            VideoPlayerManager.getPlayer().listener().onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (VideoPlayerManager.getPlayer().listener() != null) {
            VideoPlayerManager.getPlayer().listener().onVideoResume()
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM3 = "param3"

        const val DEFAULT_MODE = 0
    }
}

/**
 * The delete confirmation of a saved status, shown by the viewer's delete button and by the saved
 * grid's delete bar: confirming removes the copied file and its row, posts the delete event the
 * grids follow, then runs [done] (the viewer closes).
 */
internal fun Fragment.statusDeleteDialog(mediaBean: StatusMediaBean?, done: () -> Unit): ConfirmDialog {
    // The strings are resolved when the dialog is built, so the fragment must be attached to a
    // context at that point.
    val title = getString(R.string.title_delete_dialog)
    val content = getString(R.string.content_delete_dialog)
    val sureText = getString(R.string.sure)
    val cancelText = getString(R.string.cancel)
    return ConfirmDialog().apply {
        arguments = Bundle().apply {
            putString("KEY_TITLE", title)
            putString("KEY_CONTENT", content)
            putString("KEY_LEFTBUTTON", cancelText)
            putString("KEY_RIGHTBUTTON", sureText)
            putBoolean("KEY_OUTSIDE_CANCEL", true)
        }
        onCancel = {
            dismiss()
        }

        onConfirm = {
            dismiss()
            this@statusDeleteDialog.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // With no name, the file and row are left alone, but the event below is
                    // still posted with a null name and done still runs.
                    mediaBean?.name?.let {
                        VideoPlayerManager.release()
                        // A null path, or a file that no longer exists, yields false without
                        // throwing; the row is still deleted by name either way.
                        val deleted = mediaBean?.path?.let { path -> File(path) }?.takeIf { it.exists() }?.delete() ?: false
                        AppLogger.debug("deleteFile ${deleted}")
                        AppDatabase.getDatabase().statusMediaDao().deleteByName(it)
                    }
                }
                EventBus.getDefault().post(StatusMediaEvent(StatusMediaEvent.TYPE_DELETE, mediaBean?.name))
                done()
            }
        }
    }
}
