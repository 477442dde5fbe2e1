package com.dalritro.pipi.wallpaper.detail.elment

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.fragment.SetSuccessRecommendItemFragment
import com.dalritro.pipi.wallpaper.detail.model.SetSuccessRecommendTabBean
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import org.greenrobot.eventbus.EventBus
import unnamed.DetailCloseEvent
import unnamed.DetailShowEvent
import unnamed.EventTracker2
import unnamed.ItemClickCallback
import unnamed.StringDecoder
import unnamed.TabDataRepository

/**
 * @des 设置成功的推荐页面
 */
class SetSuccessRecommendDialog(
    var activity: FragmentActivity,
    var setSuccessScene: SetSuccessScene,
    var bean: BaseBean
) : BaseFullScreenPopupView(activity) {


    //需要显示的tab
    private val tabNames: MutableList<String> = ArrayList()

    //需要显示的tab对应的fragment
    private val tabFragments: MutableList<Fragment> = ArrayList()

    private val tabDataRepository = TabDataRepository()

    var setSuccessRecommendClickCallback: ItemClickCallback? = null

    fun setSetSuccessRecommendClickCallback(callback: (BaseBean, String) -> Unit) {
        setSuccessRecommendClickCallback = object : ItemClickCallback {
            override fun onItemClick(rBean: BaseBean, itemData: String) = callback(rBean, itemData)
        }
    }


    private val viewPagerFragmentAdapter: ViewPagerFragmentAdapter by lazy {
        ViewPagerFragmentAdapter(this.activity)
    }

    private var mediator: TabLayoutMediator? = null

    override fun onCreate() {
        super.onCreate()

        setViewPager()
        initListener()
        setTabData()
    }

    private fun setViewPager() {
        when (setSuccessScene) {
            SetSuccessScene.DYNAMIC_WALLPAPER -> {
                findViewById<ConstraintLayout>(R.id.clSetCallVoiceSwitch).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.tvVoiceHint).text = StringDecoder.decode("")
                setType(!WallPaperModuleHelper.isTipEnabled())
            }

            SetSuccessScene.TEXT_LOCK -> {
                findViewById<ConstraintLayout>(R.id.clSetCallVoiceSwitch).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.tvVoiceHint).text = StringDecoder.decode("")
                setType(TextLockManager.isPromptDone())
            }

            SetSuccessScene.DECORATE_WALLPAPER -> {
                findViewById<ConstraintLayout>(R.id.clSetCallVoiceSwitch).visibility = View.GONE
            }

            SetSuccessScene.DESKTOP_THEME -> {
                findViewById<ConstraintLayout>(R.id.clSetCallVoiceSwitch).visibility = View.GONE
            }

            else -> {
                findViewById<ConstraintLayout>(R.id.clSetCallVoiceSwitch).visibility = View.GONE
            }
        }

        findViewById<ViewPager2>(R.id.viewPager).adapter = viewPagerFragmentAdapter
        mediator = TabLayoutMediator(findViewById(R.id.tabLayout), findViewById(R.id.viewPager)) { tab: TabLayout.Tab, position: Int ->

                if (position < tabNames.size && context != null) {
                    val s = tabNames[position]

                    val inflate = LayoutInflater.from(context).inflate(R.layout.tab_item_set_success_recommend, null)
                    inflate?.findViewById<TextView>(R.id.tvTabItem)?.text = s
                    tab.customView = inflate

                    if (position == 0) {
                        inflate?.findViewById<TextView>(R.id.tvTabItem)
                            ?.setTextColor(
                                Color.parseColor(
                                    StringDecoder.decode(
                                        ""
                                    )
                                )
                            )
                        inflate?.findViewById<ImageView?>(R.id.imgTabItem)?.visibility = View.VISIBLE
                    }
                }
            }

    }

    private fun initListener() {

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {

            EventTracker2.trackEvent(
                StringDecoder.decode(""), EventTracker2.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )

            dismiss()
        }

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {

                    if (tab == null) {
                        return
                    }

                    val s = tabNames[tab.position]

                    val trackParams = EventTracker2.buildTrackParams(
                        currentTaskId = StringDecoder.decode(""),
                        pageIdentify = StringDecoder.decode(""),
                        dropCode = StringDecoder.decode(""),
                        tabName = s
                    )
                    EventTracker2.trackEvent(StringDecoder.decode(""), trackParams)

                    val inflate = tab.customView
                    if (inflate != null) {
                        inflate.findViewById<TextView>(R.id.tvTabItem)
                            ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                        inflate.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab == null) {
                        return
                    }
                    val inflate = tab.customView
                    if (inflate != null) {
                        inflate.findViewById<TextView>(R.id.tvTabItem)
                            ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                        inflate.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        findViewById<FrameLayout>(R.id.flOpenVoice).setOnClickListener {
            setType(true)
            when (setSuccessScene) {
                SetSuccessScene.DYNAMIC_WALLPAPER -> {
                    WallPaperModuleHelper.setDetain(false)
                }

                SetSuccessScene.TEXT_LOCK -> {
                    TextLockManager.markPromptDone()
                }

                else -> {}
            }
        }
        findViewById<FrameLayout>(R.id.flCloseVoice).setOnClickListener {
            setType(false)
            when (setSuccessScene) {
                SetSuccessScene.DYNAMIC_WALLPAPER -> {
                    WallPaperModuleHelper.setDetain(true)
                }

                SetSuccessScene.TEXT_LOCK -> {
                    TextLockManager.clearLockFlag()
                }

                else -> {}
            }
        }
    }

    private fun setType(b: Boolean) {

        if (b) {
            findViewById<TextView>(R.id.tv21).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_voice_close_un_sel)
            findViewById<FrameLayout>(R.id.flCloseVoice).setBackgroundResource(R.drawable.bg_white_c102)

            findViewById<TextView>(R.id.tv22).setTextColor(ContextCompat.getColor(context, R.color.black))
            findViewById<ImageView>(R.id.img22).setImageResource(R.mipmap.ic_voice_open_sel)
            findViewById<FrameLayout>(R.id.flOpenVoice).setBackgroundResource(R.drawable.bg_white_c102_s1_black)
        } else {
            findViewById<TextView>(R.id.tv21).setTextColor(ContextCompat.getColor(context, R.color.black))
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_voice_close_sel)
            findViewById<FrameLayout>(R.id.flCloseVoice).setBackgroundResource(R.drawable.bg_white_c102_s1_black)

            findViewById<TextView>(R.id.tv22).setTextColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<ImageView>(R.id.img22).setImageResource(R.mipmap.ic_voice_open_un_sel)
            findViewById<FrameLayout>(R.id.flOpenVoice).setBackgroundResource(R.drawable.bg_white_c102)
        }
    }


    private fun setTabData() {
        tabDataRepository.fetchTabs(getOptionType()) { list: List<SetSuccessRecommendTabBean>? ->
            if (list == null) {
                return@fetchTabs
            }
            setListData(list)
        }
    }

    private fun setListData(list: List<SetSuccessRecommendTabBean>) {

        list.forEach {
            if (TextUtils.isEmpty(it.tabCode) || TextUtils.isEmpty(it.tabName)) {
                return@forEach
            }
            tabNames.add(it.tabName!!)
            tabFragments.add(SetSuccessRecommendItemFragment().apply {
                setTabCode(it.tabCode!!)
                setBean(this@SetSuccessRecommendDialog.bean)
                setSetSuccessScene(this@SetSuccessRecommendDialog.setSuccessScene)
                setItemClickCallback(object : ItemClickCallback {
                    override fun onItemClick(rBean: BaseBean, itemData: String) {
                        dismiss()
                        setSuccessRecommendClickCallback?.onItemClick(rBean, itemData)
                    }
                })
            })
        }

        viewPagerFragmentAdapter.replaceFragments(tabFragments).notifyDataSetChanged()

        mediator?.attach()
    }

    override fun onShow() {
        super.onShow()
        if (DetailActivity.isActive()) {
            EventBus.getDefault().post(DetailShowEvent())
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        if (DetailActivity.isActive()) {
            EventBus.getDefault().post(DetailCloseEvent())
        }
    }

    private fun getOptionType(): String {
        return when (setSuccessScene) {
            SetSuccessScene.DECORATE_WALLPAPER -> {
                StringDecoder.decode("")
            }

            SetSuccessScene.DYNAMIC_WALLPAPER -> {
                StringDecoder.decode("")
            }

            SetSuccessScene.DESKTOP_THEME -> {
                StringDecoder.decode("")
            }

            SetSuccessScene.TEXT_LOCK -> {
                StringDecoder.decode("")
            }

            else ->
                StringDecoder.decode("")
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_set_success_recommend
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(i: Int): View? {
        val f = viewCache[i]
        if (f == null) {
            val findViewById = findViewById<View?>(i)
            if (findViewById != null) {
                viewCache[i] = findViewById
                return findViewById
            } else {
                return null
            }
        } else {
            return f
        }
    }

}
