/*
 * Lists saved status media from the database in a three-column grid: every row is read on the IO
 * dispatcher and the adapter is refilled on the main thread. Item clicks and child clicks go to
 * MediaItemClickListener and MediaChildClickListener, and each is given this fragment.
 * StatusMediaEvents keep the list current. A delete event removes the first row whose name
 * matches, and a download event reloads everything. When the list is empty and no ad is showing, a
 * native ad may fill the empty view's ad container.
 */
package app.media

import app.base.BaseBindingFragment
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.AdManager
import app.ads.nativead.NativeAdManager
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import com.fenrolia.chat.ios.dto.event.StatusMediaEvent
import app.media.ui.GridSpacingItemDecoration
import app.adapter.StatusMediaAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import databinding.FragmentSavedStatusBinding

class SavedStatusFragment : BaseBindingFragment<FragmentSavedStatusBinding>() {

    private lateinit var mAdapter: StatusMediaAdapter
    private val items = ArrayList<StatusMediaBean>()

    private val adHelper = NativeAdManager()

    @JvmField
    var adContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are read and discarded; nothing here depends on them.
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun initView() {
        mAdapter = StatusMediaAdapter(items, 2)
        // The same pixel gap is passed for both spacing arguments of the decoration.
        val gridItemSpace = resources.getDimensionPixelSize(R.dimen.status_item_space)

        binding.run {
            rvStored.layoutManager = GridLayoutManager(requireContext(),3)
            rvStored.addItemDecoration(GridSpacingItemDecoration(3, gridItemSpace, gridItemSpace))
            rvStored.adapter = mAdapter
            mAdapter.setupEmptyView()
            // Only the delete view is reported to the child click listener.
            mAdapter.addChildClickViewIds(R.id.saved_status_delete)
            mAdapter.setOnItemClickListener(MediaItemClickListener(this@SavedStatusFragment))
            mAdapter.setOnItemChildClickListener(MediaChildClickListener(this@SavedStatusFragment))
            mAdapter.setupEmptyView()
            // Looked up after setupEmptyView. It is null if the empty view has no ad_container.
            adContainer = mAdapter.emptyLayout?.findViewById(R.id.ad_container)
            // Runs only after the adapter and adContainer are set, because the load reads both.
            loadImageData()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    fun loadImageData() {
        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) {
                AppDatabase.getDatabase().statusMediaDao().all
            }

            // When the DAO returns null, the current rows are kept and only the empty check below
            // runs.
            data?.let {
                mAdapter.data.clear()
                mAdapter.addData(it)
            }

            // Checked once the rows are in, so an ad is asked for only when the list is empty.
            if (mAdapter.data.size == 0 && !adHelper.adShowing) { //无数据
                if (AdManager.canShowAd(requireActivity(),"SHOW_NATIVE_NORMAL_AD",null)) {
                    adContainer?.let {
                        adHelper.showNativeAd(requireActivity(), it)
                    }
                }

            }
        }
    }

    fun getAdapter(): StatusMediaAdapter {
        return mAdapter
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public fun updateStatusEvent(event: StatusMediaEvent) {
        if (event.type == StatusMediaEvent.TYPE_DELETE) {
            // Rows are matched by name. If two rows share a name, only the first one is removed.
            for (status in mAdapter.data) {
                if (status.name.equals(event.name)) {
                    // The position is looked up from the adapter, so the removal and the notify
                    // refer to the same index.
                    val position = mAdapter.getItemPosition(status)
                    mAdapter.data.removeAt(position)
                    mAdapter.notifyItemRemoved(position)
                    // the list must not be iterated further after a removal
                    break
                }
            }
        } else if (event.type == StatusMediaEvent.TYPE_DOWNLOAD) {
            // A download reloads the whole table instead of inserting a single row.
            loadImageData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad is destroyed together with the view, since its container lives in the empty view.
        adHelper.destroyAd()
    }
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        const val DEFAULT_TYPE=0
    }
}
