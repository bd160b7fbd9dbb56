/*
 * Shows scanned status media in a three-column grid and marks items as deleted or downloaded when
 * matching StatusMediaEvents arrive. initView builds the grid, runs a media scan on a new thread
 * that feeds results through StatusMediaLoadListener, and afterwards asks for a native ad in the
 * empty view if the list stayed empty. The ad manager is shared between that check and
 * onDestroyView, which releases it.
 */
package app.media

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.AdManager
import app.media.ui.GridSpacingItemDecoration
import app.adapter.StatusMediaAdapter
import app.ads.nativead.NativeAdManager
import app.analytics.AppLogger
import app.base.BaseBindingFragment
import app.constants.MediaStatusConstants
import app.databinding.StatusMediaBinding
import app.scan.LegacyMediaScanRunnable
import app.scan.MediaScanRunnable
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import com.fenrolia.chat.ios.dto.event.StatusMediaEvent
import org.greenrobot.eventbus.Subscribe

class StatusMediaFragment : BaseBindingFragment<StatusMediaBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }


    lateinit var mAdapter: StatusMediaAdapter

    private val items = ArrayList<StatusMediaBean>()

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }

    }

    /**
     * Taken from the adapter's empty layout in initView; it stays null if there is no empty layout
     * or it lacks the view, and then no ad is shown.
     */
    var adContainer: FrameLayout? = null

    override fun initView() {

        mAdapter = StatusMediaAdapter(items, 1)
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.view_space)
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.layoutManager = layoutManager
        // The 3 repeats the grid's span count, and both gaps use the same dimension.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spacingInPixels, spacingInPixels))
        binding.recyclerView.adapter = mAdapter

        // Registering ll_download sends taps on that child to ChildClickListener instead of the
        // row's ItemClickListener.
        mAdapter.addChildClickViewIds(R.id.ll_download)
        mAdapter.setOnItemClickListener(ItemClickListener(this))
        mAdapter.setOnItemChildClickListener(ChildClickListener(this))
        mAdapter.setupEmptyView()

        adContainer = mAdapter.emptyLayout?.findViewById<FrameLayout>(R.id.ad_container)

        val context = requireContext()
        val listener = StatusMediaLoadListener(this)
        AppLogger.d("getImg querry ")
        // Media is loaded on a background thread; the runnable depends on the API level
        val scan = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            MediaScanRunnable(2, context, listener)
        } else {
            LegacyMediaScanRunnable(listener, 1)
        }
        // A plain thread outside the fragment's lifecycle, so the scan runs to its end even if the
        // user leaves.
        Thread {
            scan.run()
            // Posted when the scan ends, behind the statuses it handed to the list, so the check
            // below sees them all; a fragment that has left its activity asks for no ad.
            binding.root.post {
                if (isAdded && mAdapter.data.size == 0) {
                    if(adLoader.adShowing ==false) {
                        if (AdManager.canShowAd(requireActivity(), "SHOW_NATIVE_NORMAL_AD", null)) {
                            adContainer?.let { adLoader.showNativeAd(requireActivity(), it) }

                        }
                    }
                }
            }
        }.start()


    }

   /**
    * adShowing is checked before each request so an ad already on screen is not loaded again.
    */
   val adLoader = NativeAdManager()

    override fun onDestroyView() {
        super.onDestroyView()
        adLoader.destroyAd()
    }


    @Subscribe
    fun updateStatusEvent(event: StatusMediaEvent) {
        // Every item whose name equals the event's name is updated, so duplicates all change; a
        // null name on either side matches nothing and no row changes.
        if (event.type == StatusMediaEvent.TYPE_DELETE) {
            for (data in mAdapter.data) {
                // Matching is by the whole name.
                if (data.name != null && data.name == event.name) {
                    // getItemPosition finds this same item's index, so the write below changes the
                    // item itself and the notify redraws only that cell.
                    var pos = mAdapter.getItemPosition(data)
                    mAdapter.data.get(pos)
                        .statue = MediaStatusConstants.STATUS_DELETED
                    mAdapter.notifyItemChanged(pos)
                }
            }
        }
        else if (event.type == StatusMediaEvent.TYPE_DOWNLOAD) {
            // Same matching as the delete branch, but sets the downloaded status; any other event
            // type is ignored.
            for (data in mAdapter.data) {
                if (data.name != null && data.name == event.name) {
                    var pos = mAdapter.getItemPosition(data)
                    mAdapter.data.get(pos)
                        .statue = MediaStatusConstants.STATUS_DOWNLOADED
                    mAdapter.notifyItemChanged(pos)
                }
            }
        }
    }
}
