/*
 * Draws a horizontal battery icon with a filled cap on the right, an outlined body and an inner
 * bar whose length and colour follow a level from 0 to 100. The frame colour and starting level
 * come from XML attributes at construction. After that, setLevel changes the level and schedules a
 * redraw, and onDraw recomputes every rectangle from the current size on each pass, reusing one
 * Paint.
 */
package com.gartelor.anti.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.gartelor.anti.R

/**
 * @function: 自定义 电池
 */

class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    /*最大*/
    private val maxLevel = 100.0f
    /*画笔的宽度*/
    private val strokeWidth = 3.0f
    /*画笔*/
    private val mPaint by lazy { Paint() }
    /*level的内间距*/
    private val levelPadding = 1.0f
    /*整个level的Rect*/
    private val levelRectF = RectF()
    /*边框颜色*/
    private var frameColor = Color.WHITE
    /*电池电量高的颜色*/
    private val levelHighColor = Color.parseColor("#30C645")
    /*电池电量低的颜色*/
    private val levelLowColor = Color.parseColor("#ffbf00")
    /*电池头部*/
    private val headRectF = RectF()
    /*电池身体的Rect*/
    private val bodyRect = RectF()


    /*当前电池电量*/
    private var level = 0

    init {
        if (attrs != null) {
            initialize(attrs)
        }
    }

    private fun initialize(attrs: AttributeSet) {
        // Reads the BatteryView styleable by index: index 0 is the frame colour (white by default)
        // and index 1 is the starting level (0 by default).
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BatteryView)
        frameColor = typedArray.getColor(0, Color.WHITE)
        level = typedArray.getInt(1, 0)
        typedArray.recycle()
    }

    /**
     * 高度设置为 宽度/3
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // Only the width spec is used, so a 300 px width gives a 300×100 view.
        setMeasuredDimension(w, w / 3)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        /*绘制电池头部*/
        val headWidth = width * 0.05f
        val bodyRight = width * 0.95f
        // The cap is 5% of the width wide and three cap widths tall, centred vertically. At
        // 300×100 it spans x 285–300 and y 27.5–72.5. height / 2 is integer division.
        headRectF.top = height / 2 - headWidth * 3 / 2
        headRectF.left = bodyRight
        headRectF.bottom = height / 2 + headWidth * 3 / 2
        headRectF.right = bodyRight + headWidth
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.color = frameColor
        canvas.drawRoundRect(headRectF, 2f, 2f, mPaint)

        /*绘制电池*/
        bodyRect.top = strokeWidth / 2
        // Insetting by half the stroke keeps the whole border inside the view.
        bodyRect.left = strokeWidth / 2
        bodyRect.right = bodyRight - strokeWidth / 2
        bodyRect.bottom = height - strokeWidth / 2
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.color = frameColor
        mPaint.strokeWidth = strokeWidth
        canvas.drawRoundRect(bodyRect, 2f, 2f, mPaint)

        /*绘制电量*/
        val bodyWidth = bodyRect.width() - strokeWidth - levelPadding * 2
        levelRectF.left = strokeWidth + levelPadding
        levelRectF.top = strokeWidth + levelPadding
        levelRectF.bottom = height - strokeWidth - levelPadding
        levelRectF.right = (level / maxLevel) * bodyWidth + strokeWidth + levelPadding
        mPaint.style = Paint.Style.FILL
        // Levels above 30 use the high colour; 30 and below use the low one.
        mPaint.color = if (level > 30) levelHighColor else levelLowColor
        canvas.drawRoundRect(levelRectF, 2f, 2f, mPaint)
    }


    /**
     * 在外部调用
     */
    fun setLevel(battery: Int) {
        // Values outside 1..100, including 0, are ignored, and an unchanged level skips the
        // redraw. postInvalidate lets this be called off the UI thread.
        if (battery in 1..100) {
            if (battery != level) {
                this.level = battery
                postInvalidate()
            }
        }
    }
}
