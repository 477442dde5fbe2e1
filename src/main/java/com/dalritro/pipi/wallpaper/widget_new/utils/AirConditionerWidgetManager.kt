/*
 * Keeps an air conditioner widget's state as JSON in shared preferences and changes it one step at
 * a time. Each public action loads the stored state and passes it to a with* function that returns
 * a changed copy. It then saves that copy, which also posts it on the default EventBus. While the
 * unit is off, every with* function except withPowerToggled returns null, so the action stops
 * without saving or posting. Temperature stays within 16 to 30, wind speed cycles 1, 2, 3, 1, and
 * mode and wind direction each flip between two values.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder

class AirConditionerWidgetManager private constructor() {

    companion object {
        /**
         * Preferences key under which the serialized state is kept; saveState and loadState both
         * read it from here.
         */
        private val STORAGE_KEY = StringDecoder.decode("ZndpbnZ/amx2eXlpe2R4eHh9YWphfml1dWVoZWxyYXM=")
        const val WIND_SPEED_LOW = 1
        const val WIND_SPEED_MEDIUM = 2
        const val WIND_SPEED_HIGH = 3

        const val MODE_COOL = 1
        const val MODE_HEAT = 2

        /**
         * 懒加载单例
         */
        val INSTANCE: AirConditionerWidgetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AirConditionerWidgetManager()
        }

        /**
         * Gives Java callers the same lazily created instance, built once under synchronization.
         */
        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /**
     * The Elvis return leaves preferences untouched and posts nothing when the change is rejected;
     * the other step actions below work the same way.
     */
    fun toggleWindDirection() {
        (withWindDirectionToggled(loadState()) ?: return).also { saveState(it) }
    }

    fun toggleMode() {
        (withModeToggled(loadState()) ?: return).also { saveState(it) }
    }

    fun increaseWindSpeed() {
        (withWindSpeedIncreased(loadState()) ?: return).also { saveState(it) }
    }

    fun increaseTemperature() {
        (withTemperatureIncreased(loadState()) ?: return).also { saveState(it) }
    }

    fun decreaseTemperature() {
        (withTemperatureDecreased(loadState()) ?: return).also { saveState(it) }
    }

    fun togglePower() {
        // Toggling power never returns null, so it always saves and posts, including when
        // switching off.
        withPowerToggled(loadState()).also { saveState(it) }
    }

    private fun saveState(state: AirConditionerWidgetState) {
        // The value is stored before it is posted, so a subscriber that calls loadState reads the
        // new state.
        SPUtils.getInstance().put(STORAGE_KEY, GsonUtils.toJson(state))
        postStateChanged(state)
    }

    fun loadState(): AirConditionerWidgetState {
        val json = SPUtils.getInstance().getString(STORAGE_KEY, "")
        // With nothing stored yet, the default-constructed state is returned.
        return if (json.isEmpty()) {
            AirConditionerWidgetState()
        } else {
            GsonUtils.fromJson(json, AirConditionerWidgetState::class.java)
        }
    }

    fun withTemperatureIncreased(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // Example: at 30 the increase is rejected and null returned; at 29 the copy holds 30.
        if (state.temperature >= 30) return null
        return state.copy(temperature = state.temperature + 1)
    }

    fun withTemperatureDecreased(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        if (state.temperature <= 16) return null
        return state.copy(temperature = state.temperature - 1)
    }

    fun withWindSpeedIncreased(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // Example: 1 becomes 2 and 2 becomes 3, while WIND_SPEED_HIGH (3) wraps back to
        // WIND_SPEED_LOW (1).
        return state.copy(windSpeed = if (state.windSpeed != WIND_SPEED_HIGH) state.windSpeed + 1 else WIND_SPEED_LOW)
    }

    fun withPowerToggled(state: AirConditionerWidgetState): AirConditionerWidgetState {
        return state.copy(state = !state.state)
    }

    fun withModeToggled(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // Any mode other than MODE_COOL becomes MODE_COOL.
        return state.copy(mode = if (state.mode == MODE_COOL) MODE_HEAT else MODE_COOL)
    }

    fun withWindDirectionToggled(state: AirConditionerWidgetState): AirConditionerWidgetState? {
        if (!state.state) return null
        // Direction 1 becomes 0; any other value becomes 1.
        return state.copy(windDirection = if (state.windDirection == 1) 0 else 1)
    }

    private fun postStateChanged(state: AirConditionerWidgetState) {
        EventBus.getDefault().post(state)
    }
}
