/*
 * A centred popup that shows four numbered guide steps and two buttons. Every text and colour
 * comes from StringDecoder, and SpanUtils joins coloured pieces into styled text. Both button
 * handlers log the same tracking event, differing only in button id, and pass recordSource and
 * widgetCode through unchanged. Close then dismisses; check shows an ad first and then dismisses.
 */
package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.AdDisplayHelper
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 超级组件引导弹窗
 */
@SuppressLint("ViewConstructor")
class SuperWidgetGuideDialog(
    context: Context,
    private val recordSource: String,
    private val widgetCode: String
) : BaseCenterPopupView(context) {

    /**
     * Leaves a 24dp margin on each side. For example, a 1080 px wide screen where 48dp is 144 px
     * gives a 936 px limit.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    /**
     * The layout must hold TextViews with the ids tvStep1 to tvStep4, tvClose and tvCheck, because
     * initViews looks up each of them.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_super_widget_guide
    }

    override fun initViews() {
        // The base class sets itself up first, then this method fills in the texts and listeners.
        super.initViews()
        findViewById<TextView>(R.id.tvStep1).text =
            StringDecoder.decode("xKeP17u/3ruj3reo17+90bq/1bi50r261pC736WR")
        // In SpanUtils, setForegroundColor styles the piece appended just before it. Here the
        // first piece gets the decoded colour, the second is black, and create() puts the result
        // on the TextView.
        SpanUtils.with(findViewById<TextView>(R.id.tvStep2))
            .append(StringDecoder.decode("xLK517yf"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgQGBwEADg==")))
            .append(StringDecoder.decode("z7Ks14CN3bmV04ei1Yu1042O0bWr"))
            .setForegroundColor(Color.BLACK)
            .create()
        // Starts with the same decoded prefix and colour as step 2, followed by the app name from
        // resources in curly quotes, in black.
        SpanUtils.with(findViewById<TextView>(R.id.tvStep3))
            .append(StringDecoder.decode("xLK517yf"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgQGBwEADg==")))
            .append("“${context.getString(R.string.app_name)}”")
            .setForegroundColor(Color.BLACK)
            .create()
        // Three pieces, coloured decoded colour, black, then decoded colour again.
        SpanUtils.with(findViewById<TextView>(R.id.tvStep4))
            .append(StringDecoder.decode("xLK517yf3ruj36KS1Ly40b2u1r+e"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgQGBwEADg==")))
            .append(StringDecoder.decode("z7Ks2YGz34mS0Yyp1ouH1bal"))
            .setForegroundColor(Color.BLACK)
            .append(StringDecoder.decode("y4WL1L2W3buF0Jah262T046V"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgQGBwEADg==")))
            .create()

        // Logs the close click before dismissing, so the event is sent while the dialog still
        // exists.
        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            EventTracker2.trackEvent(
                eventType = StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
                map = EventTracker2.buildTrackParams(
                    beforePageId = StringDecoder.decode("xYS11o2R34ix0oyb"),
                    pageId = StringDecoder.decode("y7qh1q2y34ix0oyb"),
                    popupId = StringDecoder.decode("y4WL1L2W0IWw0Y2K1Yu1042O1omP0Iel"),
                    buttonId = StringDecoder.decode("yLeD2KCb"),
                    recordSource = recordSource,
                    widgetCode = widgetCode
                )
            )
            dismiss()
        }
        findViewById<TextView>(R.id.tvCheck).setOnClickListener {
            EventTracker2.trackEvent(
                eventType = StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
                map = EventTracker2.buildTrackParams(
                    beforePageId = StringDecoder.decode("xYS11o2R34ix0oyb"),
                    pageId = StringDecoder.decode("y7qh1q2y34ix0oyb"),
                    popupId = StringDecoder.decode("y4WL1L2W0IWw0Y2K1Yu1042O1omP0Iel"),
                    buttonId = StringDecoder.decode("y62V1qu90JyT0Yyr1KWo0J6z"),
                    recordSource = recordSource,
                    widgetCode = widgetCode
                )
            )
            // The ad is requested with the dialog's context before dismiss() runs.
            AdDisplayHelper.showAd(context)
            dismiss()
        }
    }
}
