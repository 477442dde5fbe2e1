package com.dalritro.pipi.wallpaper.author

import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailArgs

/**
 * @description 作者视频
 */
class AuthorVideoFragment : AuthorPictureFragment {

    constructor() : super()
    constructor(authorName: String) : super(authorName)

    override fun onFirstShow() {
        homePresenter.loadWallPapersByFilter(page, authorName, 0)
    }

    override fun openDetail(wallPapers: ArrayList<WallPaperBean>, position: Int) {
        DetailPresenter.startDetail(
            requireContext(),
            DetailArgs(wallPapers, position),
            pageTag = PageTag.AUTHOR_VIEW,
            type = 0
        )
    }

}
