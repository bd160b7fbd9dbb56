package app.ui.ads

import app.list.CollectionUtils

interface PresenterProvider {
    /**
     * The return type is non-null, so implementations must always supply one.
     */
    fun getPresenter(): CollectionUtils
}
