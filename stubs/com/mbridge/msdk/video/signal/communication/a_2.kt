// Stand-in for a Mintegral SDK class, com.mbridge.msdk.video.signal.communication.a_2, where R8
// moved the helper that names a file downloaded from the web client (WhatsWebListener).
package com.mbridge.msdk.video.signal.communication

/** Names the files the web client saves. */
object a_2 {
    /**
     * A unique file name from [name] and [suffix]: the name (less [suffix] when it already ends
     * with it), "_", the current time in ms, then [suffix]; "report.pdf" with ".pdf" gives
     * "report_1700000000000.pdf". A second download of one name does not replace the first.
     */
    @JvmStatic
    fun a(name: String, suffix: String): String {
        val base = if (suffix.isNotEmpty() && name.endsWith(suffix, ignoreCase = true)) name.dropLast(suffix.length) else name
        return base + "_" + System.currentTimeMillis() + suffix
    }
}
