/*
 * Routes child-view clicks in the delete-media list by view id. The image opens
 * NormalMediaActivity at the clicked position and passes along the fragment's whole path list. The
 * share view sends the item's file through a system chooser. The delete view shows the fragment's
 * confirm dialog, whose confirm callback launches deleteItem in the fragment's lifecycle scope.
 * The listener keeps only the fragment and reads its adapter, path list and dialog at click time.
 */
package app.media

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.AppLogger
import app.analytics.toUri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.NormalMediaActivity
import kotlinx.coroutines.launch

 class ItemChildClickListener(private val fragment: DeleteMediaFragment) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int) {
        // The item comes from the fragment's own adapter, not the adapter parameter, and is
        // captured by the delete callback below.
        val clickItem = fragment.mAdapter.getItem(position)
        when (view.id) {
            R.id.img -> {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, NormalMediaActivity::class.java)
                // The viewer gets the list position as its start index, so the order of mediaPaths
                // has to match the adapter rows.
                intent.putExtra("index", position)
                intent.putStringArrayListExtra("data", fragment.mediaPaths)
                activity.startActivity(intent)
            }

            R.id.shortTv -> {
                // An item with no path produces no share intent.
                val path = clickItem.path ?: return
                val uri = path.toUri()
                AppLogger.log("fileUri $uri")
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.setType("*/*")
                fragment.startActivity(Intent.createChooser(intent, "share"))
            }

            R.id.deleteTv -> {
                fragment.deleteItemDialog?.show(fragment.childFragmentManager, "")
                // The confirm callback is replaced on every delete click, so confirming deletes
                // only the most recently clicked item. Nothing happens if deleteItemDialog is null.
                fragment.deleteItemDialog?.onConfirm = {
                    fragment.deleteItemDialog?.dismiss()
                    fragment.lifecycleScope.launch {
                        fragment.deleteItem(clickItem)
                    }
                }
            }
        }
    }
}
