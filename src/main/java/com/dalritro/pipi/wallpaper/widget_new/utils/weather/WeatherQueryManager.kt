/*
 * Keeps one shared registry of weather queries keyed by id, fetches weather for each, caches the
 * latest result and hands it to the query's callback, refreshing all queries on a timer.
 * enqueueQuery stores or replaces a query, then either starts the timer, whose first run fires at
 * once and refreshes every query, or schedules just that id. scheduleQuery marks the id pending
 * and goes straight to fetchWeather when the query holds a location, or first through
 * requestLocation when it does not; the end of each path clears the pending mark. removeQuery
 * drops a query and its cached result, and stops the timer once no queries remain.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils.weather

import androidx.annotation.IntRange
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.LazyThreadSafetyMode
import unnamed.Logger
import unnamed.TaskRunner
import unnamed.decode

/**
 * 天气查询管理器
 *
 * 该类负责管理天气查询任务，支持定时自动刷新。
 */
class WeatherQueryManager private constructor() {
    companion object {
        @JvmField
        val TAG = "bEJAZl5SX1ZBaWBIU0RZUkRpRlBETmBTXlBQU0o=".decode()

        /**
         * 天气刷新更新间隔
         *
         * 30分钟 = 30 * 60 * 1000L
         */
        const val UPDATE_INTERVAL_MS = 30 * 60 * 1000L

        /**
         * Built on first access under a lock, so every caller shares one manager with the same
         * maps and timer.
         */
        val INSTANCE: WeatherQueryManager by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED
        ) { WeatherQueryManager() }

        /**
         * Static accessor for Java callers; returns the same lazily built instance.
         */
        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /**
     * 天气结果回调接口
     */
    interface ResultCallback {
        /**
         * 查询结果回调
         *
         * @param id 查询ID
         * @param result 天气数据
         */
        fun onResult(id: Int, result: WeatherFetcher.LocationWeather)
    }

    /**
     * 查询配置类
     *
     * @param id 查询唯一标识符，用于区分不同的查询
     * @param location 查询的地理位置信息，为空时会自动获取当前定位
     * @param days 查询的天气预报天数
     * @param callback 查询结果的回调接口
     */
    data class WeatherQuery(
        val id: Int,
        var location: LocationBean?,
        val days: Int = 1,
        val callback: ResultCallback
    ) {
        /**
         * Lists id, location, days and callback, and ends with a closing parenthesis.
         */
        override fun toString(): String {
            return "eldRRV9TSmJAU0VUGlFBR2FRV1JTQ2RWDQ==".decode() + id +
                "ARJcXlRXTFpaWHVIU14M".decode() + location +
                "ARJUUF5aQX1AWwo=".decode() + days +
                "ARJcWERCXV1QRAo=".decode() + callback + ")"
        }
    }

    /**
     * 查询列表
     *
     * Key: 查询的 id
     * Value: 查询
     */
    private val queries: ConcurrentHashMap<Int, WeatherQuery> = ConcurrentHashMap()

    /**
     * 待处理的查询ID集合
     *
     * 用于防止重复请求，在查询进行中将ID加入此集合，
     * 查询完成后移除
     */
    private val pendingIdsSet: CopyOnWriteArraySet<Int> = CopyOnWriteArraySet<Int>()

    /**
     * 查询结果
     *
     * 存储每个查询的最新天气数据
     *
     * Key: 查询的ID
     * Value: 天气数据
     */
    private val results: ConcurrentHashMap<Int, WeatherFetcher.LocationWeather> = ConcurrentHashMap()

    /**
     * 定时器，用于定时刷新天气
     */
    private var timer: Timer? = null

    /**
     * 查询天气
     *
     * @param id 查询ID
     * @param location 地理位置，null时自动获取定位
     * @param days 预报天数
     * @param callback 结果回调
     */
    fun startQuery(id: Int, location: LocationBean?, days: Int = 1, callback: ResultCallback) = enqueueQuery(id, location, days, callback)
    /**
     * Like startQuery and the next overload, this only forwards to enqueueQuery with the same
     * arguments and defaults.
     */
    fun queryWeather(id: Int, location: LocationBean?, days: Int = 1, callback: ResultCallback) = enqueueQuery(id, location, days, callback)
    fun fetchWeather(id: Int, location: LocationBean?, days: Int = 1, callback: ResultCallback) = enqueueQuery(id, location, days, callback)

