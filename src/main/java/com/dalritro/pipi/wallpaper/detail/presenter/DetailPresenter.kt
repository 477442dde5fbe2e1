package com.dalritro.pipi.wallpaper.detail.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.DetailArgs
import unnamed.IntentPageTagHelper

/**
 * Description: 打开壁纸详情页。列表数据较大，放在这里由 DetailActivity 取用，不走 Intent
 */
object DetailPresenter {

    /**
     * 详情页打开后要进入的场景：普通设置 / 设置文字锁屏 / 设置充电动画
     */
    enum class TargetScene {
        COMMON,
        SET_TEXT_LOCK,
        SET_CHARGE_ANIM
    }

    /** 当前详情页的数据 */
    var detailArgs: DetailArgs? = null

    /** 当前详情页来自的分类 */
    var category: CategoryBean? = null

    /** 0 动态 1 静态，-1 由点击的壁纸决定 */
    var wallPaperType: Int = -1

    var targetScene: TargetScene = TargetScene.COMMON

    /** 设置成功后重新打开时需要关闭的入口 */
    var destroyItem: IntArray? = null

    /** 嵌套对象，部分调用方通过 DetailPresenter.DetailLauncher 调用 */
    val DetailLauncher: DetailPresenter get() = this

    @JvmName("getCategoryFn")
    fun getCategory(): CategoryBean? = category

    fun getCurrentCategory(): CategoryBean? = category

    fun currentCategory(): CategoryBean? = category

    fun launch(
        context: Context,
        args: DetailArgs,
        type: Int = -1,
        pageTag: PageTag = PageTag.UNKNOWN,
        destroyItem: IntArray? = null,
        scene: TargetScene = TargetScene.COMMON,
        categoryBean: CategoryBean? = null,
        layoutMode: Int = 0,
        extra: Any? = null,
        from: Int = 0
    ) {
        detailArgs = args
        wallPaperType = type
        targetScene = scene
        this.destroyItem = destroyItem
        category = categoryBean
        val intent = Intent(context, DetailActivity::class.java)
        IntentPageTagHelper.putPageTag(intent, pageTag)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun launch(context: Context, args: DetailArgs, pageTag: PageTag = PageTag.UNKNOWN, wallPaperType: Int,
               targetScene: TargetScene = TargetScene.COMMON) =
        launch(context, args, wallPaperType, pageTag, scene = targetScene)

    fun launchDetail(context: Context, detailArgs: DetailArgs, pageSource: PageTag = PageTag.UNKNOWN) =
        launch(context, detailArgs, pageTag = pageSource)

    fun startDetail(
        context: Context, args: DetailArgs, pageTag: PageTag = PageTag.UNKNOWN, sourceType: Int = -1,
        type: Int = -1, categoryBean: CategoryBean? = null, category: CategoryBean? = categoryBean,
        categoryType: Int = 0, targetScene: TargetScene = TargetScene.COMMON
    ) = launch(context, args, type, pageTag, scene = targetScene, categoryBean = category)

    fun startDetail(context: Context, args: DetailArgs, tag: PageTag, type: Int) =
        launch(context, args, type, tag)

    fun openDetail(context: Context, args: DetailArgs, pageTag: PageTag = PageTag.UNKNOWN, entranceWay: Int = -1) =
        launch(context, args, pageTag = pageTag)

    fun openLoadedBigImgPage(
        context: Context, args: DetailArgs, adScene: PageTag = PageTag.UNKNOWN, sourceType: Int = -1,
        targetScene: TargetScene = TargetScene.COMMON
    ) = launch(context, args, pageTag = adScene, scene = targetScene)
}
