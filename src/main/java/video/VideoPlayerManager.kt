package video

import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * The one video player the media screens share.
 */
object VideoPlayerManager {
    @JvmStatic
    fun getPlayer(): GSYVideoManager = GSYVideoManager.instance()

    @JvmStatic
    fun release() {
        GSYVideoManager.releaseAllVideos()
    }
}
