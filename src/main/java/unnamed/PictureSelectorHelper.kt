package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ConvertUtils
import com.luck.picture.lib.entity.LocalMedia

object PictureSelectorHelper {

    /**
     * Returned to pickSingleMedia and pickMultipleMedia callers; type is the flag the gallery was
     * opened with, and list is never null or empty when delivered.
     */
    data class SelectionResult(val type: Int, var classStr: Class<*>, var list: ArrayList<LocalMedia>)

    /**
     * Both uris must be non-null and fragment must be attached, or the !! and requireActivity
     * calls throw. Output is a square crop capped at 156dp per side.
     */
    private fun startCropFromFragment(fragment: Fragment?, uri: Uri?, uri1: Uri?, list: ArrayList<String?>?, i: Int) {
        val d = ImageCropper.create(uri!!, uri1!!, list)
        d.withAspectRatio(1f,1f)
        d.withMaxResultSize(ConvertUtils.dp2px(156f), ConvertUtils.dp2px(156f));
        d.setCropCallback(object : CropCallback {
            override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                // Uses the fragment's context rather than the passed one, so loading fails if the
                // fragment has detached.
                ImageLoader.with(fragment!!.requireContext()).load(url).into(imageView!!)
            }

            override fun loadImageAsBitmap(
                context: Context?,
                imageUri: Uri?,
                width: Int,
                height: Int,
                callback: CropCallback.BitmapCallback<Bitmap>?
            ) {}
        })
        d.startCrop(fragment!!.requireActivity(), fragment, i)
    }

    fun pickSingleMedia(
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
        // Read once before opening so the result reports the same flag the gallery was opened
        // with.
        val type = FlagsProvider.singleFlag()
        PictureSelector.create(activity)
            .openGallery(FlagsProvider.singleFlag())
            .setMaxSelectNum(1)
            .setCamera(false)
            .setCrop(true)
            .setSelectionCache(MediaPathProvider.getPathProvider())
            .setPreviewEnabled(false)
            .setRotateEnabled(true)
            .setMinSelectNum(1)
            .forResult(object : PictureSelectionCallback<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>?) {
                    // Null or empty results are dropped, so the callback never fires for an empty
                    // selection; cancel also stays silent.
                    if (list.isNullOrEmpty()) return
                    callback.call(SelectionResult(type, cls, list))
                }

                override fun onCancel() {}
            })
    }

    /**
     * Unlike the pick methods, no event is tracked here, and every selected item is routed through
     * the crop launcher.
     */
    fun chooseMedia(activity: Activity, callback: PictureSelectionCallback<LocalMedia>) {
        PictureSelector.create(activity)
            .openGallery(FlagsProvider.multiFlag())
            .setSelectionMode(1)
            .setCamera(false)
            .setSelectionCache(MediaPathProvider.getPathProvider())
            .setPreviewEnabled(false)
            .setRotateEnabled(true)
            .setCameraRotate(false)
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
        // Read once before opening so the result reports the same flag the gallery was opened
        // with.
        val type = FlagsProvider.multiFlag()
        PictureSelector.create(activity)
            .openGallery(FlagsProvider.multiFlag())
            .setSelectionMode(1)
            .setCamera(false)
            .setSelectionCache(MediaPathProvider.getPathProvider())
            .setPreviewEnabled(false)
            .setRotateEnabled(true)
            .setMinSelectNum(1)
            .forResult(object : PictureSelectionCallback<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>?) {
                    // Null or empty results are dropped, so the callback never fires for an empty
                    // selection; cancel also stays silent.
                    if (list.isNullOrEmpty()) return
                    callback.call(SelectionResult(type, cls, list))
                }

                override fun onCancel() {}
            })
    }

    /**
     * Adapts the crop-engine callback onto startCropFromFragment with the arguments passed through
     * unchanged.
     */
    private fun cropLauncher(): CropStarter = CropStarter {
        fragment, uri, uri1,
        list, i ->
        startCropFromFragment(fragment, uri, uri1, list, i)
    }
}
