/*
 * Hosts AvatarFragment in R.id.container of the avatar layout, and other screens open it through
 * Launcher.start.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity

class AvatarAct : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_avatar_personalized
    }

    override fun initTitle() {
        super.initTitle()
        // Adds the fragment only when the container is empty. After recreation the FragmentManager
        // restores the earlier fragment, and adding another would stack two.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, AvatarFragment()).commitAllowingStateLoss()
        }
    }

    companion object Launcher{
        fun start(context: Context) {
            val intent = Intent(context, AvatarAct::class.java)
            context.startActivity(intent)
        }
    }

}
