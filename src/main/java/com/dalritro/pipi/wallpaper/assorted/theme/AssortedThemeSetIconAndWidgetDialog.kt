package com.dalritro.pipi.wallpaper.assorted.theme

import android.content.Context
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeSetIconAndWidgetDialog

/**
 * 设置成功后附赠主题：图标与小组件设置弹窗
 */
class AssortedThemeSetIconAndWidgetDialog(context: Context, theme: ThemeBean) :
    ThemeSetIconAndWidgetDialog(context, theme)
