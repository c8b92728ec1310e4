/*
 * Draws a rectangle with rounded corners and a semicircular notch cut into the middle of each side
 * edge, then strokes and fills it. The public fields set the size of the shape and its colors.
 * onDraw builds one closed outline from them and the measured size. The two lazily created paints
 * read the colors and stroke width only once, at their first use during drawing.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.RelativeLayout

internal class RoundedBorderView(context: Context) : RelativeLayout(context) {
    /**
     * Half of this insets the outline, so the stroke, which is centered on the path, stays inside
     * the view bounds.
     */
    var strokeWidth: Float = 0f
    var innerRadius: Float = 0f
    /**
     * Each corner arc is drawn inside a square whose side is 2 * radius.
     */
    var radius = 0f
    var fillColor = Color.BLACK
    var strokeColor = Color.BLACK

    private val path = Path()
    /**
     * Built on the first draw, so later changes to fillColor do not reach this paint; strokePaint
     * likewise keeps the first strokeColor and strokeWidth.
     */
    private val fillPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
        }
    }
    private val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@RoundedBorderView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            this.isDither = true
            this.isAntiAlias = true
        }
    }

    init {
        // RelativeLayout skips onDraw by default, as other view groups do; this flag lets the
        // outline be drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        // Example: width 200, height 100, strokeWidth 4, radius 10 and innerRadius 12 give an
        // inset of 2. The top edge then runs from (12, 2) to (188, 2), and the right notch sits in
        // the box x 186 to 210, y 38 to 62, centered on x 198.
        val halfStrokeWidth = strokeWidth / 2

        // Each arcTo first draws a line from the current point to the start of its arc; the -180
        // sweeps turn the side arcs toward the center, which makes notches and not bulges.
        path.apply {
            // Top left
            moveTo(halfStrokeWidth + radius, halfStrokeWidth)

            // Top edge
            lineTo(
                width - halfStrokeWidth - radius, halfStrokeWidth,
            )

            // Top right rounded
            arcTo(
                RectF(
                    width - halfStrokeWidth - 2 * radius,
                    halfStrokeWidth,
                    width - halfStrokeWidth,
                    halfStrokeWidth + 2 * radius
                ), 270f, 90f
            )

            // Right edge, top part
            lineTo(width - halfStrokeWidth, height / 2 - innerRadius)

            // Right inner
            arcTo(
                RectF(
                    width - halfStrokeWidth - innerRadius,
                    height / 2 - innerRadius,
                    width - halfStrokeWidth + innerRadius,
                    height / 2 + innerRadius
                ), 270f, -180f
            )

            // Right edge, bottom part
            lineTo(width - halfStrokeWidth, height - halfStrokeWidth - radius)

            // Bottom right rounded
            arcTo(
                RectF(
                    width - halfStrokeWidth - 2 * radius,
                    height - halfStrokeWidth - 2 * radius,
                    width - halfStrokeWidth,
                    height - halfStrokeWidth
                ), 0f, 90f
            )

            // Bottom edge
            lineTo(halfStrokeWidth + radius, height - halfStrokeWidth)

            // Bottom left rounded
            arcTo(
                RectF(
                    halfStrokeWidth,
                    height - halfStrokeWidth - 2 * radius,
                    halfStrokeWidth + 2 * radius,
                    height - halfStrokeWidth
                ),
                90f, 90f
            )

            // Left edge, bottom part
            lineTo(halfStrokeWidth, height / 2 + innerRadius)

            // Left inner
            arcTo(
                RectF(
                    halfStrokeWidth - innerRadius,
                    height / 2 - innerRadius,
                    halfStrokeWidth + innerRadius,
                    height / 2 + innerRadius
                ), 90f, -180f
            )

            // Left edge, top part
            lineTo(halfStrokeWidth, halfStrokeWidth + radius)

            // Top left rounded
            arcTo(
                RectF(
                    halfStrokeWidth,
                    halfStrokeWidth,
                    halfStrokeWidth + 2 * radius,
                    halfStrokeWidth + 2 * radius
                ), 180f, 90f
            )
        }

        // The fill is drawn after the stroke, so an opaque fill covers the inner half of the
        // stroke and only the outer half shows in strokeColor.
        canvas?.drawPath(path, strokePaint)
        canvas?.drawPath(path, fillPaint)
    }
}
