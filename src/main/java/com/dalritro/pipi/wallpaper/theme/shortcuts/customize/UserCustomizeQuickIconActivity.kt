/*
 * Lets the user build a list of custom quick-icon rows and turn the complete ones into shortcut
 * requests. initWidgets registers with EventBus and ShortcutsManager and adds a footer holding the
 * add button; initTitle attaches the adapter, underlines the hint and may open the tutorial popup.
 * The AdapterListener callbacks edit rows in place and refresh the whole list. On confirm,
 * createShortcuts skips incomplete rows and passes the rest to ShortcutsManager as AppInfoBean
 * objects. Views looked up by id are kept in viewCache.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.animation.Animator
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.RequestShortcutPermissionDialog
import com.dalritro.pipi.wallpaper.theme.guide.CustomizeIconDialog
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdDisplayHelper
import unnamed.AdapterListener
import unnamed.AnalyticsTracker
import unnamed.EventTracker2
import unnamed.MessageEvent
import unnamed.PopupBuilder
import unnamed.StringDecoder

class UserCustomizeQuickIconActivity : BaseActivity(), AdapterListener {

    /**
     * Footer inflated in initWidgets and null until then; setClickListeners dereferences it with
     * !!, so it must run after initWidgets.
     */
    private var loadMoreView: View? = null

    /**
     * Built in a field initializer with this activity as its constructor argument; the rows edited
     * by the callbacks and read by createShortcuts all live in adapter.data.
     */
    private val adapter = CustomizeQuickIconAdapter(this)

    /**
     * TextUtils.isEmpty treats null and "" alike, so a row needs all three names non-empty and
     * both icons non-null; a row reset by onShortcutRemoved fails at the first check because
     * appPackName is null.
     */
    private fun isCompleteBean(toValidate: CustomizeQuickBean): Boolean {
        with(toValidate) {
            if (TextUtils.isEmpty(appPackName)) return false
            if (TextUtils.isEmpty(themeAppName)) return false
            if (TextUtils.isEmpty(appName)) return false
            if (themeAppIcon == null) return false
            if (appIcon == null) return false
        }
        return true
    }

    /**
     * Logs the click before showing the permission dialog; the view argument is not read.
     */
    private fun showPermissionDialog(
        activity: UserCustomizeQuickIconActivity,
        view: View
    ) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WVpVXFI="),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                StringDecoder.decode("xbWa1Jms3Iq806yT1JC2"),
                StringDecoder.decode("yKmO15ex3q+f05mk2pO00r6I1ZS63rCQ342o"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )
        val requestPermissionDialog = RequestShortcutPermissionDialog(activity)
        PopupBuilder.Builder(activity)
            .setContent(requestPermissionDialog)
            .show()
    }

    /**
     * Does nothing unless AnalyticsTracker.isTrackingEnabled() returns true; otherwise the
     * tutorial button keeps whatever visibility the layout gives it.
     */
    private fun loadTutorial() {
        if (AnalyticsTracker.isTrackingEnabled()) {
            (findViewCached(R.id.customizeQuickIconTutorial) as FrameLayout).visibility = View.GONE
            PopupBuilder.Builder(this@UserCustomizeQuickIconActivity)
                .setCancelable(false)
                .setContent(CustomizeIconDialog(this@UserCustomizeQuickIconActivity) {
                    // A true result plays the end animation and reveals the tutorial button only
                    // once the animation ends; false reveals it at once, so the button stays
                    // hidden while the animation runs.
                    if (it) {
                        (findViewCached(R.id.guideEndAnimation) as LottieAnimationView).visibility = View.VISIBLE
                        (findViewCached(R.id.guideEndAnimation) as LottieAnimationView)
                            .addAnimatorListener(object : Animator.AnimatorListener {
                                // Empty overrides are needed only because
                                // Animator.AnimatorListener declares four methods.
                                override fun onAnimationRepeat(animation: Animator?) {

                                }

                                override fun onAnimationEnd(animation: Animator?) {
                                    (findViewCached(R.id.guideEndAnimation) as LottieAnimationView).visibility =
                                        View.GONE
                                    (findViewCached(R.id.customizeQuickIconTutorial) as FrameLayout).visibility =
                                        View.VISIBLE
                                }

                                override fun onAnimationCancel(animation: Animator?) {
                                }

                                override fun onAnimationStart(animation: Animator?) {
                                }
                            })
                        (findViewCached(R.id.guideEndAnimation) as LottieAnimationView).playAnimation()
                    } else
                        (findViewCached(R.id.customizeQuickIconTutorial) as FrameLayout).visibility = View.VISIBLE
                }).show()
        }
    }

    /**
     * Converts the adapter rows into AppInfoBean objects in list order and stores them as pending
     * beans in ShortcutsManager.
     */
    private fun createShortcuts() {
        val beans = ArrayList<AppInfoBean>()
        val data = adapter.data
        for (bean in data) {
            // Incomplete rows are skipped without notice, so three rows with one half-filled yield
            // two beans.
            if (!isCompleteBean(bean)) continue
            beans.add(bean.run {
                AppInfoBean().apply {
                    // Each bean is stamped with the current time in milliseconds, so beans built
                    // in one pass can carry equal values.
                    themeId = System.currentTimeMillis()
                    // isCompleteBean has already rejected null and empty names, so these
                    // assertions hold.
                    label = themeAppName!!
                    packageName = appPackName!!
                    // The drawable is built with the activity's resources so the bitmap is scaled
                    // for the screen density.
                    icon = BitmapDrawable(resources, themeAppIcon)
                }
            })
        }
        // With zero complete rows, only a toast appears and ShortcutsManager receives no beans.
        if (beans.size < 1) {
            ToastUtils.showShort(StringDecoder.decode("xZ2H14CN3bmV04251aSZ0qa23Im60rGa2I6s3pm/3ZiJyo+e"))
            return
        }
        ShortcutsManager.setPendingBeans(beans)
    }

    /**
     * Logs the click, then reuses initData to append a row.
     */
    private fun onAddAppClick(activity: UserCustomizeQuickIconActivity, v: View) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WVpVXFI="),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                StringDecoder.decode("xbWa1Jms3Iq806yT1JC2"),
                StringDecoder.decode("y4WL1L2W"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )
        activity.initData()
    }

    private fun onCloseClick(activity: UserCustomizeQuickIconActivity, v: View) {
        activity.finish()
    }

    /**
     * Logs the click, then builds the pending shortcut list.
     */
    private fun onConfirmClick(activity: UserCustomizeQuickIconActivity, v: View) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WVpVXFI="),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                StringDecoder.decode("xbWa1Jms3Iq806yT1JC2"),
                StringDecoder.decode("yJy52ZSz0LSG0Jah262T"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )
        activity.createShortcuts()
    }

    /**
     * Logs the click, then passes this activity and true to AdDisplayHelper.showAd.
     */
    private fun onTutorialClick(activity: UserCustomizeQuickIconActivity, v: View) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WVpVXFI="),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                StringDecoder.decode("xbWa1Jms3Iq806yT1JC2"),
                StringDecoder.decode("xZW22JWn3qas0Z+m"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )
        AdDisplayHelper.showAd(activity, true)
    }

    /**
     * Unregisters from both EventBus and ShortcutsManager, the two registrations made in
     * initWidgets, before the base class tears the activity down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        ShortcutsManager.unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus delivers on the main thread; the event's contents are ignored and only a log entry
     * is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WVpVXFI="),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                StringDecoder.decode("xbWa1Jms3Iq806yT1JC2"),
                StringDecoder.decode("yJy52ZSz3rul072y"),
                StringDecoder.decode("xbWa1L2e0JST07i8")
            )
        )
    }

    /**
     * Logs a page view on every start, including each return from the background.
     */
    override fun onStart() {
        super.onStart()
        EventTracker2.trackEvent(
            StringDecoder.decode("WVpVXFI="),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                StringDecoder.decode("xbWa1Jms3Iq806yT1JC2"),
                pageStatus = StringDecoder.decode("y6mt1LK/")
            )
        )
    }

    /**
     * Copies only the non-empty fields of fromBean onto the existing row, so a fromBean holding
     * just appName and appIcon leaves the theme name and icon unchanged; beenSelected is never
     * copied.
     */
    override fun onShortcutChanged(position: Int, fromBean: CustomizeQuickBean) {
        adapter.data[position].run {
            if (!TextUtils.isEmpty(fromBean.appPackName))
                appPackName = fromBean.appPackName
            if (fromBean.themeAppIcon != null)
                themeAppIcon = fromBean.themeAppIcon
            if (!TextUtils.isEmpty(fromBean.themeAppName))
                themeAppName = fromBean.themeAppName
            if (!TextUtils.isEmpty(fromBean.appName))
                appName = fromBean.appName
            if (fromBean.appIcon != null)
                appIcon = fromBean.appIcon
        }
        // Refreshes the whole list, not just the changed position.
        adapter.notifyDataSetChanged()
    }

    override fun setClickListeners() {
        val activity = this@UserCustomizeQuickIconActivity
        (findViewCached(R.id.imgClose) as ImageView).setOnClickListener { onCloseClick(activity, it) }
        (findViewCached(R.id.customizeQuickIconConfirm) as TextView)
            .setOnClickListener { onConfirmClick(activity, it) }
        loadMoreView!!.findViewById<ImageView>(R.id.addAppIconView)
            .setOnClickListener { onAddAppClick(activity, it) }
        (findViewCached(R.id.hintTextView) as TextView).setOnClickListener {
            showPermissionDialog(activity, it)
        }
        (findViewCached(R.id.customizeQuickIconTutorial) as FrameLayout)
            .setOnClickListener { onTutorialClick(activity, it) }
    }

    /**
     * Resets the row to placeholder names and null icons but keeps it in the list; with null
     * appPackName it no longer passes isCompleteBean.
     */
    override fun onShortcutRemoved(position: Int) {
        adapter.data[position].apply {
            appPackName = null
            appIcon = null
            appName = StringDecoder.decode("yLyv1KyI3pOy")
            beenSelected = false
            themeAppIcon = null
            themeAppName = StringDecoder.decode("y6SA1KyI3pOy")
        }
        adapter.notifyDataSetChanged()
    }

    // 最起码初始化两个条目
    override fun initData() {
        // Starts with one row; the else branch adds the second before setList.
        val list = ArrayList<CustomizeQuickBean>().apply {
            add(CustomizeQuickBean())
        }
        with(adapter) {
            when {
                data.size > 1 -> addData(CustomizeQuickBean())
                else -> {
                    list.add(CustomizeQuickBean())
                    setList(list)
                }
            }
        }
    }

    /**
     * Sets a vertical layout on the list, attaches the adapter and underlines the hint text, which
     * opens the permission dialog when tapped.
     */
    override fun initTitle() {
        super.initTitle()
        val recyclerView = findViewCached(R.id.customizeQuickIconRecyclerView) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        SpanUtils.with(findViewCached(R.id.hintTextView) as TextView)
            .append(StringDecoder.decode("yKmO15ex3q+f05mk2pO00r6I1ZS63rCQ342o"))
            .setUnderline().create()
        // Runs after the list is set up, so the tutorial popup opens over the built page.
        loadTutorial()
    }

    override fun initWidgets() {
        super.initWidgets()
        // These registrations are undone in onDestroy.
        EventBus.getDefault().register(this)
        ShortcutsManager.register(this)
        // Inflated with no parent; the adapter attaches it when it is added as a footer.
        loadMoreView = LayoutInflater.from(this).inflate(
            R.layout.layout_user_customize_quick_icon_load_more,
            null
        )
        with(adapter) {
            // The footer sits below all rows, so the add button always follows the last row.
            addFooterView(loadMoreView!!)
        }
        // The rows' dialogs and picker open on this page.
        adapter.setActivity(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_user_customize_quick_icon

    override fun clearViewCache() = viewCache.clear()

    override fun isBackEnabled(): Boolean = false

    /**
     * Found views are cached by id; a lookup that returns null is not cached, so it searches the
     * hierarchy again on the next call.
     */
    override fun findViewCached(toGo: Int): View? {
        var view = viewCache[toGo]
        if (view == null) {
            view = findViewById(toGo)
            if (view != null) {
                viewCache[toGo] = view
            }
        }
        return view
    }
}
