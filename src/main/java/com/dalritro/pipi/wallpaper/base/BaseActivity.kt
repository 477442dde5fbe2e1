/*
 * Base for the app's screens. onCreate adds the activity to a shared stack and reads a page tag
 * from the launching intent. It then sets the content view, using a supplied View if there is one
 * and the layout id otherwise, and runs the open init hooks in a fixed order for subclasses to
 * override. Views are looked up through a per-instance cache keyed by id, and onStart applies the
 * status bar colour and light mode from overridable members. A back press can also open the main
 * screen when the router decides the intent asks for it.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import unnamed.IntentPageTagHelper
import unnamed.IntentRouter
import unnamed.StringDecoder

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Maps view ids to the views found for them; an entry stays until clearViewCache runs, so
     * later lookups return the stored instance even if the layout changes.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Set true in onResume and false in onPause; the JVM getter gets its own name, isResumedFlag,
     * for Java callers.
     */
    @get:JvmName("isResumedFlag")
    var isResumed = false
    var pageTag = PageTag.UNKNOWN

    /**
     * A list shared by every activity, in the order they were created; onCreate appends and
     * onDestroy removes, so the last element is the most recently created activity still alive.
     */
    companion object ActivityStack {
        fun getTopActivity(): Activity? {
            if (activities.size > 0)
                return activities[activities.size - 1]
            return null
        }

        var activities: ArrayList<Activity> = ArrayList()
    }

    /**
     * Gives -1 when the intent lacks the extra; onCreate turns this value into pageTag.
     */
    private val requestedPage: Int
        get() = intent.getIntExtra(StringDecoder.decode("a2B/fGhmeXRwaWNsdW93eGRncXRlcnJzc2U="), -1)

    override fun getResources(): Resources {
        // 在主线程重新适配 AutoSize 屏幕密度
        lifecycleScope.launch(Dispatchers.Main) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    open fun getLayoutId(): Int {
        return 0
    }

    open fun initWidgets() {}
    open fun initView() {}
    open fun initTitle() {}
    open fun initData() {}

    /** Loads the page's data once its views exist. */
    open fun postData() {}

    /**
     * The one listener hook onCreate runs; the other names subclasses use run from it.
     */
    open fun initListeners() {
        // All of these are empty here, so a subclass can override any one of them and have it run
        // once, from onCreate.
        initListener()
        initEvent()
        setListeners()
        bindListeners()
        bindClickListeners()
        setClickListeners()
        setupListeners()
        bindEvents()
        bindViews()
    }

    open fun initListener() {}
    open fun initEvent() {}
    open fun setListeners() {}
    open fun bindListeners() {}
    open fun bindClickListeners() {}
    open fun setClickListeners() {}
    open fun setupListeners() {}
    open fun bindEvents() {}
    open fun bindViews() {}

    open val statusBarColor: Int
        get() = 0

    open val contentView: View?
        get() = null

    open fun initBackListener() {
        (findViewCached(R.id.llBackTitle) as LinearLayout?)?.setOnClickListener { onBackPressed() }
    }


    /**
     * Looks a view up once and then serves it from the cache; an unknown id returns null straight
     * out of the lambda, so getOrPut never stores anything for it.
     */
    open fun findViewCached(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            findViewById<View>(viewId) ?: return null
        }
    }

    open fun findCachedView(viewId: Int): View? = findViewCached(viewId)

    /** The typed form some screens call; the default argument keeps plain calls on the one above. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(viewId: Int, typed: Boolean = true): T? = findCachedView(viewId) as T?

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun isBackEnabled(): Boolean {
        return true
    }


    fun shouldTrackActivity(): Boolean {
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val intent = getIntent()
        if (IntentRouter.shouldOpenMain(intent)) {
            //返回时打开主界面
            startActivity(Intent(this, MainActivity::class.java))
        }

    }

    open fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldTrackActivity()) {
            activities.add(this)
        }
        pageTag = IntentPageTagHelper.pageTagFor(requestedPage)
        // A subclass's contentView takes priority; otherwise the layout id is used, and it is 0
        // unless overridden.
        contentView?.also {
            setContentView(it)
        } ?: setContentView(getLayoutId())
        // These run only after the content is set, so findViewCached can find views from
        // initWidgets onward; data loading comes last.
        initWidgets()
        initView()
        initTitle()
        initBackListener()
        initListeners()
        initData()
        postData()
    }

    override fun onDestroy() {
        super.onDestroy()
        activities.remove(this)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to the screen applies the subclass's colour and
        // light mode again.
        BarUtils.setStatusBarColor(this, statusBarColor)
        BarUtils.setStatusBarLightMode(this, isLightStatusBar())
    }

}
