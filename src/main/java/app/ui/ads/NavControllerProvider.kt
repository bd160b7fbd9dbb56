/*
 * Lets a component hand out the NavController it navigates with.
 */
package app.ui.ads

import androidx.navigation.NavController

interface NavControllerProvider {
    fun getNavController(): NavController
}
