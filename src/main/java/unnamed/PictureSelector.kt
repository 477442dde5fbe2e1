package unnamed

/** The picture selector (PictureSelector v3) under the package the app imports it from. */
typealias PictureSelector = com.luck.picture.lib.basic.PictureSelector
