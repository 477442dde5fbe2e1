package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

import unnamed.AppConfig
import unnamed.StringDecoder
import unnamed.TimeInfo

class DynamicWallpaperRemoteViews(context: Context, widgetBean: WidgetBean) : BaseRemoteViews(context, widgetBean) {
    private fun setImage1(){
        getRemoteViews()
            .setImageViewResource(R.id.img1, R.mipmap.img_widget_dynamic_wallpaper_1)
    }
    private fun setImage2(){
        getRemoteViews()
            .setImageViewResource(R.id.img2, R.mipmap.img_widget_dynamic_wallpaper_2)
    }
    private fun setImage3(){
        getRemoteViews()
            .setImageViewResource(R.id.img3, R.mipmap.img_widget_dynamic_wallpaper_3)
    }
    override fun updateDateTimeViews() {
        val timeInfo = TimeInfo
        timeInfo.refresh()
        getRemoteViews().setTextViewText(R.id.ymd, "${timeInfo.year}/${timeInfo.month}/${timeInfo.day}")
        getRemoteViews().setTextViewText(R.id.hms, "${timeInfo.hour}:${timeInfo.minute}")
        getRemoteViews().setTextViewText(R.id.week, timeInfo.week)
    }
    override fun createRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName,R.layout.layout_rv_dynamic_wallpaper)
    }

    override fun getCellWidth(): Int {
        return 4
    }

    override fun getCellHeight(): Int {
        return 2
    }

    override fun getRefreshInterval(): Int {
        return secondUnit
    }

    override fun updateViews() {
        Tag.logMessage(StringDecoder.decode("") + widgetBean.appWidgetId
                + StringDecoder.decode("") + widgetBean.customBean)
        // 设置图片URL
        val customData = widgetBean.customBean
        customData?.apply {
            if(imageArrList.size>0){
                loadImageWithFallback(
                    imageArrList[0], R.id.img1, 3,
                    onError = { setImage1() }
                )
            }else{
                setImage1()
            }
            if(imageArrList.size>1){
                loadImageWithFallback(
                    imageArrList[1], R.id.img2, 3,
                    onError = { setImage2() }
                )
            }else{
                setImage2()
            }
            if(imageArrList.size>2){
                loadImageWithFallback(
                    imageArrList[2], R.id.img3, 3,
                    onError = { setImage3() }
                )
            }else{
                setImage3()
            }

        }
        if(customData == null){
            setImage1()
            setImage2()
            setImage3()
        }

        getRemoteViews().apply {
            val clickIntent = Intent()
            clickIntent.putExtra(StringDecoder.decode(""), true)
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            clickIntent.putExtra(StringDecoder.decode(""), GsonUtils.toJson(widgetBean.customBean))
            clickIntent.setClass(AppConfig.getContext(), MyLauncherActivity::class.java)
            setOnClickPendingIntent(com.valmenix.mmbz.R.id.imgSet, PendingIntent.getActivity(AppConfig.getContext(),
                widgetBean.appWidgetId + 1000, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ));

        }
        pushUpdate()
    }
}
