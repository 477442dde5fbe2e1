/*
 * A centered popup that offers two ways to continue a wallpaper action: an ad button that closes
 * the popup and runs the callback, and a VIP panel that opens a detail screen. On create it
 * registers itself with WallPaperModuleHelper, logs an exposure event, loads the author avatar,
 * and picks hint and button texts from eventHelper.actionType. It may also start a pulsing
 * animation, and it requests red-envelope data to append a highlighted line. Each tracked event
 * carries the same scene, work type, category, source page and order id, all derived from
 * eventHelper.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.main.bean.HomeRedPackageBean
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference
import org.json.JSONObject
import unnamed.ActionCallback
import unnamed.DetailNavigator
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.ImageRequest2
import unnamed.IntentPageTagHelper
import unnamed.NetRequest
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter

/**
 * 支持作者弹窗
 */
class SupportAuthorDialog(
    activity: Activity,
    var callback: ActionCallback? = null,
    var eventHelper: EventHelper
) :
    BaseCenterPopupView(activity) {
    /**
     * Holds the constructor activity; it is used for the page-tag lookups in every event and as
     * the context for navigation.
     */
    var mContext: Activity = activity
    /**
     * Shared by startScaleAnimation and dismiss; it stays null unless the pulse animation was
     * started.
     */
    var anim: ValueAnimator? = null

    /**
     * 根据actionType映射的场景
     */
    private val sceneByActionType: String
        get() = when (eventHelper.actionType) {
            // Only actionType values 0 to 15 have a label; any other value yields an empty string,
            // so events are still sent but with a blank scene.
            0 -> StringDecoder.decode("xZyO1oqY")
            1 -> StringDecoder.decode("yYq72YqL")
            2 -> StringDecoder.decode("yLe11qOD3bmd0aOW")
            3 -> StringDecoder.decode("yIK/1oyy3IiD")
            4 -> StringDecoder.decode("xLW91L2t3ZC00Y2V")
            5 -> StringDecoder.decode("yIye1YiXaWLSrJnFsJQ=")
            6 -> StringDecoder.decode("y7631Ieg37qM0KKl")
            7 -> StringDecoder.decode("bmLVkrbRgos=")
            8 -> StringDecoder.decode("y6SA2LC73bmu05Ss1YqJ")
            9 -> StringDecoder.decode("yYqL2JWu")
            10 -> StringDecoder.decode("yJyQ1r6f")
            11 -> StringDecoder.decode("y6S31Jqh0ae0")
            12 -> StringDecoder.decode("yrOF1L2e3YGu")
            13 -> StringDecoder.decode("y6SA1Ie534ix0oyb")
            14 -> StringDecoder.decode("xZWW17Op3ZC00Y2V")
            15 -> StringDecoder.decode("y6aG15uI35O005Ss1YqJ")
            else -> ""
        }

    /**
     * 作品类型
     */
    private val objectState: String
        get() = when (eventHelper.fromPage) {
            // fromPage is matched against the des strings of three PageTag entries; any other page
            // gives an empty work type.
            PageTag.DYNAMIC_DETAIL.des -> StringDecoder.decode("yLiY17e3")
            PageTag.STATIC_DETAIL.des -> StringDecoder.decode("xK+p17e3")
            PageTag.SUPER_WIDGET.des -> StringDecoder.decode("xYS11o2R34ix0oyb")
            else -> ""
        }

    /**
     * 订单ID
     */
    private val orderId: String
        get() = eventHelper.bean?.execId ?: ""

    override fun getImplLayoutId(): Int {
        return R.layout.layout_support_author_dialog
    }

    /**
     * The animator repeats forever, so cancelling it here stops it from updating the button's
     * scale after the popup has closed.
     */
    override fun dismiss() {
        super.dismiss()
        anim?.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        // When shouldShowPrivacy is true the VIP panel is GONE; its click listener is still
        // attached below but cannot be reached.
        findViewById<ConstraintLayout>(R.id.llVip).visibility =
            if (AppManager.shouldShowPrivacy()) View.GONE else View.VISIBLE
        // The reference is weak, so the helper does not keep the popup alive; onDismiss sets it
        // back to null.
        WallPaperModuleHelper.setPopupRef(WeakReference(this))
        // Exposure event; unlike the three click events it passes no viewStatic.
        EventTracker2.track(
            StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("xZWT2KO33Y+M0Z26"),
                objectName = StringDecoder.decode("y6mt1LK/"),
                objectState = sceneByActionType,
                objectType = objectState,
                cId = DetailPresenter.currentCategory()?.name ?: "",
                fromPage = IntentPageTagHelper.tagFor(mContext).info,
                execId = orderId,
            )
        )
        (ImageLoader.with(context)
            .load(eventHelper.bean?.execAuthorPhoto?.headUrl)
            .placeholder(R.mipmap.img_dialog_author) as ImageRequest2)
            .into(findViewById<CircleImageView>(R.id.imgAuthor))
        // Close button: logs a click event, then dismisses without calling the callback.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("xZWT2KO33Y+M0Z26"),
                    viewStatic = StringDecoder.decode("yLeD2KCb3r+836WD"),
                    objectName = StringDecoder.decode("yrCJ1LCN"),
                    objectState = sceneByActionType,
                    objectType = objectState,
                    cId = DetailPresenter.currentCategory()?.name ?: "",
                    fromPage = IntentPageTagHelper.tagFor(mContext).info,
                    execId = orderId,
                )
            )
            dismiss()
        }
        // Built-in texts are used when the support title is empty or the channel is ready;
        // otherwise the PayManager title is shown. For example, actionType 10 with an empty title
        // takes the 9 to 12 text, while actionType 7 falls to else, which is the same text used
        // for 0, 1 and 4.
        findViewById<TextView>(R.id.tvVipHint).text =
            if (TextUtils.isEmpty(PayManager.getSupportTitle()) || AppManager.isChannelReady()) {
                when (eventHelper.actionType) {
                    0, 1, 4 -> StringDecoder.decode("e3tg2ZCV0ae00L6t1Ky40pW51I+O")
                    2 -> StringDecoder.decode("e3tg2ZCV0ae00L6t1Ky40rO91KGD0qea16WM")
                    3 -> StringDecoder.decode("e3tg2ZCV0ae00L6t1Ky40oa31I6y05aE")
                    9, 10, 11, 12 -> StringDecoder.decode("e3tg1LmN0aqR0L6t1Ky40o+H1qS8")
                    5 -> StringDecoder.decode("e3tg2ZCV0ae00L6t1Ky40KyW27eS")
                    else -> StringDecoder.decode("e3tg2ZCV0ae00L6t1Ky40pW51I+O")
                }
            } else {
                PayManager.getSupportTitle()
            }
        // The button text ignores PayManager. Value 1 has its own text, 9 to 12 share one, and
        // every other value gets the same text as 0, 2, 3, 4 and 5.
        findViewById<TextView>(R.id.tvBtnStr).text = when (eventHelper.actionType) {
            1 -> StringDecoder.decode("yq671I6J3aK/07Kg2oSI046z24iL")
            0, 2, 3, 4, 5 -> StringDecoder.decode("yq671I6J3aK/07Kg2oSI35iG1IiY")
            9, 10, 11, 12 -> StringDecoder.decode("yq671I6J3aK/0IeV1om035Gb2qG3")
            else -> StringDecoder.decode("yq671I6J3aK/07Kg2oSI35iG1IiY")
        }
        val llPlayAd = findViewById<LinearLayout>(R.id.llPlayAd)
        // The event is tracked first, then the popup is dismissed, and only then is the callback
        // run, so the callback's work starts with the popup already closing.
        llPlayAd.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("xZWT2KO33Y+M0Z26"),
                    viewStatic = StringDecoder.decode("yq671I6J3aK/0Luk26Kf"),
                    objectName = StringDecoder.decode("yrCJ1LCN"),
                    objectState = sceneByActionType,
                    objectType = objectState,
                    cId = DetailPresenter.currentCategory()?.name ?: "",
                    fromPage = IntentPageTagHelper.tagFor(mContext).info,
                    execId = orderId,
                )
            )
            dismiss()
            callback?.onAction()
        }
        // VIP click logs an event and navigates, but does not dismiss the popup.
        findViewById<ConstraintLayout>(R.id.llVip).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("xZWT2KO33Y+M0Z26"),
                    viewStatic = StringDecoder.decode("e3tg2ZCV0ae0"),
                    objectName = StringDecoder.decode("yrCJ1LCN"),
                    objectState = sceneByActionType,
                    objectType = objectState,
                    cId = DetailPresenter.currentCategory()?.name ?: "",
                    fromPage = IntentPageTagHelper.tagFor(mContext).info,
                    execId = orderId,
                )
            )
            DetailNavigator.navigateToDetail(mContext, eventHelper)
        }
        // 满足条件时展示缩放动画
        if (AppManager.isSourceType(227)) {
            // The pulse runs only when the source-type check for 227 passes.
            startScaleAnimation(llPlayAd)
        }
        // 拼接红包
        loadRedEnvelope()
    }

    /**
     * 循环缩放动画
     */
    private fun startScaleAnimation(view: View) {
        // Cancelling any earlier animator keeps two animators from driving the same view if this
        // is called again.
        anim?.cancel()
        // Values 100 to 105 and back are divided by 100 in the listener, giving a scale of 1.0 to
        // 1.05 to 1.0. For example, an animated value of 102.5 gives a scale of 1.025.
        anim = ValueAnimator.ofFloat(100f, 105f, 100f)
        anim?.addUpdateListener { animation ->
            val layoutScale = animation?.animatedValue as Float
            view.scaleX = layoutScale / 100f
            view.scaleY = layoutScale / 100f
        }
        // Each full grow-and-shrink cycle lasts 1500 ms and repeats until cancelled.
        anim?.duration = 1500
        anim?.repeatCount = ValueAnimator.INFINITE
        anim?.start()
    }

    private fun loadRedEnvelope() {
        // A new reporter is created for each request. On success, one field of the response is
        // read as a JSON string and parsed into HomeRedPackageBean.
        WallpaperStatReporter().requestRedPackage(object : NetRequest.NetRequestListener {
            override fun onSuccess(jsonViewResult: JSONObject?) {

                val data =
                    if (jsonViewResult == null) null
                    else {
                        GsonUtils.fromJson(
                            jsonViewResult.optString(StringDecoder.decode("SVNEUA==")),
                            HomeRedPackageBean::class.java
                        )
                    }
                // The line is shown only when nonReceive is true and redEnvelope is non-null;
                // otherwise tvRedInfo keeps whatever visibility the layout gives it.
                if (data != null && data.nonReceive) {
                    val redEnvelope = data.redEnvelope
                    if (redEnvelope != null) {
                        findViewById<TextView>(R.id.tvRedInfo).visibility = View.VISIBLE
                        // Three segments are appended. setForegroundColor applies to the segment
                        // appended just before it, so only the middle segment (amount plus suffix)
                        // is coloured.
                        SpanUtils.with(findViewById(R.id.tvRedInfo))
                            .append(StringDecoder.decode("y7CY16u/3Iu10o+H"))
                            .append(
                                redEnvelope.amount
                                        + StringDecoder.decode("yLez1o2U3b+w")
                            )
                            .setForegroundColor(
                                Color.parseColor(
                                    StringDecoder.decode("DnR2d3EFDAEH")
                                )
                            )
                            .append(StringDecoder.decode("yIy11YqJ36ed"))
                            .create()
                    }
                }
            }

            // Failures are ignored, so the red-envelope line simply stays hidden or unchanged.
            override fun onFailure2(errorView: JSONObject?) {
            }
        })
    }

    /**
     * Clears the reference registered in onCreate.
     */
    override fun onDismiss() {
        super.onDismiss()
        WallPaperModuleHelper.setPopupRef(null)
    }

}
