/*
 * Builds a ConstraintLayout that clips everything it draws, background and children included, to a
 * rounded rectangle. Corner sizes are read once from styled attributes by initAttrs, which each
 * constructor taking an AttributeSet calls. draw rebuilds the clip path on every frame from the
 * current measured size, so a resize is picked up without extra work. Either one radius applies to
 * all corners, or four separate corner radii apply.
 */
package com.quarivik.hw.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.quarivik.hw.base.R

class ArkRoundedConstraintLayout : ConstraintLayout {

    /**
     * Radius for all corners in pixels; it stays 0f when ark_corner is unset or the one-argument
     * constructor is used.
     */
    private var mCorners = 0f
    private val path = Path()
    private val rectF = RectF()
    /**
     * Stays null only with the one-argument constructor, which never calls initAttrs.
     */
    private var radii: FloatArray? = null

    constructor(context: Context) : super(context)

    private fun initAttrs(attrs: AttributeSet?, context: Context, defStyleAttr: Int, defStyleRes: Int) {
        // Values come from the XML attributes first, then from the style named by defStyleAttr,
        // then from defStyleRes.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArkRoundedConstraintLayout, defStyleAttr, defStyleRes)
        // getDimension turns dp or sp into pixels as a float, and gives 0f when the attribute is
        // absent.
        mCorners = typedArray.getDimension(R.styleable.ArkRoundedConstraintLayout_ark_corner, 0f)
        val leftTopCorners = typedArray.getDimension(R.styleable.ArkRoundedConstraintLayout_ark_left_top_corner, 0f)
        val rightTopCorners = typedArray.getDimension(R.styleable.ArkRoundedConstraintLayout_ark_right_top_corner, 0f)
        val rightBottomCorners = typedArray.getDimension(R.styleable.ArkRoundedConstraintLayout_ark_right_bottom_corner, 0f)
        val leftBottomCorners = typedArray.getDimension(R.styleable.ArkRoundedConstraintLayout_ark_left_bottom_corner, 0f)
        // Recycling must come after the last read, because the TypedArray may not be used once it
        // is recycled.
        typedArray.recycle()
        // addRoundRect expects an x and a y radius for each corner, going clockwise from top-left.
        // For example, a left_top corner of 8px with the others unset gives [8,8,0,0,0,0,0,0],
        // which rounds only the top-left corner.
        radii = floatArrayOf(
            leftTopCorners,
            leftTopCorners,
            rightTopCorners,
            rightTopCorners,
            rightBottomCorners,
            rightBottomCorners,
            leftBottomCorners,
            leftBottomCorners
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs, context, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(attrs, context, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttrs(attrs, context, defStyleAttr, defStyleRes)
    }

    override fun draw(canvas: Canvas) {
        rectF.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        // Start from an empty clip path on every frame
        path.reset()
        // An ark_corner above 0 rounds every corner alike; unset (0f) or negative, the per-corner
        // radii are used. With the one-argument constructor, the clip is a plain rectangle.
        if (mCorners > 0f || radii == null) {
            path.addRoundRect(rectF, mCorners, mCorners, Path.Direction.CCW)
        } else {
            path.addRoundRect(rectF, radii!!, Path.Direction.CCW)
        }
        // The clip is set before super.draw, so the background, the content and the children are
        // all cut to the path.
        canvas.clipPath(path)
        super.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

}
