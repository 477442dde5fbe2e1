package unnamed

import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean

class LandingElementLoader(
    private val groupId: Int,
    hq: DownloadListener,
) : BaseLoader(hq) {
    private val basePath = WallPaperModuleHelper.subCachePath
    private var firstLoad = true // 只回调第一次出错

    override fun onError(gi: DownloadTask2?, e: Throwable?) {
        if (firstLoad) {
            firstLoad = false
            super.onError(gi, e)
        }
    }

    override fun getGroupId(): Int {
        return groupId
    }

    private fun LandingElementGroupBean.loadElements() {
        elements.forEach { it ->
            val path = basePath + it!!.materialNo + StringDecoder.decode("")
            downloadFile(path, it.imgUrl!!, getGroupId())
        }

    }

    fun onGroupLoaded(bean: LandingElementGroupBean?) {
        if (bean == null) {
            mHq.notifyState(-1)
            return
        }
        bean.loadElements()
        notifyLoadFinished()
    }
}
