package adsource

/** Maps a screen's simple class name to the name ad reports give it. */
object SourceNameMapper {
    private val names = mapOf(
        "MainActivity" to "main",
        "SaveFileActivity" to "savedfiles",
        "TipWhatsWebActivity" to "bewatched",
        "LanguageActivity" to "language",
        "Exit" to "exit",
        "LaunchActivity" to "launch",
        "DirectMessageActivity" to "directchat",
        "WhatsDeleteActivity" to "whatsdeleted",
        "WhatsWebActivity" to "whatsweb",
        "RepetTextActivity" to "textrepeator",
        "StatusSaverActivity" to "statussaver",
    )

    /** The report name of [source]; a screen without one keeps its own name. */
    fun getNameForReporting(source: String?): String? = names[source] ?: source
}
