package unnamed

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.valmenix.mmbz.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yalantis.ucrop.model.AspectRatio
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget.WidgetFragment
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.regex.Pattern

object WidgetUtils {

    fun setImageFromPath(path: String, imageView: ImageView): Boolean {
        return try {
            val bitmap = if (path.startsWith(StringDecoder.decode( ""))) {
                val uri = Uri.parse(path)
                val file = UriUtils.uri2File(uri)
                BitmapFactory.decodeFile(file.path)
            } else {
                BitmapFactory.decodeFile(path)
            }
            
            imageView.setImageBitmap(bitmap)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun roundBitmap(bitmap: Bitmap, cornerRadius: Float, alpha: Int): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(0f, 0f, bitmap.width * 1f, bitmap.height * 1f)
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = Color.BLACK
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        paint.alpha = 255 * alpha / 100
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    fun getLaunchShortcutIntent(): Intent? {
        val uri = Uri.parse(StringDecoder.decode(""))
        val intents = Intent(StringDecoder.decode(""), uri)
        val packageName = resolvePackageName(intents)
        if (packageName.isEmpty()) return null
        return getShortcutIntent(packageName)
    }

    fun getAppLaunchIntent(): Intent? {
        val uri = Uri.parse(StringDecoder.decode(""))
        val intents = Intent(StringDecoder.decode(""), uri)
        val packageName = resolvePackageName(intents)
        if (packageName.isEmpty()) return null
        return getShortcutIntent(packageName)
    }

    fun getAppLaunchShortIntent(): Intent? {
        val intents = Intent(StringDecoder.decode(""))
        val packageName = resolvePackageName(intents)
        if (packageName.isEmpty()) return null
        return getShortcutIntent(packageName)
    }

    fun getPackageActionIntent(): Intent {
        val intent = Intent(StringDecoder.decode(""))
        intent.setPackage(StringDecoder.decode(""))
        intent.setAction(StringDecoder.decode(""))
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        return intent
    }

    fun launchMiniProgram() {
        val api = WXAPIFactory.createWXAPI(
            MainApplication.getInstance().applicationContext,
            StringDecoder.decode("")
        )
        val req = WXLaunchMiniProgram.Req()
        req.userName = StringDecoder.decode("")
        req.miniprogramType = 0
        api.sendReq(req)
    }

    fun getPrimaryUriIntent(): Intent {
        return Intent(
            StringDecoder.decode(""),
            Uri.parse(StringDecoder.decode(""))
        )
    }

    fun getSecondaryUriIntent(): Intent {
        return Intent(
            StringDecoder.decode(""),
            Uri.parse(StringDecoder.decode(""))
        )
    }

    fun getPackageIntent(): Intent? {
        val intent = Intent(StringDecoder.decode(""))
        val packageName = resolvePackageName(intent)
        if (packageName.isEmpty()) return null
        return getShortcutIntent(packageName)
    }

    fun getImageGalleryIntent(): Intent? {
        val intent = Intent(
            StringDecoder.decode(""),
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        val packageName = resolvePackageName(intent)
        if (packageName.isEmpty()) return null
        return getShortcutIntent(packageName)
    }

    fun getUriIntent(): Intent {
        val uri = Uri.parse(StringDecoder.decode(""))
        return Intent(StringDecoder.decode(""), uri)
    }

    private fun matchesSystemProperty(): Boolean {
        return try {
            val clazz = Class.forName(StringDecoder.decode( ""))
            val method = clazz.getMethod(StringDecoder.decode( ""))
            StringDecoder.decode( "") == method.invoke(clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun getSystemProperty(): String {
        return try {
            val clazz = Class.forName(StringDecoder.decode( ""))
            val method = clazz.getMethod(StringDecoder.decode( ""))
            method.invoke(clazz) as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun viewToBitmap(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            width, height, Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun captureView(view: View): Bitmap {
        return ViewCapture.capture(view)
    }


    
    fun getMonthName(month: Int): String {
        return mapOf(
            1 to StringDecoder.decode( ""),
            2 to StringDecoder.decode( ""),
            3 to StringDecoder.decode( ""),
            4 to StringDecoder.decode( ""),
            5 to StringDecoder.decode( ""),
            6 to StringDecoder.decode( ""),
            7 to StringDecoder.decode( ""),
            8 to StringDecoder.decode( ""),
            9 to StringDecoder.decode( ""),
            10 to StringDecoder.decode( ""),
            11 to StringDecoder.decode( ""),
            12 to StringDecoder.decode( "")
        )[month] ?: ""
    }

    fun getWeekdayName(): String {
        return when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> StringDecoder.decode( "")
            Calendar.TUESDAY -> StringDecoder.decode( "")
            Calendar.WEDNESDAY -> StringDecoder.decode( "")
            Calendar.THURSDAY -> StringDecoder.decode( "")
            Calendar.FRIDAY -> StringDecoder.decode( "")
            Calendar.SATURDAY -> StringDecoder.decode( "")
            Calendar.SUNDAY -> StringDecoder.decode( "")
            else -> ""
        }
    }

    fun getRomVersion(): String {
        return if (RomUtils.isHuawei() && matchesSystemProperty()) {
            StringDecoder.decode( "") + getSystemProperty()
        } else {
            val romInfo = RomUtils.getRomInfo()
            if (RomUtils.isHuawei()) {
                StringDecoder.decode( "") + romInfo.version
            } else if (RomUtils.isXiaomi()) {
                StringDecoder.decode( "") + extractFirstGroup(romInfo.version)
            } else if (RomUtils.isOppo()) {
                StringDecoder.decode( "") + romInfo.version
            } else if (RomUtils.isVivo()) {
                romInfo.version
            } else {
                ""
            }
        }
    }
    
    private fun extractFirstGroup(version: String): String {
        val pattern = Pattern.compile(StringDecoder.decode( ""))
        val matcher = pattern.matcher(version)
        
        if (matcher.find()) {
            val matchedText = matcher.group(1) ?: return ""
            val segments = matchedText.split(Regex(StringDecoder.decode( "")))
            return if (segments.isNotEmpty()) segments[0] else ""
        }
        
        return ""
    }

    fun getGridSpan(entity: WidgetConfigEntity, index: Int): Int {
        val entityCode = entity.code
        
        return when {
            entityCode == WidgetType.Quick_Start_Grid_22.code -> {
                if (index == 2) 2 else if (index == 3) 3 else 4
            }
            entityCode == WidgetType.Quick_Start_Grid_42.code -> {
                when (index) {
                    4 -> 1
                    5 -> 2
                    6 -> 3
                    else -> 4
                }
            }
            entityCode == WidgetType.Quick_Start_Grid_44.code -> {
                if (index == 7) 7 else 4
            }
            else -> 4
        }
    }

    fun getWeekDays(): IntArray {
        val calendar = Calendar.getInstance()
        calendar.setFirstDayOfWeek(Calendar.SUNDAY)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val weekDays = IntArray(7)
        for (i in 0..6) {
            weekDays[i] = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.add(Calendar.DATE, 1)
        }
        return weekDays
    }

    fun canPinWidget(): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(MainApplication.getInstance())
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                (RomUtils.isHuawei() || RomUtils.isOppo() ||
                        StringDecoder.decode( "") == RomUtils.getRomInfo().getName()) &&
                appWidgetManager.isRequestPinAppWidgetSupported()
    }

    // ============================================================
    // 时间相关 (Time related)
    // ============================================================

    fun getMonthProgress(): Float {
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val totalDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return (currentDay.toFloat() / totalDays) * 100
    }

    fun getRemainingDaysInMonth(): Int {
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val totalDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return totalDays - currentDay
    }

    fun getYearCountdown(): IntArray {
        val now = Calendar.getInstance()
        val endOfYear = Calendar.getInstance()
        endOfYear.set(now.get(Calendar.YEAR), Calendar.DECEMBER, 31, 23, 59, 59)
        endOfYear.set(Calendar.MILLISECOND, 999)

        val diff = endOfYear.timeInMillis - now.timeInMillis
        val days = (diff / (1000 * 60 * 60 * 24)).toInt()
        val hours = ((diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)).toInt()
        val minutes = ((diff % (1000 * 60 * 60)) / (1000 * 60)).toInt()

        return intArrayOf(days, hours, minutes)
    }



    // ============================================================
    // Widget Size 相关 (Widget Size related)
    // ============================================================

    fun getWidgetSize(context: Context, widgetSizeString: String): IntArray {
        return WidgetSizeUtils.getPaddingDimens(context, widgetSizeString)
    }

    fun getWidgetSizeFor(context: Context, description: WidgetConfigEntity): IntArray {
        return getWidgetSize(context, description.category)
    }

    fun getLayoutParams(context: Context, description: WidgetConfigEntity): ViewGroup.LayoutParams {
        val size = getWidgetSizeFor(context, description)
        return ViewGroup.LayoutParams(size[0], size[1])
    }

    fun getWidgetLayoutParams(context: Context, widgetSizeString: String): ViewGroup.LayoutParams {
        val size = getWidgetSize(context, widgetSizeString)
        return ViewGroup.LayoutParams(size[0], size[1])
    }

    fun wrapInCenteredLayout(context: Context, view: View): View {
        val linearLayout = LinearLayout(context)
        val params = getWidgetLayoutParams(context, StringDecoder.decode( ""))
        linearLayout.layoutParams = params
        linearLayout.gravity = Gravity.CENTER
        linearLayout.addView(view)
        return linearLayout
    }

    // ============================================================
    // 图片相关 (Image related)
    // ============================================================

    fun openImagePicker(
        context: Context,
        maxCount: Int,
        widgetWidthPx: Float,
        widgetHeightPx: Float,
        callback: ImageSelectCallback
    ) {
        val selectionMode = if (maxCount == 1) 1 else 2
        
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxCount)
            .setSelectMaxFileSize(1024L * 20)
            .setSelectionMode(selectionMode)
            .setImageEngine(MediaPathProvider.getSelectionCache())
            .setCropEngine { fragment, currentLocalMedia, dataSource, mediaSelectList, requestCode ->
                startCrop(widgetWidthPx, widgetHeightPx, fragment, currentLocalMedia, dataSource, mediaSelectList, requestCode)
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result == null) return
                    val paths = result.map { it.availablePath }
                    val filteredPaths = paths.filter { it.isNotEmpty() }
                    callback.onImagesSelected(filteredPaths)
                }

                override fun onCancel() {
                }
            })
    }

    fun openImagePicker(context: Context, maxCount: Int, widgetWidthPx: Int, widgetHeightPx: Int, callback: ImageSelectCallback) =
        openImagePicker(context, maxCount, widgetWidthPx.toFloat(), widgetHeightPx.toFloat(), callback)

    interface ImageSelectCallback {
        fun onImagesSelected(paths: List<String>)
    }

    private fun startCrop(
        cropWidth: Float,
        cropHeight: Float,
        fragment: Fragment?,
        currentLocalMedia: Uri?,
        dataSource: Uri?,
        mediaSelectList: ArrayList<String>?,
        requestCode: Int
    ) {
        if (fragment == null) return
        if (currentLocalMedia == null) return
        if (dataSource == null) return

        val imageCropper = UCrop.of(currentLocalMedia, dataSource, mediaSelectList)

        val options = UCrop.Options()
        options.setAspectRatioOptions(0, AspectRatio("${cropWidth.toInt()}:${cropHeight.toInt()}", cropWidth, cropHeight))
        imageCropper.withOptions(options)
        
        imageCropper.setImageEngine(object : UCropImageEngine {
            override fun loadImage(context: Context?, uri: String?, imageView: ImageView?) {
                if (context == null) return
                if (uri == null) return
                if (imageView == null) return
                ImageLoader.with(context).load(uri).into(imageView)
            }

            override fun loadImage(context: Context?, imageUri: Uri?, targetWidth: Int, targetHeight: Int, callback: UCropImageEngine.OnCallbackListener<Bitmap>?) {

            }
        })
        
        imageCropper.start(fragment.requireContext(), fragment, requestCode)
    }

    fun saveAppIcon(context: Context, app: QuickStartAppBean) {
        val bitmap = app.bitmap ?: return
        val path = IconPathProvider.getIconPath(
            context,
            app.appPackName.replace(
                StringDecoder.decode( ""),
                StringDecoder.decode( "")
            )
        )
        
        if (FileUtils.isFileExists(path)) {
            FileUtils.delete(path)
        }
        
        if (FileUtils.createOrExistsFile(path)) {
            val file = File(path)
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
        } else {
            Log.d(
                StringDecoder.decode( ""),
                StringDecoder.decode( "") + path
            )
        }
    }

    fun loadAppIcon(context: Context, app: QuickStartAppBean): Bitmap? {
        val path = IconPathProvider.getIconPath(
            context,
            app.appPackName.replace(
                StringDecoder.decode( ""),
                StringDecoder.decode( "")
            )
        )
        return if (File(path).exists()) {
            BitmapFactory.decodeFile(path)
        } else null
    }

    fun getComponentIntent(): Intent {
        val intents = Intent()
        intents.setComponent(
            ComponentName(
                StringDecoder.decode( ""),
                StringDecoder.decode( "")
            )
        )
        intents.setAction(
            StringDecoder.decode( "")
        )
        return intents
    }

    @SuppressLint("WrongConstant")
    fun getComponentLaunchIntent(): Intent {
        val intents = Intent(StringDecoder.decode( ""))
        intents.setComponent(
            ComponentName(
                StringDecoder.decode( ""),
                StringDecoder.decode( "")
            )
        )
        intents.putExtra(
            StringDecoder.decode( ""),
            true
        )
        intents.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        return intents
    }

    fun getLauncherIntent(): Intent {
        val intents = Intent(StringDecoder.decode(""))
        intents.addCategory(StringDecoder.decode(""))
        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intents.putExtra(StringDecoder.decode(""), WidgetFragment::class.java.getName())
        intents.setComponent(
            ComponentName(
                MainApplication.getInstance().applicationContext.packageName,
                MyLauncherActivity::class.java.name
            )
        )
        return intents
    }

    fun setClickPendingIntent(views: RemoteViews, context: Context, viewId: Int, requestCode: Int, intent: Intent?) {
        if (intent == null) return
        views.setOnClickPendingIntent(
            viewId,
            PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
    }

    // Names the callers use for the helpers above
    fun setOnClickIntent(views: RemoteViews, context: Context, viewId: Int, requestCode: Int, intent: Intent?) = setClickPendingIntent(views, context, viewId, requestCode, intent)
    fun bindClickIntent(views: RemoteViews, context: Context, viewId: Int, requestCode: Int, intent: Intent?) = setClickPendingIntent(views, context, viewId, requestCode, intent)
    fun setViewClickIntent(views: RemoteViews, context: Context, viewId: Int, requestCode: Int, intent: Intent?) = setClickPendingIntent(views, context, viewId, requestCode, intent)
    fun setClickIntent(views: RemoteViews, context: Context, viewId: Int, requestCode: Int, intent: Intent?) = setClickPendingIntent(views, context, viewId, requestCode, intent)
    fun createViewBitmap(widgetView: View, width: Int, height: Int) = viewToBitmap(widgetView, width, height)
    fun createViewBitmap(view: View, description: WidgetConfigEntity) = captureWidgetView(view, description)
    fun buildBitmap(view: View, width: Int, height: Int, alpha: Int = 100) = captureRoundedViewSized(view, width, height, alpha = alpha)
    fun renderBitmap(view: View, width: Int, height: Int) = viewToBitmap(view, width, height)
    fun captureViewBitmap(view: View, width: Int, height: Int) = viewToBitmap(view, width, height)
    fun captureViewBitmap(view: View, description: WidgetConfigEntity) = captureWidgetView(view, description)
    fun viewToBitmapForConfig(view: View, description: WidgetConfigEntity) = captureWidgetView(view, description)
    fun renderBitmap(view: View, description: WidgetConfigEntity) = captureWidgetView(view, description)
    fun toBitmapFor(view: View, description: WidgetConfigEntity) = captureWidgetView(view, description)
    fun toBitmap(view: View, width: Int, height: Int, alpha: Int = 100) = captureRoundedViewSized(view, width, height, alpha = alpha)
    fun captureRoundedWidget(view: View, description: WidgetConfigEntity, alpha: Int = 100) = captureRoundedView(view, description, alpha = alpha)
    fun viewToRoundBitmap(view: View, description: WidgetConfigEntity) = captureRoundedView(view, description)
    fun getAllTextViews(view: View?, result: MutableList<TextView>) = collectTextViews(view, result)
    fun getViewIntent() = getPrimaryUriIntent()

    // The icons' intents under the property names the super widgets read
    @get:JvmName("imageGalleryIntentValue") val imageGalleryIntent get() = getImageGalleryIntent()
    @get:JvmName("packageIntentValue") val packageIntent get() = getPackageIntent()
    @get:JvmName("settingsIntentValue") val settingsIntent get() = getSettingsActivityIntent()
    @get:JvmName("componentIntentValue") val componentIntent get() = getComponentIntent()
    @get:JvmName("linkIntentValue") val linkIntent get() = getLinkIntent()
    @get:JvmName("launcherIntentValue") val launcherIntent get() = getLauncherIntent()
    fun getLinkIntent() = getSecondaryUriIntent()
    fun getSettingsActivityIntent() = Intent(android.provider.Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun applyAlpha(alpha: Float, color: Int): Int {
        val alpha = Math.min(255, Math.max(0, (alpha * 255).toInt()))
        return (alpha shl 24) + (color and 0x00FFFFFF)
    }

    fun getSecondaryNewTaskIntent(): Intent {
        val intents = Intent(StringDecoder.decode(""))
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intents
    }

    fun getNewTaskIntent(): Intent {
        val intents = Intent(StringDecoder.decode(""))
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intents
    }

    fun collectTextViews(view: View?, result: MutableList<TextView>): Int {
        if (view == null) return 0
        if (view !is ViewGroup) {
            if (view is TextView) {
                result.add(view)
            }
            return 1
        } else {
            var count = 0
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is ViewGroup) {
                    count += collectTextViews(view.getChildAt(i), result)
                } else {
                    if (child is TextView) {
                        result.add(child)
                    }
                    count++
                }
            }
            return count
        }
    }

    fun formatFileSize(size: Long): String {
        val units = arrayOf(StringDecoder.decode( ""), StringDecoder.decode( ""), StringDecoder.decode( ""), StringDecoder.decode( ""), StringDecoder.decode( ""))
        var index = 0
        var fileSize = size.toDouble()
        while (fileSize >= 1024 && index < units.size - 1) {
            fileSize /= 1024
            index++
        }
        return String.format(StringDecoder.decode( ""), fileSize, units[index])
    }

    // ============================================================
    // 截屏相关 (Screenshot related)
    // ============================================================

    fun captureView(view: View, description: WidgetConfigEntity) = captureWidgetView(view, description)

    fun captureWidgetView(view: View, description: WidgetConfigEntity): Bitmap {
        val size = getWidgetSizeFor(view.context, description)
        return viewToBitmap(view, size[0], size[1])
    }

    fun captureRoundedView(view: View, description: WidgetConfigEntity, cornerRadius: Float = view.context.resources.getDimensionPixelSize(R.dimen.pug8).toFloat(), alpha: Int = 100): Bitmap {
        val size = getWidgetSizeFor(view.context, description)
        val bitmap = viewToBitmap(view, size[0], size[1])
        return roundBitmap(bitmap, cornerRadius, alpha)
    }

    fun captureRoundedViewSized(view: View, width: Int, height: Int, cornerRadius: Float = view.context.resources.getDimensionPixelSize(R.dimen.pug8).toFloat(), alpha: Int = 100): Bitmap {
        val widthInPixels = width
        val heightInPixels = height
        val bitmap = viewToBitmap(view, widthInPixels, heightInPixels)
        return roundBitmap(bitmap, cornerRadius, alpha)
    }

    // ============================================================
    // Shortcut 相关 (Shortcut related)
    // ============================================================

    fun getShortcutIntent(packageName: String): Intent? {
        val context = MainApplication.getInstance().applicationContext
        val activityName = ShortcutsManager.findLauncherActivity(context, packageName)
        if (activityName.isEmpty()) {
            return null
        }
        
        val appIntent = Intent(StringDecoder.decode(""))
        appIntent.addCategory(StringDecoder.decode(""))
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appIntent.setComponent(ComponentName(packageName, activityName))
        return appIntent
    }

    fun resolvePackageName(intent: Intent): String {
        val info = MainApplication.getInstance().applicationContext.packageManager.resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY)
        return info?.activityInfo?.packageName ?: ""
    }
}

typealias WidgetBitmapHelper = WidgetUtils
typealias WidgetBitmapRenderer = WidgetUtils
