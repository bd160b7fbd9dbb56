/*
 * Copies the fragment's media file, found by parsing its uri string, to a path built from the
 * bean's name, working on Dispatchers.IO. On success it stores a StatusMediaBean for the copy,
 * with the destination path as both its path and its uri and the current time as its timestamp. It
 * then posts a TYPE_DOWNLOAD StatusMediaEvent and hides the download view. A null bean or name
 * gives false, and nothing else happens.
 */
package app.media

import android.net.Uri
import android.view.View
import app.analytics.AppLogger
import app.analytics.FileNames
import com.blankj.utilcode.util.UriUtils
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import com.fenrolia.chat.ios.dto.event.StatusMediaEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal suspend fun copyFileCoroutine(mediaDetailFragment: MediaDetailFragment){

    var copySuccess=  withContext(Dispatchers.IO) {
        if (mediaDetailFragment.mediaBean?.name != null){
            val filePath = FileNames.getPath(mediaDetailFragment.mediaBean?.name!!)
            AppLogger.log("path ${filePath}")
            val sourceFilePath  =  UriUtils.uri2File(mediaDetailFragment.mediaBean?.uri?.let { Uri.parse(it) }).absolutePath

            val copySuccess:Boolean = FileNames.copyFile(mediaDetailFragment.mediaBean?.uri?.let { Uri.parse(it) } ,sourceFilePath,filePath)

            if (copySuccess){
                 mediaDetailFragment.mediaBean!!.let {
                     val mediaBean =StatusMediaBean(
                         null,it.name,filePath,Uri.parse(filePath).toString(),it.type,System.currentTimeMillis(),it.statue,null)
                     AppDatabase.getDatabase().statusMediaDao().insert(mediaBean)

                 }
            }
            return@withContext copySuccess
        }
        return@withContext  false

    }
    // This check runs after the IO block has returned, so the view change is made outside
    // Dispatchers.IO.
    if (copySuccess){
        EventBus.getDefault().post(StatusMediaEvent(StatusMediaEvent.TYPE_DOWNLOAD,mediaDetailFragment.mediaBean?.name))
        mediaDetailFragment.binding.downloadView.visibility = View.GONE

    }

}