    /**
     * days carries a 1 to 15 range annotation for lint only; nothing here checks it at runtime.
     */
    fun enqueueQuery(
        id: Int,
        location: LocationBean?,
        @IntRange(from = 1L, to = 15L) days: Int = 1,
        callback: ResultCallback
    ) {
        // The stored query, if any, decides which of the three branches below runs.
        val query = queries[id]

        if (query == null) {
            Logger.log(
                TAG,
                "y66516GG3YO60Yyp1ouH0YWQ1rO60omb1oGj35q307ySy62V2ZiU14+5V0ddZVlVUFNMelEM".decode() + id +
                    "wo6816+Z3aOT36ut2paw37iP1rqg0oOo1Iy62YSp".decode() +
                    (location == null) +
                    "wo68VVZfVEp7Q1rCjqo=".decode() + days +
                    "wo68XVhVWUdcWVlvV1FfDQ==".decode() + location
            )
            // A new id is stored as given.
            queries[id] = WeatherQuery(
                id = id,
                location = location,
                days = days,
                callback = callback
            )
        } else if (query.location == location) {
            // An equal location keeps the stored location, but takes the new days and
            // callback.
            Logger.log(
                TAG,
                "yIWC14Se3bW50ay816Cd046s1pus05C/1a2H06Wz0q2PyKK83ou6WUNFYV5JVVVFflIC".decode() + id
            )
            // copy keeps the id and the stored location and replaces only days and callback.
            queries[id] = query.copy(days = days, callback = callback)
        } else {
            Logger.log(
                TAG,
                "y6mE16GG3Zec0Ie525K10byd1aqT34KQ3427V0hDYl9TSldEeFMM".decode() + id +
                    "wo6816+Z3aOT36ut2paw37iP1rqg0oOo1Iy62YSp".decode() +
                    (location == null) +
                    "wo68VVZfVEp7Q1rCjqo=".decode() + days +
                    "wo68XVhVWUdcWVlvV1FfDQ==".decode() + location
            )
            // A different location, including a change to or from null, replaces the whole query.
            queries[id] = WeatherQuery(
                id = id,
                location = location,
                days = days,
                callback = callback
            )
        }

        // The first query, or the first one after the timer was stopped, starts the timer, whose
        // immediate run refreshes every query including this one; otherwise only this id is
        // fetched now.
        if (queries.isNotEmpty() && !isTimerRunning()) {
            startTimer()
        } else {
            scheduleQuery(id)
        }
    }

    /**
     * 请求用户最新定位
     * 如果当前请求的 queries 不存在，直接取消
     *
     * @param id 查询ID
     */
    private fun requestLocation(id: Int) {
        Logger.log(
            TAG,
            "TEJAZl5SX1ZBf1PCjqo=".decode() + id +
                "wo6816iT0JyX05m31o28".decode()
        )

        // A query removed before this runs is not fetched; its pending mark is dropped so
        // refreshAll can pick the id again.
        if (queries[id] == null) {
            clearPending(id)
            return
        }

        // The location arrives in a callback; a failure or a null location ends this round with no
        // weather fetch.
        LocationFetcher(MainApplication.instance.applicationContext)
            .fetchLocation { result ->
                val location = result.getOrNull()

                if (location != null) {
                    Logger.log(
                        TAG,
                        "TEJAZl5SX1ZBf1PCjqo=".decode() + id +
                            "wo681Jms3I640Yy+1K6t2Iqi".decode() + location
                    )

                    // Resolves to the private two-argument fetchWeather, because the public
                    // overload needs a callback. The found location is passed on but not stored in
                    // the query, so the next refresh asks for a location again.
                    fetchWeather(id, location)
                } else {
                    Logger.log(
                        TAG,
                        "TEJAZl5SX1ZBf1PCjqo=".decode() + id +
                            "wo681Jms3I6405Oc2oSU2Iq01I6l0bCt".decode()
                    )

                    clearPending(id)
                }
            }
    }

    /**
     * 抓取天气
     *
     * @param id 查询ID
     * @param location 地理位置，null时使用查询中保存的位置
     */
    private fun fetchWeather(id: Int, location: LocationBean?) {
        Logger.log(
            TAG,
            "TEJAZl5SX1ZBf1PCjqo=".decode() + id +
                "wo6816iT0JyX05OE1ICl".decode()
        )

        val weatherQuery = queries[id]

        if (weatherQuery == null) {
            clearPending(id)
            return
        }

        // The location argument wins, then the stored location; when both are null the pending
        // mark is cleared and no fetch is made.
        WeatherFetcher(MainApplication.instance.applicationContext).fetchWeather(
            location = location ?: weatherQuery.location ?: run {
                Logger.log(
                    TAG,
                    "TEJAZl5SX1ZBf1PCjqo=".decode() + id +
                        "wo681JOf3oOh0KiI2p+T0pKJ24GT05W/1Zyv06Sb0JityY+91YiX3rKa2Yuh1Yui0aun".decode()
                )

                clearPending(id)

                // Returns from fetchWeather itself, not only from the run block.
                return
            },
            days = weatherQuery.days
        ) {
            val result = it.getOrNull()

            if (result != null) {
                Logger.log(
                    TAG,
                    "TEJAZl5SX1ZBf1PCjqo=".decode() + id +
                        "wo681JOf3oOh0Yy+1K6t2Iqi".decode() + result
                )

                // Cached before the callback is posted, so getResult already returns the new data.
                results[id] = result

                // 回调时使用当前登记的查询，查询已被移除则不回调
                TaskRunner.post {
                    queries[id]?.callback?.onResult(id, result)
                }
            } else {
                // On failure any earlier cached result stays in results and no callback is posted.
                Logger.log(
                    TAG,
                    "TEJAZl5SX1ZBf1PCjqo=".decode() + weatherQuery.id +
                        "wo681JOf3oOh0KiI2p+T0pKJ24GT2JG+14qk0KWs".decode()
                )
            }

            // Cleared on both outcomes, so a later refreshAll can query this id again.
            clearPending(id)
        }
    }

