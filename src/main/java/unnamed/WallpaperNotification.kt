package unnamed

import android.app.AlarmManager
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

import com.blankj.utilcode.util.RomUtils
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.notification.operate.OperateNotificationBroadcast
import com.dalritro.pipi.wallpaper.notification.operate.PendingIntentEnum

class WallpaperNotification(val context: Context) {
    private var currentIndex = 0
    private var wallpapers = arrayListOf<WallpaperItem>()
    private var imageUrl = ""
    private var backgroundColor = ""
    private val CHANNEL_ID =StringDecoder.decode("")
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var remoteViews: RemoteViews? = null
    init {
        initNotification()
    }

    private fun createSwitchPreviewIntent(): PendingIntent {
        val intent = Intent()
        intent.action = context.packageName+StringDecoder.decode("")
        intent.putExtra(StringDecoder.decode(""), PendingIntentEnum.SwitchPreview.id)
        intent.setClass(AppConfig.getContext(), OperateNotificationBroadcast::class.java)
        return PendingIntent.getBroadcast(
            AppConfig.getContext(),
            101,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createLayoutBackgroundIntent(): PendingIntent {
        val intent = Intent()
        intent.action = context.packageName+StringDecoder.decode("")
        intent.putExtra(StringDecoder.decode(""), PendingIntentEnum.LayoutBackground.id)
        intent.setClass(AppConfig.getContext(), OperateNotificationBroadcast::class.java)
        return PendingIntent.getBroadcast(
            AppConfig.getContext(),
            98,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun bindRemoteViews() {
        remoteViews = RemoteViews(context.packageName,R.layout.layout_operate_notification)
        notificationBuilder?.setContent(remoteViews)
        if (RomUtils.isVivo()){
            //VIVO适配
            notificationBuilder?.setCustomBigContentView(remoteViews)
        }
        updateSoundIcon(!WallPaperModuleHelper.isTipEnabled(),false)
        remoteViews?.setOnClickPendingIntent(R.id.switchPreview, createSwitchPreviewIntent())
        if (!TextUtils.isEmpty(backgroundColor)) {
            remoteViews?.setInt(
                R.id.layoutBackground,
                StringDecoder.decode(""), Color.parseColor(backgroundColor)
            )
        } else if (!TextUtils.isEmpty(imageUrl)) {
            loadPreviewImage(R.id.layoutBackground, imageUrl)
        }
    }

    private fun loadPreviewImage(viewId: Int, url: String, showNow: Boolean=false) {
        Tag.printLog(StringDecoder.decode(""))
        ImageLoader.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    Tag.printLog(StringDecoder.decode(""))
                    remoteViews?.setImageViewBitmap(viewId, resource)
                    if (showNow)
                        showNotification()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    private fun nextWallpaper(): WallpaperItem? {
        if (isWallpapersEmpty())
            return null
        if (currentIndex >= wallpapers.size) {
            currentIndex=0
        }
        return wallpapers[currentIndex++]
    }

    private fun initNotification(){
        remoteViews = RemoteViews(context.packageName,R.layout.layout_operate_notification)
        notificationBuilder = NotificationCompat.Builder(context)
        notificationBuilder?.setSmallIcon(R.mipmap.duz7)
        notificationBuilder?.setAutoCancel(false)
        notificationBuilder?.priority = NotificationCompat.PRIORITY_MAX
        notificationBuilder?.setCategory(StringDecoder.decode(""))
        notificationBuilder?.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder?.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        notificationBuilder?.setCategory(StringDecoder.decode(""))
        notificationBuilder?.setOngoing(true)
        notificationBuilder?.setContentIntent(createLayoutBackgroundIntent())
        bindRemoteViews()
        scheduleAlarm()
        Tag.printLog(StringDecoder.decode(""))
    }

    private fun createTimeSwitchIntent(): PendingIntent {
        val intent = Intent()
        intent.action = context.packageName+StringDecoder.decode("")
        intent.putExtra(StringDecoder.decode(""), PendingIntentEnum.TimeSwitchPreview.id)
        intent.setClass(AppConfig.getContext(), OperateNotificationBroadcast::class.java)
        return PendingIntent.getBroadcast(
            AppConfig.getContext(),
            99,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }


    private fun createSoundIntent(voiceStatus: Boolean): PendingIntent {
        val intent = Intent()
        intent.action = context.packageName+StringDecoder.decode("")
        intent.putExtra(StringDecoder.decode(""), PendingIntentEnum.Sound.id)
        intent.putExtra(StringDecoder.decode(""), voiceStatus)
        intent.setClass(AppConfig.getContext(), OperateNotificationBroadcast::class.java)
        return PendingIntent.getBroadcast(
            AppConfig.getContext(),
            100,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun setData(originWallpapers: ArrayList<WallpaperItem>, imageUrl: String, backgroundColor: String) {
        this.imageUrl = imageUrl
        this.backgroundColor = backgroundColor
        wallpapers.clear()
        wallpapers.addAll(originWallpapers)
        currentIndex = 0
    }

    fun refreshPreviews(showNow: Boolean=false) {
        if (wallpapers.isEmpty()) return
        Tag.printLog(StringDecoder.decode(""))
        bindRemoteViews()
        loadPreviewImage(R.id.wallpapersPreview1, nextWallpaper()?.imgUrl?: "",showNow)
        loadPreviewImage(R.id.wallpapersPreview2, nextWallpaper()?.imgUrl?: "",showNow)
        loadPreviewImage(R.id.wallpapersPreview3, nextWallpaper()?.imgUrl?: "",showNow)
        loadPreviewImage(R.id.wallpapersPreview4, nextWallpaper()?.imgUrl?: "",showNow)
    }

    fun updateSoundIcon(voiceStatus: Boolean,showNow : Boolean=false) {
        if (voiceStatus)
            remoteViews?.setImageViewResource(R.id.wallpaperSoundIcon, R.mipmap.flyf)
        else
            remoteViews?.setImageViewResource(R.id.wallpaperSoundIcon, R.mipmap.fl88)
        remoteViews?.setOnClickPendingIntent(R.id.wallpaperSound, createSoundIntent(voiceStatus))
        if (showNow)
            showNotification()
    }

    fun isWallpapersEmpty(): Boolean {
        return wallpapers.isEmpty()
    }

    fun scheduleAlarm() {

        //设置定时时间
        val triggerAtTime = System.currentTimeMillis() + 60 * 30000
        //获取AlarmManager系统服务
        val alarm = (AppConfig.getApplicationContext()
            .getSystemService(StringDecoder.decode("")) as AlarmManager)
        //包装意图
        val timeSwitchIntent = createTimeSwitchIntent()
        alarm.cancel(timeSwitchIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtTime, timeSwitchIntent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarm.setExact(AlarmManager.RTC_WAKEUP, triggerAtTime, timeSwitchIntent)
        } else {
            alarm.set(AlarmManager.RTC_WAKEUP, triggerAtTime, timeSwitchIntent)
        }
    }

    fun showNotification() {
        val mNotificationManager = context.getSystemService(StringDecoder.decode("")) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, StringDecoder.decode(""), NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager.createNotificationChannel(channel)
            notificationBuilder?.setChannelId(CHANNEL_ID)
        }
        val notification = notificationBuilder?.build()
        mNotificationManager.notify(201,notification)
        Tag.printLog(StringDecoder.decode(""))
    }
}
