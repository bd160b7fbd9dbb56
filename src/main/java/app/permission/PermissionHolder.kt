package app.permission

/**
 * Holds the permission checker the app's code asks (granted, permanently denied).
 */
object PermissionHolder {

    /** The checker: [PermissionSupport]. */
    @JvmStatic
    val checker: PermissionSupport
        get() = PermissionSupport
}
