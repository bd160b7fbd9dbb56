/*
 * Opens the chat detail screen for a tapped chat row, passing that row's title as the "title"
 * extra, which may be null.
 */
package app.media

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenrolia.chat.ios.view.activity.ChatDetailActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class ChatItemClickListener(private val fragment: DeleteChatFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Reads the row from the fragment's adapter, so initView must have run first.
        val bean = fragment.mAdapter.getItem(position)
        val activity = fragment.requireActivity()
        val title = bean.title
        val intent = Intent(activity, ChatDetailActivity::class.java)
        intent.putExtra("title", title)
        activity.startActivity(intent)

    }
}
