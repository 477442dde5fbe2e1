/*
 * Shows one pet's detail screen and lets the user add that pet as an overlay, optionally after a
 * support-author prompt and an ad. The caller stores the pet in the companion's static field
 * through start, and the activity reads that field in initData rather than from the intent.
 * Loading the pet sets petLoaded, and the overlay membership check sets openEnabled; a tap needs
 * both flags. A tap either runs the prompt-then-ad flow or goes straight to requestOpenAction,
 * which saves an unlock flag and adds the pet. A successful add reports the result, disables the
 * button, registers the pet with PetListPresenter and shows a reward ad.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper

import kotlinx.android.synthetic.main.activity_pet_detail.*

import unnamed.AdContainer
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.ActionCallback
import unnamed.ChannelConfigProvider
import unnamed.DeviceIdentityProvider
import unnamed.EventReporter2
import unnamed.EventTracker2
import unnamed.IntentPageTagHelper
import unnamed.AppPreferences
import unnamed.PayCallback
import unnamed.PetBeanLoader
import unnamed.PetOverlayManager
import unnamed.PetListPresenter
import unnamed.ReportEvent
import unnamed.ResultCallback4
import unnamed.StringDecoder

class PetDetailAct : BaseActivity() {

    /**
     * Set only by the loader's success callback, so a pet whose load failed can never be added
     * from this screen.
     */
    private var petLoaded = false
    /**
     * Tracks the button's enabled look. It is set to true in initData only when PetOverlayManager
     * does not already hold the pet, and cleared again after a successful add.
     */
    private var openEnabled = false

    /**
     * Each new instance overwrites the static reference, so onDestroy can tell whether it is the
     * newest one before clearing shared state.
     */
    init {
        latestInstance = this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pet_detail
    }

    override fun initWidgets() {
        super.initWidgets()
        tvOpenPet.setOnClickListener { onOpenClick(it) }
        imgClose.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Does nothing when start was never called, or when the bean was already cleared. Otherwise
     * the load runs asynchronously while the button state is chosen right away, so the button can
     * look enabled before petLoaded turns true.
     */
    override fun initData() {
        super.initData()
        currentBean?.let {
            AppManager.recordLaunch(StringDecoder.decode("xYe0142m3bmV3oqQ1oic"))
            val payCallback = object : PayCallback<PetBean, PetBean> {
                override fun onSuccess(other: PetBean) {
                    AppManager.checkChannelAgreement()
                    petLoaded = true
                    // Posting defers the visibility change and setPet to the view's UI-thread
                    // queue, whichever thread delivered the callback.
                    petView.post {
                        petView.visibility = View.VISIBLE
                        petView.setPet(other)
                    }
                }

                override fun onFailure(other: PetBean) {
                    AppManager.checkChannelAgreement()
                    ToastUtils.showShort(StringDecoder.decode("yJyQ1r6f0Iax0I2917qR34uF1pGH35mX"))
                }
            }
            PetBeanLoader(it, payCallback).load()

            // A pet already in the overlay gets the disabled button, so a second tap cannot add it
            // twice.
            if (PetOverlayManager.containsPet(it)) {
                disableOpenButton()
            } else {
                enableOpenButton()
            }
        }
    }

    override fun initTitle() {
        super.initTitle()
    }

    private fun onOpenClick(view: View) {
        // Both flags must be true. A tap while the load is pending, or after the pet was added, is
        // silently ignored.
        if (!openEnabled || !petLoaded) {
            return
        }

        EventTracker2.report(
            StringDecoder.decode("XVdEQg=="),
            EventTracker2.buildParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("yJyQ1r6f0JyT0LSo25GE"),
                StringDecoder.decode("yI6w1KeZ3Z2V0b6E"),
                StringDecoder.decode("yrCJ1LCN"),
                currentBean?.wallpaperName.orEmpty(),
                pageInfo = pageTag.info
            )
        )

        // The ad flow is only shown for pets that have not been opened before
        if (AdManager.canShowAd() && !AppManager.checkVersionChange() && !isUnlocked()) {
            // For example, with ads allowed, no version change and no stored flag for this id, the
            // user sees the support prompt and then the ad. If any one of those conditions
            // differs, the add happens immediately.
            showModuleThenAd()
        } else {
            requestOpenAction()
        }
    }

    private fun isUnlocked(): Boolean {
        // The key is a fixed prefix joined with the bean id. If the bean is null, Kotlin string
        // concatenation appends the text "null" instead.
        return AppPreferences.getSpUtils().getBoolean(StringDecoder.decode("fVdEZlZCW1t0Uho=") + currentBean?.id, false)
    }

    private fun showModuleThenAd() {
        WallPaperModuleHelper.showSupportAuthor(
            this,
            EventHelper().apply {
                bean = currentBean
                actionType = 10
                fromPage = StringDecoder.decode("yJyQ1r6f0JyT0LSo25GE")
            },
            object : ActionCallback {
                override fun onComplete() {
                    AppManager.recordLaunch(StringDecoder.decode("yLiQ2YqL3IuY"), 1)
                    // Built only after the support prompt reports completion, so cancelling the
                    // prompt never shows this ad.
                    val showController = AdShowController.AdShowControllerBuilder(AdTag.AD_44020)
                        .forceShow()
                        .setContainer(AdContainer())
                        .setListener(object : AdListenerAdapter() {
                            // Both closing and rewarding call openOnce, and this flag keeps a
                            // single ad from adding the pet twice.
                            private var openRequested = false

                            private fun openOnce() {
                                if (!openRequested) {
                                    openRequested = true
                                    requestOpenAction()
                                }
                            }

                            override fun onAdShown(mShowController: AdShowController) {
                                AppManager.checkChannelAgreement()
                            }

                            override fun onAdClosed(mShowController: AdShowController) {
                                EventTracker2.report(
                                    StringDecoder.decode("WlNcXUdXSFZH"),
                                    EventTracker2.buildParams(
                                        StringDecoder.decode("yJGx1o2OCR0F"),
                                        StringDecoder.decode("y42w1L2H0JSz35W8"),
                                        StringDecoder.decode("yLeD2KCb"),
                                        StringDecoder.decode("yrCJ1LCN"),
                                        StringDecoder.decode("yJyQ1r6f")
                                    )
                                )
                                // Closing the ad proceeds to the add even if no reward was
                                // granted.
                                openOnce()
                            }

                            override fun onAdClicked(mShowController: AdShowController) {
                                EventTracker2.report(
                                    StringDecoder.decode("WlNcXUdXSFZH"),
                                    EventTracker2.buildParams(
                                        StringDecoder.decode("yJGx1o2OCR0F"),
                                        StringDecoder.decode("y42w1L2H0JSz35W8"),
                                        action = StringDecoder.decode("y6mt1LK/"),
                                        content = StringDecoder.decode("yJyQ1r6f")
                                    )
                                )
                            }

                            override fun onAdFailed(mShowController: AdShowController) {
                                // A failed ad still goes on to the add, calling requestOpenAction
                                // directly.
                                requestOpenAction()
                            }

                            // Whichever of reward or close arrives first triggers the add, and the
                            // other one finds openRequested already set.
                            override fun onAdRewarded(mShowController: AdShowController) {
                                AppManager.checkChannelAgreement()
                                openOnce()
                            }

                        })
                        .build()
                    showController.show(this@PetDetailAct)
                }
            }
        )
    }

    private fun requestOpenAction() {
        // Runs on the main thread no matter which ad callback leads here. The unlock flag is saved
        // before the add, so later taps on this pet skip the ad flow even if adding fails.
        runOnUiThread {
            saveUnlockState()
            addPet()
        }
    }

    /**
     * Called only after a successful add. All of its listener methods are empty, so nothing on
     * this screen depends on how the ad ends.
     */
    private fun showRewardAd() {

        val showController = AdShowController.AdShowControllerBuilder(AdTag.AD_22012)
            .forceShow()
            .setContainer(AdContainer())
            .setListener(object : AdListenerAdapter() {
                override fun onAdShown(mShowController: AdShowController) {
                }

                override fun onAdClosed(mShowController: AdShowController) {
                }

                override fun onAdFailed(mShowController: AdShowController) {
                }

                override fun onAdRewarded(mShowController: AdShowController) {
                }
            })
            .build()
        showController.show(this)
    }

    private fun addPet() {
        // Reported with the open channel before the add is attempted, so it is sent even when
        // PetOverlayManager never calls back.
        EventReporter2.report(ReportEvent(
            currentBean?.id?.toString().orEmpty(),
            DeviceIdentityProvider.getDeviceId(),
            ChannelConfigProvider.getOpenChannel()
        ).apply {
            version = AppManager.getFirstDayFlag().toString()
            channelId = AppManager.getSex().toString()
        })
        currentBean?.let {
            // The Int passed to the callback is forwarded unchanged to reportPetOpened.
            PetOverlayManager.addPet(this, it, object : ResultCallback4<Int> {
                override fun call(arg: Int) {
                    // Reporting comes first, then the button is disabled, then the pet is handed
                    // to the service list, and the reward ad comes last.
                    reportPetOpened(arg)
                    disableOpenButton()
                    PetListPresenter.addPetToService(it)
                    showRewardAd()
                }
            })
        }
    }

    private fun reportPetOpened(type: Int) {
        EventTracker2.report(
            StringDecoder.decode("XVdEQg=="),
            EventTracker2.buildParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("yJyQ1r6f0JyT0LSo25GE"),
                StringDecoder.decode("yI6w1KeZ3rul072y"),
                StringDecoder.decode("xbWa1L2e0JST07i8"),
                Launcher.getCurrentBean()?.wallpaperName.orEmpty(),
                pageInfo = pageTag.info
            )
        )

        // Mirrors the report in addPet but uses the opened channel, which marks success rather
        // than the attempt.
        EventReporter2.report(ReportEvent(
            Launcher.getCurrentBean()?.id?.toString().orEmpty(),
            DeviceIdentityProvider.getDeviceId(),
            ChannelConfigProvider.getOpenedChannel()
        ).apply {
            version = AppManager.getFirstDayFlag().toString()
            channelId = AppManager.getSex().toString()
        })
    }

    private fun saveUnlockState() {
        // Writes true under exactly the key that isUnlocked reads, so the two must keep the same
        // prefix and id format.
        AppPreferences.getSpUtils().put(StringDecoder.decode("fVdEZlZCW1t0Uho=") + currentBean?.id, true)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    override fun onStart() {
        // onStart runs on every return to the foreground, so these view reports repeat each time,
        // not just on first display.
        super.onStart()
        EventTracker2.report(
            StringDecoder.decode("XVdEQg=="),
            EventTracker2.buildParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("yJyQ1r6f0JyT0LSo25GE"),
                action = StringDecoder.decode("y6mt1LK/"),
                content = currentBean?.wallpaperName.orEmpty(),
                pageInfo = pageTag.info
            )
        )
        // Uses the plain channel, unlike the open and opened channels used in addPet and
        // reportPetOpened.
        EventReporter2.report(ReportEvent(
            currentBean?.id?.toString().orEmpty(),
            DeviceIdentityProvider.getDeviceId(),
            ChannelConfigProvider.getChannel()
        ).apply {
            version = AppManager.getFirstDayFlag().toString()
            channelId = AppManager.getSex().toString()
        })
    }

    private fun enableOpenButton() {
        openEnabled = true
        // The background image is the only visual cue for the enabled state; the click listener
        // stays attached either way.
        tvOpenPet.setBackgroundResource(R.mipmap.img_open_pet)
    }

    private fun disableOpenButton() {
        openEnabled = false
        tvOpenPet.setBackgroundResource(R.mipmap.button_open_pet_disable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared bean is cleared when the newest instance of this screen is destroyed, so it
        // does not outlive the page.
        if (latestInstance === this) {
            latestInstance = null
            Launcher.setCurrentBean(null)
        }
    }

    /**
     * Holds the screen's shared state in static fields. The activity reads the companion's private
     * members directly because they are visible to the enclosing class.
     */
    companion object Launcher {

        private var currentBean: PetBean? = null
        private var latestInstance: PetDetailAct? = null
        /**
         * Returns the companion object itself.
         */
        val launcher get() = Launcher

        /**
         * The bean is stored before the intent is sent because the intent carries only the page
         * tag, not the pet.
         */
        fun start(context: Context, bean: PetBean, tag: PageTag = PageTag.UNKNOWN) {
            setCurrentBean(bean)
            val intent = Intent(context, PetDetailAct::class.java)
            IntentPageTagHelper.putPageTag(intent, tag)
            context.startActivity(intent)
        }

        fun getCurrentBean(): PetBean? {
            return currentBean
        }

        /**
         * Passing null clears the field, which makes initData skip all of its work for the next
         * instance.
         */
        fun setCurrentBean(bean: PetBean?) {
            currentBean = bean
        }
    }
}
