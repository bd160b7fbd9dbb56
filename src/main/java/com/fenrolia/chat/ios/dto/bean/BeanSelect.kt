package com.fenrolia.chat.ios.dto.bean

/**
 * A list item with a selection flag; callers read the item through [getData].
 */
class BeanSelect<T>(private val item: T, var isSelected: Boolean = false) {

    fun getData(): T = item
}
