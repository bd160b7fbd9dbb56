/*
 * Lets a component expose its BaseLoadMoreModule, the adapter's load-more helper.
 */
package app.ui.ads

import com.chad.library.adapter.base.module.BaseLoadMoreModule

interface PresenterProvider {
    fun getPresenter(): BaseLoadMoreModule
}
