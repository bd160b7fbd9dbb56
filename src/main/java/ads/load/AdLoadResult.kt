package ads.load

/** The result of an ad action that gives nothing back; its one value is [INSTANCE]. */
class AdLoadResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE = AdLoadResult()
    }
}
