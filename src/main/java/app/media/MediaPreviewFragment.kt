/*
 * Shows one media file named by the fragment arguments. Video and audio play in a player view,
 * images show in an image view, and any other type gets an open-with button instead. The path and
 * type read in onCreate drive every visibility choice made in initView. initView also wires the
 * delete, share, save and open-with buttons to listener objects that each receive this fragment.
 * It also prepares a confirm dialog with cancel and confirm-delete handlers. Pausing, resuming and
 * releasing the player follow the fragment's lifecycle through the VideoPlayerManager singleton.
 */
package app.media

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.fenrolia.chat.ios.R
import app.analytics.AppLogger
import app.analytics.FileNames
import app.base.BaseBindingFragment
import app.databinding.MediaPreviewBinding
import app.dialog.ConfirmDialog
import app.listeners.MainClickListener
import app.listeners.NavClickListener
import app.listeners.PermissionClickListener
import app.listeners.UpgradeClickListener
import video.VideoPlayerManager
import com.bumptech.glide.Glide

class MediaPreviewFragment : BaseBindingFragment<MediaPreviewBinding>() {

    /**
     * A value of 1 hides the save button; DEFAULT_TYPE 0 leaves the choice to the mime check.
     */
    var type = DEFAULT_TYPE
    var path: String? = null
    /**
     * Built and configured in initView; nothing in this class shows it.
     */
    var dialog: ConfirmDialog? = null
    var mimeType: String? = null

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun initView() {
        AppLogger.log("initView path $path")
        // A null path leaves both mediaName and mimeType null, and that null is what the FileNames
        // type checks below receive.
        val mediaName = path?.let { FileNames.getTitle(it) }
        mimeType = path?.let { FileNames.getMimeType(it) }

        // saveButton is shown only for video or image types.
        if (FileNames.isVideo(mimeType) || FileNames.isImage(mimeType)) {
            binding.saveButton.visibility = View.VISIBLE
        } else {
            binding.saveButton.visibility = View.GONE
        }
        // Type 1 hides saveButton whatever the mime type, so this check must stay after the mime-based one
        // to win.
        if (type == 1) {
            binding.saveButton.visibility = View.GONE
        }

        AppLogger.log("initView mimeType $mimeType")
        // Audio uses the same player view as video; its title, back button and imageView are hidden.
        if (FileNames.isVideo(mimeType) || FileNames.isAudio(mimeType)) {
            binding.videoPlayer.setUpLazy(path, false, null, null, mediaName)

            binding.videoPlayer.titleTextView.visibility = View.GONE
            binding.videoPlayer.backButton.visibility = View.GONE
            binding.imageView.visibility = View.GONE
            // The built-in imageView is hidden in this branch, so a separate ImageView is loaded
            // by Glide from the same path to serve as the player's thumbnail.
            val imageView = ImageView(requireContext())
            Glide.with(this).load(path).into(imageView)

            //设置播放前的预览图
            binding.videoPlayer.setThumbImageView(imageView)

        } else if (FileNames.isImage(mimeType)) {
            binding.videoPlayer.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            Glide.with(this).load(path).into(binding.imageView)
        } else {
            // For other types, openWithButton is shown and imageView and swipeHint are hidden.
            binding.openWithButton.visibility = View.VISIBLE
            binding.imageView.visibility = View.GONE
            binding.swipeHint.visibility = View.GONE
        }
        // Each button listener gets this fragment rather than the binding, so it can reach the
        // fragment's fields such as path and dialog.
        binding.deleteButton.setOnClickListener(MainClickListener(this))
        binding.shareButton.setOnClickListener(PermissionClickListener(this))
        binding.saveButton.setOnClickListener(UpgradeClickListener(this))
        // The dialog texts come from string resources, so they follow the device locale.
        val title = getString(R.string.delete_dialog_title_simple)
        val content = getString(R.string.delete_dialog_content_simple)
        val leftButton = getString(R.string.cancel)
        val rightButton = getString(R.string.delete)
        val newInstance = ConfirmDialog()
        val args = Bundle()
        // Texts and the outside-cancel flag reach the dialog only through this arguments Bundle,
        // under these string keys.
        args.putString("KEY_TITLE", title)
        args.putString("KEY_CONTENT", content)
        args.putString("KEY_LEFTBUTTON", leftButton)
        args.putString("KEY_RIGHTBUTTON", rightButton)
        args.putBoolean("KEY_OUTSIDE_CANCEL", true)
        newInstance.arguments = args

        dialog = newInstance
        // Both dialog handlers receive this fragment rather than the dialog.
        newInstance.onCancel = NormalMediaDismissLambda(this)

        dialog?.onConfirm = NormalMediaConfirmDeleteLambda(this)
        binding.openWithButton.setOnClickListener(NavClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            path = it.getString("param2")
            // A missing "type" falls back to DEFAULT_TYPE, which leaves the save button to the
            // mime check.
            type = it.getInt("type", DEFAULT_TYPE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared player is released when this view goes away, so playback does not continue
        // past the preview.
        VideoPlayerManager.release()
    }

    override fun onPause() {
        super.onPause()
        // The pause is forwarded only when the shared player has a listener; without one the call
        // is skipped.
        if (VideoPlayerManager.getPlayer().listener() != null) {
            VideoPlayerManager.getPlayer().listener().onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // This mirrors onPause: the resume is forwarded only when a listener is present.
        if (VideoPlayerManager.getPlayer().listener() != null) {
            VideoPlayerManager.getPlayer().listener().onVideoResume()
        }
    }
}
