package com.dalritro.pipi.wallpaper.push

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.AppConfig
import unnamed.CustomMessageHandler
import unnamed.CustomTarget
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.TargetIntentBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.StringDecoder
import com.bumptech.glide.request.transition.Transition

object PushNotificationCustomManager {

    @JvmField
    val pushFlagExtra: String = StringDecoder.decode("")
    private val channelId: String = StringDecoder.decode("")
    private var requestCode = 1

    private fun setLauncherIntent(builder: NotificationCompat.Builder, jsonStr: String) {
        val intent = Intent()
        intent.putExtra(pushFlagExtra, true)
        intent.putExtra(StringDecoder.decode(""), jsonStr)
        intent.setClass(AppConfig.provideContext(), MyLauncherActivity::class.java)
        if(requestCode > 10000) requestCode = 1
        builder.setContentIntent(
            PendingIntent.getActivity(
                AppConfig.provideContext(),
                ++requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    private fun loadRoundedImage(
        viewId: Int,
        url: String,
        rm: RemoteViews,
        function: () -> Unit
    ) {
        ImageLoader
            .with(MainApplication.getInstance())
            .asBitmap()
            .load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(20f))))
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    rm.setImageViewBitmap(viewId, bitmap)
                    function()
                }
            })
    }

    private fun showNotification(views: RemoteViews, jsonStr: String) {
        val manager = AppConfig.provideAppContext().getSystemService(StringDecoder.decode("")) as NotificationManager

        val builder = NotificationCompat.Builder(AppConfig.provideAppContext())
        builder.setSmallIcon(R.mipmap.icon)
        builder.setAutoCancel(true)
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.setCategory(StringDecoder.decode(""))
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        builder.setCategory(StringDecoder.decode(""))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    StringDecoder.decode(""),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
            builder.setChannelId(channelId)
        }
        builder.setContent(views)
        builder.setCustomBigContentView(views)
        setLauncherIntent(builder, jsonStr)

        manager.notify(101, builder.build())
        EventTracker2.track(
            StringDecoder.decode(""), EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionName = StringDecoder.decode("")
            )
        )
    }

    private fun applyBackground(bean: NotificationCustomBean, views: RemoteViews, function: () -> Unit) {
        if (!TextUtils.isEmpty(bean.backgroundColor)) {
            views.setInt(R.id.pusRooView, StringDecoder.decode(""),
                Color.parseColor(bean.backgroundColor)
            )
            function()
        } else if (!TextUtils.isEmpty(bean.backgroundImage)) {
            loadRoundedImage(R.id.layoutBackground, bean.backgroundImage, views) {
                function()
            }
        } else {
            function()
        }

    }

    fun isPushIntent(intent: Intent) : Boolean {
        return intent.getBooleanExtra(pushFlagExtra, false)

    }

    fun handleIntent(activity: Activity, intent: Intent) {
        val jsonStr = intent.getStringExtra(StringDecoder.decode(""))
        val pushCustomBean = try {
            GsonUtils.fromJson(jsonStr, NotificationCustomBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val targetPage = pushCustomBean?.getTargetPage() ?: PageTag.MAIN
        val extra = pushCustomBean?.extra ?: ""
        if (targetPage == PageTag.MAIN && MainActivity.sAccessor.isForeground()) {
            CustomMessageHandler.clearPending()
        }
        val aimIntent = TargetIntentBuilder.build(activity, targetPage.id)

        aimIntent.putExtra(pushFlagExtra, true)
        aimIntent.putExtra(StringDecoder.decode(""),
            true)
        aimIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (!TextUtils.isEmpty(extra)) {
            aimIntent.putExtra(StringDecoder.decode(""), extra)
        }
        activity.startActivity(aimIntent)

    }

    @SuppressLint("RemoteViewLayout")
    fun buildCustomNotification(context: Context, jsonStr: String) {
        val bean = GsonUtils.fromJson(jsonStr, NotificationCustomBean::class.java)

        val views = RemoteViews(context.packageName, R.layout.custom_push_layout_1)
        views.setTextViewText(R.id.copywritingContent, bean.copywritingContent)

        applyBackground(bean, views) {
            // 背景就绪后加载文案图片，图片加载完成再发出通知
            if (bean.imageArrList.size > 0) {
                val imgUrl = bean.imageArrList[0]
                loadRoundedImage(R.id.copywritingImage, imgUrl, views) {
                    showNotification(views, jsonStr)
                }
            } else {
                showNotification(views, jsonStr)
            }
        }
    }


}
