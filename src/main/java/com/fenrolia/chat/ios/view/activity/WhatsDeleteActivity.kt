/*
 * Screen that lists deleted chats and deleted media in two tabs behind a daily unlock gate.
 * initData compares the stored last-unlock time with now; when the gate is shut, it shows an
 * UnlockDialog with cancelOutSide false, hides the pager and wires the dialog's callbacks. init
 * creates the two fragments that initView's adapter returns by position. Back presses may request
 * an interstitial before closing.
 */
package com.fenrolia.chat.ios.view.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ad.AdManager
import app.analytics.DateFormats
import app.analytics.Prefs
import app.media.DeleteChatFragment
import app.media.DeleteMediaFragment
import app.popup.UnlockDialog
import handlers.DeleteTabConfigCallback
import app.view.handler.DismissSheetAction
import app.view.handler.DismissSheetOnRewardAction
import com.google.android.material.tabs.TabLayoutMediator
import com.xuxu.watools.BaseActivity
import databinding.WhatsDeleteBinding

class WhatsDeleteActivity : BaseActivity<WhatsDeleteBinding>() {

    lateinit var deleteChatFragment: DeleteChatFragment
    lateinit var deleteMediaFragment: DeleteMediaFragment

    var showAd: Boolean = false
    var unlockDialog: UnlockDialog? = null

    override fun initData() {
        // A missing or null stored value counts as 0, meaning no unlock was ever recorded.
        val timestamp =
            Prefs.get(0L, "WHATSDELETE_UNLOCK_LAST_TIME")
        // Giả sử 'timestamp' là một Long (epoch millis)
        val lastUnlock = (timestamp as Long?) ?: 0L
        val now = System.currentTimeMillis()
        var canUnlockAction =
            DateFormats.isMoreThanHours(
                24, lastUnlock, now
            )
        // Combines the 24-hour check with VIP status: past 24 hours only a VIP may go on, and
        // within 24 hours everyone may. Example: isMoreThanHours true with isVip false gives
        // false, so the dialog opens; isMoreThanHours false gives true whatever isVip is.
        canUnlockAction =
            if (canUnlockAction)
                if (!AdManager.isVip)
                    false
                else
                    true
            else
                true
        if (!canUnlockAction) {
            // The dialog is created only when the gate is shut and is kept in the field, so the
            // field stays null when access is granted.
            unlockDialog = UnlockDialog()
            unlockDialog?.setArguments(
                Bundle().also {
                    it.putString("param1", "")
                    it.putString("param2", "")
                    it.putBoolean("cancelOutSide", false)
                }
            )
            unlockDialog?.show(
                supportFragmentManager, ""
            )
            // Unlocking and buying both use DismissSheetOnRewardAction, while cancelling gets
            // DismissSheetAction; all three are built with this activity.
            unlockDialog?.onUnlocked =
                DismissSheetOnRewardAction(this)
            unlockDialog?.onCancel =
                DismissSheetAction(this)
            // A purchase made from the dialog opens the gate as a reward does.
            unlockDialog?.onBuySuccess = DismissSheetOnRewardAction(this)
            // The recovered chats and media stay hidden until the gate opens.
            binding.viewPager.visibility = View.INVISIBLE
            // Closing the reward ad without the reward leaves the gate shut: the screen closes.
            unlockDialog?.onConfirm = { if (!AdManager.isVip && !Prefs.isUnlocked()) finish() }
        }
    }

    override fun initView() {
        binding.toolbar.setBackClickListener { onBackPressed() }
        val adapter: FragmentStateAdapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return 2
                }

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        // Position 1 shows the media fragment; 0 and any other value show the chat
                        // fragment.
                        1 -> deleteMediaFragment
                        else -> deleteChatFragment
                    }
                }
            }
        // ViewPager2 với RecyclerView.Adapter
        binding.viewPager.setAdapter(adapter)
        // Kết nối
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            DeleteTabConfigCallback(this)
        ).attach()
        binding.toolbar.setBackClickListener { onBackPressed() }
    }

    override fun init() {
        deleteChatFragment = DeleteChatFragment()
            .apply {
                arguments = Bundle()
                    .also {
                        it.putString("param1", "")
                        it.putString("param2", "")
                    }
            }
        deleteMediaFragment = DeleteMediaFragment()
            .apply {
                arguments = Bundle()
                    .also {
                        it.putString("param1", "")
                        it.putString("param2", "")
                    }
            }
        // Used only by onBackPressed, and false when the intent lacks the extra.
        showAd = intent.getBooleanExtra(
            "ACTIVITY_SHOW_AD", false
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        if (showAd) AdManager.showAd(
            this,
            "SHOW_NATIVE_INTERSTITIAL_AD",
            "MainActivity"
        )
        super.onBackPressed()
    }

    companion object
}
