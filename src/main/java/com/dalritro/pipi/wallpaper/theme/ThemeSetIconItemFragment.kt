/*
 * Shows the current theme's apps in a four-column grid and lets the user pick which ones get
 * themed shortcut icons. postData sorts the theme's apps on a background pool and marks which ones
 * are installable. It then fills the adapter on the main thread and toggles selection once, which
 * selects every enabled app because allSelected starts false. Installing copies the selected rows,
 * loads each copy's icon from its url, and only then hands the list to ShortcutsManager. The
 * select-all button and that first toggle share the allSelected flag, so the user's first tap
 * clears the selection.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.expand.runOnCachedPool
import com.dalritro.pipi.wallpaper.base.expand.runOnMainThread
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import kotlinx.android.synthetic.main.fragment_theme_set_icon_item.*
import unnamed.CustomTarget
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.IntCallback
import unnamed.PopupBuilder
import unnamed.StringDecoder
import com.bumptech.glide.request.transition.Transition

class ThemeSetIconItemFragment: BaseFragment() {

    /**
     * Lazy, so setupViews and the data methods that read its data list all use the same adapter
     * instance.
     */
    val adapter by lazy { IconListAdapter() }
    /**
     * If this is null the grid stays empty, because sortEnabledFirst returns an empty list, and
     * the tracking events send an empty content id.
     */
    var themeBean: ThemeBean? = null// 当前主题信息

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_set_icon_item
    }

    override fun setupListeners() {
        super.setupListeners()

        tvInstallIcon.setOnClickListener {

            // Each tracked click sends the theme id as a string, or an empty string when no theme
            // is set, before it runs its action.
            EventTracker2.track(
                StringDecoder.decode("WVpVXFI="),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                    StringDecoder.decode("yJy52ZSz3IuO35W116uP0Za/"),
                    StringDecoder.decode("yYqw2KOY3Z283pSo16uP0Za/"),
                    StringDecoder.decode("yrCJ1LCN"),
                    contentId = (themeBean?.id ?: "").toString()
                )
            )

            installSelectedIcons()
        }

        gpAllSelect.setGroupClickListener {

            EventTracker2.track(
                StringDecoder.decode("WVpVXFI="),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                    StringDecoder.decode("yJy52ZSz3IuO35W116uP0Za/"),
                    StringDecoder.decode("yLeY2Le/"),
                    StringDecoder.decode("yrCJ1LCN"),
                    contentId = (themeBean?.id ?: "").toString()
                )
            )

            toggleAllSelection()
        }

        tvGuide.setOnClickListener {

            EventTracker2.track(
                StringDecoder.decode("WVpVXFI="),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                    StringDecoder.decode("yJy52ZSz3IuO35W116uP0Za/"),
                    StringDecoder.decode("yKmO15ex3q+f05mk2pO00r6I1ZS63rCQ342o"),
                    StringDecoder.decode("yrCJ1LCN"),
                    contentId = (themeBean?.id ?: "").toString()
                )
            )

            // Opens a popup about the shortcut permission; nothing else in this fragment waits for
            // its result.
            PopupBuilder.Builder(requireContext())
                .setContent(RequestShortcutPermissionDialog(requireContext()))
                .show()
        }
    }

    override fun setupViews() {
        super.setupViews()

        rcvList.layoutManager = GridLayoutManager(requireContext(), 4)
        rcvList.adapter = adapter

        // Underlines the guide label so it reads as a link; the text is the same decoded string
        // the guide click sends in its tracking event.
        SpanUtils.with(tvGuide)
            .append(StringDecoder.decode("yKmO15ex3q+f05mk2pO00r6I1ZS63rCQ342o"))
            .setUnderline()
            .create()
    }

    override fun loadData() {
        super.loadData()
    }

    override fun postData() {
        super.postData()

        // Classifying the apps queries installable packages, so it runs off the main thread; only
        // the adapter updates are posted back.
        runOnCachedPool {
            // 标记所有已安装应用，放置在前端，未安装不可操作
            val changeListState = sortEnabledFirst(themeBean?.apps)

            runOnMainThread {

                try {
                    adapter.setList(changeListState)
                    // This first toggle flips allSelected from false to true, so every enabled app
                    // starts selected.
                    toggleAllSelection()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun toggleAllSelection() {
        try {
            // With no rows the flag and the icon stay unchanged, so an empty list never flips the
            // select-all state.
            if(adapter.data.size <= 0){
                return
            }

            if (allSelected) {
                // 变为全不选
                allSelected = false
                tvAllSelectImage.setBackgroundResource(R.mipmap.ic_decorate_choose_no)
            } else {
                // 全选
                allSelected = true
                tvAllSelectImage.setBackgroundResource(R.mipmap.ic_decorate_choose_yes)
            }

            // Disabled apps are forced unselected either way; with 3 enabled and 2 disabled rows,
            // select-all leaves exactly 3 selected.
            adapter.data.forEach {
                if (it.enable2Set) {
                    it.select = allSelected
                } else {
                    it.select = false
                }
            }

            adapter.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changed only in toggleAllSelection; it is not recomputed from the rows.
     */
    private var allSelected = false
    private fun installSelectedIcons() {
        val selectedApps = getSelectedApps()

        // With nothing selected, a toast is shown and no icons are loaded.
        if(selectedApps.size > 0){
            // 图标全部加载完成后交给快捷方式管理
            loadIcons(selectedApps) {
                ShortcutsManager.setPendingBeans(selectedApps)
            }
        }else{
            ToastUtils.showShort(StringDecoder.decode("xZ2H2Le/3ric3pGs1IeK0ryY1K+y0raM1pGw"))
        }
    }

    private fun getSelectedApps(): List<AppInfoBean>{

        val newList = ArrayList<AppInfoBean>()
        adapter.data.forEach {
            if (it.select) {
                // 深复制
                val newAppInfo = GsonUtils.fromJson(GsonUtils.toJson(it), AppInfoBean::class.java)
                newList.add(newAppInfo)
            }
        }
        return newList
    }

    /**
     * Stable partition: for apps A (not installable), B and C it returns B, C, A, and it sets
     * enable2Set on the passed-in objects themselves.
     */
    private fun sortEnabledFirst(appList: List<AppInfoBean>?): List<AppInfoBean> {
        val enabledApps = mutableListOf<AppInfoBean>()
        val disabledApps = mutableListOf<AppInfoBean>()
        val context: Context = requireContext()

        // 获取已安装并可用来请求创建快捷方式的应用列表
        val enabledAppsName = ShortcutsManager.getInstallableApps(context).map { it.packageName }
        // A null appList yields an empty list.
        appList?.forEach { app ->
            if (enabledAppsName.contains(app.packageName)) {
                app.enable2Set = true
                enabledApps.add(app)
            } else {
                app.enable2Set = false
                disabledApps.add(app)
            }
        }

        val newList = ArrayList<AppInfoBean>()

        // 将可用应用放在前面，禁用应用放在后面
        newList.addAll(enabledApps)
        newList.addAll(disabledApps)
        return newList
    }

    // 所有图标加载完成后回调
    private fun loadIcons(apps: List<AppInfoBean>, s: IntCallback<Int>) {
        // All the targets capture loadedCount and failedCount; the comparison with totalApps runs
        // the completion step when the last callback arrives, whichever target that is.
        val totalApps = apps.size
        var loadedCount = 0
        var failedCount = 0

        apps.forEach {
            val url = it.url
            ImageLoader.with(requireContext()).asDrawable().load(url)
                .into(object : CustomTarget<Drawable>() {

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // loadedCount is bumped on success and on failure; if any icon fails to load
                        // the callback does not fire and nothing is handed to ShortcutsManager.
                        loadedCount++
                        it.icon = resource

                        if (loadedCount >= totalApps) {
                            // Passes 200 to the callback; the lambda in installSelectedIcons
                            // ignores the value.
                            if (failedCount == 0) s.call(200) else ToastUtils.showShort("Some icons failed to load")
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Failures count toward loadedCount, so the last callback still reaches
                        // the completion check.
                        loadedCount++
                        failedCount++
                        if (loadedCount >= totalApps) {
                            ToastUtils.showShort("Some icons failed to load")
                        }
                    }

                    // Left empty; no view holds the drawable, which is stored on the bean.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

}
