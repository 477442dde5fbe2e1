package com.dalritro.pipi.wallpaper.make.dialog

/**
 * 制作壁纸权限弹窗类型：首次申请 / 已被拒绝
 */
enum class PermissionDialogType {
    request,
    reject
}
