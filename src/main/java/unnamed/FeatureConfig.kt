package unnamed

/**
 * The app's feature settings, set first thing in MainApplication.attachBaseContext.
 */
object FeatureConfig {
    private val values = HashMap<String, Any>()

    @JvmStatic fun setDebug(debug: Boolean) { values["debug"] = debug }
    @JvmStatic fun setMainActivityName(name: String) { values["mainActivityName"] = name }
    @JvmStatic fun setScheme(scheme: String) { values["scheme"] = scheme }
    @JvmStatic fun setVersionCode(versionCode: Int) { values["versionCode"] = versionCode }
    @JvmStatic fun setHost(host: String) { values["host"] = host }
    @JvmStatic fun setBaseUrl(baseUrl: String) { values["baseUrl"] = baseUrl }
    @JvmStatic fun setPackageName(packageName: String) { values["packageName"] = packageName }
    @JvmStatic fun setChannel(channel: String) { values["channel"] = channel }
    @JvmStatic fun setSecret(secret: String) { values["secret"] = secret }
    @JvmStatic fun setToken(token: String) { values["token"] = token }
    @JvmStatic fun setAppKey(appKey: String) { values["appKey"] = appKey }
    @JvmStatic fun setDeviceId(deviceId: String) { values["deviceId"] = deviceId }
    @JvmStatic fun setUserAgent(userAgent: String) { values["userAgent"] = userAgent }
    @JvmStatic fun setLanguage(language: String) { values["language"] = language }
    @JvmStatic fun setRegion(region: String) { values["region"] = region }
    @JvmStatic fun setTheme(theme: String) { values["theme"] = theme }
    @JvmStatic fun setLocale(locale: String) { values["locale"] = locale }
    @JvmStatic fun setCountry(country: String) { values["country"] = country }
    @JvmStatic fun setPlatform(platform: String) { values["platform"] = platform }
    @JvmStatic fun setSalt(salt: String) { values["salt"] = salt }
    @JvmStatic fun setSign(sign: String) { values["sign"] = sign }
}
