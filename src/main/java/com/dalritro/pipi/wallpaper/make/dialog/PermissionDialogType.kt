package com.dalritro.pipi.wallpaper.make.dialog

/**
 * 制作壁纸权限弹窗类型：申请前提示 / 已被拒绝
 */
enum class PermissionDialogType {
    hint,
    reject
}
