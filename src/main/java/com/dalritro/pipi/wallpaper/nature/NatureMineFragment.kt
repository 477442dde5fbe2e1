package com.dalritro.pipi.wallpaper.nature

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.CaseNumberTextView
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.mine.SettingsActivity
import com.dalritro.pipi.wallpaper.mine.WallPaperListActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppConfig
import unnamed.CaseNumberText
import unnamed.DetailNavigator
import unnamed.Document
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.LinkHelper
import unnamed.LoginEvent
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.TabSelectListener
import unnamed.UserInfoEvent

/*
 * 主页-我的页面
 */
class NatureMineFragment : BaseFragment(), TabSelectListener {
    var viewPagerAdapter: ViewPagerFragmentAdapter? = null

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 登录事件
     * @param event LoginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (event.isLogin()) {
            val userInfo = event.document()
            updateUserView(userInfo)
            val userInfoJson: String = GsonUtils.toJson(userInfo)
            Tag.printLog(StringDecoder.decode("") + userInfoJson)
            AppManager.setUserProfile(userInfo)
        } else {
            //退出登录
            AppManager.setUserProfile(null)
            SPUtils.getInstance().remove(StringDecoder.decode(""))
            initUserView()
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    override fun initViews() {
        super.initViews()
        /** 读取保存的用户信息 */
        loadSavedUser()
        EventBus.getDefault().register(this)
    }

    private fun loadSavedUser() {
        // The signed-in user is the profile AppManager.setUserProfile saves (under its own key).
        val userInfo = AppManager.getUserProfile()
        if (userInfo != null) {
            Tag.printLog(StringDecoder.decode("") + userInfo)
            AppManager.setUserProfile(userInfo)
            updateUserView(userInfo)
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        AppManager.requestUserInfo()
    }

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<ConstraintLayout>(R.id.clMineVip).visibility =
            if (AppManager.isPrivacyGranted()) View.GONE else View.VISIBLE

        requireView().findViewById<CaseNumberTextView>(R.id.tvCaseView).text = if (AppConfig.channel() == StringDecoder.decode("")) CaseNumberText.primary() else CaseNumberText.secondary()
    }

    override fun loadData() {
        super.loadData()
        requireView().findViewById<Group>(R.id.gpMineLogin).setGroupClickListener {
            if (!AppManager.hasUserProfile()) {
                EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildTrackParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
                PopupBuilder.Builder(requireContext()).setCustomView(LoginDialog(requireContext())).show()
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.clSet)
            .setOnClickListener {
                startActivity(Intent(requireContext(), SettingsActivity::class.java))
            }
        requireView().findViewById<ConstraintLayout>(R.id.clMineVip)
            .setOnClickListener {
                EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildTrackParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
                DetailNavigator.open(requireContext(), EventHelper().apply { fromPage = StringDecoder.decode("") })
            }
        requireView().findViewById<ConstraintLayout>(R.id.clSwitch)
            .setOnClickListener {
                startActivity(Intent(requireContext(), AppSwitchActivity::class.java))
            }
        requireView().findViewById<ConstraintLayout>(R.id.clMineQQ)
            .setOnClickListener {
                LinkHelper.openLink(requireActivity(), LinkType.QQ_CUSTOMER_SERVICES)
            }
    }

    /**
     * 更新会员信息展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserInfoEvent) {
        val userInfo = event.userInfo()
        if (null != userInfo) {
            if (userInfo.vip == 0) {
                requireView().findViewById<TextView>(R.id.tvVipInfo).text = StringDecoder.decode("")
                requireView().findViewById<TextView>(R.id.tvVipGuide).text = StringDecoder.decode("")
            } else {
                requireView().findViewById<TextView>(R.id.tvVipInfo).text = userInfo.vipDoc
                requireView().findViewById<TextView>(R.id.tvVipGuide).text = StringDecoder.decode("")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int =
        R.layout.layout_fragment_mine_nature

    private fun initUserView() {
        ImageLoader.with(this).load(R.mipmap.ic_mine_default_head_pic).into(requireView().findViewById<CircleImageView>(R.id.imgMineHead))
        requireView().findViewById<TextView>(R.id.tvMineName).text = StringDecoder.decode("")
    }

    /**
     * 更新用户信息
     * @param document 用户信息实体
     */
    private fun updateUserView(document: Document?) {
        val tx = document?.details?.key
        val userName = document?.details?.version
        requireView().findViewById<TextView>(R.id.tvMineName).text = userName ?: ""
        tx?.let {
            ImageLoader.with(requireContext()).load(tx).into(requireView().findViewById<CircleImageView>(R.id.imgMineHead))
        }
    }

    /**
     * 构建创建壁纸intent
     */
    private fun buildWallPaperIntent(type: Int): Intent {
        return Intent(context, WallPaperListActivity::class.java)
            .apply {
                val wallPaperType =
                    when (type) {
                        0 -> StringDecoder.decode("")
                        1 -> StringDecoder.decode("")
                        2 -> StringDecoder.decode("")
                        3 -> StringDecoder.decode("")
                        else -> StringDecoder.decode("")
                    }
                putExtra(StringDecoder.decode(""), wallPaperType)
            }
    }

    override fun onTabSelected(position: Int){}
}
