package androidx.navigation

/**
 * The navigation controller a NavHost hands out (androidx NavController under its shortened name).
 * The app has no navigation graph, so nothing is called on it.
 */
open class c_2
