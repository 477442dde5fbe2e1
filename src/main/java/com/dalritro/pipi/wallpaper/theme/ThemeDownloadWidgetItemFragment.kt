/*
 * Shows the current theme's wallpapers and widget covers as a vertical list, and downloads them
 * when the save button is clicked. loadData turns the theme into DownloadItem rows. The save click
 * logs a tracking event and calls requestDownload, which checks there is something to fetch and
 * asks for permission through PermissionHelper. On grant, tasks from
 * ThemeDownloadHelper.listBuilder go to a ThemeDownloadHelper, whose Int result reaches
 * showDownloadResult. theme must be set before loadData runs, or the list stays empty.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import kotlinx.android.synthetic.main.fragment_theme_download_widget_item.*
import unnamed.DownloadItem
import unnamed.EventTracker2
import unnamed.ResultCallback4
import unnamed.StringDecoder

class ThemeDownloadWidgetItemFragment : BaseFragment() {
    
    /**
     * Each use reads theme when it runs, so assigning it after loadData changes what gets
     * downloaded but not the rows shown.
     */
    var theme: ThemeBean? = null
    private val adapter = ThemeDownloadWidgetAdapter()

    override fun getLayoutId() = R.layout.fragment_theme_download_widget_item

    override fun setupViews() {
        widgetDownloadRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        widgetDownloadRecyclerView.adapter = adapter
    }

    override fun loadData() {
        adapter.setList(mutableListOf<DownloadItem>().apply {
            theme?.wps?.forEach {
                add(DownloadItem(it.wpUrl))
            }

            theme?.widgets?.forEach {
                // Widgets without a coverUrl get no row, so the list can be shorter than the wps
                // and widgets counts together.
                val coverUrl = it.coverUrl ?: return@forEach
                add(DownloadItem(coverUrl))
            }
        })
    }

    override fun setupListeners() {
        tvSave.setOnClickListener {
            EventTracker2.trackEvent(
                    StringDecoder.decode("WVpVXFI="),
                    EventTracker2.buildTrackParams(
                            StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                            StringDecoder.decode("yYq72YqL34eV0Kq914yI0Ze+"),
                            StringDecoder.decode("yY2t1Jqu3buF0ayV17a9"),
                            StringDecoder.decode("yrCJ1LCN"),
                            objectId = theme?.id?.toString() ?: "")
                )
            requestDownload()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    private fun requestDownload() {
        val theme = theme
        // Counts every widget, including those without a cover. For example, 0 wps and 2 coverless
        // widgets gives len 2, which passes the check below.
        val len = (theme?.wps?.size ?: 0) + (theme?.widgets?.size ?: 0)
        // A null theme makes both sizes 0, so this shows a toast and returns before permission is
        // requested.
        if (len <= 0) {
            ToastUtils.showShort(StringDecoder.decode("xZ2H15S23qyQ0LWF1aq10Iup1I6q0bWd1aGR0JWQ0I6P"))
            return
        }
        PermissionHelper.requestRwPermission(
            requireActivity(),
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // Reads the current theme when permission is granted
                    val theme = this@ThemeDownloadWidgetItemFragment.theme ?: return
                    // context is null once the fragment is detached, and then no tasks are built.
                    val context = context ?: return
                    ThemeDownloadHelper.listBuilder.buildTasks(context, theme)
                        .also { list ->
                            ThemeDownloadHelper(list, object : ResultCallback4<Int> {
                                override fun call(result: Int) {
                                    // The Int is passed on unchanged as the success count.
                                    showDownloadResult(result)
                                }
                            }).startDownload()
                        }
                }

                // A denial does nothing and shows no message.
                override fun onDenied() {
                }
            })
    }

    /**
     * Logs a second event with the theme id, or an empty string, then shows a fixed toast;
     * successCount is not shown.
     */
    private fun showDownloadResult(successCount: Int) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WVpVXFI="),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                StringDecoder.decode("yYq72YqL34eV0Kq914yI0Ze+"),
                StringDecoder.decode("yY2t1Jqu3rul072y"),
                StringDecoder.decode("xbWa1L2e0JST07i8"),
                objectId = theme?.id?.toString() ?: ""
            )
        )
        ToastUtils.showShort(StringDecoder.decode("yYq72YqL3Z250L+9"))
    }

}
