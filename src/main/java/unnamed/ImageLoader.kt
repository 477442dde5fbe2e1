package unnamed

/** The app's names for Glide: loads go through the real library. */
typealias ImageLoader = com.bumptech.glide.Glide

typealias CustomTarget<T> = com.bumptech.glide.request.target.CustomTarget<T>

typealias Transition<R> = com.bumptech.glide.request.transition.Transition<R>
