/*
 * A custom layout that walks the user through setting up a text lock: they type text into a
 * TextLockerView, draw a line over it twice, and then the lock is applied through TextLockManager.
 * Construction inflates the layout and posts the first setup to the UI queue. A tap on the set
 * button checks the chosen app list, may route through a share step and a reward ad, and then
 * calls checkLockState, which decides whether to start drawing or to finish. The flags adLoaded,
 * drawLineMode and textLockSet hold progress for one round, and enterInputTextMode clears them.
 * Callers chain setActivity and setWallPaper before the user interacts, because sharing, the
 * reward ad and applying the lock all read them.
 */
package com.dalritro.pipi.wallpaper.lock

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.adapter.AppIconAdapter
import com.dalritro.pipi.wallpaper.lock.dialog.PwdProtectDialog
import com.dalritro.pipi.wallpaper.lock.dialog.TextLockSelectAppDialog
import com.dalritro.pipi.wallpaper.lock.parameter.TextLockParameterActivity
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView
import unnamed.AdDisplayHelper
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.ActionCallback
import unnamed.EventTracker2
import unnamed.PopupBuilder
import unnamed.RefreshEvent2
import unnamed.StringDecoder
import org.greenrobot.eventbus.EventBus

class LockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Becomes true once the password-protect dialog has confirmed in this round, so later finishes
     * go straight to setTextLock; enterInputTextMode sets it back to false.
     */
    private var textLockSet = false
    /**
     * Needed by shareWallPaper and showRewardAd; when it is null, both return without running
     * their callbacks, so a tap that takes the ad path never reaches checkLockState.
     */
    private var activity: Activity? = null

    private var wallPaper: WallPaperBean? = null

    /**
     * Set when a reward ad loads, so later taps on the set button in the same round skip the share
     * and ad steps and go straight to checkLockState.
     */
    private var adLoaded = false

    /**
     * True only after the second line drawing has finished; checkLockState uses it to choose
     * between entering draw-line mode and finishing the lock.
     */
    private var drawLineMode = false

    /**
     * Used only as the argument to TextLockManager.getPageLabel for tracking labels.
     */
    private var textLockKey: String? = null

    private val appIconAdapter by lazy {
        AppIconAdapter()
    }

    private fun noop() {}

    /**
     * Builder-style setter that returns this, so it can be chained with setActivity and
     * setWallPaper.
     */
    fun setTextLockKey(key: String?): LockView {
        textLockKey = key
        return this
    }

    fun setActivity(activity: Activity?): LockView {
        this.activity = activity
        return this
    }

    init {
        // Makes the root consume touches that no child claims, so the root click listener set in
        // initEvents receives them.
        isClickable = true

        // Inflates with this as the root and attaches the children, so every findViewById below
        // finds them directly inside this layout.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_text_lock_view, this)

        // The posted block runs after the constructor has returned, so setters chained onto the
        // new instance are applied before the modes and listeners are set up. enterInputTextMode
        // runs before initEvents, so its checkbox update cannot trigger the checkbox listener on
        // this first pass.
        post {
            enterInputTextMode()

            noop()

            initAppList()
            initEvents()
        }

    }

    /**
     * Runs for taps on the root view that no child handled.
     */
    private fun onTagClickAction() {
        Tag.defaultMessageTag(StringDecoder.decode("y7uX2Za63Imz0bWU17eK04yz146A"))
    }

    /**
     * On ACTION_DOWN in DRAW_LINE or CLOSE mode, asks the ancestors not to intercept the rest of
     * the gesture, so a scrolling parent cannot take a stroke that is meant for the locker. In
     * other modes the parent may still intercept. The event is always passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (findViewById<TextLockerView>(R.id.textLockView).curMode == LockViewMode.DRAW_LINE
                || findViewById<TextLockerView>(R.id.textLockView).curMode == LockViewMode.CLOSE
            ) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    
    fun setWallPaper(bean: WallPaperBean?): LockView {
        wallPaper = bean
        return this
    }

    
    /**
     * Switches the locker to line drawing and greys out and disables the set button. It stays
     * disabled until the FINISH_DRAW_LINE_FOR_SECOND state turns it back on through
     * enableSetButton.
     */
    fun enterDrawLineMode() {
        // 跳转画线
        findViewById<TextView>(R.id.tvHintInfo).text = StringDecoder.decode("yomo1L+A0JSW36Os16uP0Zew")
        findViewById<TextLockerView>(R.id.textLockView).changeMode(LockViewMode.DRAW_LINE)
        findViewById<TextView>(R.id.tvSet).setBackgroundResource(R.drawable.bg_c4c4c4_c24)
        findViewById<TextView>(R.id.tvSet).isClickable = false
    }

    
    /**
     * Returns to the starting state and clears all three round flags. After a lock has been
     * applied, the next tap therefore goes through the share and ad gate and the password dialog
     * again.
     */
    fun enterInputTextMode() {
        adLoaded = false
        drawLineMode = false
        textLockSet = false
        findViewById<TextView>(R.id.tvHintInfo).text =
            StringDecoder.decode("yrCJ1LCN3qWy0Jal17+e37GS1pus05S72aW204m806Cwy5O4")
        findViewById<TextLockerView>(R.id.textLockView).changeMode(LockViewMode.INPUT_TEXT)
        enableSetButton()
        restoreLockState()


    }

    /**
     * Shows the chosen apps as a single horizontal row, backed by the lazily created adapter.
     */
    private fun initAppList() {
        findViewById<RecyclerView>(R.id.rcvListApp).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rcvListApp).adapter = appIconAdapter
    }

    /**
     * Reloads the app row, syncs the voice checkbox with TextLockManager.isPromptDone and resets
     * the locker view. The locker mode is not changed here.
     */
    fun restoreLockState() {
        refreshAppList()
        // Once initEvents has attached the checkbox listener, this assignment fires that listener
        // whenever the value actually changes, which sends a tracking event and writes the flag
        // back.
        findViewById<CheckBox>(R.id.cbTextLockVoice).isChecked = TextLockManager.isPromptDone()
        findViewById<TextLockerView>(R.id.textLockView).resetView()
    }

    private fun enableSetButton() {
        findViewById<TextView>(R.id.tvSet).setBackgroundResource(R.drawable.bg_common_button_c24)
        findViewById<TextView>(R.id.tvSet).isClickable = true
    }

    /**
     * The callback runs only when PwdProtectDialog invokes it; if the dialog never does, nothing
     * further happens.
     */
    private fun showSetPwdProtectDialog(call: () -> Unit) {
        PopupBuilder.Builder(context)
            .asCustom(PwdProtectDialog(context) {
                call.invoke()
            }).show()
    }

    /**
     * Opens the app picker; the apps picked there are stored through TextLockManager.setAppList.
     */
    private fun showSelectAppDialog() {
        PopupBuilder.Builder(context)
            .asCustom(
                TextLockSelectAppDialog(
                    context,
                    PageTag.DYNAMIC_DETAIL
                ) {
                    // 添加应用后，需要把应用列表刷新
                    TextLockManager.setAppList(it)
                    // This view does not call refreshAppList itself; the new list shows up through
                    // whoever handles RefreshEvent2, or at the next restoreLockState.
                    EventBus.getDefault().post(RefreshEvent2())
                }
            ).show()
    }

    
    /**
     * Applies the lock for the current activity and wallpaper. The completion callback returns the
     * view to input mode and starts a fresh round.
     */
    private fun setTextLock() {
        TextLockManager.setTextLock(activity, wallPaper) {
            enterInputTextMode()
        }
    }

    
    /**
     * In the first finish of a round, the password-protect dialog is shown first and the lock is
     * applied only from its callback. Any later finish in the same round applies the lock at once.
     */
    private fun runAfterDrawLineFinish() {
        if (!textLockSet) {
            showSetPwdProtectDialog {
                textLockSet = true
                setTextLock()
            }
        } else {
            setTextLock()
        }
    }

    
    /**
     * Decides the next step for a set-button tap. If TextLockManager already reports the lock
     * done, it is applied straight away. Otherwise, with drawLineMode false and the locker in
     * INPUT_TEXT, the view moves to drawing. With drawLineMode false in any other mode, only a
     * line is printed. With drawLineMode true, the lock is finished. Example: a fresh round with
     * isLockDone false, drawLineMode false and mode INPUT_TEXT leads to draw-line mode with the
     * button disabled.
     */
    private fun checkLockState() {
        val setChecked = TextLockManager
        if (setChecked.isLockDone()) {
            setTextLock()
            return
        }
        if (!drawLineMode) {
            // 跳转画线
            if (findViewById<TextLockerView>(R.id.textLockView).curMode == LockViewMode.INPUT_TEXT) {
                showLottieAnimation()
                enterDrawLineMode()
            } else {
                println(StringDecoder.decode("y6WQ2Ku23Zex0aer"))
            }
        } else {
            runAfterDrawLineFinish()
        }
    }

    
    /**
     * Shows at most three icons. With 5 apps, items 0 to 2 are copied into a new ArrayList and tv1
     * becomes visible. With 2 apps, both are shown and tv1 becomes INVISIBLE, which still keeps
     * its space. A null list leaves both the adapter and tv1 unchanged.
     */
    private fun refreshAppList() {
        val refreshAppList = TextLockManager.getAppList()
        refreshAppList?.apply {
            if (size > 3) {
                appIconAdapter.setList(ArrayList(slice(0 until 3)))
                findViewById<TextView>(R.id.tv1).visibility = View.VISIBLE

            } else {
                appIconAdapter.setList(this)
                findViewById<TextView>(R.id.tv1).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shows the animation only while TextLockManager reports it has not been shown yet, and marks
     * it shown at once, so later calls skip it.
     */
    private fun showLottieAnimation() {
        val isOverlayPromptShown = TextLockManager
        if (!isOverlayPromptShown.isOverlayPromptShown()) {
            findViewById<LottieAnimationView>(R.id.lav).visibility = View.VISIBLE
            isOverlayPromptShown.markOverlayPromptShown()
        }
    }

    
    /**
     * Builds an EventHelper with the current wallpaper and actionType 11 and hands it to
     * showSupportAuthor. The function runs only when ActionCallback.onAction is called back, and
     * nothing happens when activity is null.
     */
    private fun shareWallPaper(function: () -> Unit) {
        val detailActivity = this.activity
        if(detailActivity != null) {
            WallPaperModuleHelper.showSupportAuthor(
                detailActivity,
                EventHelper().apply {
                    bean = wallPaper
                    actionType = 11
                    fromPage = StringDecoder.decode("y6S31Jqh0ae03piL1LO03peN")
                }, object : ActionCallback {
                    override fun onAction() {
                        function.invoke()
                    }
                })

        }
    }


    /**
     * Shows the reward ad with forceShow. The follow-up function runs as soon as the ad loads, not
     * when it closes, and it also runs when loading fails, so a failed ad does not block the
     * setup.
     */
    private fun showRewardAd(function: () -> Unit) {
        val mContext = this.activity ?: return
        AppManager.reportAdEvent(StringDecoder.decode("yLiQ2YqL3IuY"), 1)
        val mAdController = AdShowController.AdShowControllerBuilder(AdTag.AD_44024)
            .forceShow()
            .setListener(object : AdListenerAdapter() {
                override fun onAdLoaded(ad: AdShowController) {
                    EventTracker2.trackEvent(
                        StringDecoder.decode("WlNcXUdXSFZH"),
                        EventTracker2.buildTrackParams(
                            StringDecoder.decode("yJGx1o2OCR0F"),
                            StringDecoder.decode("y42w1L2H0JSz35W8"),
                            StringDecoder.decode("yLeD2KCb"),
                            StringDecoder.decode("yrCJ1LCN"),
                            StringDecoder.decode("y6S31Jqh0ae0"),
                            StringDecoder.decode("yLiY17e3")
                        )
                    )
                    // Marks the ad as seen for this round, so later taps skip the share and ad
                    // steps until enterInputTextMode clears the flag.
                    adLoaded = true
                    function.invoke()
                }

                override fun onAdShown(ad: AdShowController) {
                    super.onAdShown(ad)
                    EventTracker2.trackEvent(
                        StringDecoder.decode("WlNcXUdXSFZH"),
                        EventTracker2.buildTrackParams(
                            StringDecoder.decode("yJGx1o2OCR0F"),
                            StringDecoder.decode("y42w1L2H0JSz35W8"),
                            action = StringDecoder.decode("y6mt1LK/"),
                            source = StringDecoder.decode("y6S31Jqh0ae0"),
                            content = StringDecoder.decode("yLiY17e3")
                        )
                    )
                }

                override fun onAdClosed(ad: AdShowController) {
                    // Closing only reports the result; the follow-up already ran in onAdLoaded.
                    AppManager.reportAdResult()
                }

                override fun onAdFailed(ad: AdShowController) {
                    AppManager.reportAdResult()
                    // Failure still continues the flow, so the user is not stuck without an ad.
                    function.invoke()
                }

            })
            .build()
        mAdController.show(mContext)
    }

    
    private fun initEvents() {
        setOnClickListener {
            onTagClickAction()
        }
        // Tapping the animation hides it with GONE; showLottieAnimation will not show it again
        // once it has been marked.
        findViewById<LottieAnimationView>(R.id.lav).setOnClickListener {
            findViewById<LottieAnimationView>(R.id.lav).visibility = View.GONE
        }
        // The guide image tracks the tap and then shows an ad through AdDisplayHelper with the
        // view's context.
        findViewById<ImageView>(R.id.imgTextLockGuide).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("y6S31Jqh0ae03piL1LO03peN"),
                    StringDecoder.decode("y6ep1p+9"),
                    StringDecoder.decode("yrCJ1LCN"),
                    content = wallPaper?.id.toString()
                )
            )
            AdDisplayHelper.showAd(context)
        }

        // Tracks the tap and opens the parameter screen; the state of this view is not changed.
        findViewById<ImageView>(R.id.imgTextLockSet).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("y6S31Jqh0ae03piL1LO03peN"),
                    StringDecoder.decode("y6S31Jqh0ae03pmT1Y2f"),
                    StringDecoder.decode("yrCJ1LCN"),
                    content = wallPaper?.id.toString(),
                    label = TextLockManager.getPageLabel(textLockKey)
                )
            )
            TextLockParameterActivity.start(context)
        }

        findViewById<TextView>(R.id.tvSet).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("y6S31Jqh0ae03piL1LO03peN"),
                    StringDecoder.decode("ypm71LqF0J2L0YqD"),
                    StringDecoder.decode("yrCJ1LCN"),
                    content = wallPaper?.id.toString(),
                    label = TextLockManager.getPageLabel(textLockKey)
                )
            )
            // A null or empty app list stops the flow with a toast, so a lock is never set up
            // without any app chosen.
            if (TextLockManager.getAppList() == null || TextLockManager.getAppList()?.size == 0) {
                ToastUtils.showShort(StringDecoder.decode("xZ2H2Le/3ric04251aSZ"))
            }else {
                val detailActivity = this.activity
                // True only when the host is a DetailActivity whose extraIds contains 1; null
                // extraIds or any other host counts as false.
                val isFromWallPaperDetail = if (detailActivity is DetailActivity) {
                    detailActivity.extraIds?.contains(1) ?: false
                }else{
                    false
                }
                // The share and ad path applies only to users without VIP, when AdManager allows
                // ads, and when the view was not opened from a wallpaper detail. In all other
                // cases checkLockState runs at once.
                if (!AppManager.hasAnyVip() && AdManager.canShowAd() && !isFromWallPaperDetail) {
                    // The first tap in a round chains share, then the reward ad, then
                    // checkLockState. After an ad has loaded, checkLockState runs directly.
                    if (!adLoaded) {
                        shareWallPaper {
                           showRewardAd {
                               checkLockState()
                           }
                        }
                    }else{
                        checkLockState()
                    }

                }else{
                    checkLockState()
                }
            }

        }

        // Reacts to the locker's progress, and this is where the draw-line phase ends.
        findViewById<TextLockerView>(R.id.textLockView).setLockViewStateChangeListener { curState ->
            when (curState) {
                // The second stroke matched, so the round moves to finishing: drawLineMode is set,
                // the locker is closed (CLOSE mode still blocks parent interception in
                // dispatchTouchEvent), the set button is enabled again and the finish runs at
                // once.
                LockViewState.FINISH_DRAW_LINE_FOR_SECOND -> {
                    EventTracker2.trackEvent(
                        StringDecoder.decode("WlNcXUdXSFZH"),
                        EventTracker2.buildTrackParams(
                            StringDecoder.decode("yJGx1o2OCR0F"),
                            StringDecoder.decode("y6S31Jqh0ae03piL1LO03peN"),
                            StringDecoder.decode("yomo1L+A3rul072y"),
                            StringDecoder.decode("xbWa1L2e0JST07i8"),
                            content = wallPaper?.id.toString()
                        )
                    )
                    findViewById<TextView>(R.id.tvHintInfo).text = StringDecoder.decode("yomo1L+A3Z250L+9")
                    drawLineMode = true
                    findViewById<TextLockerView>(R.id.textLockView).changeMode(LockViewMode.CLOSE)
                    enableSetButton()
                    runAfterDrawLineFinish()
                }
                // After the first stroke, only the hint text changes; the mode stays DRAW_LINE for
                // the second stroke.
                LockViewState.FINISH_DRAW_LINE_FOR_FIRST -> {
                    EventTracker2.trackEvent(
                        StringDecoder.decode("WlNcXUdXSFZH"),
                        EventTracker2.buildTrackParams(
                            StringDecoder.decode("yJGx1o2OCR0F"),
                            StringDecoder.decode("y6S31Jqh0ae03piL1LO03peN"),
                            StringDecoder.decode("yomo1L+A0JSW36Os16uP0Zew"),
                            StringDecoder.decode("y4mh1L2e"),
                            content = wallPaper?.id.toString()
                        )
                    )
                    findViewById<TextView>(R.id.tvHintInfo).text =
                        StringDecoder.decode("xZ2H1LG73p+U0Yy117iH0q2G1ZS+")
                }
                // A mismatched second stroke only updates the hint; the mode and the flags stay as
                // they are, so the user can draw again.
                LockViewState.ERROR_DRAW_LINE_FOR_SECOND -> {
                    EventTracker2.trackEvent(
                        StringDecoder.decode("WlNcXUdXSFZH"),
                        EventTracker2.buildTrackParams(
                            StringDecoder.decode("yJGx1o2OCR0F"),
                            StringDecoder.decode("y6S31Jqh0ae03piL1LO03peN"),
                            StringDecoder.decode("yLS915uX34it07+b15SA34Kd"),
                            StringDecoder.decode("xbWa1L2e0JST07i8"),
                            content = wallPaper?.id.toString()
                        )
                    )
                    findViewById<TextView>(R.id.tvHintInfo).text =
                        StringDecoder.decode("yYq+1Y+83p+U0Yy117iH0q2G1ZS+05W/1aG72YS/3ZmAxLW916GG34it07+b")
                }
                LockViewState.CELL_TEXT_CHANGE -> {
                    // Edited cell text is broadcast through RefreshEvent2 for other listeners.
                    EventBus.getDefault().post(RefreshEvent2())
                }
                LockViewState.CLICK_TEXT_CELL -> {
                    EventTracker2.trackEvent(
                        StringDecoder.decode("WlNcXUdXSFZH"),
                        EventTracker2.buildTrackParams(
                            StringDecoder.decode("yJGx1o2OCR0F"),
                            StringDecoder.decode("y6S31Jqh0ae03piL1LO03peN"),
                            StringDecoder.decode("yrCJ1LCN3qWy0Jal"),
                            StringDecoder.decode("yrCJ1LCN"),
                            content = wallPaper?.id.toString(),
                            label = TextLockManager.getPageLabel(textLockKey)
                        )
                    )
                }
                else -> {

                }
            }
        }
        // Tracks the tap, then opens the app picker, whose result is stored in TextLockManager.
        findViewById<TextView>(R.id.tvAddApp).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("y6S31Jqh0ae03piL1LO03peN"),
                    StringDecoder.decode("y4WL1L2W3Ymh0aOF"),
                    StringDecoder.decode("yrCJ1LCN"),
                    content = wallPaper?.id.toString(),
                    label = TextLockManager.getPageLabel(textLockKey)
                )
            )
            showSelectAppDialog()
        }

        // Turning the box on calls markPromptDone and turning it off calls clearLockFlag, so the
        // stored flag always follows the box, including changes made by restoreLockState.
        findViewById<CheckBox>(R.id.cbTextLockVoice).setOnCheckedChangeListener { view, isChecked ->
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("y6S31Jqh0ae03piL1LO03peN"),
                    StringDecoder.decode("yI6w1KeZ3qWy05q626Sw0pWI2qqF"),
                    StringDecoder.decode("yrCJ1LCN"),
                    content = wallPaper?.id.toString(),
                    label = TextLockManager.getPageLabel(textLockKey)
                )
            )
            val itemType = TextLockManager
            if (isChecked) {
                itemType.markPromptDone()
            } else {
                itemType.clearLockFlag()
            }
        }

        findViewById<CheckBox>(R.id.cbTextLockHome).setOnCheckedChangeListener { _, _ ->
        }
    }
}
