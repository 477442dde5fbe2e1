package unnamed

/** Glide's target of a view (what into(view) hands back), under the name the app uses. */
typealias ImageTarget<V, R> = com.bumptech.glide.request.target.ViewTarget<V, R>
