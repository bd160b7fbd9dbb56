package app.task

/**
 * One download: what is fetched (uri) and under which name it is kept.
 */
data class DownloadTask(val uri: String?, val name: String?)
