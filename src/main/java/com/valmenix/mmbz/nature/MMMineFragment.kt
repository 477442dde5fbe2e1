/*
 * Shows the signed-in user's profile on a personal page and sends taps on its views to the login
 * dialog, settings, feature switching, a service link and a VIP detail page. initView fills the
 * view from the cached profile or from guest values, registers the fragment with EventBus and
 * wires the click listeners; onDestroyView unregisters it. Two main-thread subscribers keep the
 * view current. Login events rebind the profile or clear it, and save or remove its JSON in
 * SPUtils under one key. User-info events show or hide the VIP card and recolour the nickname.
 * Shared state lives in AppManager and SPUtils, not in fields here.
 */
package com.valmenix.mmbz.nature

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.databinding.MmFragmentMineBinding
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.Document.DocumentDetails
import unnamed.DetailNavigator
import unnamed.Dialogs.DialogBuilder
import unnamed.dp
import unnamed.LoginEvent
import unnamed.MineTexts
import unnamed.ProfileNavigator
import unnamed.ServiceNavigator
import unnamed.StringDecoder
import unnamed.UserInfoEvent
import unnamed.loadRoundedImage

class MMMineFragment :
    BaseVBFragment<MmFragmentMineBinding, ViewModel>() {

    private fun showLoginDialog() {
        // The early return shows the dialog only while AppManager holds no user profile, so a
        // logged-in user's taps do nothing.
        if (AppManager.hasUserProfile()) return
        DialogBuilder(requireContext())
            .setContent(LoginDialog(requireContext()))
            .show()
    }

    private fun openAppSwitch(view: View) {
        startActivity(Intent(requireContext(), AppSwitchActivity::class.java))
    }

    /**
     * Null details leave the view untouched; initView shows the guest values itself in that case.
     */
    private fun bindUserInfo(details: DocumentDetails?) {
        if (details == null) return

        binding.nicknameView.isVisible = true
        // The avatar comes from details.key and the nickname from details.version, as this code
        // reads those fields.
        binding.avatarView.loadRoundedImage(details.key, 100.dp(requireContext()))
        binding.nicknameView.text = details.version

        //如果是vip要改颜色
        binding.nicknameView.setTextColor(
            if (AppManager.hasAnyVip()) {
                // This is the same decoded colour as the VIP branch of the UserInfoEvent handler,
                // so both paths colour a VIP name alike.
                Color.parseColor(StringDecoder.decode("DnR2c3Zyfg=="))
            } else {
                Color.BLACK
            }
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MmFragmentMineBinding {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return MmFragmentMineBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Registration has to happen before any LoginEvent or UserInfoEvent is posted for them to
        // reach this fragment; it pairs with the unregister in onDestroyView, so each view
        // creation registers once.
        EventBus.getDefault().register(this)

        // With details present the profile is bound; otherwise the next check falls back to guest
        // values, so the nickname area is filled in both cases.
        AppManager.loadUserProfile()?.details?.let(::bindUserInfo)
        if (AppManager.loadUserProfile()?.details == null) {
            showGuestInfo()
        }

        //设置监听
        binding.apply {

            //点击VIP
            vipCardView.setOnClickListener(::onVipClick)
            //点击登录
            avatarView.setOnClickListener(::onLoginClick)
            // Tapping the nickname opens the same login dialog as tapping the avatar.
            nicknameView.setOnClickListener(::onAvatarClick)
            //app设置
            settingLayout.setOnClickListener(::onSettingsClick)
            //功能切换
            featureSwitchLayout.setOnClickListener(::openAppSwitch)
            //反馈
            groupQqLayout.setOnClickListener(::onServiceClick)
            // The caption is picked from MineTexts by whether privacy consent has been granted.
            if (AppManager.isPrivacyGranted()) {
                caseNumberView.text = MineTexts.loggedInLabel
            } else {
                caseNumberView.text = MineTexts.guestLabel
            }
        }
    }

    private fun onLoginClick(view: View) {
        showLoginDialog()
    }

    private fun onAvatarClick(view: View) {
        showLoginDialog()
    }

    private fun onServiceClick(view: View) {
        ServiceNavigator.openLink(requireActivity(), LinkType.QQ_CUSTOMER_SERVICES)
    }

    private fun onSettingsClick(view: View) {
        ProfileNavigator.openProfile(requireContext())
    }

    private fun onVipClick(view: View) {
        DetailNavigator.openDetail(
            context = requireContext(),
            helper = EventHelper().apply { fromPage = StringDecoder.decode("xbWa1rOA0bS60L+81aq1") },
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ac: LoginEvent) {
        // When logged in, the view is rebound and the document is cached as Gson JSON so it can be
        // restored later.
        if (ac.isLoggedIn()) {
            val document = ac.document
            //更新界面
            bindUserInfo(document?.details)
            //存入缓存
            val json = GsonUtils.toJson(document)
            Tag.logMessage(StringDecoder.decode("yY2t1Jqu36mx0a6W142k04mZ1bSZ2JGoEA==") + json)
            // The same key is removed in the logout branch, so login and logout write and clear a
            // single cache entry.
            SPUtils.getInstance().put(StringDecoder.decode("eGF1Y2h/dnV6"), json)
        } else {
            // Logout clears the in-memory profile and the cached JSON, resets the view to guest
            // values and shows a short toast.
            AppManager.setUserProfile(null)
            SPUtils.getInstance().remove(StringDecoder.decode("eGF1Y2h/dnV6"))
            showGuestInfo()
            ToastUtils.showShort(StringDecoder.decode("yIWC2Le23bSP0a6W142k"))
        }
    }

    override fun onDestroyView() {
        // The EventBus registration made in initView is undone here.
        EventBus.getDefault().unregister(this)
        // Unregistering before super.onDestroyView means no subscriber runs while the view is
        // being torn down.
        super.onDestroyView()

    }

    /**
     * Guest state uses a decoded placeholder nickname, a bundled default avatar and black text,
     * which resets any VIP colour left by bindUserInfo.
     */
    private fun showGuestInfo() {
        binding.nicknameView.text = StringDecoder.decode("ypm71LqF36qO04q4")
        binding.nicknameView.setTextColor(Color.BLACK)
        binding.avatarView.setImageResource(R.mipmap.gk_4ve)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(xb: UserInfoEvent) {
        // A null userInfo leaves the card and the nickname as they are.
        val userInfo = xb.userInfo
        if (userInfo != null) {
            // A vip value of 0 shows the VIP card and keeps the name black; any other value, such
            // as 1, hides the card and applies the VIP colour.
            if (userInfo.vip == 0) {
                binding.vipCardView.isVisible = true
                binding.nicknameView.setTextColor(Color.BLACK)
            } else {
                binding.vipCardView.isGone = true
                //vip会员登录
                binding.nicknameView.setTextColor(Color.parseColor(StringDecoder.decode("DnR2c3Zyfg==")))
            }
        }
    }


}
