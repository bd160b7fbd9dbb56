/*
 * Shows a single-column list of stored media entries that are neither images nor videos, loaded
 * from WhatsWebDatabase on the IO dispatcher in initView. Tapping a named row opens
 * MessageFragment, and its onSelected code picks the action: 1 opens the file with ACTION_VIEW, 3
 * shares it through a chooser, and 2 asks for confirmation before deleting the row from the
 * database and then from the adapter. Whenever the list is empty after loading or deleting, a
 * native ad is put into the adapter's empty view if AdManager allows it and none is already
 * showing. The ad is released in onDestroyView.
 */
package app.media

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.AdManager
import app.ads.nativead.NativeAdManager
import app.analytics.AppLogger
import app.analytics.isImage
import app.analytics.isVideo
import app.analytics.mimeType
import app.analytics.toUri
import app.base.BaseBindingFragment
import app.databinding.FragmentMediaBinding
import app.dialog.ConfirmDialog
import app.media.ui.GridSpacingItemDecoration
import app.media.ui.MediaAdapter
import app.media.ui.SpaceItemDecoration
import app.popup.MessageFragment
import com.blankj.utilcode.util.ToastUtils
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.db.WhatsWebDatabase
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaListFragment : BaseBindingFragment<FragmentMediaBinding>()  {
    lateinit var mAdapter: MediaAdapter
    /**
     * Initial list handed to MediaAdapter; later loads and removals go through mAdapter.data and
     * addData.
     */
    private val mediaList = arrayListOf<WhatsMediaBean>()

    /**
     * Its adShowing flag keeps the empty-list checks from requesting a second ad.
     */
    private val adHelper = NativeAdManager()
    /**
     * Ad slot inside the adapter's empty view; it stays null when that layout has no ad_container.
     */
    private var adContainer: FrameLayout? = null
    override fun initView() {
        // The same spacing is used for both spacing arguments of the grid decoration below.
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.item_media_item_space)
        resources?.getDimensionPixelSize(R.dimen.item_media_top_space)?.let {
            binding.recyclerView.addItemDecoration(SpaceItemDecoration(it))
        }


        mAdapter = MediaAdapter(mediaList)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // One column, as the LinearLayoutManager above lays the rows out.
        val spanCount = 1
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                spacingInPixels,
                spacingInPixels
            )
        )

        binding.recyclerView.adapter = mAdapter
        // The empty view has to exist before its ad container can be looked up on the next line.
        mAdapter.initEmptyView()
        adContainer = mAdapter.emptyLayout?.findViewById(R.id.ad_container)

        lifecycleScope.launch {
            // Clearing first means a repeat of this load replaces the rows instead of appending
            // duplicates.
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()

            // Keep only entries that are neither images nor videos
            val list = withContext(Dispatchers.IO) {
                arrayListOf<WhatsMediaBean>().apply {
                    // A null result from the DAO leaves the list empty instead of failing.
                    WhatsWebDatabase.getDatabase().whatsMediaDao().all?.forEach {
                        if (!isImage(it.mimeType) && !isVideo(it.mimeType)) {
                            add(it)
                        }
                    }
                }
            }
            mAdapter.addData(list)

            // Example: if every stored entry is an image or a video, the filtered list has size 0
            // and the ad is offered.
            if (mAdapter.data.size==0 && !adHelper.adShowing) {
                if (AdManager.canShowAd(requireActivity(), "SHOW_NATIVE_NORMAL_AD", null)) {
                    adContainer?.let {
                        adHelper.showNativeAd(requireActivity(), it)
                    }
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as WhatsMediaBean
            // A row without a name opens no menu.
            item.name?.let {
                val messageFragment: MessageFragment = MessageFragment()
                val args = Bundle()
                // The row name goes in as the first argument; the second is always empty.
                args.putString("param1", it)
                args.putString("param2", "")
                messageFragment.setArguments(args)
                messageFragment.show(childFragmentManager, "")
                messageFragment.onSelected= {
                    when(it){
                        1->{
                            messageFragment.dismiss()
                            item.path?.let { path ->
                                val context = requireContext()
                                val mimeType = path.mimeType()
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri = path.toUri()
                                // Without a MIME type the intent carries neither data nor type and
                                // is started that way.
                                if (mimeType != null) {
                                    intent.setDataAndType(uri, mimeType)
                                }
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                try {
                                    context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    ToastUtils.showShort("\u6ca1\u6709\u627e\u5230\u5408\u9002\u7684\u5e94\u7528\u7a0b\u5e8f\u6765\u6253\u5f00\u6b64\u6587\u4ef6")
                                }
                            }

                        }
                        3->{
                            messageFragment.dismiss()

                            item.path?.let { path ->
                                val uri = path.toUri()
                                AppLogger.log("fileUri $uri")
                                val intent = Intent()
                                intent.setAction(Intent.ACTION_SEND)
                                intent.putExtra(Intent.EXTRA_STREAM, uri)
                                // The wildcard type lets any app that accepts a stream appear in
                                // the chooser.
                                intent.setType("*/*")
                                startActivity(Intent.createChooser(intent,"share"))
                            }
                        }
                        2->{
                            messageFragment.dismiss()
                            // The strings are title, message, confirm label and cancel label, in
                            // that order.
                            val deleteMediaDialog = ConfirmDialog.newInstance(
                                getString(R.string.delete_picture_title),getString(R.string.delete_picture_tip)
                                ,getString(R.string.confirm),getString(R.string.cancel))
                            deleteMediaDialog.show(childFragmentManager, "")
                            deleteMediaDialog?.onConfirm = {
                                deleteMediaDialog.dismiss()
                                lifecycleScope.launch {
                                    withContext(Dispatchers.IO) {
                                        // The row is deleted on IO first; the adapter is only
                                        // touched after that returns, back on the main context.
                                        WhatsWebDatabase.getDatabase()
                                            .whatsMediaDao().deleteById(item.dbId!!)
                                    }
                                    // Removal goes by the item itself, not by position, so any
                                    // list change since the tap doesn't shift which row goes.
                                    mAdapter.data.remove(item)
                                    mAdapter.notifyDataSetChanged()
                                    // Deleting the last row brings up the empty view, so the same
                                    // ad check as after loading runs again.
                                    if (mAdapter.data.size == 0) {
                                        if (!adHelper.adShowing) {
                                            if (AdManager.canShowAd(requireActivity(),
                                                    "SHOW_NATIVE_NORMAL_AD", null)){
                                                adContainer?.let {
                                                    adHelper.showNativeAd(requireActivity(), it)
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                            deleteMediaDialog?.onCancel = {
                                deleteMediaDialog.dismiss()
                            }
                        }

                    }
                }

            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The ad lives in the view's empty layout, so it is released together with the view.
        adHelper.destroyAd()
    }

}
