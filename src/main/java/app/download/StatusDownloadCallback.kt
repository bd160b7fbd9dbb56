package app.download

import com.fenrolia.chat.ios.dto.bean.StatusMediaBean

/**
 * Saves a status the user chose to download.
 */
interface StatusDownloadCallback {
    fun onDownload(bean: StatusMediaBean)
}
