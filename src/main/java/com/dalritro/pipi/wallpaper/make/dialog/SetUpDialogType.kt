package com.dalritro.pipi.wallpaper.make.dialog

/**
 * 制作壁纸设置结果弹窗类型
 */
enum class SetUpDialogType {
    success,
    failure
}
