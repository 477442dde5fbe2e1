package com.dalritro.pipi.wallpaper.theme.shortcuts

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder

class ShortcutsTransitAct : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_null_icon)
        handleIntent(intent)
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        handleIntent(newIntent)
    }

    private fun handleIntent(launchIntent: Intent?) {
        window.decorView.post {
            launchTarget(launchIntent, this)
        }
    }

    private fun launchTarget(launchIntent: Intent?, context: ShortcutsTransitAct) {
        Tag.logWithTag(
            StringDecoder.decode("")
        )

        val packageName = launchIntent
            ?.getStringExtra(StringDecoder.decode(""))
        val activityName = launchIntent
            ?.getStringExtra(StringDecoder.decode(""))

        if (packageName == null || activityName == null) return

        val targetIntent = Intent(
            StringDecoder.decode("")
        ).apply {
            addCategory(StringDecoder.decode(""))
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            component = ComponentName(packageName, activityName)
        }

        Tag.logWithTag(
            StringDecoder.decode("")
        )

        context.startActivity(targetIntent)
        context.overridePendingTransition(0, 0)

        Tag.logWithTag(
            StringDecoder.decode("")
        )

        context.finish()
    }
}
