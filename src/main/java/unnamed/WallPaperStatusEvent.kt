package unnamed

/**
 * EventBus event: a wallpaper was collected, liked, or had its collect or like cancelled
 * (posted by StatusPostCallback for adds and StatusEventCallback for cancels; type 1 collect,
 * type 0 like). Readers use many names for the same four flags.
 */
class WallPaperStatusEvent(
    val id: Int,
    @get:JvmName("collectFlag") val isCollect: Boolean,
    @get:JvmName("likeFlag") val isLike: Boolean,
    @get:JvmName("cancelLikeFlag") val isCancelLike: Boolean,
    @get:JvmName("cancelCollectFlag") val isCancelCollect: Boolean,
) {
    val targetId get() = id
    val wallPaperId get() = id
    val isCollectAdd get() = isCollect
    val isLikeAdd get() = isLike
    val isCollectCancel get() = isCancelCollect
    val isLikeCancel get() = isCancelLike

    fun wallPaperId() = id
    fun getWallpaperId() = id
    fun isCollect() = isCollect
    fun isLike() = isLike
    fun isCancelCollect() = isCancelCollect
    fun isCancelLike() = isCancelLike
    fun collected() = isCollect
    fun liked() = isLike
    fun collectCanceled() = isCancelCollect
    fun likeCanceled() = isCancelLike
    fun isCollected() = isCollect
    fun isLiked() = isLike
    fun isCollectCanceled() = isCancelCollect
    fun isLikeCanceled() = isCancelLike
    fun isCollectAdded() = isCollect
    fun isLikeAdded() = isLike
    fun isCollectRemoved() = isCancelCollect
    fun isLikeRemoved() = isCancelLike
}
