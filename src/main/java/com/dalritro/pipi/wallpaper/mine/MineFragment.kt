package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.DeskAct
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.make.history.MakeHistoryListActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailNavigator
import unnamed.Document
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.LinkOpener
import unnamed.LoginEvent
import unnamed.PageSelectListener
import unnamed.PopupBuilder
import unnamed.RefreshEvent
import unnamed.UserInfoEvent
import unnamed.StringDecoder.decode

class MineFragment : BaseFragment(), PageSelectListener {
    private fun onHistoryClick(fragment: MineFragment, view: View) {
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                decode(""),
                decode(""),
            )
        )
        fragment.startActivity(Intent(fragment.requireContext(), HasSetHistoryActivity::class.java))
    }

    private fun onSettingsClick(fragment: MineFragment, view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), SettingsActivity::class.java))
    }

    private fun onMakeHistoryClick(fragment: MineFragment, view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), MakeHistoryListActivity::class.java))
    }

    private fun onLoginClick(fragment: MineFragment, view: View) {
        if (AppManager.hasUserProfile()) return
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                decode(""),
                decode(""),
            )
        )
        PopupBuilder.Builder(fragment.requireContext())
            .setContent(LoginDialog(fragment.requireContext()))
            .show()
    }

    private fun onDownloadClick(fragment: MineFragment, view: View) {
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                decode(""),
                decode(""),
            )
        )
        fragment.startActivity(fragment.createWallPaperIntent(3))
    }

    private fun onAttentionClick(fragment: MineFragment, view: View) {
        fragment.context?.let {
            fragment.startActivity(Intent(it, MyAttentionSubjectAct::class.java))
        }
    }

    private fun onCollectClick(fragment: MineFragment, view: View) {
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                decode(""),
                decode(""),
            )
        )
        fragment.startActivity(fragment.createWallPaperIntent(1))
    }

    private fun onQqGroupClick(fragment: MineFragment, view: View) {
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                decode(""),
                decode(""),
            )
        )
        LinkOpener.open(
            context = fragment.requireActivity(),
            type = LinkType.QQ_GROUP
        )
    }

    private fun updateUserInfo(document: Document?) {
        val avatarUrl = document?.details?.key
        val name = document?.details?.version
        requireView().findViewById<TextView>(R.id.tvMineName).text = name ?: ""

        avatarUrl?.let {
            ImageLoader.with(requireContext())
                    .load(it)
                    .into(requireView().findViewById<CircleImageView>(R.id.imgMineHead))
        }
    }

    private fun refreshUserInfo() {
        val cachedInfo = AppManager.loadUserProfile()
        cachedInfo?.let { updateUserInfo(it) }
    }

    private fun onVipClick(fragment: MineFragment, view: View){
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                decode(""),
                decode(""),
            )
        )
        DetailNavigator.openVipPage(
            context = fragment.requireContext(),
            helper = EventHelper().apply {fromPage = decode("")}
        )
    }

    private fun onDouyinClick(fragment: MineFragment, view: View){
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                decode(""),
                decode(""),
            )
        )
        LinkOpener.open(
            context = fragment.requireActivity(),
            type = LinkType.DOU_YIN
        )
    }

    private fun onSwitchClick(fragment: MineFragment, view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), AppSwitchActivity::class.java))
    }

    private fun onKuaishouClick(fragment: MineFragment, view: View){
        LinkOpener.open(
            context = fragment.requireActivity(),
            type = LinkType.KUAI_SHOU
        )
    }

    private fun resetUserInfo() {
        ImageLoader.with(this)
            .load(R.mipmap.ic_mine_default_head_pic)
            .into(requireView().findViewById<CircleImageView>(R.id.imgMineHead))
        requireView().findViewById<TextView>(R.id.tvMineName).text = decode("")
    }
    private fun onDeskClick(fragment: MineFragment, view: View) {
        DeskAct.start(fragment.requireContext())
    }

    private fun createWallPaperIntent(type: Int): Intent {
        val intent = Intent(context, WallPaperListActivity::class.java)

        val name = when (type) {
            1 -> decode("")
            2 -> decode("")
            3 -> decode("")
            else -> decode("")
        }

        intent.putExtra(decode(""), name)

        return intent
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_mine

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(loginEvent: LoginEvent) {
        val success = loginEvent.isSuccess
        if (success) {
            val data = loginEvent.document
            updateUserInfo(data)
            val docInfo = GsonUtils.toJson(data)
            Tag.log(decode("") + docInfo)
            SPUtils.getInstance().put(decode(""), docInfo)
        } else {
            AppManager.setUserProfile(null)
            SPUtils.getInstance().remove(decode(""))
            resetUserInfo()
            ToastUtils.showShort(decode(""))
        }
    }

    override fun initViews() {
        super.initViews()
        refreshUserInfo()
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        super.initData()
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                status = decode(""),
            )
        )
    }

    override fun onFirstShow() {
        super.onFirstShow()
        AppManager.fetchRemoteConfig()
    }

    override fun setupViews() {
        super.setupViews()
        // 桌面入口只在广告配置开启时显示
        val imgMineDesk = requireView().findViewById<ImageView>(R.id.imgMineDesk)
        imgMineDesk.visibility = if (AdManager.getAdConfig()?.customerSwitch == 1) View.VISIBLE else View.GONE
    }

    override fun loadData() {
        super.loadData()
        requireView().findViewById<Group>(R.id.gpMineLogin).setGroupClickListener { onLoginClick(this, it) }
        requireView().findViewById<TextView>(R.id.tvMineCollect).setOnClickListener { onCollectClick(this, it) }
        requireView().findViewById<TextView>(R.id.tvMineDownload).setOnClickListener { onDownloadClick(this, it) }
        requireView().findViewById<TextView>(R.id.tvMineAttention).setOnClickListener { onAttentionClick(this, it) }
        requireView().findViewById<ImageView>(R.id.imgMineSet).setOnClickListener { onSettingsClick(this, it) }
        requireView().findViewById<ImageView>(R.id.imgVip).setOnClickListener { onVipClick(this, it) }
        requireView().findViewById<ConstraintLayout>(R.id.clMineHistory).setOnClickListener { onHistoryClick(this, it) }
        requireView().findViewById<ConstraintLayout>(R.id.clSwitch).setOnClickListener { onSwitchClick(this, it) }
        //制作历史
        requireView().findViewById<ConstraintLayout>(R.id.clMineMake).setOnClickListener { onMakeHistoryClick(this, it) }
        //QQ群
        requireView().findViewById<ConstraintLayout>(R.id.clMineQQ).setOnClickListener { onQqGroupClick(this, it) }
        //抖音号
        requireView().findViewById<ConstraintLayout>(R.id.clMineDouYin).setOnClickListener { onDouyinClick(this, it) }
        //快手号
        requireView().findViewById<ConstraintLayout>(R.id.clMineKuaiShou).setOnClickListener { onKuaishouClick(this, it) }
        //设置桌面点击事件
        requireView().findViewById<ImageView>(R.id.imgMineDesk).setOnClickListener { onDeskClick(this, it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(userInfoEvent: UserInfoEvent) {
        val item = userInfoEvent.userInfo
        item?.let {
            if (it.vip == 0){
                requireView().findViewById<TextView>(R.id.tvVipInfo).text = decode("")
                requireView().findViewById<TextView>(R.id.tvVipGuide).text = decode("")
            }else{
                requireView().findViewById<TextView>(R.id.tvVipInfo).text = it.vipDoc
                requireView().findViewById<TextView>(R.id.tvVipGuide).text = decode("")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPageSelected(position: Int) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(refreshEvent: RefreshEvent) {
    }
}
