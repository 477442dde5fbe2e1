package com.dalritro.pipi.wallpaper.textlock.utils

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import unnamed.CipherUtils
import unnamed.StringDecoder

/**
 * 手势密码助手：负责手势的设置、校验以及错误次数限制
 */
class PatternHelper {
    /** 本地保存的手势（校验时读取） */
    private var storedPattern: String? = null

    /** 第一次绘制的手势（字符串形式） */
    private var firstPattern: String? = null
    /** 是否已经设置过一次手势 */
    var firstPatternSet: Boolean = false
        private set
    /** 是否已经二次确认完成 */
    var patternConfirmed: Boolean = false
        private set

    /** 错误次数 */
    private var errorCount = 0

    /** 当前提示语：用于 UI 展示 */
    var tip: String? = null
        private set
    /** 最近一次校验是否成功 */
    var isValid = false

    /** 是否已完成校验（成功或次数用完） */
    var checkFinished = false

    companion object {
        const val MAX_ATTEMPTS = 5
        const val MIN_PATTERN_SIZE = 2
        private val PREF_KEY_PATTERN = StringDecoder.decode("")
    }

    private val firstDrawTip = StringDecoder.decode("")
    private val confirmTip = StringDecoder.decode("")
    private val unlockSuccessTip = StringDecoder.decode("")
    private val minSizeTip = java.lang.String.format(StringDecoder.decode(""), MIN_PATTERN_SIZE)
    private val mismatchTip = StringDecoder.decode("")

    /**
     * 将数字列表编码为字符串，方便比较与存储
     */
    private fun encodePattern(pattern: List<Int>): String {
        return pattern.toString()
    }

    /**
     * 从本地读取已保存的手势
     */
    private fun loadStoredPattern(): String? {
        return SPUtils.getInstance()?.getString(PREF_KEY_PATTERN)?.let { CipherUtils.decrypt(it) }
    }

    /** 剩余可尝试次数 */
    private fun getRemainingAttempts(): Int {
        return if (errorCount < MAX_ATTEMPTS) MAX_ATTEMPTS - errorCount else 0
    }

    /** 生成“剩余尝试次数”提示文本 */
    private fun buildRemainingTip(): String {
        return java.lang.String.format(StringDecoder.decode(""), getRemainingAttempts())
    }

    /**
     * 保存首次手势到本地
     */
    private fun saveFirstPattern(pattern: String?) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode(""))
        val encrypt = CipherUtils.encrypt(pattern!!)
        SPUtils.getInstance().put(PREF_KEY_PATTERN,encrypt)
    }

    /**
     * 处理设置页面的手势绘制逻辑
     */
    fun validateForSetting(pattern: List<Int>?, onCallback: (LockViewState) -> Unit = {}) {
        firstPatternSet = false
        patternConfirmed = false
        if (pattern == null || pattern.size < MIN_PATTERN_SIZE) {
            tip = minSizeTip
            return
        }

        if (TextUtils.isEmpty(firstPattern)) {
            firstPattern = encodePattern(pattern)
            tip = firstDrawTip
            firstPatternSet = true
            onCallback(
                LockViewState.FINISH_DRAW_LINE_FOR_FIRST
            )
            return
        }

        if (firstPattern == encodePattern(pattern)) {
            tip = confirmTip
            saveFirstPattern(firstPattern)
            firstPatternSet = true
            patternConfirmed = true
            onCallback(
                LockViewState.FINISH_DRAW_LINE_FOR_SECOND
            )
        } else {
            tip = mismatchTip
            onCallback(
                LockViewState.ERROR_DRAW_LINE_FOR_SECOND
            )
        }
    }

    /**
     * 处理校验页面的手势绘制逻辑
     */
    fun validateForChecking(pattern: List<Int>?, onCallback: (LockViewState) -> Unit = {}) {
        isValid = false
        if (pattern == null || pattern.size < MIN_PATTERN_SIZE) {
            checkFinished = ++errorCount >= MAX_ATTEMPTS
            tip = buildRemainingTip()
            return
        }

        storedPattern = loadStoredPattern()
        Log.i(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        if (!TextUtils.isEmpty(storedPattern) && storedPattern == encodePattern(pattern)) {
            tip = unlockSuccessTip
            isValid = true
            checkFinished = true
            onCallback(
                LockViewState.FINISH_UNLOCK
            )
        } else {
            checkFinished = ++errorCount >= MAX_ATTEMPTS
            tip = buildRemainingTip()
            onCallback(
                LockViewState.ERROR_UNLOCK
            )
        }
    }

    /** 重置所有状态 */
    fun reset() {
        errorCount = 0
        firstPattern = ""
        firstPatternSet = false
        patternConfirmed = false
        isValid = false
        checkFinished = false
    }
}