    /**
     * 清除待处理任务
     *
     * @param id 查询ID
     */
    private fun clearPending(id: Int) {
        pendingIdsSet.remove(id)
    }

    /**
     * 判断定时器是否正在运行
     *
     * @return 如果定时器正在运行返回true，否则返回false
     */
    fun isTimerRunning(): Boolean {
        // Reports only whether a Timer object is held; startTimer sets it and stopTimer clears it.
        return timer != null
    }

    /**
     * 启动定时器
     *
     * 每30分钟自动刷新所有天气数据
     */
    private fun startTimer() {
        // Cancels an existing timer first, so only one timer drives refreshAll.
        if (timer != null) {
            stopTimer()
        }

        // java.util.Timer runs refreshAll on its own background thread, first with no delay and
        // then every UPDATE_INTERVAL_MS (1,800,000 ms) with fixed delay, so a late run pushes
        // later runs back.
        timer = Timer().apply {
            schedule(
                object : TimerTask() {
                    override fun run() {
                        refreshAll()
                    }
                },
                0,
                UPDATE_INTERVAL_MS
            )
        }

        Logger.log(
            TAG,
            "yJyq16CA3aqd04ut16Ce".decode()
        )
    }

    /**
     * 停止定时器
     */
    private fun stopTimer() {
        // cancel stops future runs but does not interrupt a refreshAll already running.
        timer?.cancel()
        timer = null

        Logger.log(
            TAG,
            "yJyq16CA3aqd07Ke26ec".decode()
        )
    }

    /**
     * 计划查询
     *
     * 将指定ID加入待处理集合，并触发定位或天气查询
     *
     * @param id 查询ID
     */
    private fun scheduleQuery(id: Int) {
        Logger.log(
            TAG,
            "TEJAZl5SX1ZBf1PCjqo=".decode() + id +
                "wo681Iu23ZS+0KiI2p+T".decode()
        )

        // A missing query returns here without being marked pending.
        val query = queries[id] ?: return

        // Marked before the fetch starts, so refreshAll skips this id until clearPending runs.
        pendingIdsSet.add(id)

        // A stored location goes straight to the weather fetch; a null location asks for the
        // device location first.
        if (query.location != null) {
            fetchWeather(id, null)
        } else {
            requestLocation(id)
        }
    }

    /**
     * 刷新所有查询
     *
     * 遍历所有未在处理中的查询并执行查询
     */
    private fun refreshAll() {
        // keys() on a ConcurrentHashMap does not throw when ids are added or removed during the
        // loop.
        for (id in queries.keys()) {
            if (id in pendingIdsSet) {
                continue
            }

            // Skips an id that removeQuery dropped after its key was read.
            if (queries[id] == null) {
                continue
            }

            scheduleQuery(id)
        }
    }

    /**
     * 获取查询结果
     *
     * @param id 查询ID
     * @return 缓存的天气数据，如果不存在返回null
     */
    fun getResult(id: Int): WeatherFetcher.LocationWeather? {
        return results[id]
    }

    /**
     * 移除查询
     *
     * 移除指定ID的查询和结果，如果已无查询则停止定时器
     *
     * @param id 查询ID
     */
    fun removeQuery(id: Int) {
        Logger.log(
            TAG,
            "y6651Ie534ix0oyb17+80YWQ1rO60omb1oGj35q307ySy62V2ZiU14+5V0ddZVlVUFNMelEM".decode() + id
        )

        // The pending mark is left as is; a fetch already in flight for this id still finishes,
        // but its posted callback finds no query and does not run.
        queries.remove(id)
        results.remove(id)

        // The timer stops only when the last query is gone; a later enqueueQuery starts it again.
        if (queries.isEmpty() && isTimerRunning()) {
            stopTimer()
        }
    }
}
