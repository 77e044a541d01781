/*
 * Draws a square gauge made of a white ring, a coloured arc over it, a triangular pointer from the
 * centre to the arc's end, and a white hub. setProgress maps a value to the arc's sweep, direction
 * and colour, then invalidates. onDraw derives every shape from the width, currentValue / maxValue
 * and isClockwise. The arc and the pointer both measure angles from the bottom, so the tip sits at
 * the arc's moving end.
 */
package com.gartelor.anti.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.gartelor.anti.R

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

import mu.KLogging

/**
 * @function: 自定义 绘制环形的 View
 */

class PointerRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private var animator: ValueAnimator? = null
    /*最大值*/
    private var maxValue = 100.0f
    /*制定显示的value值*/
    private var currentValue = 0.0f
    /*环的颜色*/
    private val ringColor = Color.WHITE
    /*设置绘制的环的宽度*/
    private var ringWidth = 40.0f
    /*判断表盘是顺时针绘制还是逆时针绘制*/
    private var isClockwise = true
    /*记录测量环的矩形位置*/
    private val currentRect = RectF()
    /*当前表盘的颜色*/
    private var currentColor = Color.parseColor("#00BDFF")
    /*指针的画笔*/
    private val pointerPaint = Paint()
    /*指针顶点的位置*/
    private val poPoint = PointF()
    /*通过 Path 绘制三角形*/
    private val pointerPath = Path()
    /*画笔指针颜色*/
    private var pointerColor = Color.RED
    /*画笔*/
    private val paint = Paint()

    /*记录上一次调节的value*/
    private var oldValue = 0.0f

    init {
        if (attrs != null) {
            // Only index 0 is read, as the starting value. It bypasses setProgress, so direction
            // and colours keep their defaults.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PointerRingView)
            currentValue = typedArray.getFloat(0, 0.0f)
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        val v = min(w, h)
        setMeasuredDimension(v, v)
    }

    override fun onDraw(canvas: Canvas) {
        val radius = width / 2.0f
        // This is the radius of the ring stroke's centre line. At width 300 with a 40 px stroke,
        // radius is 150 and diffRadius is 130.
        val diffRadius = radius - ringWidth / 2.0f

        /*绘制环*/
        paint.isAntiAlias = true
        paint.color = ringColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ringWidth
        canvas.drawCircle(radius, radius, diffRadius, paint)

        /*表盘内圈绘制的圆形*/
        val innerCenterCircleRadius = diffRadius / 3

        /*刻度的计算*/
        val degree = (currentValue / maxValue) * 360
        val radians = (degree * Math.PI) / 180
        currentRect.set(
            ringWidth / 2.0f,
            ringWidth / 2.0f,
            width - ringWidth / 2.0f,
            width - ringWidth / 2.0f
        )
        // The arc follows the ring's centre line but is 15 px thinner, so white shows on both
        // sides.
        paint.color = currentColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = (ringWidth - 15.0f)
        if (isClockwise) {
            // Canvas angle 90 points straight down and positive sweeps turn clockwise on screen,
            // so value 25 draws a quarter arc from the bottom towards the left.
            canvas.drawArc(currentRect, 90.0f, degree, false, paint)
        } else {
            // Negative inputs arrive as 100 + value. For −30, degree is 252, so the arc starts at
            // 342 and sweeps 108 to end at the bottom, showing 30% counterclockwise.
            canvas.drawArc(currentRect, 90 + degree, 360.0f - degree, false, paint)
        }

        /*指针*/
        val point = radius - ringWidth
        // The tip lies radius − ringWidth from the centre along (−sin, cos). That points straight
        // down at 0 and turns clockwise with the angle.
        poPoint.set(
            (radius - point * sin(radians)).toFloat(),
            (radius + point * cos(radians)).toFloat()
        )
        pointerPaint.isAntiAlias = true
        pointerPaint.color = pointerColor
        pointerPaint.style = Paint.Style.FILL
        val pindent = innerCenterCircleRadius / 5.0f
        // The base corners sit pindent (diffRadius / 15) from the centre along ±(cos, sin),
        // perpendicular to the tip direction.
        val topCornerPoint =
            PointF(
                (radius - pindent * cos(radians)).toFloat(),
                (radius - pindent * sin(radians)).toFloat()
            )
        val bottomCornerPoint =
            PointF(
                (radius + pindent * cos(radians)).toFloat(),
                (radius + pindent * sin(radians)).toFloat()
            )
        pointerPath.apply {
            reset()
            fillType = Path.FillType.EVEN_ODD
            moveTo(poPoint.x, poPoint.y)
            lineTo(topCornerPoint.x, topCornerPoint.y)
            lineTo(bottomCornerPoint.x, bottomCornerPoint.y)
            lineTo(poPoint.x, poPoint.y)
            close()
        }
        canvas.drawPath(pointerPath, pointerPaint)

        /*内部圆的点*/
        paint.style = Paint.Style.FILL
        paint.color = ringColor
        // The hub is drawn last so it covers the pointer's base.
        canvas.drawCircle(radius, radius, innerCenterCircleRadius, paint)
    }


    /**
     * 在外部调用,更新value
     */
    fun setProgress(value: Float) {
        // Values above 100 clamp to 100 and values below −100 become −100. Values from −100 up to
        // 0 shift by +100: −30 becomes 70, and −100 becomes 0, which the counterclockwise branch
        // draws as a full circle.
        val valueProgress = when {
            value > 100 -> 100.0f
            value < -100 -> -100.0f
            value < 0 -> value + 100
            else -> value
        }
        // Direction and colour follow the raw sign, so 0 is clockwise with an empty arc.
        // invalidate means this must run on the UI thread.
        if (value >= 0) {
            /*顺时针*/
            isClockwise = true
            /*环的颜色*/
            currentColor = Color.parseColor("#00BDFF")
            /*指针颜色*/
            pointerColor = Color.parseColor("#00BDFF")
        } else {
            /*逆时针*/
            isClockwise = false
            /*环的颜色*/
            currentColor = Color.parseColor("#FF6100")
            /*指针颜色*/
            pointerColor = Color.parseColor("#FF6100")
        }
        /*指针进度*/
        currentValue = valueProgress
        /*刷新view*/
        invalidate()
    }

    companion object : KLogging()
}
