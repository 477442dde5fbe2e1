package unnamed

import com.blankj.utilcode.util.DeviceUtils

/**
 * Reads the device id once at start, so the later requests and reports can use it.
 */
object DeviceInitializer {
    private var deviceId: String = ""

    @JvmStatic
    fun init() {
        if (deviceId.isEmpty()) {
            deviceId = try { DeviceUtils.getAndroidID() } catch (e: Exception) { "" }
        }
    }

    @JvmStatic
    fun getDeviceId(): String = deviceId
}
