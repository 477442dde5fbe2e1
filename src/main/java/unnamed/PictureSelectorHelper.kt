/*
 * Opens PictureSelector galleries and hands the picked media back to callers, keeping no state
 * between calls. pickSingleMedia and pickMultipleMedia record a tracking event, open a gallery,
 * and wrap any non-empty result with its mime type and the caller's class in a SelectionResult.
 * chooseMedia, which pickImage calls, opens an image gallery with a crop engine and passes results
 * straight to the caller's listener. cropLauncher sends each crop request to
 * startCropFromFragment, which sets up and launches UCrop from the requesting fragment.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

object PictureSelectorHelper {

    /**
     * Holds the mime-type constant, the caller-supplied class and the picked media; each pair of
     * getters below returns the same constructor field under two names.
     */
    data class SelectionResult(val type: Int, var classStr: Class<*>, var list: ArrayList<LocalMedia>) {
        val selectionType get() = type
        val mediaType get() = type
        val cls get() = classStr
        val targetClass get() = classStr
        val itemsList get() = list
        val mediaList get() = list
    }

    /**
     * Builds a UCrop request from uri to uri1, passing the non-null entries of list as a new
     * ArrayList, or null when list is null; a null uri, uri1 or fragment throws
     * NullPointerException at the !! operators.
     */
    private fun startCropFromFragment(fragment: Fragment?, uri: Uri?, uri1: Uri?, list: ArrayList<String?>?, i: Int) {
        val d = UCrop.of(uri!!, uri1!!, list?.filterNotNull()?.let { ArrayList(it) })
        d.withAspectRatio(1f,1f)
        // Caps the output width and height at 156dp each, converted to pixels for the current
        // screen density, so with the 1:1 ratio the result is square.
        d.withMaxResultSize(ConvertUtils.dp2px(156f), ConvertUtils.dp2px(156f));
        d.setImageEngine(object : UCropImageEngine {
            override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                // Loads through the fragment's context rather than the context argument.
                Glide.with(fragment!!.requireContext()).load(url).into(imageView!!)
            }

            override fun loadImage(
                context: Context?,
                imageUri: Uri?,
                width: Int,
                height: Int,
                callback: UCropImageEngine.OnCallbackListener<Bitmap>?
            ) {}
        })
        // Starts the crop from the fragment's activity with i as the request code, so the result
        // returns to that fragment.
        d.start(fragment!!.requireActivity(), fragment, i)
    }

    fun pickSingleMedia(
        path: String,
        activity: Activity,
        cls: Class<*>,
        callback: ResultCallback4<SelectionResult>
    ) {
        // Records the tracking event with path before the gallery opens, so it is logged even if
        // the user then cancels.
        EventTracker2.trackEvent(
            StringDecoder.decode("QFNbWFlRZ0RUWltdU0BURQ=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yLqG1Yqq3ZC00Y2VAx4B"),
                StringDecoder.decode("yLqG1Yqq3ZC00Y2V27C40b2R2pSD"),
                StringDecoder.decode("yLqG1Yqq3ZC00Y2V"),
                StringDecoder.decode("yrCJ1LCN"),
                path = path
            )
        )
        // Stored in SelectionResult; the gallery below opens for video with exactly one item
        // required.
        val type = SelectMimeType.ofVideo()
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofVideo())
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .isDirectReturnSingle(true)
            .setImageEngine(MediaPathProvider.getPathProvider())
            .isPreviewImage(false)
            .isCameraRotateImage(true)
            .setMinSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>?) {
                    // A null or empty list skips the callback, and onCancel does nothing, so the
                    // caller hears only about picks that returned media.
                    if (list.isNullOrEmpty()) return
                    callback.call(SelectionResult(type, cls, list))
                }

                override fun onCancel() {}
            })
    }

    fun pickImage(activity: Activity, callback: OnResultCallbackListener<LocalMedia>) = chooseMedia(activity, callback)

    /**
     * Opens an image gallery whose results go to callback unwrapped, with cropLauncher handling
     * any crop step.
     */
    fun chooseMedia(activity: Activity, callback: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(1)
            .isDisplayCamera(false)
            .setImageEngine(MediaPathProvider.getPathProvider())
            .isPreviewImage(false)
            .isCameraRotateImage(true)
            .isCameraAroundState(false)
            .setMinSelectNum(1)
            .setCropEngine(cropLauncher())
            .forResult(callback)
    }

    fun pickMultipleMedia(
        path: String,
        activity: Activity,
        cls: Class<*>,
        callback: ResultCallback4<SelectionResult>
    ) {
        EventTracker2.trackEvent(
            StringDecoder.decode("QFNbWFlRZ0RUWltdU0BURQ=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yLqG1Yqq3ZC00Y2VAx4B"),
                StringDecoder.decode("yLqG1Yqq3ZC00Y2V27C40b2R2pSD"),
                StringDecoder.decode("yLqG1Yqq3ZC00Y2V"),
                StringDecoder.decode("yrCJ1LCN"),
                path = path
            )
        )
        // Follows the same steps as pickSingleMedia, but opens images in multiple-selection mode
        // with no maximum count set here.
        val type = SelectMimeType.ofImage()
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isDisplayCamera(false)
            .setImageEngine(MediaPathProvider.getPathProvider())
            .isPreviewImage(false)
            .isCameraRotateImage(true)
            .setMinSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>?) {
                    if (list.isNullOrEmpty()) return
                    callback.call(SelectionResult(type, cls, list))
                }

                override fun onCancel() {}
            })
    }

    /**
     * Adapts the library's crop callback to startCropFromFragment, forwarding all five arguments
     * unchanged.
     */
    private fun cropLauncher(): CropFileEngine = CropFileEngine {
        fragment, uri, uri1,
        list, i ->
        startCropFromFragment(fragment, uri, uri1, list, i)
    }
}
