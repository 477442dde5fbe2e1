package unnamed

/** The app's names for PictureSelector classes: the real library does the work. */
typealias PictureSelector = com.luck.picture.lib.basic.PictureSelector

typealias PictureSelectionCallback<T> = com.luck.picture.lib.interfaces.OnResultCallbackListener<T>
