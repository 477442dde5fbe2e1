package com.dalritro.pipi.wallpaper.make.history

import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailArgs

/**
 * 我的创作：视频壁纸，点击进入动态详情
 */
class MakeHistoryVideoFragment : MakeHistoryPictureFragment() {

    override fun openDetail(dataList: ArrayList<WallPaperBean>, position: Int) {
        DetailPresenter.DetailLauncher.startDetail(requireContext(),
            DetailArgs(dataList, position),
            tag = PageTag.MAKE_FOR_MINE,
            type = 0)
    }
}
