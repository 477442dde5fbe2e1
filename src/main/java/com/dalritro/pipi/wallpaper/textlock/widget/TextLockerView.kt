package com.dalritro.pipi.wallpaper.textlock.widget

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerCellTextView
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerHitCellView
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerLinkedLineView
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerNormalCellView
import com.dalritro.pipi.wallpaper.textlock.dialog.EditText4LockDialog
import com.dalritro.pipi.wallpaper.textlock.utils.CellFactory
import com.dalritro.pipi.wallpaper.textlock.utils.PatternHelper

import kotlin.math.abs
import kotlin.math.min

import unnamed.CellConfig
import unnamed.CellPoint
import unnamed.CellTextRenderer
import unnamed.Dialogs
import unnamed.HitCellRenderer
import unnamed.LinkedLineRenderer
import unnamed.LockerCellView
import unnamed.PaintFactory

class TextLockerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private val hitIndexListLazy: Lazy<MutableList<Int>> = lazy { mutableListOf() }
    private val hitIndexList by hitIndexListLazy

    private lateinit var cells: List<CellPoint>

    //划线view
    var normalCellView: LockerCellView? = null
    var hitCellView: HitCellRenderer? = null
    var linkedLineView: LinkedLineRenderer? = null
    var cellTextView: CellTextRenderer? = null

    // Attributes
    var enableHapticFeedback = false//击中屏幕是否要震动
    var enableAutoClean = false

    var enableSkip = true

    //操作后,持续时间
    var freezeDuration = 500

    //当前锁屏风格
    private var textLockStyle = TextLockStyle.NORMAL.code

    var curMode = LockViewMode.INPUT_TEXT//默认输入模式
        private set

    private var patternHelper: PatternHelper = PatternHelper()

    //锁屏状态回调
    private var lockViewStateChangeListener: (state: LockViewState) -> Unit = {}

    private var lastHitCount: Int = 0

    private var lastTouchX: Float = 0F
    private var lastTouchY: Float = 0F

    private var errorState = false

    init {
        initAttributes(context, attrs, defStyleAttr)
        clearHitIndexList()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // 读配置
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.PatternLockerView,
            defStyleAttr,
            0
        )

        // 获取配置
        val normalStateColor = a.getColor(R.styleable.PatternLockerView_plv_color, PaintFactory.getNormalColor())
        val stateHitColor = a.getColor(R.styleable.PatternLockerView_plv_hitColor, PaintFactory.getHitColor())
        val stateErrorColor = a.getColor(R.styleable.PatternLockerView_plv_errorColor, PaintFactory.getErrorColor())
        val stateFillColor = a.getColor(R.styleable.PatternLockerView_plv_fillColor, PaintFactory.getFillColor())
        //宽度
        val lineWidth = a.getDimension(R.styleable.PatternLockerView_plv_lineWidth, PaintFactory.getLineWidth(resources))
        freezeDuration =
            a.getInteger(R.styleable.PatternLockerView_plv_freezeDuration, 1000)
        enableAutoClean = a.getBoolean(R.styleable.PatternLockerView_plv_enableAutoClean, true)
        enableHapticFeedback =
            a.getBoolean(R.styleable.PatternLockerView_plv_enableHapticFeedback, false)
        enableSkip = a.getBoolean(R.styleable.PatternLockerView_plv_enableSkip, false)
        textLockStyle =
            a.getInt(R.styleable.PatternLockerView_plv_textLockStyle, TextLockStyle.NORMAL.code)
        a.recycle()

        val cellConfig = CellConfig(normalStateColor, stateFillColor,
            stateHitColor, stateErrorColor, lineWidth)

        normalCellView = DefaultLockerNormalCellView(cellConfig)
        hitCellView = DefaultLockerHitCellView(cellConfig)
        cellTextView = DefaultLockerCellTextView(cellConfig)
        linkedLineView = DefaultLockerLinkedLineView(cellConfig)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val len = if (View.MeasureSpec.getSize(widthMeasureSpec) <= View.MeasureSpec.getSize(heightMeasureSpec)) widthMeasureSpec else heightMeasureSpec
        super.onMeasure(len, len)
    }

    //冻结结束后,恢复可用并重置
    private val unlockRunnable = Runnable {
        isEnabled = true
        resetView()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (!isEnabled) {
            return super.onTouchEvent(event)
        }
        val handled: Boolean = when (curMode) {
            LockViewMode.INPUT_TEXT -> {
                onTouchInputText(event)
            }
            LockViewMode.DRAW_LINE -> {
                onTouchPattern(event)
            }
            LockViewMode.UNLOCK -> {
                onTouchPattern(event)
            }
            LockViewMode.CLOSE -> {
                false
            }
        }
        invalidate()
        return if (handled) {
            // We handled the event
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * 输入状态,变化
     */
    private fun onTouchInputText(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onDownInputText(event)
            }
            MotionEvent.ACTION_MOVE -> {
                onMoveInputText(event)
            }
            MotionEvent.ACTION_UP -> {
                showInputTextDialog(event)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * 手指花图,和锁屏都会触发
     */
    private fun onTouchPattern(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onDownDrawLine(event)
            }
            MotionEvent.ACTION_MOVE -> {
                onMoveDrawLine(event)
            }
            MotionEvent.ACTION_UP -> {
                handleActionUp(event)
            }
            else -> {
                invalidate()
                return super.onTouchEvent(event)
            }
        }
        invalidate()
        return true
    }

    private fun handleActionUp(event: MotionEvent) {
        checkHitCells(event)
        lastTouchX = 0f
        lastTouchY = 0f
        when (curMode) {
            LockViewMode.DRAW_LINE -> {
                //画线
                patternHelper.validateForSetting(hitIndexList) {
                    when (it) {
                        LockViewState.FINISH_DRAW_LINE_FOR_SECOND -> {
                            //画线第二次,切换到输入状态
                            curMode = LockViewMode.INPUT_TEXT
                        }
                        LockViewState.ERROR_DRAW_LINE_FOR_SECOND -> {
                            setErrorState(true)
                        }
                        else -> {

                        }
                    }
                    lockViewStateChangeListener(it)
                }
            }
            LockViewMode.UNLOCK -> {
                //解锁输入模式
                patternHelper.validateForChecking(hitIndexList) {
                    if (it == LockViewState.ERROR_UNLOCK) {
                        setErrorState(true)
                    }
                    lockViewStateChangeListener(it)
                }

            }
            else -> {

            }
        }
        if (enableAutoClean && hitIndexList.size > 0) {
            freezeView()
        }
    }

    //暂时禁用,freezeDuration后恢复
    private fun freezeView() {
        this@TextLockerView.isEnabled = false
        postDelayed(unlockRunnable, freezeDuration.toLong())
    }

    private fun checkHitCells(event: MotionEvent) {
        // Down字符被击中
        for (cell in cells) {
            if (!cell.isHit) {
                if (cell.containsPoint(event.x, event.y)) {
                    if (!enableSkip && hitIndexList.isNotEmpty()) {
                        val lastIndex = hitIndexList.last()//获取最后一个坐标
                        val lastCell = cells[lastIndex]
                        val index = (lastCell.id + cell.id) / 2//坐标和一半
                        if (!hitIndexList.contains(index) && abs(lastCell.column - cell.column) % 2 == 0 && abs(lastCell.row - cell.row) % 2 == 0) {
                            cells[index].isHit = true
                            hitIndexList.add(index)
                        }
                    }
                    cell.isHit = true
                    hitIndexList.add(cell.id)
                    vibrateIfEnabled()
                }
            }
        }
    }

    private fun clearHitIndexList() {
        hitIndexList.clear()
    }

    fun changeMode(mode: LockViewMode) {
        this.curMode = mode
        resetHitState()
        patternHelper.reset()
        invalidate()
    }

    //重置view
    fun resetView() {
        resetHitState()
        errorState = false
        invalidate()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(unlockRunnable)
        super.onDetachedFromWindow()
    }

    //1.画线框,2.画点,3.画字
    override fun dispatchDraw(canvas: Canvas) {
        //初始化格子
        ensureCells()

        drawLinkedLine(canvas)

        drawCells(canvas)

        drawCellTexts(canvas)

        super.dispatchDraw(canvas)
    }

    /**
     * 延迟
     */
    private fun ensureCells() {
        if (!::cells.isInitialized) {
            cells =
                CellFactory.buildCells(width, height, paddingLeft, paddingRight, paddingTop, paddingBottom)
        }
    }

    /**
     * 画展开的字符
     */
    private fun drawCellTexts(canvas: Canvas) {
        for (cell in cells) {
            cellTextView?.draw(
                canvas,
                cell,
                errorState, curMode, textLockStyle
            ) ?: continue
        }
    }

    /**
     * 划线
     */
    private fun drawLinkedLine(canvas: Canvas) {
        if (hitIndexList.isNotEmpty()) {
            //划线
            linkedLineView?.draw(
                canvas, hitIndexList, cells, lastTouchX, lastTouchY, errorState, curMode, textLockStyle
            )
        }
    }

    private fun drawCells(canvas: Canvas) {
        for (cell in cells) {

            if (cell.isHit && hitCellView != null) {
                hitCellView?.draw(canvas, cell, errorState, curMode, textLockStyle)
            } else {
                normalCellView?.draw(
                    canvas,
                    cell, curMode, textLockStyle
                ) ?: continue
            }
        }
    }

    /**
     * 文字=,输入模式
     */
    private fun onDownInputText(event: MotionEvent) {
        resetHitState()
        checkHitCells(event)
    }

    /**
     * 手指落下
     */
    private fun onDownDrawLine(event: MotionEvent) {
        resetHitState()
        checkHitCells(event)
    }

    private fun resetHitState() {
        if (hitIndexList.isNotEmpty()) {
            hitIndexList.clear()
            lastHitCount = 0
            for (cell in cells) {
                cell.isHit = false
            }
        }
    }

    private fun vibrateIfEnabled() {
        if (enableHapticFeedback) {
            performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
        }
    }

    private fun onMoveInputText(event: MotionEvent) {

    }

    /**
     * 手指移动
     */
    private fun onMoveDrawLine(event: MotionEvent) {
        checkHitCells(event)
        lastTouchX = event.x
        lastTouchY = event.y
        if (lastHitCount != hitIndexList.size) {
            lastHitCount = hitIndexList.size
        }
    }

    /**
     * 弹出输入框,使用
     * 给指定的点,赋值
     */
    private fun showInputTextDialog(event: MotionEvent) {
        if (hitIndexList.isNotEmpty()) {
            lockViewStateChangeListener(LockViewState.CLICK_TEXT_CELL)
            Dialogs.Builder(context)
                .setCancelable(true)
                .setDialog(EditText4LockDialog(context) {
                    handleInputText(it)
                })
                .show()
        }
    }

    private fun handleInputText(inputText: String) {
        if (TextUtils.isEmpty(inputText)) {
            return
        }
        //当前只支持一个字符,大于1直接处理
        var text = inputText
        if (text.length > 1) {
            text = text.substring(0, 1)
        }
        if (hitIndexList.size > 0) {
            //更新当前点列表
            val index = hitIndexList[0]
            CellFactory.setText(index, text)
            cells[index].text = text
            resetHitState()
            invalidate()
            lockViewStateChangeListener(LockViewState.CELL_TEXT_CHANGE)
        }
    }

    fun loadCellTexts() {

        try {
            //初始化文字
            val texts = CellFactory.textList
            for (i in texts.indices) {
                cells[i].text = texts[i]
            }
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setErrorState(errorState: Boolean) {
        this.errorState = errorState
        invalidate()
    }

    fun setLockViewStateChangeListener(listener: (state: LockViewState) -> Unit) {
        lockViewStateChangeListener = listener
    }
}
