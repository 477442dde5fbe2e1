package com.dalritro.pipi.wallpaper.decorate

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import unnamed.AccessibilityHelper

/**
 * One page of switches for what runs in the background: the chat skin (decorate), the charging
 * animation and the text lock. Each switch shows the saved state and turns its part on or off.
 */
class AppSwitchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_switch)
        findViewById<View>(R.id.imgBack).setOnClickListener { finish() }

        findViewById<CheckBox>(R.id.cbDecorateSwitch).apply {
            isChecked = AccessibilityHelper.isDecorateEnabled()
            setOnCheckedChangeListener { _, checked ->
                AccessibilityHelper.setDecorateEnabled(checked)
                if (checked) AccessibilityHelper.enableDecorateService(this@AppSwitchActivity)
                else AccessibilityHelper.notifyBinderUpdate()
            }
        }
        findViewById<CheckBox>(R.id.cbChargeSwitch).apply {
            isChecked = ChargeManager.isAnimActive()
            setOnCheckedChangeListener { _, checked ->
                ChargeManager.setAutoPlay(checked)
                if (!checked) ChargeManager.release()
            }
        }
        findViewById<CheckBox>(R.id.cbTextLockSwitch).apply {
            isChecked = TextLockManager.isLockEnabled()
            setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    TextLockManager.enableLock()
                    TextLockManager.rebindLockService(this@AppSwitchActivity.applicationContext)
                } else {
                    TextLockManager.disableLock()
                    TextLockManager.refreshLockService()
                }
            }
        }
    }
}
