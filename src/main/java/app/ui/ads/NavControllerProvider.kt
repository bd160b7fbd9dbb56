package app.ui.ads

import androidx.navigation.c_2

interface NavControllerProvider {
    /**
     * The return type is non-null, so implementations must always supply one.
     */
    fun getNavController(): c_2
}
