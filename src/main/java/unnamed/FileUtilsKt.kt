package unnamed

import kotlin.io.FilesKt__UtilsKt

internal class FileUtilsKt private constructor() : FilesKt__UtilsKt()
