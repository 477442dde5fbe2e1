package unnamed

import com.luck.picture.lib.config.SelectMimeType

/**
 * The picture selector's media types, under the names the pickers' callers compare with: a multiple
 * pick (PictureSelectorHelper.pickMultipleMedia) reports images, a single pick reports a video.
 */
object FlagsProvider {
    @JvmStatic fun ofImage() = SelectMimeType.ofImage()
    @JvmStatic fun ofVideo() = SelectMimeType.ofVideo()
    @JvmStatic fun ofAudio() = SelectMimeType.ofAudio()
    @JvmStatic fun getImageType() = ofImage()
    @JvmStatic fun getVideoType() = ofVideo()
    @JvmStatic fun getMultipleFlag() = ofImage()
    @JvmStatic fun getSingleFlag() = ofVideo()
}
