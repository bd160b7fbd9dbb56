// Stand-in for AndroidX Navigation's NavController (not on the class path), under the shortened name
// NavControllerProvider uses.
package androidx.navigation

/**
 * The navigation controller a NavHost hands out (androidx NavController under its shortened name).
 * The app has no navigation graph, so nothing is called on it.
 */
open class c_2
