/*
 * Hosts a panel of setting views for one widget and wires them to an attached BaseWidget provider.
 * After inflation, attachProvider triggers hideAllViews. That pass hides every setting view, then
 * shows and fills only those whose EditConfig type appears in the provider's configs, recording
 * their titles per config code. Listener callbacks installed by bindListeners forward each user
 * edit to the provider and, through storeConfig, mark the panel changed and record the edited
 * config's title. submitConfig sends the shown and edited titles to EventTracker2 when both exist,
 * then asks the provider to save.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetTheme
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerEditView
import com.dalritro.pipi.wallpaper.widget_new.utils.SpecialEffects
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import org.greenrobot.eventbus.EventBus
import unnamed.ArrayUtils
import unnamed.BaseWidget
import unnamed.EffectEvent
import unnamed.EventTracker2
import unnamed.ListUtils
import unnamed.OnAppSelectListener
import unnamed.StringDecoder

/**
 * Edit panel of a widget: shows the setting views for the widget's configs and forwards changes to the provider.
 */
class WidgetDetailConfigLayout @JvmOverloads constructor(context: Context
        , attrs: AttributeSet? = null
) : LinearLayout(context, attrs), OnAppSelectListener {
    /**
     * Dirty flag read by isChanged; set by storeConfig and setChange, and reset to false on each
     * hideAllViews pass.
     */
    private var changed: Boolean = false
    /**
     * Maps view ids to views found by findCachedView; only non-null lookups are stored, and
     * entries stay until clearViewCache.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    // titles of the configs shown per widget code
    private val configTitles: MutableMap<String, HashSet<String>> = mutableMapOf()
    // titles of the configs the user changed per widget code
    private val extraTitles: MutableMap<String, HashSet<String>> = mutableMapOf()

    /**
     * Inflation and listener setup are queued through post rather than run in the constructor.
     * When attachProvider is called after construction, its posted rebuild queues behind this
     * block, so the views exist before hideAllViews looks them up.
     */
    init {
        post {
            inflateLayout()
            bindListeners()
        }
    }

    /**
     * Records one user edit: marks the panel changed and adds a title to the set for the current
     * config code. A non-empty ext is stored as is. Otherwise the title comes from
     * EditConfig.titleMap for clazz; a class with no mapping adds nothing, but the possibly empty
     * set is still stored.
     */
    private fun storeConfig(clazz: Class<out EditConfig>, ext: String = "") {
        changed = true
        // With no provider or no config entity, every edit is grouped under the empty-string key.
        val code = baseAppWidgetEditProvider?.getConfigEntity()?.code ?: ""
        // The existing set is reused and mutated, so titles accumulate across edits and repeats
        // collapse; two alpha changes leave a single alpha title.
        var actions = extraTitles[code] ?: HashSet()
        if (ext.isNotEmpty()) {
            actions.add(ext)
        } else {
            EditConfig.titleMap()[clazz]?.let { actions.add(it) }
        }
        extraTitles[code] = actions
    }
    /**
     * Rebuilds the panel for the provider's current configs: everything is hidden first, then each
     * matching view is made visible and bound to its config, so views for config types absent from
     * the list stay hidden. It also records the titles of the shown configs into configTitles for
     * the current code.
     */
    private fun hideAllViews() {
        // Binding views below does not count as a user edit, so the dirty flag starts clear on
        // each rebuild.
        changed = false
        // v casts the lookup to a non-null type, so calling this before the layout is inflated
        // throws instead of skipping.
        v<BackgroundAlphaView>(R.id.backgroundAlphaView).visibility = GONE
        v<BackgroundColorView>(R.id.backgroundColorView).visibility = GONE
        v<TextColorView>(R.id.textColorView).visibility = GONE
        v<StudentGenderView>(R.id.studentGenderView).visibility = GONE
        v<ClockTimeFormatView>(R.id.timeFormatView).visibility = GONE
        v<PhotoSelectView>(R.id.photoSelectView).visibility = GONE
        v<IconColumnView>(R.id.iconColumView).visibility = GONE
        v<IconColumnView>(R.id.iconColumView).visibility = GONE
        v<IconCornerView>(R.id.iconCornerView).visibility = GONE
        v<CurAppView>(R.id.curAppView).visibility = GONE
        v<MultiPhotoSelectView>(R.id.multiPhotoSelectView).visibility = GONE
        v<PicturePollingIntervalView>(R.id.picturePollingIntervalView).visibility = GONE
        v<PictureBorderSelectView>(R.id.pictureBorderSelectView).visibility = GONE
        v<CustomTextInputView>(R.id.customTextInputView).visibility = GONE
        v<SpecialEffectsSelectView>(R.id.specialEffectsSelectView).visibility = GONE
        v<WoodenFishSoundListView>(R.id.woodenFishSoundList).visibility = GONE
        v<WoodenFishTappingView>(R.id.woodenFishTappingView).visibility = GONE
        v<MemorialDaySettingView>(R.id.memorialDaySettingView).visibility = GONE
        v<DesktopAudioSettingView>(R.id.desktopAudioSettingView).visibility = GONE
        v<CustomAvatarView>(R.id.customAvatarView).visibility = GONE
        v<AirConditionerEditView>(R.id.airConditionerView).visibility = GONE
        v<CustomAreaView>(R.id.customAreaView).visibility = GONE
        // A null provider yields an empty list, leaving every view hidden.
        val configs = baseAppWidgetEditProvider?.getConfigs() ?: emptyList()
        // Titles already recorded for this code are kept and added to, not replaced.
        val titles = configTitles[baseAppWidgetEditProvider?.getConfigEntity()?.code ?: ""] ?: HashSet()
        configs.forEach {
            // The when has no else branch, so a config type not listed here shows no view but
            // still reaches the title recording below.
            when (it) {
                is EditConfig.BackgroundColor -> {
                    v<BackgroundColorView>(R.id.backgroundColorView).visibility = VISIBLE
                    v<BackgroundColorView>(R.id.backgroundColorView).selectColor(it)
                    v<BackgroundColorView>(R.id.backgroundColorView).updateAspectRatio(baseAppWidgetEditProvider?.getAspectRatio())
                }

                is EditConfig.TextColor -> {
                    v<TextColorView>(R.id.textColorView).visibility = VISIBLE
                    v<TextColorView>(R.id.textColorView).selectTextColor(it)
                }

                is EditConfig.Alpha -> {
                    v<BackgroundAlphaView>(R.id.backgroundAlphaView).visibility = VISIBLE
                    v<BackgroundAlphaView>(R.id.backgroundAlphaView).applyAlpha(it)
                }

                is EditConfig.StudentGender -> {
                    v<StudentGenderView>(R.id.studentGenderView).visibility = VISIBLE
                    v<StudentGenderView>(R.id.studentGenderView).selectGender(it)
                }

                is EditConfig.TimeFormat -> {
                    v<ClockTimeFormatView>(R.id.timeFormatView).visibility = VISIBLE
                    v<ClockTimeFormatView>(R.id.timeFormatView).setTimeFormat(it)
                }

                is EditConfig.PhotoSelect -> {
                    v<PhotoSelectView>(R.id.photoSelectView).visibility = VISIBLE
                    v<PhotoSelectView>(R.id.photoSelectView).updateAspectRatio(baseAppWidgetEditProvider?.getPhotoAspectRatio())
                }

                is EditConfig.IconColumnNum -> {
                    v<IconColumnView>(R.id.iconColumView).visibility = VISIBLE
                    v<IconColumnView>(R.id.iconColumView).updateIconColumnNum(it.iconColumnNumBean)
                }

                is EditConfig.IconCorner -> {
                    v<IconCornerView>(R.id.iconCornerView).visibility = VISIBLE
                    v<IconCornerView>(R.id.iconCornerView).updateIconCorner(it)
                }

                is EditConfig.AppSelect -> {
                    v<CurAppView>(R.id.curAppView).visibility = VISIBLE
                    // Only a config carrying a quickBean gets the app bound and the local app list
                    // set; otherwise the view is shown without data.
                    it.quickBean?.let {
                        v<CurAppView>(R.id.curAppView).bindApp(it)
                        v<CurAppView>(R.id.curAppView).setLocalAppList(baseAppWidgetEditProvider?.getLocalAppList())
                    }
                }

                is EditConfig.MultiPhotoSelect -> {
                    v<MultiPhotoSelectView>(R.id.multiPhotoSelectView).visibility = VISIBLE
                    v<MultiPhotoSelectView>(R.id.multiPhotoSelectView).bindConfig(it)
                    v<MultiPhotoSelectView>(R.id.multiPhotoSelectView).replaceAspectRatios(baseAppWidgetEditProvider?.getAspectRatios() ?: emptyList())
                }

                is EditConfig.PicturePollingInterval -> {
                    v<PicturePollingIntervalView>(R.id.picturePollingIntervalView).visibility = VISIBLE
                    v<PicturePollingIntervalView>(R.id.picturePollingIntervalView).setInterval(it)
                }

                is EditConfig.PictureBorder -> {
                    v<PictureBorderSelectView>(R.id.pictureBorderSelectView).visibility = VISIBLE
                    v<PictureBorderSelectView>(R.id.pictureBorderSelectView).selectBorder(it)
                }

                is EditConfig.CustomText -> {
                    v<CustomTextInputView>(R.id.customTextInputView).visibility = VISIBLE
                    v<CustomTextInputView>(R.id.customTextInputView).bindCustomText(it)
                }

                is EditConfig.SpecialEffects -> {
                    v<SpecialEffectsSelectView>(R.id.specialEffectsSelectView).visibility = VISIBLE
                    v<SpecialEffectsSelectView>(R.id.specialEffectsSelectView).selectEffect(it)
                }

                is EditConfig.WoodenFishSound -> {
                    v<WoodenFishSoundListView>(R.id.woodenFishSoundList).visibility = VISIBLE
                    v<WoodenFishSoundListView>(R.id.woodenFishSoundList).setSelectedSound(it)
                }

                is EditConfig.WoodenFishTappingMethod -> {
                    v<WoodenFishTappingView>(R.id.woodenFishTappingView).visibility = VISIBLE
                    v<WoodenFishTappingView>(R.id.woodenFishTappingView).setMethod(it)
                }

                is EditConfig.MemorialDaySetting -> {
                    v<MemorialDaySettingView>(R.id.memorialDaySettingView).visibility = VISIBLE
                    v<MemorialDaySettingView>(R.id.memorialDaySettingView).bindSetting(it)
                }

                is EditConfig.DesktopAudioSetting -> {
                    v<DesktopAudioSettingView>(R.id.desktopAudioSettingView).visibility = VISIBLE
                    v<DesktopAudioSettingView>(R.id.desktopAudioSettingView).bindSetting(it)
                }

                is EditConfig.CustomAvatar -> {
                    v<CustomAvatarView>(R.id.customAvatarView).visibility = VISIBLE
                    v<CustomAvatarView>(R.id.customAvatarView).setAvatar(it, baseAppWidgetEditProvider?.getCustomAvatars()
                            ?: ArrayList())
                    // Falls back to a list built from Size(4, 3) only when the provider or its
                    // ratio list is null. An empty list from the provider skips the preview update
                    // through the check below. Only the first ratio sizes the preview.
                    val ratios = baseAppWidgetEditProvider?.getAspectRatios()
                            ?: ListUtils.listOf(Size(4, 3))
                    if (!ratios.isEmpty()) {
                        v<CustomAvatarView>(R.id.customAvatarView).updatePreviewSize(ratios[0])
                    }
                }

                is EditConfig.AirConditioner -> {
                    v<AirConditionerEditView>(R.id.airConditionerView).visibility = VISIBLE
                    v<AirConditionerEditView>(R.id.airConditionerView).bindConfig(it)
                }

                is EditConfig.CustomAreaWeather -> {
                    v<CustomAreaView>(R.id.customAreaView).visibility = VISIBLE
                    v<CustomAreaView>(R.id.customAreaView).bindConfig(it)
                }
            }
            // Custom text is recorded under its own title rather than through titleMap, so several
            // custom text configs each add a separate entry.
            if (it is EditConfig.CustomText) {
                titles.add(it.title)
                return@forEach
            }
            if (it is EditConfig.DesktopAudioSetting) {
                // the audio setting is recorded under several titles at once
                titles.addAll(ArrayUtils.asCollection(arrayOf(StringDecoder.decode("xK2D2JWn"),
                        StringDecoder.decode("yJaE1LS5"),
                        StringDecoder.decode("yom01YyA3qWy0Jal"),
                        StringDecoder.decode("y4S417aZ3r2d37es17a00piB"))))
                return@forEach
            }
            // Every other config uses its class's mapped title; a class missing from titleMap adds
            // none.
            EditConfig.titleMap()[it::class.java]?.let { title -> titles.add(title) }
        }
        // Stores the set back under the same code so that submitConfig can read it later.
        configTitles[baseAppWidgetEditProvider?.getConfigEntity()?.code ?: ""] = titles
    }

    /**
     * Installs one listener per setting view; most forward the new value to the provider and then
     * call storeConfig with the matching EditConfig class. Views fetched through v throw if
     * missing. Views fetched by findCachedView with a nullable cast are skipped silently when
     * absent from the layout.
     */
    private fun bindListeners() {
        v<ThemeStyleView>(R.id.themeStyleView).setListeners(object : ThemeStyleView.OnThemeSelectedListener {
            override fun onThemeSelected(theme: WidgetTheme) {
            }
        })
        v<BackgroundColorView>(R.id.backgroundColorView).setListeners(object : BackgroundColorView.ColorChosenListener {
            override fun onColorChosen(choose: BackgroundColorChoose) {
                baseAppWidgetEditProvider?.chooseBackgroundColor(choose)
                storeConfig(EditConfig.BackgroundColor::class.java)
            }
        })
        v<BackgroundAlphaView>(R.id.backgroundAlphaView).setListeners(object : BackgroundAlphaView.ProgressListener {
            override fun onProgress(progress: Int) {
                baseAppWidgetEditProvider?.setAlpha(progress)
                storeConfig(EditConfig.Alpha::class.java)
            }
        })
        v<TextColorView>(R.id.textColorView).setListeners(object : TextColorView.OnColorSelectedListener {
            override fun onColorSelected(bean: ColorBean) {
                baseAppWidgetEditProvider?.chooseTextColor(bean)
                storeConfig(EditConfig.TextColor::class.java)
            }
        })
        v<StudentGenderView>(R.id.studentGenderView).setListener(object : StudentGenderView.OnGenderSelectedListener {
            override fun onGenderSelected(sex: Int) {
                baseAppWidgetEditProvider?.chooseGender(sex)
                storeConfig(EditConfig.StudentGender::class.java)
            }
        })
        v<ClockTimeFormatView>(R.id.timeFormatView).setListener(object : ClockTimeFormatView.TimeFormatListener {
            override fun onFormatChanged(is24h: Boolean) {
                setChange(true)
                baseAppWidgetEditProvider?.chooseTimeFormat(is24h)
                storeConfig(EditConfig.TimeFormat::class.java)
            }
        })
        v<PhotoSelectView>(R.id.photoSelectView).setListener(object : PhotoSelectView.OnPhotoSelectListener {
            override fun onPhotoSelected(path: String) {
                baseAppWidgetEditProvider?.choosePhoto(path)
                storeConfig(EditConfig.PhotoSelect::class.java)
            }
        })
        v<IconColumnView>(R.id.iconColumView).setListener(object : IconColumnView.OnColumnChangeListener {
            override fun onValueChanged(value: IconColumnNumBean) {
                baseAppWidgetEditProvider?.chooseIconColumn(value)
                storeConfig(EditConfig.IconColumnNum::class.java)
            }
        })
        v<IconCornerView>(R.id.iconCornerView).setListener(object : IconCornerView.OnCornerChangeListener {
            override fun onValueChanged(corner: EditConfig.IconCorner) {
                baseAppWidgetEditProvider?.chooseIconCorner(corner)
                storeConfig(EditConfig.IconCorner::class.java)
            }
        })
        (findCachedView(R.id.curAppView) as CurAppView?)?.setListener(object : CurAppView.OnAppSelectedListener {
            override fun onAppSelected(bean: QuickStartAppBean) {
                baseAppWidgetEditProvider?.chooseApp(bean)
                storeConfig(EditConfig.AppSelect::class.java)
            }
        })
        (findCachedView(R.id.multiPhotoSelectView) as MultiPhotoSelectView?)?.setSelectedListener(object : MultiPhotoSelectView.SelectedListener {
            // Deleting a photo counts as an edit, while onPhotoClick below only forwards index and
            // position and records nothing.
            override fun onPhotoDeleted(index: Int) {
                baseAppWidgetEditProvider?.deletePhoto(index)
                storeConfig(EditConfig.MultiPhotoSelect::class.java)
            }

            override fun onPhotoClick(index: Int, position: Int) {
                baseAppWidgetEditProvider?.photoClick(index, position)
            }
        })
        (findCachedView(R.id.picturePollingIntervalView) as PicturePollingIntervalView?)?.setListener(object : PicturePollingIntervalView.OnIntervalChangedListener {
            // No value reaches the provider here; only the edit is recorded.
            override fun onIntervalChanged() {
                storeConfig(EditConfig.PicturePollingInterval::class.java)
            }
        })
        (findCachedView(R.id.pictureBorderSelectView) as PictureBorderSelectView?)?.setListener(object : PictureBorderSelectView.OnBorderChangeListener {
            override fun onBorderChanged() {
                // Sends a tracking event with labels decoded through StringDecoder, plus the page
                // code and widget code of the pending unlock info. Each of these defaults to an
                // empty string when any link in the chain is null.
                EventTracker2.track(StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="), EventTracker2.buildTrackParams(StringDecoder.decode("xYS11o2R34ix0oyb")
                        , StringDecoder.decode("yom01YyA0ZKA36qP")
                        , StringDecoder.decode("xYyJ15aw")
                        , StringDecoder.decode("yrCJ1LCN"),
                    widgetPageCode = WidgetDetailAct.launcher.getPendingUnlockInfo()?.getWeakAct()?.get()?.getActivityWidgetCode() ?: "",
                    widgetName = WidgetDetailAct.launcher.getPendingUnlockInfo()?.getWidgetCode() ?: "")
                )
                // Saving and recording happen after the tracking call.
                baseAppWidgetEditProvider?.saveBorder()
                storeConfig(EditConfig.PictureBorder::class.java)
            }
        })
        (findCachedView(R.id.customTextInputView) as CustomTextInputView?)?.setListener(object : CustomTextInputView.TextChangeListener {
            override fun onCustomTextChanged(text: EditConfig.CustomText) {
                baseAppWidgetEditProvider?.saveText()
                // Passes the text's own title as ext, so each custom text field is recorded by its
                // title, matching how hideAllViews records it.
                storeConfig(text::class.java, text.title)
            }
        })
        (findCachedView(R.id.specialEffectsSelectView) as SpecialEffectsSelectView?)?.setListener(object : SpecialEffectsSelectView.OnEffectSelectedListener {
            override fun onEffectSelected() {
                baseAppWidgetEditProvider?.chooseEffect()
                storeConfig(EditConfig.SpecialEffects::class.java)
            }
        })
        (findCachedView(R.id.woodenFishSoundList) as WoodenFishSoundListView?)?.setListener(object : WoodenFishSoundListView.OnSoundSelectedListener {
            override fun onSoundSelected(soundId: String) {
                baseAppWidgetEditProvider?.chooseWoodenFishSound(soundId)
                storeConfig(EditConfig.WoodenFishSound::class.java)
            }
        })
        (findCachedView(R.id.woodenFishTappingView) as WoodenFishTappingView?)?.setListener(object : WoodenFishTappingView.AutoModeListener {
            override fun onAutoCheckedChanged(checked: Boolean) {
                baseAppWidgetEditProvider?.chooseTappingAuto(checked)
                storeConfig(EditConfig.WoodenFishTappingMethod::class.java)
            }
        })
        (findCachedView(R.id.memorialDaySettingView) as MemorialDaySettingView?)?.setListener(object : MemorialDaySettingView.ChangeListener {
            override fun onDataChanged() {
                baseAppWidgetEditProvider?.saveMemorialDay()
                storeConfig(EditConfig.MemorialDaySetting::class.java)
            }
        })
        (findCachedView(R.id.desktopAudioSettingView) as DesktopAudioSettingView?)?.setUpdateListener(object : DesktopAudioSettingView.OnUpdateListener {
            override fun onUpdate() {
                // An audio update only goes to the provider and is not recorded as a change.
                baseAppWidgetEditProvider?.updateDesktopAudio()
            }

            override fun onDesktopAudioSelected(soundId: String) {
                // The chosen sound id is recorded as the title; an empty id falls back to the
                // mapped title of the DesktopAudioSetting class.
                storeConfig(EditConfig.DesktopAudioSetting::class.java, soundId)
            }
        })
        (findCachedView(R.id.customAvatarView) as CustomAvatarView?)?.setListener(object : CustomAvatarView.OnAvatarSelectListener {
            override fun onAvatarSelected(avatar: EditConfig.CustomAvatar) {
                baseAppWidgetEditProvider?.chooseAvatar()
                storeConfig(EditConfig.DesktopAudioSetting::class.java)
            }
        })
        (findCachedView(R.id.airConditionerView) as AirConditionerEditView?)?.setListener(object : AirConditionerEditView.AirConditionerEditListener {
            override fun onEffectChanged(isRainOpen: Boolean) {
                baseAppWidgetEditProvider?.chooseAirEffect(isRainOpen)
                storeConfig(EditConfig.AirConditioner::class.java)
            }

            override fun onPreview() {

                // Preview bypasses the provider: it posts an EffectEvent carrying the Cold effect
                // name on the default EventBus and marks no change.
                EventBus.getDefault().post(EffectEvent(SpecialEffects.Cold.effectName))
            }

            // Tracks the click, then opens the detail screen for the Creativity_AirConditioner_42
            // type, passing the current config code or an empty string.
            override fun onControlClick() {
                EventTracker2.track(StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="), EventTracker2.buildTrackParams(StringDecoder.decode("xYS11o2R34ix0oyb")
                    , StringDecoder.decode("yom01YyA0ZKA36qP")
                    , StringDecoder.decode("y4WL1L2W3pK536qP1ZmL34a71I6y05aE")
                    , StringDecoder.decode("yrCJ1LCN"),
                    widgetPageCode = WidgetDetailAct.launcher.getPendingUnlockInfo()?.getWeakAct()?.get()?.getActivityWidgetCode() ?: "",
                    widgetName = WidgetDetailAct.launcher.getPendingUnlockInfo()?.getWidgetCode() ?: ""))
                WidgetDetailAct.launcher.startWithUnlockWay(context, WidgetType.Creativity_AirConditioner_42.code, baseAppWidgetEditProvider?.getConfigEntity()?.code ?: "")
            }

            // Same flow as onControlClick, except the event also carries the unlock way text and
            // the launch targets the Creativity_AirConditioner_22 type.
            override fun onOpenClick() {
                EventTracker2.track(StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="), EventTracker2.buildTrackParams(StringDecoder.decode("xYS11o2R34ix0oyb")
                    , StringDecoder.decode("yom01YyA0ZKA36qP")
                    , StringDecoder.decode("y4WL1L2W3pK536qP27GU0bif1qye0Ja21IqB")
                    , StringDecoder.decode("yrCJ1LCN"),
                    widgetUnlockType = WidgetDetailAct.launcher.getPendingUnlockInfo()?.getUnlockWayText() ?: ""
                    ,widgetPageCode = WidgetDetailAct.launcher.getPendingUnlockInfo()?.getWeakAct()?.get()?.getActivityWidgetCode() ?: "",
                    widgetName = WidgetDetailAct.launcher.getPendingUnlockInfo()?.getWidgetCode() ?: ""))
                WidgetDetailAct.launcher.startWithUnlockWay(context, WidgetType.Creativity_AirConditioner_22.code, baseAppWidgetEditProvider?.getConfigEntity()?.code ?: "")
            }
        })
        v<CustomAreaView>(R.id.customAreaView).setListener(object : CustomAreaView.OnLocationChangeListener {
                // The location always reaches the provider, but the edit is recorded only when
                // switchChanged is true. A plain location change therefore leaves the dirty flag
                // and extraTitles untouched.
                override fun onLocationChanged(bean: LocationBean, switchChanged: Boolean) {
                    baseAppWidgetEditProvider?.chooseLocation(bean)
                    if (switchChanged) {
                        storeConfig(EditConfig.CustomAreaWeather::class.java)
                    }
                }
            })
    }

    /**
     * Receives an app chosen elsewhere. Each view is touched only while visible, so hidden views
     * for configs this widget lacks keep their state.
     */
    override fun onAppSelected(bean: QuickStartAppBean) {
        v<CurAppView>(R.id.curAppView).let {
            if (it.visibility == VISIBLE) it.bindApp(bean)
        }
        // The photo view only refreshes its aspect ratio from the provider; the chosen app is not
        // passed to it.
        v<PhotoSelectView>(R.id.photoSelectView).let{
            if (it.visibility == VISIBLE) {
                it.updateAspectRatio(baseAppWidgetEditProvider?.getPhotoAspectRatio())
            }
        }
    }

    /**
     * Inflates into this layout as root, so the setting views become children that findViewById
     * can reach.
     */
    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_detail_config, this)
    }

    /**
     * Lets callers set or clear the dirty flag directly; the next hideAllViews still resets it to
     * false.
     */
    fun setChange(changed: Boolean) {
        this.changed = changed
    }

    /**
     * Set by attachProvider. While it is null, every forwarding call is skipped and every code
     * resolves to the empty string.
     */
    var baseAppWidgetEditProvider: BaseWidget? = null

    /**
     * The provider is stored before provider.attach runs. The rebuild is posted so it runs after
     * the inflation posted in init.
     */
    fun attachProvider(provider: BaseWidget) {
        this.baseAppWidgetEditProvider = provider
        provider.attach(this)
        post {
            hideAllViews()
        }
    }

    /**
     * True from the first recorded edit until the next hideAllViews or setChange(false).
     */
    fun isChanged(): Boolean = changed
    /**
     * Joins the shown titles and the edited titles for the current code with a decoded separator.
     * The tracking event is sent only when both strings are non-empty; for example, edits whose
     * classes have no mapped title leave ext empty and skip tracking. saveConfig runs in every
     * case, tracked or not.
     */
    fun submitConfig() {
        val code = baseAppWidgetEditProvider?.getConfigEntity()?.code ?: ""
        val cfg = configTitles[code]?.joinToString(StringDecoder.decode("wo68")) ?: ""
        val ext = extraTitles[code]?.joinToString(StringDecoder.decode("wo68")) ?: ""
        if (cfg.isNotEmpty() && ext.isNotEmpty()){
            EventTracker2.track(StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="), EventTracker2.buildTrackParams(StringDecoder.decode("xYS11o2R34ix0oyb")
                , StringDecoder.decode("yom01YyA0ZKA36qP")
                , StringDecoder.decode("yo6m2Ymn3b+P")
                , cfg
                , ext,
                widgetPageCode = WidgetDetailAct.launcher.getPendingUnlockInfo()?.getWeakAct()?.get()?.getActivityWidgetCode() ?: "",
                widgetName = WidgetDetailAct.launcher.getPendingUnlockInfo()?.getWidgetCode() ?: ""))
        }

        baseAppWidgetEditProvider?.saveConfig()
    }

    /**
     * After clearing, the next lookups go back to findViewById and refill the cache.
     */
    fun clearViewCache() = viewCache.clear()
    /**
     * Returns the cached view or searches the hierarchy. A null result is not cached, so a view
     * that appears later is still found.
     */
    fun findCachedView(id: Int): View? = viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    /**
     * Unchecked cast of the lookup to T; a missing view or a wrong type throws at the call site.
     */
    private inline fun <reified T : View> v(id: Int): T = findCachedView(id) as T
}
