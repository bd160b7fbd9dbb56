package com.fenrolia.chat.ios.dto.bean

/**
 * One row of the language list: region code, language code, name in that language, and whether
 * the row is the selected one.
 */
data class LanguageBean(
    /** Region code shown beside the name, e.g. "PT". */
    val country: String,
    /** Language code saved and applied, e.g. "pt". */
    val lan: String,
    /** The language's own name, e.g. "Português". */
    val name: String,
    var select: Boolean
)
