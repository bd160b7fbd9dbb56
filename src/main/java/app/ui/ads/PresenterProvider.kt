package app.ui.ads

import com.chad.library.adapter.base.module.BaseLoadMoreModule as CollectionUtils

interface PresenterProvider {
    /**
     * The return type is non-null, so implementations must always supply one.
     */
    fun getPresenter(): CollectionUtils
}
