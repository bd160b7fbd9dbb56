// Stand-in for Firebase Remote Config under its R8 name t8.f_2: the same class as FirebaseRemoteConfig.
package t8

/** The remote config class (FirebaseRemoteConfig). */
typealias f_2 = com.google.firebase.remoteconfig.FirebaseRemoteConfig
