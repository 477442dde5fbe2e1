package com.dalritro.pipi.wallpaper.widget_new.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.StringDecoder.decode
import unnamed.WidgetConfigEntity

/**
 * 组件中转页 Activity。
 * 主界面已启动时跳转到对应的组件详情页，否则打开启动页。
 */
class WidgetTransitAct : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_null_icon)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }


    /**
     * 处理组件传进来的数据，跳转到组件详情
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        window.decorView.post {
            if (MainActivity.sAccessor.isStartedFlag) {
                val idInWidget = intent.getIntExtra(decode("QEtxQUdhUVdSU0NkVg=="), -1)
                val widgetPosition = intent.getIntExtra(decode("SVdDWkNZSGRcUlBIRnlV"), -1)
                val intent = Intent(this, WidgetDetailAct::class.java)
                intent.putExtra(decode("Xl1FQ1RT"), decode("Xl1FQ1RTZ15MaUBEVldUQw=="))
                intent.putExtra(decode("QEtxQUdhUVdSU0NkVg=="), idInWidget)
                intent.putExtra(decode("SVdDWkNZSGRcUlBIRnlV"), widgetPosition)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ActivityUtils.finishActivity(WidgetDetailAct::class.java, false)
                startActivity(intent)
                overridePendingTransition(0, 0) // 关闭转场动画
                finish()
            } else {
                val intent = Intent(this, MyLauncherActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                overridePendingTransition(0, 0) // 关闭转场动画
                finish()
            }
        }
    }

    @JvmField
    var viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object IntentBuilder {
        fun buildIntent(context: Context, position: Int, entity: WidgetConfigEntity): Intent {
            val intent = Intent(context, WidgetTransitAct::class.java)
            intent.putExtra(decode("QEtxQUdhUVdSU0NkVg=="), entity.id)
            intent.putExtra(decode("SVdDWkNZSGRcUlBIRnlV"), position)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
