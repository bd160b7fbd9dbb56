package app.progress

/**
 * How far a download is: bytes written so far and the total (-1 when unknown).
 */
data class DownloadProgress(val written: Long, val total: Long)
