package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.CustomTarget
import unnamed.ImageLoader
import unnamed.Router
import unnamed.StringDecoder
import unnamed.TimeWidgetsManager
import com.bumptech.glide.request.transition.Transition

class WeekRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {

    override fun getRefreshInterval(): Int {
        return 0
    }

    override fun isAutoRefreshEnabled(): Boolean {
        return true
    }

    override fun getCellWidth(): Int {
        return 4
    }

    override fun getCellHeight(): Int {
        return 2
    }

    override fun updateDateTimeViews() {
        //不处理
    }

    override fun createRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_rv_week_widget)
    }

    override fun updateViews() {
        val timeWidgets = TimeWidgetsManager.getTimeWidgetsInfo()
        timeWidgets?.run {
            setTextIfPresent(R.id.tvWeekDay, week)
            setTextIfPresent(R.id.tvWeekDayEn, ymd)
            setTextIfPresent(R.id.tvDes, copywritingContent)
        }
        loadCoverImage(timeWidgets, onSuccess = {
            getRemoteViews().setImageViewBitmap(R.id.imgCover, it)
        }, onFailure = {
            getRemoteViews().setImageViewResource(R.id.imgCover, R.mipmap.img_default_week_widget)
        })

        val intent = Router.getIntent(context).apply {
            putExtra(StringDecoder.decode(""), true)
            putExtra(StringDecoder.decode(""), PageTag.DAY_RECOMMEND.id)
        }
        val pendingIntent = PendingIntent.getActivity(
            context, widgetBean.appWidgetId + 4000, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        getRemoteViews().setOnClickPendingIntent(R.id.rootView, pendingIntent)
        pushUpdate()
    }

    private fun setTextIfPresent(id: Int, text: String?) {
        if (!TextUtils.isEmpty(text)) getRemoteViews().setTextViewText(id, text)
    }

    private fun loadCoverImage(
        info: TimeWidgetsInfo?,
        onSuccess: (Bitmap) -> Unit,
        onFailure: () -> Unit
    ) {
        if (info == null) {
            onFailure()
            pushUpdate()
            return
        }
        if (!TextUtils.isEmpty(info.copywritingImage)) {
            ImageLoader.with(MainApplication.getInstance())
                .asBitmap()
                .load(info.copywritingImage)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        onSuccess(resource)
                        pushUpdate()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        onFailure()
                        pushUpdate()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                })
        } else {
            onFailure()
            pushUpdate()
        }
    }
}
