package unnamed

/** The picture selector's result listener under the name its callers use. */
typealias PictureSelectionCallback<T> = com.luck.picture.lib.interfaces.OnResultCallbackListener<T>
