package com.fenrolia.chat.ios.dto.country

/**
 * An item of an indexed list: the pinyin (spelled-out letters) of its target name and the index
 * tag (first letter, or "#") that groups it under a sticky header and a letter of the IndexBar.
 */
abstract class BaseIndexPinyinBean {

    /** Group tag: "A".."Z" or "#". */
    var baseIndexTag: String? = null

    /** Upper-case letters of the target, filled before the tag is taken. */
    var baseIndexPinyin: String? = null

    /** Whether the pinyin and tag are computed from [getTarget]. */
    abstract fun isNeedToPinyin(): Boolean

    /** The name the index is built from. */
    abstract fun getTarget(): String

    /** The text of the header drawn above this item's group. */
    open fun getSuspensionTag(): String? = baseIndexTag

    /** Whether this item's group gets a header. */
    open fun isShowSuspension(): Boolean = true
}
