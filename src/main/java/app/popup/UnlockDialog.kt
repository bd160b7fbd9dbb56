/*
 * Unlock dialog fragment that grants access through a purchase flow or through the ad callbacks
 * defined next to it. Purchases go through resultLauncher, which starts BuyActivity with a type
 * and a source and reports true only on success. Callers set onConfirm, onUnlocked, onCancel and
 * onBuySuccess. unlock() stores the unlock flag and time, runs onUnlocked and closes the dialog.
 * EventBus registration follows the view, from onCreateView to onDestroyView.
 */
package app.popup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import app.ads.nativead.ClickHandler
import app.analytics.AppLogger
import app.analytics.Prefs
import app.base.BaseFragment
import app.binding.UnlockBinding
import app.events.RewardEvent
import app.listeners.MenuClickListener
import com.applovin.exoplayer2.a.f0_2
import com.fenrolia.chat.ios.view.activity.BuyActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UnlockDialog : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: UnlockBinding? = null
    var onConfirm: (() -> Unit)? = null
    var onUnlocked: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var onBuySuccess: (() -> Unit)? = null
    /**
     * Controls whether a touch outside the dialog closes it. It defaults to true, is read from the
     * arguments in onCreate and is applied in onStart.
     */
    var cancelOutSide = true
    /**
     * Assigned in onCreate because the Activity Result API needs registration before the fragment
     * starts; using it before onCreate runs throws, because the lateinit is still unset.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Pair<Int, String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
            cancelOutSide =
                it.getBoolean("cancelOutSide", true)
        }
        resultLauncher = registerForActivityResult(BuyActivityContract(), f0_2(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The back key finishes the host activity instead of only dismissing the dialog; see
        // BackKeyListener.
        dialog.setOnKeyListener(BackKeyListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBus.getDefault().register(this)
        this.binding = UnlockBinding.inflate(inflater)
        binding?.cancelView?.setOnClickListener(MenuClickListener(this, 4))

        binding?.confirmButton?.setOnClickListener(ClickHandler(this, 3))

        return binding?.root
    }

    fun unlock() {
        // The flag and the time are stored before onUnlocked runs and before the dialog closes.
        Prefs.put(true, "WHATSDELETE_UNLOCK")
        Prefs.put(System.currentTimeMillis(), "WHATSDELETE_UNLOCK_LAST_TIME")
        onUnlocked?.invoke()
        AppLogger.log("Reward unLock() unLock()")
        dismiss()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reward(event: RewardEvent) {
        throw NullPointerException()
    }

    override fun onStart() {
        super.onStart()
        // Applied here rather than in onCreate, because the dialog is only built in
        // onCreateDialog, which runs after onCreate.
        dialog?.setCanceledOnTouchOutside(cancelOutSide)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Example: launching with (1, "home") puts type=1 and source="home" into the intent. The
     * result is true only when BuyActivity returns RESULT_OK with the extra "result" set to true;
     * a cancel or a missing extra gives false.
     */
    class BuyActivityContract : ActivityResultContract<Pair<Int, String>, Boolean>() {

        override fun createIntent(context: Context, input: Pair<Int, String>): Intent {
            val intent = Intent(context, BuyActivity::class.java)
            intent.putExtra("type", input.first)
            intent.putExtra("source", input.second)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK && intent?.getBooleanExtra("result", false) == true
        }
    }

    /**
     * Callable that runs onConfirm and then dismisses the dialog, the same steps UnlockAdListener
     * takes when an ad closes.
     */
    class DismissAction(private val dialog: UnlockDialog) : () -> Unit {

        override fun invoke() {
            dialog.onConfirm?.invoke()
            dialog.dismiss()
        }
    }

    /**
     * Callable that passes straight to unlock(), so the unlock is stored and onUnlocked runs.
     */
    class UnlockAction(private val dialog: UnlockDialog) : () -> Unit {

        override fun invoke() {
            dialog.unlock()
        }
    }
}
