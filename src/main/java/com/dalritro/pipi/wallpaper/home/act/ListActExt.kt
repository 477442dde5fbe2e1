package com.dalritro.pipi.wallpaper.home.act

import android.content.Context
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import unnamed.DetailArgs
import java.util.WeakHashMap

/** The detail page opened on a list item, under the name the list screens here call it by. */
fun DetailPresenter.open(context: Context, args: DetailArgs, pageTag: PageTag = PageTag.UNKNOWN) =
    launchDetail(context, args, pageTag)

private val pageSizes = WeakHashMap<BaseLoadMoreModule, Int>()

/** The page size a list's load-more works with (BRVAH's module keeps none, so it is kept here). */
var BaseLoadMoreModule.pageSize: Int
    get() = pageSizes[this] ?: 10
    set(value) {
        pageSizes[this] = value
    }
