package unnamed

/** Glide's request for a drawable, under the name some callers cast to. */
typealias ImageRequest2 = com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable>
