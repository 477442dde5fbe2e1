/*
 * Shows a theme's apps in a four-column grid and downloads the ones the user picks. The `theme`
 * field must be set before the first show, which fills the adapter from `theme.apps`. Items are
 * picked one by one in the adapter or all at once through the select-all toggle, whose state lives
 * in `mAllSelected`. Save records a tracking event and gathers the picked apps. After read/write
 * permission is granted, it builds a download list and starts `ThemeDownloadHelper`, whose
 * callback reports a count, tracks a second event and shows a toast.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import kotlinx.android.synthetic.main.fragment_theme_download_icon_item.*
import unnamed.EventTracker
import unnamed.ResultCallback4 as ResultCallback
import unnamed.StringDecoder

class ThemeDownloadIconItemFragment : BaseFragment() {

    /**
     * Must be assigned before the first show. If it is null, the grid stays empty and a granted
     * download does nothing.
     */
    var theme: ThemeBean? = null
    /**
     * Lazy, so the one adapter instance is created on first use, whether that is `setupViews` or
     * `onFirstShow`.
     */
    private val mAdapter: Lazy<DownLoadIconListAdapter> = lazy { DownLoadIconListAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_download_icon_item
    }

    fun getAdapter(): DownLoadIconListAdapter {
        return mAdapter.value
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // A null app list leaves the adapter with no data.
        theme?.apps?.let {
            getAdapter().setList(it)
        }
    }

    override fun setupViews() {
        super.setupViews()
        rcvList.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = this@ThemeDownloadIconItemFragment.getAdapter()
        }
    }

    override fun loadData() {
        super.loadData()

        tvSave.setOnClickListener {
            onSaveClick()
        }
        gpAllSelect.setGroupClickListener {
            onAllSelectClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onAllSelectClick() {
        toggleAllSelect()
    }

    private fun onSaveClick() {
        // The event is tracked on every save tap, before checking whether any app is selected. A
        // missing theme sends an empty id.
        EventTracker.track(
            StringDecoder.decode("WVpVXFI="),
            EventTracker.buildParams(
                StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                StringDecoder.decode("yYq72YqL34eV0Kq914yI0Ze+"),
                StringDecoder.decode("yY2t1Jqu3buF0ayV17a9"),
                StringDecoder.decode("yrCJ1LCN"),
                paramThemeId = (theme?.id ?: "").toString()
            )
        )
        downloadSelected()
    }

    private fun downloadSelected() {
        // Taken once at tap time, so selection changes made while the permission prompt is open
        // are not included.
        val list = getSelectedApps()
        if (list.size > 0) {
            // The download starts only from `onGranted`. On denial nothing happens and no message
            // is shown.
            PermissionHelper.requestRwPermission(requireActivity(), object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // Both the theme and a context are required. If the fragment is detached and
                    // `context` is null, the download is silently skipped.
                    theme?.let { theme ->
                        context?.let { context ->
                            ThemeDownloadHelper(
                                ThemeDownloadHelper.listBuilder.build(context,list,theme),
                                object : ResultCallback<Int> {
                                    override fun call(o: Int) {
                                        onDownloadDone(o)
                                    }

                                    private fun onDownloadDone(count: Int) {
                                        EventTracker.track(
                                            StringDecoder.decode("WVpVXFI="),
                                            EventTracker.buildParams(
                                                StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                                                StringDecoder.decode("yYq72YqL34eV0Kq914yI0Ze+"),
                                                StringDecoder.decode("yY2t1Jqu3rul072y"),
                                                StringDecoder.decode("xbWa1L2e0JST07i8"),
                                                paramThemeId = (this@ThemeDownloadIconItemFragment.theme?.id ?: "").toString()
                                            )
                                        )
                                        ToastUtils.showShort(StringDecoder.decode("yYq72YqL3Z250L+9"))
                                    }

                                }).startDownload()
                        }
                    }
                }
                override fun onDenied() {}
            })

        } else {
            // Shown only when no app in the adapter has `select` set.
            ToastUtils.showShort(StringDecoder.decode("xZ2H2Le/3ric3pGs1oi634uF1K+y0raM1pGw"))
        }
    }

    /**
     * Within this fragment it changes only in `toggleAllSelect`, and it drives both the icon and
     * the value applied to every item.
     */
    private var mAllSelected = false
    private fun getSelectedApps(): ArrayList<AppInfoBean> {
        val list = arrayListOf<AppInfoBean>()
        getAdapter().data.forEach { appBean ->
            if (appBean.select) {
                list.add(appBean)
            }
        }
        return list
    }

    private fun toggleAllSelect() {
        // With no items the toggle is ignored, so the flag and the icon stay as they were.
        if (getAdapter().data.size <= 0) {
            return
        }
        if (mAllSelected) {
            mAllSelected = false
            tvAllSelectImage.setBackgroundResource(R.mipmap.ic_decorate_choose_no)
        } else {
            mAllSelected = true
            tvAllSelectImage.setBackgroundResource(R.mipmap.ic_decorate_choose_yes)
        }
        // This overwrites any individual picks. For example, with 2 of 5 items selected and the
        // flag turning true, all 5 become selected.
        getAdapter().data.forEach { it.select = mAllSelected }
        // A full refresh is used because every item's selection may have changed.
        getAdapter().notifyDataSetChanged()
    }

}
