/*
 * Bundles three callbacks around one target: recording messages dropped for age, forwarding a
 * listener call, and reacting to a completed remote-config fetch.
 */
package com.applovin.exoplayer2.a

import android.database.Cursor
import app.analytics.AppLogger
import com.fenrolia.chat.ios.MyApplication
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.config.AdConfig
import eventstore.MessageStore
import remoteconfig.FirebaseConfig

class p_2(val target: Any?) :
    com.applovin.exoplayer2.l.p_2.a_2, OnCompleteListener<Boolean>, MessageStore.MessageStoreListener {
    /**
     * Uses the same row walk as the adapter in f0_2, with column 0 as the count and column 1 as
     * the name, but records each row with reason MESSAGE_TOO_OLD.
     */
    override fun apply(input: Any?): Any? {
        val store = target as MessageStore
        val cursor = input as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val name = cursor.getString(1)
            store.recordDroppedEvent(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, name)
        }
        return null
    }

    override fun invoke(listener: Any?) {
        a_2.I(target as b_2.a_2, listener as b_2)
    }

    /**
     * AdConfig and the two WhatsWeb scripts are refreshed only when the task succeeded and
     * reported true. The configured key is read and logged in every case, failure included.
     */
    override fun onComplete(task: Task<Boolean>) {
        val config = target as FirebaseConfig
        if (task.isSuccessful) {
            val updated = task.result
            if (updated) {
                AdConfig.update()
                AdConfig.whatsWebJs = MyApplication.remoteConfig().getString("whatsweb_js")
                AdConfig.whatswebAllJs = MyApplication.remoteConfig().getString("whatsweb_all_js")
            }
        }
        val key = config.getString(AdConfig.configKey())
        AppLogger.d("initFrebaseConfig Complete  key $key")
    }
}
