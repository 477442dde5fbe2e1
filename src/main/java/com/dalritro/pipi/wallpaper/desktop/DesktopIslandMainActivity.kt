package com.dalritro.pipi.wallpaper.desktop

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.desktop.bean.DesktopIsLandBean
import com.dalritro.pipi.wallpaper.desktop.dialog.DesktopIslandPermissionDialog
import com.dalritro.pipi.wallpaper.desktop.dialog.DesktopIslandRepairDialog
import com.dalritro.pipi.wallpaper.desktop.dialog.DesktopIslandSettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.desktop.pet.IslandMainPet
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetBean
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.act.BaseWidgetActivity
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton

import java.util.ArrayList
import java.util.LinkedHashMap

import unnamed.AdContainer
import unnamed.AdShowController
import unnamed.Dialogs
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetDataManager
import unnamed.WidgetListCallback

class DesktopIslandMainActivity : BaseWidgetActivity(), WidgetListCallback {


    private var titleText = ""
    private var widgetCode = ""
    private var buttonText = ""

    private var scale = 1.0f

    fun getScale(): Float = scale

    fun setScale(scale: Float) {
        this.scale = scale
    }

    private val presenter by lazy {
        WidgetDataManager().apply {
            setWidgetListCallbackNonNull(this@DesktopIslandMainActivity)
        }
    }

    private lateinit var islandPet: IslandMainPet

    companion object LegacyCompanion {
        fun launch(context: Context, type: String) {
            Intent(context, DesktopIslandMainActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), type)
                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }

