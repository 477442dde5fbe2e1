/*
 * Permission result handler: a grant passes the captured bean to adapter.applyChargeWallpaper,
 * while a denial only shows a short toast and makes no new request.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.StringDecoder

/**
 * 权限申请结果回调
 */
class BaseDetailAdapterPermissionCallback(val adapter: BaseDetailAdapter,val wp: WallPaperBean):
    PermissionUtils.SimpleCallback {
        override fun onGranted() {
            adapter.applyChargeWallpaper(wp)
        }

        override fun onDenied() {
            ToastUtils.showShort(StringDecoder.decode("xZ2H1Iu23aOa0LWB1IWf0Jyv1ai13rSi"))
        }
    }
