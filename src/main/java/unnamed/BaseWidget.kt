package unnamed

import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * Base of the widget edit providers: inflates a widget's preview from its saved config, applies the
 * settings the detail screen changes, and serialises the config back. The providers override the
 * hooks under differing names; each name falls through to the next, so whichever one a provider
 * overrides is the one that runs.
 */
abstract class BaseWidget(@get:JvmName("widgetConfigValue") val widgetConfig: WidgetConfigEntity) {

    data class Type(val code: String)

    lateinit var context: Context
    private var container: ViewGroup? = null
    private var view: View? = null
    @set:JvmName("sceneValue")
    var scene: WidgetProviderScene? = null
    var host: Any? = null

    val widgetEntity: WidgetConfigEntity get() = widgetConfig
    @get:JvmName("entityValue")
    val entity: WidgetConfigEntity get() = widgetConfig
    @get:JvmName("configEntityValue")
    val configEntity: WidgetConfigEntity get() = widgetConfig
    val type: Type get() = Type(widgetConfig.category)

    @get:JvmName("widgetViewValue")
    val widgetView: View get() = view ?: createView()
    @get:JvmName("rootViewValue")
    val rootView: View get() = widgetView

    fun getWidgetView() = widgetView
    fun getRootView() = widgetView
    fun rootView() = widgetView
    fun getEntity() = widgetConfig
    fun getWidgetConfig() = widgetConfig

    /** The entity with the edited config in it, ready to save. */
    fun getConfigEntity(): WidgetConfigEntity = widgetConfig.also { it.config = getConfigJson() }
    fun getConfig() = getConfigEntity()

    fun setScene(scene: WidgetProviderScene) {
        this.scene = scene
    }

    fun attach(host: Any) {
        this.host = host
        (host as? OnAppSelectListener)?.let { setAppSelectListener(it) }
    }

    fun bind(context: Context, container: ViewGroup?) {
        this.context = context
        this.container = container
    }

    fun init(context: Context) {
        this.context = context
    }

    fun createView(): View {
        val v = LayoutInflater.from(context).inflate(getLayoutId(widgetConfig.code), container, false)
        view = v
        initView(context)
        return v
    }

    fun refresh() = refreshView()

    fun attachContext(context: Context) = init(context)
    fun getContentView() = widgetView

    // Layout of the preview
    open fun getLayoutId(code: String): Int = getLayoutRes(code)
    open fun getLayoutRes(code: String): Int = getLayoutForType(code)
    open fun getLayoutForType(code: String): Int = getPreviewLayout(code)
    open fun getPreviewLayout(code: String): Int = 0

    // Binding once the view exists
    open fun initView(context: Context) = bindView(context)
    open fun bindView(context: Context) = setupViews(context)
    open fun setupViews(context: Context) = bindData(context)
    open fun bindData(context: Context) = bindConfig(context)
    open fun bindConfig(context: Context) = loadConfig(context)
    open fun loadConfig(context: Context) = onAttach(context)
    open fun onAttach(context: Context) = bindPreview(context)

    open fun refreshView() = refreshLayout()
    open fun refreshLayout() = refreshText()
    open fun refreshText() {}

    // The config as saved
    open fun getConfigJson(): String = toJson()
    open fun toJson(): String = serializeConfig()
    open fun serializeConfig(): String = configToJson()
    open fun configToJson(): String = widgetConfig.config

    open fun getEditConfigs(): List<EditConfig> = emptyList()

    open fun supports(code: String): Boolean = isCodeSupported(code)
    open fun isCodeSupported(code: String): Boolean = isTypeSupported(code)
    open fun isTypeSupported(code: String): Boolean = true

    // Settings
    open fun setAlpha(alpha: Int) = applyAlpha(alpha)
    open fun applyAlpha(alpha: Int) = updateAlpha(alpha)
    open fun updateAlpha(alpha: Int) = onAlphaChanged(alpha)
    open fun onAlphaChanged(alpha: Int) = onAlphaChange(alpha)
    open fun onAlphaChange(alpha: Int) {}

    open fun setBackgroundColor(choose: BackgroundColorChoose) = applyBackgroundColor(choose)
    open fun applyBackgroundColor(choose: BackgroundColorChoose) = updateBackgroundColor(choose)
    open fun updateBackgroundColor(choose: BackgroundColorChoose) = onBackgroundColorChanged(choose)
    open fun onBackgroundColorChanged(choose: BackgroundColorChoose) = onBackgroundColorChange(choose)
    open fun onBackgroundColorChange(choose: BackgroundColorChoose) = onColorChosen(choose)
    open fun onColorChosen(choose: BackgroundColorChoose) {}

    open fun setTextColor(bean: ColorBean) = applyTextColor(bean)
    open fun applyTextColor(bean: ColorBean) = updateTextColor(bean)
    open fun updateTextColor(bean: ColorBean) = onTextColorChanged(bean)
    open fun onTextColorChanged(bean: ColorBean) = onTextColorChange(bean)
    open fun onTextColorChange(bean: ColorBean) {}