        fun launchWithStatus(context: Context, type: String, status: String) {
            Intent(context, DesktopIslandMainActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), status)
                putExtra(StringDecoder.decode(""), type)
                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                context.startActivity(this)
            }
        }

        fun launchWithAction(context: Context, type: String) {
            Intent(context, DesktopIslandMainActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), type)
                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                context.startActivity(this)
            }
        }

        fun launchDefault(context: Context) {
            Intent(context, DesktopIslandMainActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                context.startActivity(this)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_desktop_island_main

    override fun initTitle() {
        islandPet = IslandMainPet(this, findViewCached(R.id.petLayout)!!)
        bindSwitchStates()
    }

    override fun getDefaultType() = DesktopIslandManager.getIslandContent()

    override fun initData() {
        super.initData()
        AppManager.checkLaunchFlow(context = this)
        presenter.loadIslandPets()
    }

    override fun initEvent() {
        (findViewCached(R.id.imgClose) as ImageView).setOnClickListener {
            onBackClick()
        }

        (findViewCached(R.id.islandFunctionHide) as CheckBox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                (findViewCached(R.id.functionViewLayout) as ConstraintLayout).visibility = View.VISIBLE
            } else {
                (findViewCached(R.id.functionViewLayout) as ConstraintLayout).visibility = View.GONE
            }
        }

        (findViewCached(R.id.islandSizeProgress) as DragProgressBar).setProgressCallBack(object : DragProgressBar.ProgressCallback {
            override fun onProgressChanged(i: Int) {
                if (DebouncingUtils.isValid(findViewCached(R.id.islandSizeProgress) as DragProgressBar, 1000L)) {
                    if (islandPet.getBean() != null) {
                        reportEvent(
                            StringDecoder.decode(""),
                            text = StringDecoder.decode("")
                        )
                    }
                }
                val scale = 1.0f + ((i - 50) / 100F) * 1.2F
                setScale(scale)
                findViewCached(R.id.islandPreview)!!.scaleX = getScale()
                findViewCached(R.id.islandPreview)!!.scaleY = getScale()
            }
        })

        (findViewCached(R.id.islandMarginsProgress) as DragProgressBar).setProgressCallBack(object : DragProgressBar.ProgressCallback {
            override fun onProgressChanged(i: Int) {
                if (DebouncingUtils.isValid(findViewCached(R.id.islandMarginsProgress) as DragProgressBar, 1000L)) {
                    if (islandPet.getBean() != null) {
                        reportEvent(
                            StringDecoder.decode(""),
                            text = StringDecoder.decode("")
                        )
                    }
                }
                val screenWidth = ScreenUtils.getScreenWidth().toFloat() - ConvertUtils.dp2px(142F)
                val itemX = ((i - 50) / 80F) * screenWidth
                findViewCached(R.id.islandPreview)!!.x = itemX
            }
        })

        (findViewCached(R.id.islandTopProgress) as DragProgressBar).setProgressCallBack(object : DragProgressBar.ProgressCallback {
            override fun onProgressChanged(i: Int) {
                if (DebouncingUtils.isValid(findViewCached(R.id.islandTopProgress) as DragProgressBar, 1000L)) {
                    if (islandPet.getBean() != null) {
                        reportEvent(
                            StringDecoder.decode(""),
                            text = StringDecoder.decode("")
                        )
                    }
                }
                val maxOffset = ConvertUtils.dp2px(200F)
                val itemY = ((i - 50) / 80F) * maxOffset
                findViewCached(R.id.islandPreview)!!.y = itemY
            }
        })

        (findViewCached(R.id.abIsland) as AddWidgetButton).setOnClickListener {
            onAddWidgetClick()
        }

        (findViewCached(R.id.goRepair) as TextView).setOnClickListener {
            onRepairClick()
        }

        (findViewCached(R.id.tvCloseIsland) as TextView).setOnClickListener {
            onCloseIslandClick()
        }

        islandPet.onSwitchChanged { _, b ->
            val bean = islandPet.getBean() ?: return@onSwitchChanged
            refreshPetState()
            bindWidgetButton(bean.widgetInfoBean)
            if (b) {
                reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            if (bean.pet == IslandPetEnum.Null) {
                (findViewCached(R.id.islandPetLottie) as LottieAnimationView).let { lottieView ->
                    lottieView.visibility = View.GONE
                    lottieView.pauseAnimation()
                }
            } else {
                (findViewCached(R.id.islandPetLottie) as LottieAnimationView).let { lottieView ->
                    lottieView.visibility = View.VISIBLE
                    if (bean.pet.lottieImageAssets.isNotEmpty()) {
                        lottieView.imageAssetsFolder = bean.pet.lottieImageAssets
                    }
                    lottieView.setAnimation(bean.pet.lottieFileName)
                    lottieView.playAnimation()
                }
            }
        }
    }

    private fun updateCloseButton() {
        val hasVip = DesktopIslandManager.hasAnyVip()
        (findViewCached(R.id.tvCloseIsland) as TextView).visibility = if (hasVip) View.VISIBLE else View.GONE
    }

    private fun bindSwitchStates() {
        (findViewCached(R.id.islandWxSwitch) as CheckBox).isChecked = DesktopIslandManager.isIslandShown()
        (findViewCached(R.id.islandMusicSwitch) as CheckBox).isChecked = DesktopIslandManager.isChargeTipShown()
        (findViewCached(R.id.islandChargeSwitch) as CheckBox).isChecked = DesktopIslandManager.isChargeEnabled()

        (findViewCached(R.id.islandSizeProgress) as DragProgressBar).progress = DesktopIslandManager.getIslandScale() / 100f
        (findViewCached(R.id.islandMarginsProgress) as DragProgressBar).progress = DesktopIslandManager.getIslandSize() / 100f
        (findViewCached(R.id.islandTopProgress) as DragProgressBar).progress = DesktopIslandManager.getIslandAlpha() / 100f

        updateCloseButton()
    }

    private fun refreshPetState() {
        val pet = islandPet
        val petState = pet.getBean()
        val widgetInfoBean = petState?.widgetInfoBean
        widgetCode = widgetInfoBean?.widgetCode ?: ""
        val pageName = name
        titleText = when {
            pageName == StringDecoder.decode("") -> {
                if (widgetCode != type) StringDecoder.decode("") + type
                else StringDecoder.decode("") + title
            }
            pageName == StringDecoder.decode("") -> StringDecoder.decode("")
            pageName == StringDecoder.decode("") -> StringDecoder.decode("")
            pageName == StringDecoder.decode("") -> StringDecoder.decode("")
            else -> ""
        }
        val state = petState?.widgetInfoBean?.vipStatus ?: 2
        buttonText = if (!AppManager.hasVipTypeTwo() && state != 2) {
            if (state == 0) {
                if (!NewAppWidgetManager.isEnabled()) StringDecoder.decode("") else StringDecoder.decode("")
            } else if (state == 1) {
                StringDecoder.decode("")
            } else {
                ""
            }
        } else {
            StringDecoder.decode("")
        }
    }

    private fun bindWidgetButton(bean: WidgetInfoBean?) {
        if (bean == null) {
            (findViewCached(R.id.abIsland) as AddWidgetButton).setIconVisible(View.GONE)
            return
        }
        val button = findViewCached(R.id.abIsland) as AddWidgetButton
        super.updateVipIcon(bean, button)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        if (this::islandPet.isInitialized) {
            islandPet.clear()
        }
        bindSwitchStates()
        initData()
    }

    override fun onPetsLoaded(list: ArrayList<IslandPetBean>) {
        AppManager.checkChannelAgreement(this)
        val pet = islandPet
        pet.onPetsLoaded(list, type)
        reportEvent("", StringDecoder.decode(""))
    }

    override fun onSettingsSaved(from: Int) {
        when (from) {
            3 -> {
                val pet = islandPet
                val bean = pet.getBean() ?: return
                DesktopIslandManager.setIslandScale(((findViewCached(R.id.islandSizeProgress) as DragProgressBar).progress * 100).toInt())
                DesktopIslandManager.setIslandSize(((findViewCached(R.id.islandMarginsProgress) as DragProgressBar).progress * 100).toInt())
                DesktopIslandManager.setIslandAlpha(((findViewCached(R.id.islandTopProgress) as DragProgressBar).progress * 100).toInt())

                val changeList = ArrayList<String>()
                if ((findViewCached(R.id.islandWxSwitch) as CheckBox).isChecked) {
                    DesktopIslandManager.enableWx()
                    changeList.add(StringDecoder.decode(""))
                } else {
                    DesktopIslandManager.clearIslandShown()
                }
                if ((findViewCached(R.id.islandMusicSwitch) as CheckBox).isChecked) {
                    DesktopIslandManager.setChargeTipShown()
                    changeList.add(StringDecoder.decode(""))
                } else {
                    DesktopIslandManager.resetChargeTip()
                }
                if ((findViewCached(R.id.islandChargeSwitch) as CheckBox).isChecked) {
                    DesktopIslandManager.enableCharge()
                    changeList.add(StringDecoder.decode(""))
                } else {
                    DesktopIslandManager.disableCharge()
                }
                findViewCached(R.id.islandPreview)?.apply {
                    DesktopIslandManager.saveIslandBean(DesktopIsLandBean(x, y, measuredWidth, measuredHeight, getScale()))
                }
                reportEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                reportEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    changeList.joinToString(StringDecoder.decode(""))
                )
                Dialogs.DialogBuilder(this).setCancelable(false)
                    .setPopup(DesktopIslandPermissionDialog(this, titleText, widgetCode, buttonText) {
                        DesktopIslandManager.setIslandContent(bean.widgetInfoBean?.widgetCode ?: "")
                        DesktopIslandManager.enableIsland(this)
                        ToastUtils.showLong(StringDecoder.decode(""))
                        updateCloseButton()
                        showSettingSucceedDialog()
                    })
                    .show()
            }
        }
    }

    private fun onAddWidgetClick() {
        val pet = islandPet
        val petState = pet.getBean() ?: return
        reportEvent(StringDecoder.decode(""))
        presenter.showRewardAdFor(this, widgetInfoBean = petState.widgetInfoBean, status = 3)
    }

    private fun onRepairClick() {
        reportEvent(StringDecoder.decode(""))
        DesktopIslandRepairDialog(this, titleText, widgetCode, buttonText).apply {
            Dialogs.DialogBuilder(this@DesktopIslandMainActivity)
                .setCancelable(false)
                .setPopup(this)
                .show()
        }
    }

    private fun showSettingSucceedDialog() {
        Dialogs.DialogBuilder(this).setPopup(
            DesktopIslandSettingSuccessfulDialog(this@DesktopIslandMainActivity, titleText, widgetCode, buttonText) {
                val showCfg = AdManager.getAdConfig()?.closedInsetScreensProbability ?: 30
                val random = (Math.random() * 100).toInt()
                Tag.logMessage(
                    StringDecoder.decode("") +
                        random + StringDecoder.decode("") + showCfg
                )

                if (random < showCfg) {
                    AdShowController.Builder(AdTag.AD_22018).forceShow().setContainer(AdContainer()).build().show(this@DesktopIslandMainActivity)
                }
            }
        ).show()
    }

    private fun onBackClick() {
        onBackPressed()
    }

    private fun onCloseIslandClick() {
        val petState = islandPet.getBean()
        if (petState != null) {
            reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        DesktopIslandManager.disableIsland()
        updateCloseButton()
    }

    private fun reportEvent(
        type: String,
        event: String = StringDecoder.decode(""),
        text: String = "",
        page: String = StringDecoder.decode("")
    ) {
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                page = StringDecoder.decode(""),
                model = page,
                type = type,
                event = event,
                text = text,
                adPosition = buttonText,
                entrance = titleText,
                adPlatform = widgetCode
            )
        )
    }

    override fun onUnlockFailed(from: Int) {
        AppManager.checkChannelAgreement(this)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findViewCached(id: Int): View? {
        val map = viewCache
        var view = map[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                map[id] = view
            }
        }
        return view
    }
}
