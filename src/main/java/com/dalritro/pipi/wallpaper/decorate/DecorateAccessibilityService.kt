package com.dalritro.pipi.wallpaper.decorate

import android.accessibilityservice.AccessibilityService
import android.text.TextUtils
import android.view.accessibility.AccessibilityEvent

import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandManager
import com.dalritro.pipi.wallpaper.lock.TextLockManager

import unnamed.AccessibilityHelper
import unnamed.StringDecoder

class DecorateAccessibilityService : AccessibilityService() {

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        val currentPackageName = try {
            rootInActiveWindow.packageName.toString()
        } catch (e: Exception) {
            ""
        }
        try {
            if (TextUtils.isEmpty(currentPackageName)){
                return
            }

            // 如果当前前台应用未变化，则不做任何处理
            if (lastPackageName == currentPackageName)return
            lastPackageName = currentPackageName

            Tag.logMessage(StringDecoder.decode("") + currentPackageName)
            // 通知AccessibilityHelper前台应用已发生变化
            AccessibilityHelper.onForegroundPackage(currentPackageName)
            // 通知TextLockManager前台应用已发生变化
            TextLockManager.onForegroundAppChanged(currentPackageName)
            // 通知DesktopIslandManager前台应用已发生变化
            DesktopIslandManager.handleIslandAction(currentPackageName)
        } catch (e: Exception) {
            Tag.logMessage(StringDecoder.decode("") + e.message)
        }
    }

    override fun onInterrupt() {
        Tag.logMessage(StringDecoder.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        Tag.logMessage(StringDecoder.decode(""))
    }

    override fun onServiceConnected() {
        Tag.logMessage(StringDecoder.decode(""))
    }

    private var lastPackageName: String = ""// 上一次获取到的前台应用包名
}
