package com.dalritro.pipi.wallpaper.author

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import org.json.JSONObject
import unnamed.ImageLoader
import unnamed.NetRequest
import com.bumptech.glide.request.RequestOptions
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter

/**
 * @description 作者插图、视频、个人信息
 */
class AuthorUserInfoActivity : BaseActivity() {

    companion object Launcher {
        fun start(context: Context, bean: AuthorBean) {
            val intent = Intent(context, AuthorUserInfoActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), bean)
            context.startActivity(intent)
        }

        @JvmField
        val AUTHOR_EXTRA_KEY = StringDecoder.decode("")

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_author_user_info
    }

    private val fragments: MutableList<Fragment> = mutableListOf()

    private val tabTitles: Array<String> = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))

    private var author: AuthorBean? = null

    lateinit var adapter: ViewPagerFragmentAdapter

    lateinit var tabLayoutMediator: TabLayoutMediator

    override fun initListeners() {
        findViewById<ImageView>(R.id.authorClose).setOnClickListener {
            finish()
        }
        val tbMine = findViewById<TabLayout>(R.id.tbMine)
        tbMine.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }

                tab.customView!!.findViewById<TextView>(R.id.tvSelectView)
                    .setVisibility(View.VISIBLE)
                val selectColor = Color.parseColor(StringDecoder.decode(""))
                tab.customView!!.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(selectColor)
                tab.customView!!.findViewById<TextView>(R.id.tvTabItem)?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView!!.findViewById<TextView>(R.id.tvSelectView)
                    .setVisibility(View.INVISIBLE)
                val unSelectColor = Color.parseColor(StringDecoder.decode(""))
                tab.customView!!.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(unSelectColor)
                tab.customView!!.findViewById<TextView>(R.id.tvTabItem)?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun initData() {
        // 请求作者绘制的数据
        author?.let { bean ->
            val body = JSONObject()
            val snClassic: String? = bean.name
            if (snClassic != null) {
                body.put(StringDecoder.decode(""), snClassic)
                WallpaperStatReporter().requestAuthorCount(
                    body, object : NetRequest.ResponseCallback {
                        override fun onSuccess(jsonObj: JSONObject?) {
                            val wallpaperBean = jsonObj?.let {
                                GsonUtils.fromJson(
                                    it.optString(StringDecoder.decode("")),
                                    AuthorWallpaperBean::class.java
                                )
                            }
                            if (wallpaperBean == null) {
                                return
                            }
                            runOnUiThread { updateTabCounts(this@AuthorUserInfoActivity, wallpaperBean) }
                        }

                        override fun onError(jsonObj: JSONObject?) {

                        }

                        private fun updateTabCounts(
                            activity: AuthorUserInfoActivity,
                            bean: AuthorWallpaperBean
                        ) {
                            val tbMine = activity.findViewById<TabLayout>(R.id.tbMine)
                            val tabAt = tbMine.getTabAt(0)
                            tabAt?.let {
                                it.customView?.findViewById<TextView>(R.id.tvTabItem)?.text =
                                    StringDecoder.decode("").plus(bean.dynamicCount)
                            }

                            val tabAt2 = tbMine.getTabAt(1)
                            tabAt2?.let {
                                it.customView?.findViewById<TextView>(R.id.tvTabItem)?.text =
                                    StringDecoder.decode("").plus(bean.staticCount)
                            }
                        }
                    }
                )
            }
        }
    }

    override fun initTitle() {
        super.initTitle()
        val viewPager2 = findViewById<ViewPager2>(R.id.vpMine)
        viewPager2.adapter = adapter
        viewPager2.offscreenPageLimit = 2
        val authorName = findViewById<TextView>(R.id.authorName)
        authorName.text = author?.name
        ImageLoader.with(this@AuthorUserInfoActivity)
            .load(author?.headUrl ?: "")
            .apply(RequestOptions().circleCrop())
            .into(findViewById(R.id.authorAvatar))
        tabLayoutMediator = TabLayoutMediator(
            findViewById(R.id.tbMine),
            viewPager2
        ) { tab, position ->
            val view = LayoutInflater.from(this@AuthorUserInfoActivity)
                .inflate(R.layout.layout_mine_tab_item, null);
            view.findViewById<TextView>(R.id.tvTabItem).text = tabTitles[position]
            view.tag = position
            if (position == 0) {
                view.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                val selectColor = Color.parseColor(StringDecoder.decode(""))
                view.findViewById<TextView>(R.id.tvTabItem).setTextColor(selectColor)
                view.findViewById<TextView>(R.id.tvTabItem)?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

            } else {
                val unSelectColor = Color.parseColor(StringDecoder.decode(""))
                view.findViewById<TextView>(R.id.tvTabItem).setTextColor(unSelectColor)
            }
            tab.customView = view

        }
        tabLayoutMediator.attach()
    }

    override fun initWidgets() {
        super.initWidgets()
        author = this.intent.getSerializableExtra(AUTHOR_EXTRA_KEY) as AuthorBean
        if (author == null) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        val authorName = author?.name ?: ""
        fragments.add(AuthorVideoFragment(authorName))
        val authorPictureName = author?.name ?: ""
        fragments.add(AuthorPictureFragment(authorPictureName))
        adapter = ViewPagerFragmentAdapter(this)
            .replaceFragments(fragments)
    }

}