    open fun setTimeFormat(is24Hour: Boolean) {}
    open fun getDailyNum(): Int = getDailyNum2()
    open fun getDailyNum2(): Int = 1
    open fun onWeatherUpdated(weatherInfo: WeatherFetcher.WeatherInfo?) {}
    open fun getTipSequence(): String = ""
    open fun onSave() {}
    open fun onShown() = onPageShown()
    open fun onPageShown() {}
    open fun startLayoutAnimation() = playLayoutAnimation()
    open fun playLayoutAnimation() = playAnimations()
    open fun playAnimations() {}
    open fun onAvatarUpdated() = loadAvatar()
    open fun loadAvatar() {}
    open fun updateBorder() {}
    open fun updateWidget() {}
    open fun onItemAction(action: Int) {}
    open fun getLabel(): String = getTitle()
    open fun getTitle(): String = widgetConfig.name

    fun createWidgetView() = widgetView
    fun widgetConfig() = widgetConfig

    // What the editor panel (WidgetDetailConfigLayout) asks of the provider, handed to the hooks
    // the providers override
    fun getConfigs() = getEditConfigs()
    fun chooseBackgroundColor(choose: BackgroundColorChoose) = setBackgroundColor(choose)
    fun chooseTextColor(bean: ColorBean) = setTextColor(bean)
    fun chooseTimeFormat(is24Hour: Boolean) = setTimeFormat(is24Hour)
    fun chooseIconColumn(value: IconColumnNumBean) = setIconColumnNum(value)
    fun chooseIconCorner(corner: EditConfig.IconCorner) = setIconCorner(corner)
    fun chooseApp(bean: QuickStartAppBean) = bindAppBean(bean)
    fun choosePhoto(path: String) = setPhotoUrl(path)
    fun chooseTappingAuto(auto: Boolean) = setAutoClick(auto)
    fun photoClick(index: Int, position: Int) = loadPhoto(index, position)
    fun getAspectRatios(): List<Size> = getPreviewSizes()
    fun getAspectRatio(): Size? = getAspectRatios().firstOrNull()
    fun getPhotoAspectRatio(): Size? = getAspectRatios().firstOrNull()
    fun getCustomAvatars(): ArrayList<CustomAvatarBean> = getAvatarList()
    fun getLocalAppList(): ArrayList<QuickStartAppBean> = getAppList()
    open fun chooseGender(sex: Int) {}
    open fun chooseWoodenFishSound(soundId: String) {}
    open fun chooseAirEffect(effect: Boolean) {}
    open fun chooseLocation(bean: LocationBean) {}
    open fun deletePhoto(index: Int) {}
    open fun chooseAvatar() = updateAvatar()
    open fun chooseEffect() {}
    open fun saveBorder() = updateBorder()
    open fun saveText() = updateText()
    open fun saveMemorialDay() = refreshPreview()
    open fun updateDesktopAudio() {}
    open fun saveConfig() {}

    open fun setIconColumnNum(data: IconColumnNumBean) {}
    open fun setIconCorner(data: EditConfig.IconCorner) {}
    open fun bindAppBean(appBean: QuickStartAppBean) = replaceSelectedApp(appBean)
    open fun replaceSelectedApp(bean: QuickStartAppBean) {}
    open fun setPhotoUrl(url: String) = updateFileUrl(url)
    open fun updateFileUrl(url: String) {}
    open fun setAutoClick(autoClick: Boolean) {}
    open fun setText(text: String) {}
    open fun loadPhoto(index: Int, photoIndex: Int) = updatePhoto(index, photoIndex)
    open fun updatePhoto(index: Int, photoIndex: Int) = updatePhoto(index)
    open fun updatePhoto(index: Int) = updatePreview(index)
    open fun updatePreview(pos: Int) {}
    open fun getPreviewSizes(): List<Size> = getSizes()
    open fun getSizes(): List<Size> = listOf(getPreviewSize())
    open fun getPreviewSize(): Size = Size(1, 1)
    open fun getAvatarList(): ArrayList<CustomAvatarBean> = getActotOptions()
    open fun getActotOptions(): ArrayList<CustomAvatarBean> = ArrayList()
    open fun getAppList(): ArrayList<QuickStartAppBean> = getDefaultApps()
    open fun getDefaultApps(): ArrayList<QuickStartAppBean> = ArrayList()
    open fun setAppSelectListener(listener: OnAppSelectListener) = updateListener(listener)
    open fun updateListener(listener: OnAppSelectListener) = setOnAppSelectListener(listener)
    open fun setOnAppSelectListener(listener: OnAppSelectListener) {}
    open fun reportExposure() {}
    open fun isDialCode(code: String): Boolean = false
    open fun bindPreview(context: Context) {}
    open fun refreshPreview() = redrawPreview()
    open fun redrawPreview() {}
    open fun trackEdit() {}
    open fun updateTitle() {}
    open fun updateText() {}
    open fun updateAvatar() = onAvatarUpdated()
}
typealias WidgetEditProvider = BaseWidget
