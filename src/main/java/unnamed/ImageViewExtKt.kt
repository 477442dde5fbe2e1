/*
 * Adds ImageView extension functions that start a load through ImageLoader's request builder and
 * deliver the result into the view. loadImage chooses how to decode from the URL suffix and adds
 * placeholder and error drawables only when their ids are nonzero. The rounded variants differ
 * only in source (URL, resource id, file path) and share a center-crop followed by a
 * rounded-corner transform. All of them except loadResource use automatic disk caching.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

fun ImageView.loadImage(url: String, placeholderRes: Int = 0, errorRes: Int = 0) {
    // Each builder call's result is reassigned, so the chain works whether a call returns the same
    // options object or a new one.
    var requestOptions = RequestOptions()
    // 0 stands for no drawable, since Android resource ids are nonzero; loadImage(url) alone sets
    // neither placeholder nor error.
    if (placeholderRes != 0) {
        requestOptions = requestOptions.placeholder(placeholderRes)
    }

    if (errorRes != 0) {
        requestOptions = requestOptions.error(errorRes)
    }

    requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

    // The suffix match is case-sensitive and sees the whole string, so "a.GIF" or "a.gif?x=1"
    // falls to the bitmap branch and loses animation.
    when {
        url.endsWith(".gif") -> {
            ImageLoader.with(context)
                .asGif()
                .load(url)
                .apply(requestOptions)
                .into(this)
        }
        // WebP is loaded with the default resource type and no crossfade transition.
        url.endsWith(".webp") -> {
            ImageLoader.with(context)
                .load(url)
                .apply(requestOptions)
                .into(this)
        }
        else -> {
            ImageLoader.with(context)
                .asBitmap()
                .load(url)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(this)
        }
    }
}

/**
 * CenterCrop runs before the corner transform, so corners of the given radius, with margin 0, are
 * cut from the cropped bitmap.
 */
fun ImageView.loadRoundedImage(url: String, radius: Int) {
    ImageLoader.with(context)
        .asBitmap()
        .load(url)
        .transition(BitmapTransitionOptions.withCrossFade())
        .apply(RequestOptions().transform(CenterCrop(), RoundedCornersTransformation(radius, 0)).diskCacheStrategy(
            DiskCacheStrategy.AUTOMATIC))
        .into(this)

}

fun ImageView.loadRoundedResource(resId:Int, radius: Int) {
    ImageLoader.with(context)
        .asBitmap()
        .load(resId)
        .transition(BitmapTransitionOptions.withCrossFade())
        .apply(RequestOptions().transform(CenterCrop(), RoundedCornersTransformation(radius, 0)).diskCacheStrategy(
            DiskCacheStrategy.AUTOMATIC))
        .into(this)

}

fun ImageView.loadRoundedFile(filePath: String, radius: Int) {
    ImageLoader.with(context)
        .asBitmap()
        .load(File(filePath))
        .transition(BitmapTransitionOptions.withCrossFade())
        .apply(RequestOptions().transform(CenterCrop(), RoundedCornersTransformation(radius, 0)).diskCacheStrategy(
            DiskCacheStrategy.AUTOMATIC))
        .into(this)

}

/**
 * The caller's options are applied exactly as passed; no disk cache strategy is added here.
 */
fun ImageView.loadResource(resId:Int, option: RequestOptions) {
    ImageLoader.with(context)
        .asBitmap()
        .load(resId)
        .transition(BitmapTransitionOptions.withCrossFade())
        .apply(option)
        .into(this)

}
