package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.MyWidgetAct
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

import unnamed.CustomTarget
import unnamed.ImageLoader
import unnamed.StringDecoder
import com.bumptech.glide.request.transition.Transition

abstract class BaseRemoteViews(
    var context: Context,
    var widgetBean: WidgetBean
) {
    companion object {
        var secondUnit: Int = 1
        var minuteUnit = secondUnit * 60
        var hourUnit = minuteUnit * 60
        var dayUnit = hourUnit * 24
    }
    @get:JvmName("remoteViewsLazy")
    protected val remoteViews: RemoteViews by lazy { createRemoteViews() }
    private fun isWithinMemoryLimit(bitmap: Bitmap, divisor: Int): Boolean {
        // 获取屏幕宽度和高度
        val screenWidth: Int = ScreenUtils.getScreenWidth()
        val screenHeight: Int = ScreenUtils.getScreenHeight()
        // 计算屏幕总像素数
        val screenPixelCount: Int = screenWidth * screenHeight
        // 每个像素占用的字节数
        val bytesPerPixel: Int = 4
        // 最大允许内存
        val maxAllowedMemory = screenPixelCount * bytesPerPixel * 1.5
        // 获取Bitmap的内存占用
        val bitmapMemory: Int = bitmap.allocationByteCount
        // 比较Bitmap内存与最大允许内存

        val allowedMemory = maxAllowedMemory / divisor
        val isWithinLimit = bitmapMemory < allowedMemory

        Tag.logMessage(StringDecoder.decode("") + maxAllowedMemory
                + StringDecoder.decode("") + bitmapMemory
                + StringDecoder.decode("") + allowedMemory
                + StringDecoder.decode("") + isWithinLimit)
        return isWithinLimit
    }



    /**
     * 渲染ViewGroup为Bitmap
     */
    fun renderToBitmap(
        view: View,
        width: Int,
        height: Int
    ): Bitmap {
        // 测量并布局
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
        
        // 创建Bitmap并绘制
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)
        view.draw(canvas)
        
        return bitmap
    }
    fun updateDateTimeViewsAndPush(){
        updateDateTimeViews()
        pushUpdate()
    }
    fun loadImage(url:String?,resId:Int,divisor: Int=1){
        try {
            url?.let {
                val customTarget = ImageLoader.with(MainApplication.getInstance())
                    .asBitmap().load(it)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // 这个方法会在图片加载完成时被调用
                            val isWithinLimit = isWithinMemoryLimit(resource,divisor)
                            if(isWithinLimit){
                                getRemoteViews().setImageViewBitmap(resId,resource)
                                pushUpdate()
                            }

                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }catch (_:Exception){

        }
    }
    fun setTextColor2(id:Int,color:String?){
        try {
            if(TextUtils.isEmpty(color)){
                return
            }
            getRemoteViews().setTextColor(id, Color.parseColor(color))
        }catch (_:Exception){

        }
    }
    fun refresh(){
        updateViews()
        updateDateTimeViews()
        pushUpdate()
    }
    open fun isAutoRefreshEnabled(): Boolean {
        return false
    }
    abstract fun getRefreshInterval():Int
    abstract fun getCellWidth():Int
    abstract fun getCellHeight():Int
    abstract fun createRemoteViews():RemoteViews
    abstract fun updateViews()
    abstract fun updateDateTimeViews()
    fun loadImageWithFallback(
        url: String?,
        imageViewId: Int,
        divisor: Int = 1,
        onError: () -> Unit
    ) {
        try {
            val target = url?.let { imageUrl ->
                ImageLoader.with(MainApplication.getInstance())
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // 检测图片内存占用是否超过限制
                            val isWithinLimit = isWithinMemoryLimit(
                                resource,
                                divisor
                            )
                            if (isWithinLimit) {
                                getRemoteViews().setImageViewBitmap(imageViewId, resource)
                                pushUpdate()
                            } else {
                                onError()
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            onError()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
            
            // 如果 target 为 null，执行错误处理
            if (target == null) {
                onError()
            }
        } catch (_: Exception) {
            onError()
        }
    }
    fun getRemoteViews(): RemoteViews {
        return remoteViews
    }

    fun createClickIntent(intentValue: Int, actId: Int): PendingIntent {
        val clickIntent = Intent(context, MyWidgetAct::class.java)
        clickIntent.putExtra(StringDecoder.decode(""), widgetBean.appWidgetId)
        clickIntent.putExtra(StringDecoder.decode(""), intentValue)
        clickIntent.putExtra(StringDecoder.decode(""), actId)
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
            context,
            widgetBean.appWidgetId + 1000,
            clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
    fun pushUpdate(){
        Tag.logMessage(StringDecoder.decode("") + widgetBean.appWidgetId)
        // 通知AppWidgetManager更新
        val appWidgetManager: AppWidgetManager =
            AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(
            widgetBean.appWidgetId,
            getRemoteViews()
        )
    }
}
