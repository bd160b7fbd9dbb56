// Stand-in for Firebase Remote Config under the name remoteconfig.FirebaseConfig: the same class as FirebaseRemoteConfig.
package remoteconfig

/** The remote config class (FirebaseRemoteConfig). */
typealias FirebaseConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig
