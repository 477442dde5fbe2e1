/*
 * Builds the user info screen, which shows the avatar and name from the profile held by AppManager
 * and the gender and age loaded through HomePresenter. initWidgets subscribes to EventBus and
 * attaches this activity as the presenter's view. initTitle wires the row clicks and fills the
 * rows. initData starts loadUserInfo, which answers through onUserInfoLoaded or onLoadError. The
 * gender and ageDescList fields carry loaded data into the gender and age dialogs, and a
 * successful LoginEvent refreshes the name and avatar until onDestroy unsubscribes.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.UserInfoBean
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AgeListener
import unnamed.EventTracker2
import unnamed.GenderListener
import unnamed.ImageLoader
import unnamed.LoginEvent
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.StringDecoder.decode
import unnamed.UserInfoListener

class UserInfoActivity : BaseActivity(), UserInfoListener {

    /**
     * Owned by this activity; its results reach this activity only after setUserInfoView in
     * initWidgets.
     */
    private val presenter = HomePresenter()

    /**
     * Gender code passed to GenderDialog as the current choice: 0 until loaded, then 2 when the
     * description matches one decoded string and 1 otherwise.
     */
    private var gender: Int = 0
    /**
     * Stays null until onUserInfoLoaded succeeds; showAgeDialog treats null as data not yet
     * available.
     */
    private var ageDescList: ArrayList<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_user_info_activity
    }

    override fun initWidgets() {
        super.initWidgets()
        // Needed for onMessageEvent to receive LoginEvent; it is balanced by unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        presenter.setUserInfoView(this)
        // Page-show tracking, sent once each time the widgets are initialised.
        EventTracker2.track(decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("yqaY17+B3IuY04iu"),
                pageShowId = StringDecoder.decode("y6mt1LK/")
            )
        )
    }

    /**
     * Sets the row titles, then picks the name row and avatar from AppManager.hasUserProfile(): a
     * stored profile makes the row non-clickable, and no profile shows placeholder text and the
     * default head image with the row clickable for login.
     */
    private fun refreshUserInfo() {
        findViewById<TextView>(R.id.tvTitle).text = decode("yqaY17+B3IyU0LaC")
        //头像
        val avatarInclude = findViewById<View>(R.id.userInfoAvatarInclude)
        avatarInclude.findViewById<ImageView>(R.id.rulerId).visibility = View.GONE
        avatarInclude.findViewById<TextView>(R.id.title).text = decode("yJaE1LS5")

        val ageInclude = findViewById<View>(R.id.userInfoAgeInclude)
        ageInclude.findViewById<TextView>(R.id.title).text = decode("yIuE2Imy")

        val genderInclude = findViewById<View>(R.id.userInfoGenderInclude)
        genderInclude.findViewById<TextView>(R.id.title).text = decode("yJGx1o2O37q90KuB")

        val nameInclude = findViewById<View>(R.id.userInfoNameInclude)
        nameInclude.findViewById<TextView>(R.id.title).text = decode("y6qF1pCG")
        if (AppManager.hasUserProfile()) {
            //有Profile
            findViewById<View>(R.id.userInfoNameInclude).isClickable = false
            // The profile's details.version is shown as the name and details.key is the image
            // source; a missing profile or details gives null, which the TextView shows as empty.
            val userName = AppManager.getUserProfile()?.details?.version
            findViewById<View>(R.id.userInfoNameInclude).findViewById<TextView>(R.id.info).text = userName
            ImageLoader.with(this).load(AppManager.getUserProfile()?.details?.key)
                .into(avatarInclude.findViewById(R.id.userInfoAvatar))
        } else {
            findViewById<View>(R.id.userInfoNameInclude).findViewById<TextView>(R.id.info).text = decode("y66a1q6N3Y6g")
            findViewById<View>(R.id.userInfoNameInclude).isClickable = true
            ImageLoader.with(this).load(R.mipmap.ic_head_w44)
                .into(avatarInclude.findViewById(R.id.userInfoAvatar))
        }
    }

    /**
     * refreshUserInfo runs after the listeners are set because setOnClickListener makes a view
     * clickable; calling it later keeps isClickable false when a profile exists.
     */
    override fun initTitle() {
        super.initTitle()
        findViewById<View>(R.id.userInfoGenderInclude).setOnClickListener { view ->
            showGenderDialog(this, view)
        }
        findViewById<View>(R.id.userInfoAgeInclude).setOnClickListener { view ->
            showAgeDialog(this, view)
        }
        findViewById<View>(R.id.userInfoNameInclude).setOnClickListener { view ->
            showLoginDialog(this, view)
        }
        //更新用户信息
        refreshUserInfo()

    }

    private fun showAgeDialog(activity: UserInfoActivity, view: View?) {

        // A local copy lets the null check smart-cast the list for AgeDialog.
        val ageList = ageDescList
        // With no list, this shows a toast and reloads through initData. The dialog does not open,
        // so the user must tap again after the data arrives.
        if (ageList == null) {
            Toast.makeText(applicationContext, decode("yo+h1oyq0aes3piC"), Toast.LENGTH_SHORT).show()
            initData()
            return
        }
        EventTracker2.track(decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("yqaY17+B3IuY04iu"),
                pButtonId = decode("yIuE2Imy"),
                pageShowId = decode("yrCJ1LCN")
            )
        )
        // The chosen age only changes the row text; it is not stored or sent anywhere from here.
        PopupBuilder.Builder(activity)
            .asCustom(AgeDialog(activity, ageList, object : AgeListener {
                override fun onAgeSelected(ageDesc: String?) {
                    if (ageDesc == null) {
                        return
                    }
                    findViewById<View>(R.id.userInfoAgeInclude).findViewById<TextView>(R.id.info).text = ageDesc
                }
            })).show()
    }

    private fun showGenderDialog(activity: UserInfoActivity, view: View?) {
        EventTracker2.track(decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("yqaY17+B3IuY04iu"),
                pButtonId = decode("yJGx1o2O37q90KuB"),
                pageShowId = decode("yrCJ1LCN")
            )
        )
        PopupBuilder.Builder(activity)
            .asCustom(GenderDialog(activity, gender, object : GenderListener {
                override fun onGenderSelected(genderDesc: String?) {
                    if (genderDesc == null) {
                        return
                    }
                    // A description matching neither string leaves gender unchanged, but the row
                    // still shows that text.
                    when (genderDesc) {
                        decode("yJeD1qOp37q90KuB") -> {
                            gender = 2
                        }
                        decode("yqaH1qOp37q90KuB") -> {
                            gender = 1
                        }
                        else -> {}
                    }
                    findViewById<View>(R.id.userInfoGenderInclude).findViewById<TextView>(R.id.info).text = genderDesc
                }
            })).show()
    }

    /**
     * The dialog's outcome comes back through LoginEvent, not through a callback.
     */
    private fun showLoginDialog(activity: UserInfoActivity, view: View?) {
        PopupBuilder.Builder(activity)
            .asCustom(LoginDialog(activity)).show()
    }

    /**
     * MAIN thread mode is needed because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // Only success is handled; after a failure the name row stays clickable, so login can be
        // retried.
        when (event.isLoginSuccess()) {
            true->{
                //登录成功
                //不可用 表示已经获取头像 不需要再获取了
                findViewById<View>(R.id.userInfoNameInclude).isClickable = false
                //初始化头像 名字
                val userName = AppManager.getUserProfile()?.details?.version
                findViewById<View>(R.id.userInfoNameInclude).findViewById<TextView>(R.id.info).text = userName
                ImageLoader.with(this).load(AppManager.getUserProfile()?.details?.key)
                    .into(findViewById<View>(R.id.userInfoAvatarInclude).findViewById(R.id.userInfoAvatar))
            }
            else->{}
        }
    }


    /**
     * Also called from showAgeDialog to retry loading when the age list is missing.
     */
    override fun initData() {
        presenter.loadUserInfo()
    }

    override fun onUserInfoLoaded(data: UserInfoBean) {
        findViewById<View>(R.id.userInfoGenderInclude).findViewById<TextView>(R.id.info).text = data.sexDesc
        findViewById<View>(R.id.userInfoAgeInclude).findViewById<TextView>(R.id.info).text = data.ageDesc
        // Storing the list is what lets showAgeDialog open AgeDialog.
        ageDescList = data.ageDescList
        // If sexDesc equals the decoded string the code is 2. Any other value, including an
        // unexpected one, gives 1, so gender is never 0 after a load.
        gender = if (data.sexDesc.equals(decode("yJeD1qOp37q90KuB"))) 2 else {
            1
        }
    }

    /**
     * Both rows get the same placeholder text. ageDescList stays as it was, so if no load has
     * succeeded, tapping age shows the toast and reloads again.
     */
    override fun onLoadError(throwable: Int) {
        findViewById<View>(R.id.userInfoGenderInclude).findViewById<TextView>(R.id.info).text = decode("y66a2ZmI346b")
        findViewById<View>(R.id.userInfoAgeInclude).findViewById<TextView>(R.id.info).text = decode("y66a2ZmI346b")
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the views of a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


}
