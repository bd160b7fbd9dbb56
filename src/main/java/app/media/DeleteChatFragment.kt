/*
 * Shows the stored chats as a list with their unread counts, or an empty view with a possible
 * native ad when there are none. Each load reads the database on the IO dispatcher, then swaps the
 * adapter's contents on the main thread. Loads run when the view is built, on every resume and
 * when an UpdateDataEvent of type 1 arrives, so the list is re-read in full each time rather than
 * patched.
 */
package app.media

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.AdManager
import app.adapter.ChatListAdapter
import app.ads.nativead.NativeAdManager
import app.analytics.AppLogger
import app.base.BaseBindingFragment
import app.databinding.DeleteChatBinding
import app.event.UpdateDataEvent
import app.ui.ads.ClickHandler
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.dto.bean.WhatsChatBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeleteChatFragment : BaseBindingFragment<DeleteChatBinding>() {

    /**
     * Set in initView; the click listener reads it, so it is used only after the view exists.
     */
    lateinit var mAdapter: ChatListAdapter

    private val items = ArrayList<WhatsChatBean>()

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

    override fun initView() {

        mAdapter = ChatListAdapter(items)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener(ChatItemClickListener(this))

        binding.layoutEmpty.btnAction.setOnClickListener(ClickHandler(this, 2))
        initData()

    }
    /**
     * One ad manager for the fragment's lifetime; its adShowing flag stops repeated empty loads
     * from asking for a second ad, and onDestroyView releases it.
     */
    private val adLoader = NativeAdManager()

    fun initData(){

        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) {
                val chats = AppDatabase.getDatabase().whatsChatDao().getAll()
                if (chats != null) {
                    for (data in chats) {
                        val title = data.title
                        // Each chat gets its own unread-count query by title; a chat without a
                        // title gets null rather than a count.
                        data.unReadNum = if (title != null) AppDatabase.getDatabase().whatsChatDao().getUnreadNum(title) else null
                    }
                }
                chats
            }


            // Clearing and adding run in one main-thread step after the IO switch, so two
            // overlapping loads, such as initView then onResume, each replace the list instead of
            // stacking duplicates.
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            if (data != null && data.size > 0) {
                mAdapter.addData(data)
                binding.layoutEmpty.emptyView.visibility =  View.GONE

            }
            else {
                binding.layoutEmpty.emptyView.visibility =  View.VISIBLE

                if(adLoader.adShowing ==false) {
                    if (AdManager.canShowAd(requireActivity(), "SHOW_NATIVE_NORMAL_AD", null)) {
                        adLoader.showNativeAd(
                            requireActivity(),
                            binding.layoutEmpty.adContainer
                        )

                    }
                }

            }
            AppLogger.d("item initData ")

        }



    }


    override fun onDestroyView() {
        super.onDestroyView()
        adLoader.destroyAd()
    }

    override fun onResume() {
        super.onResume()
       initData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: UpdateDataEvent) {
        AppLogger.d("updateData event " + event)

        if(event.type == 1){
            initData()
        }


    }
}
