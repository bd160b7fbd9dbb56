package com.fenrolia.chat.ios.view.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ChatMessageAdapter
import app.databinding.ChatDetailBinding
import app.ui.ads.ClickHandler
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.dto.bean.WhatsChatBean
import com.xuxu.watools.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The recovered messages of one chat (extra "title"), oldest first; opening it marks them read. */
class ChatDetailActivity : BaseActivity<ChatDetailBinding>() {

    /** All messages selected; flipped by the toggle (app.ui.ads.ClickHandler kind 1). */
    var selected = false

    private var chatTitle: String? = null
    private val messages = ArrayList<WhatsChatBean>()
    private lateinit var mAdapter: ChatMessageAdapter

    override fun init() {
        chatTitle = intent.getStringExtra("title")
    }

    override fun initView() {
        binding.toolbar.setBackClickListener { finish() }
        chatTitle?.let { binding.toolbar.setTitleText(it) }
        mAdapter = ChatMessageAdapter(messages)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.toggle.isChecked = selected
        binding.toggle.setOnClickListener(ClickHandler(this, 1))
    }

    override fun initData() {
        // A chat without a title has no messages to look up.
        val title = chatTitle ?: return
        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) {
                val dao = AppDatabase.getDatabase().whatsChatDao()
                dao.markRead(title)
                dao.getByTitle(title)
            }
            mAdapter.setList(data)
            if (data.isNotEmpty()) binding.recyclerView.scrollToPosition(data.size - 1)
            updateUi()
        }
    }

    /** Shows the selection: every row checked and the count in the title, or the chat title. */
    fun updateUi() {
        mAdapter.allSelected = selected
        mAdapter.notifyDataSetChanged()
        val text = if (selected) getString(R.string.recovery_selected_count, mAdapter.data.size) else chatTitle
        text?.let { binding.toolbar.setTitleText(it) }
    }
}
