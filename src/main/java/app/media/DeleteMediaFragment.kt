/*
 * Fills a list from the media table and keeps it current. initView wires the adapter, header
 * decoration, click handlers and two confirm dialogs, then runs the first loadData. Each
 * MediaEvent of type 2 runs it again. loadData reads rows on Dispatchers.IO inside lifecycleScope,
 * then updates the adapter and views back on the main thread. The adapter data and mediaPaths are
 * cleared and refilled together by every load, so mediaPaths matches the rows now shown.
 */
package app.media

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DeleteMediaAdapter
import app.ad.AdManager
import app.ads.nativead.NativeAdManager
import app.analytics.AppLogger
import app.base.BaseBindingFragment
import app.databinding.DeleteMediaBinding
import app.dialog.ConfirmDialog
import app.event.MediaEvent
import app.listeners.ClickListener
import app.view.handler.ClickHandler
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean
import com.fenrolia.chat.ios.dto.country.SuspensionDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lists rows from findAll() under section headers. When there are none it shows an
 * empty view and possibly a native ad.
 */
class DeleteMediaFragment : BaseBindingFragment<DeleteMediaBinding>() {

    companion object {
        @JvmField
        val INITIAL_MODE = 0
    }

    /**
     * Assigned in initView, and loadData uses it, so loadData must not run before initView.
     */
    lateinit var mAdapter: DeleteMediaAdapter

    var confirmDialog: ConfirmDialog? = null

    var deleteItemDialog: ConfirmDialog? = null

    val mediaList = ArrayList<WhatsMediaBean>()
    /**
     * Rebuilt only by loadData, in the order the rows come back from findAll().
     */
    val mediaPaths = ArrayList<String>()

    /**
     * Kept across loads. loadData checks its adShowing flag before asking for an ad, and
     * onDestroyView destroys its ad.
     */
    private val adPresenter = NativeAdManager()

    /** The running load; a new load cancels it, so two loads never both append their rows. */
    private var loadJob: Job? = null

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        mAdapter = DeleteMediaAdapter(mediaList)
        binding.recyclerView.adapter = mAdapter
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager

        // The decoration gets the adapter's own data list, so it reads the rows that loadData
        // fills. Header height is 48dp and title text is 18sp, both converted to pixels with the
        // current display metrics.
        val itemDecoration= SuspensionDecoration(requireContext(), mAdapter.data)
            .setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f,resources.displayMetrics).toInt())
            .setColorTitleBg(resources.getColor(R.color.bg_top))
            .setTitleFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f,resources.displayMetrics).toInt())
            .setColorTitleFont(resources.getColor(R.color.accent))
            .setHeaderViewCount(0)

        binding.recyclerView.addItemDecoration(itemDecoration)
        // Only these three child ids report child clicks, and they go to ItemChildClickListener
        // along with this fragment.
        mAdapter.addChildClickViewIds(R.id.img, R.id.shortTv, R.id.deleteTv)
        mAdapter.setOnItemChildClickListener(ItemChildClickListener(this@DeleteMediaFragment))
        binding.includeEmpty.btnAction.setOnClickListener(ClickHandler(item = this@DeleteMediaFragment, type = 1))


        binding.deleteButton.setOnClickListener(ClickListener(item = this@DeleteMediaFragment, type = 2))


        // Confirm deletes every row (DismissAndLoadAction); cancel only dismisses.
        confirmDialog = ConfirmDialog.newInstance(

            getString(R.string.dialog_delete_title),
            getString(R.string.dialog_delete_message),
            getString(R.string.delete_),
            getString(R.string.cancel_)
        )
        confirmDialog?.onConfirm = DismissAndLoadAction(this)
        confirmDialog?.onCancel = {
            confirmDialog?.dismiss() }

        deleteItemDialog = ConfirmDialog.newInstance(

            getString(R.string.dialog_delete_title),
            getString(R.string.dialog_delete_message),
            getString(R.string.delete_),
            getString(R.string.cancel_)
        )
        deleteItemDialog?.onConfirm = {
            deleteItemDialog?.dismiss()

        }
        deleteItemDialog?.onCancel = {
            deleteItemDialog?.dismiss() }
        loadData()
    }

    fun loadData() {
        // Cancellation takes effect when withContext resumes, so a cancelled load never reaches
        // addData.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Clearing and notifying before the read empties the screen at once, so old rows are
            // not shown while the query runs.
            mediaPaths.clear()
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            val rows = withContext(Dispatchers.IO) { AppDatabase.getDatabase().mediaDao().findAll() }
            // A null or empty result leaves the list empty. Rows with a null path are not added to
            // mediaPaths.
            rows?.takeIf { it.size > 0 }?.apply {
                mAdapter.addData(this)
                forEach { item ->
                    item.path?.let { mediaPaths.add(it) }
                    AppLogger.log("loadData item.path ${item.path} ")
                }

            }

            if(mAdapter.data.size > 0){

                binding.includeEmpty.emptyView.visibility = View.GONE
            }else{
                binding.includeEmpty.emptyView.visibility = View.VISIBLE
                // The ad is requested only when none is already showing and AdManager allows
                // SHOW_NATIVE_NORMAL_AD. Repeated empty loads therefore do not ask for another ad
                // while one is showing.
                if(!adPresenter.adShowing
                    && AdManager.canShowAd(requireActivity(), "SHOW_NATIVE_NORMAL_AD",null)) {
                    adPresenter.showNativeAd(requireActivity(),binding.includeEmpty.adContainer)
                }
            }

            AppLogger.log("item initData findAllUser ${rows?.size }")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    /**
     * The ad is destroyed along with the view because its adContainer belongs to the view's
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adPresenter.destroyAd()
    }

    /**
     * Delivered on the main thread, so loadData can clear the adapter directly. Only type 2
     * triggers a reload; other types are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun updateData(event: MediaEvent){
        AppLogger.log("updateData event ${event.type}")
        if (event.type==2) {
            loadData()
        }
    }
}
