/*
 * Shows saved media rows from the database in a two-column grid, keeping either image rows or
 * video rows depending on the mediaType argument. initView builds the adapter, the empty view and
 * the ad container, then calls loadData. loadData reads every row on the IO dispatcher, keeps the
 * matching rows and their paths, and fills the adapter back on the main thread. A MediaUpdateEvent
 * of type 2 and each confirmed delete both trigger a full reload. If the list ends up empty and no
 * ad is showing, a native ad may be placed in the empty view.
 */
package app.media

import app.base.BaseBindingFragment
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.ConfirmDialog
import event.MediaUpdateEvent
import app.analytics.AppLogger
import app.analytics.FileNames
import app.ad.AdManager
import app.ads.nativead.NativeAdManager
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.db.WhatsWebDatabase
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean
import com.fenrolia.chat.ios.view.activity.NormalMediaActivity
import app.media.ui.GridSpacingItemDecoration
import app.media.ui.MediaAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import databinding.FragmentSaveFileImageBinding

class SaveFileImageFragment : BaseBindingFragment<FragmentSaveFileImageBinding>() {
    /**
     * Read from the arguments; in loadData the value 1 keeps image rows and any other value keeps
     * video rows.
     */
    private var mediaType: Int = 1 //图片或者视频类型

    private lateinit var mAdapter: MediaAdapter

    private val mediaList = ArrayList<WhatsMediaBean>()

    /**
     * One native ad helper per fragment; its adShowing flag stops a reload from requesting a
     * second ad, and onDestroyView releases it.
     */
    private val adHelper = NativeAdManager()
    /**
     * Paths of the listed rows that have a non-null path, in list order; each load rebuilds it,
     * and the viewer receives it as the "data" extra.
     */
    private val paths = ArrayList<String>()

    /** The running load; a new load cancels it, so two loads never both fill the list. */
    private var loadJob: Job? = null

    /**
     * Exposed to Java as a plain field; it is set in initView and stays null until then.
     */
    @JvmField
    var adContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only mediaType is used. The second argument is read and discarded, and a missing first
        // argument falls back to 1, which means images.
        arguments?.let { it ->
            mediaType = it.getInt(ARG_PARAM1, 1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun initView() {
        // The same pixel gap is passed for both spacing arguments of the decoration below.
        val gridItemSpace = resources.getDimensionPixelSize(R.dimen.item_space)
        mAdapter = MediaAdapter(mediaList)

        binding.run {
            //设置grid item width比例大小！
            rvStored.layoutManager = GridLayoutManager(requireContext(), 2)
            // Given the same column count, 2, as the layout manager above.
            rvStored.addItemDecoration(GridSpacingItemDecoration(2, gridItemSpace, gridItemSpace))
            rvStored.adapter = mAdapter
            //填充占位布局
            mAdapter.setupEmptyView()
            // Must follow setupEmptyView. Stays null if there is no empty view or it lacks ad_container,
            // and then no ad is shown.
            adContainer = mAdapter.emptyView?.findViewById(R.id.ad_container)

            // loadData reads both mAdapter and adContainer, so it has to run after both are set.
            loadData()

            // Only these three child views are reported to the click listener below.
            mAdapter.addChildClickViewIds(R.id.viewBtn, R.id.shareBtn, R.id.deleteBtn)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)

                when(view.id){

                    R.id.viewBtn -> {
                        val activity = requireActivity()
                        val intent = Intent(activity, NormalMediaActivity::class.java)
                        // The viewer receives the tapped adapter position together with the whole
                        // paths list.
                        intent.putExtra("index", position)
                        intent.putStringArrayListExtra("data", paths)
                        intent.putExtra("type", 1)
                        activity.startActivity(intent)
                    }
                    R.id.shareBtn->{
                        // A row with no path makes the share button do nothing.
                        val path = item.path
                        path?.let {  it->
                            val mediaFileUri = FileNames.toUri(it)
                            AppLogger.d("fileUri $mediaFileUri")
                            val intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_STREAM, mediaFileUri)
                                // The wildcard MIME type lets any app that accepts a stream appear
                                // in the chooser.
                                type = "*/*"
                            }
                            val chooser = Intent.createChooser(intent, "share")
                            startActivity(chooser)
                        }

                    }
                    R.id.deleteBtn -> {
                        val dialog = ConfirmDialog.newInstance(
                            title = getString(R.string.del_msg_title),
                            message = getString(R.string.del_msg_content),
                            negativeButton = getString(R.string.cancel),
                            positiveButton = getString(R.string.delete),
                        )
                        dialog.show(childFragmentManager,"")
                        dialog.onConfirm = {
                            dialog.dismiss()
                            lifecycleScope.launch {
                                // The row is deleted off the main thread. loadData then rebuilds
                                // both the list and paths from the database rather than removing
                                // one adapter entry.
                                withContext(Dispatchers.IO){ WhatsWebDatabase.getDatabase().whatsMediaDao().delete(item)  }
                                loadData()
                                AppLogger.d("item  deleteItem")
                            }
                        }
                        dialog.onCancel = {
                            dialog.dismiss()
                        }
                    }
                    else -> {}
                }

            }
        }

    }

    override fun useEventBus(): Boolean {
        return true
    }


    fun getAdapter(): MediaAdapter {
        return mAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun updateData(event: MediaUpdateEvent) {
        // Only type 2 reloads; any other type is logged and ignored.
        var type = event.type
        AppLogger.d("updateData event $type")
        if (type == 2) {
            loadData()
        }
    }

    public fun loadData() {
        // Cancels a load that is still running, so its results are never added on top of this one.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {

            // The grid is cleared before the read, so it shows empty until the IO work returns.
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            paths.clear()
            // Collected on the IO thread and handed to paths on the main thread, so a cancelled
            // load still reading cannot write into them.
            val found = ArrayList<String>()
            val data = withContext(Dispatchers.IO) {
                val dataList = ArrayList<WhatsMediaBean>()
                // The DAO result may be null; the safe-call forEach then adds nothing, and the
                // list stays empty.
                val oldMediaList = WhatsWebDatabase.getDatabase().whatsMediaDao().all

                if(1==mediaType ){ // 图片类型
                    //分组图片
                    oldMediaList?.forEach {
                        // The filter uses the row's mimeType, not its file name or path.
                        if (FileNames.isImage(it.mimeType)) {
                            dataList.add(it)
                            it.path?.let { path->
                                found.add(path)
                            }
                        }
                    }

                }else{
                    //分组视频
                    oldMediaList?.forEach {
                        if (FileNames.isVideo(it.mimeType)) {
                            dataList.add(it)
                            it.path?.let { path->
                                found.add(path)
                            }
                        }

                    }
                }
                dataList
            }
            // If this job was cancelled during the read, withContext throws on return and these
            // lines never run.
            paths.addAll(found)
            mAdapter.addData(data)
            // For example, a video tab whose database holds only image rows ends with size 0, so
            // an ad is considered. A reload while an ad is already up skips this block.
            if (mAdapter.data.size == 0 && !adHelper.adShowing) { //无数据
                if (AdManager.canShowAd(requireActivity(), "SHOW_NATIVE_NORMAL_AD", null)) {
                    adContainer?.let {
                        adHelper.showNativeAd(requireActivity(), it)
                    }
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad is released together with the view that holds its container.
        adHelper.destroyAd()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
