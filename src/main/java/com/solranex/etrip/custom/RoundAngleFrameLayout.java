/*
 * Clips a FrameLayout's children to rounded corners, with a separate radius for each corner.
 * dispatchDraw() draws the children into an offscreen layer. It then fills the region between each
 * corner and its quarter circle with a DST_OUT paint, which erases those pixels before the layer
 * is composited back. A corner with radius 0 or less is left square.
 */
package com.solranex.etrip.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solranex.etrip.R;

public class RoundAngleFrameLayout extends FrameLayout {
	
	/**
	 * Radii in pixels, since getDimension() converts the dimension attributes to pixels.
	 */
	private float cornerTopLeft;
	private float cornerTopRight;
	private float cornerBottomLeft;
	private float cornerBottomRight;
	/**
	 * With DST_OUT, the opaque white fill erases the layer's pixels wherever it is drawn, and
	 * anti-aliasing gives the curved edges partial transparency instead of jagged steps.
	 */
	private Paint cornerPaint;
	private Paint layerPaint;
	

	public RoundAngleFrameLayout(Context context) {
		this(context,null);
	}
	
	public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs, defStyle);
		if(attrs != null){
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
			// radius is a shared radius that each corner falls back to. Without attrs,
			// every radius stays 0 and no corner is cut.
			float cornerDefault = ta.getDimension(R.styleable.RoundAngleFrameLayout_radius, 0);
			cornerTopLeft = ta.getDimension(R.styleable.RoundAngleFrameLayout_topLeftRadius, cornerDefault);
			cornerTopRight = ta.getDimension(R.styleable.RoundAngleFrameLayout_topRightRadius, cornerDefault);
			cornerBottomLeft = ta.getDimension(R.styleable.RoundAngleFrameLayout_bottomLeftRadius, cornerDefault);
			cornerBottomRight= ta.getDimension(R.styleable.RoundAngleFrameLayout_bottomRightRadius, cornerDefault);
			ta.recycle();
		}
		
		cornerPaint = new Paint();
		cornerPaint.setColor(Color.WHITE);
		cornerPaint.setAntiAlias(true);
		cornerPaint.setStyle(Paint.Style.FILL);
		cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		
		// A null xfermode composites the layer back with normal source-over blending on restore().
		layerPaint = new Paint();
		layerPaint.setXfermode(null);
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas){
		// The layer isolates the children's pixels, so DST_OUT only erases them; drawn straight
		// onto the canvas, it would also clear what the parent had already drawn underneath.
		RectF layerRectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
		canvas.saveLayer(layerRectF, layerPaint, Canvas.ALL_SAVE_FLAG);
		super.dispatchDraw(canvas);
		
		// The corners must be drawn after super.dispatchDraw(); drawn before it, there would be
		// nothing yet to erase, and the children would cover the corners.
		drawTopLeftCorner(canvas);
		drawTopRightCorner(canvas);
		drawBottomLeftCorner(canvas);
		drawBottomRightCorner(canvas);
		
		// Pops the layer and blends the children, corners removed, onto the underlying canvas.
		canvas.restore();
	}

	/**
	 * The shape runs from (0, r) to the corner (0, 0) to (r, 0). The arc then goes
	 * counter-clockwise from the top point of the oval at -90 degrees to its left point, and
	 * close() ends it. For example, with r = 20 the oval is (0, 0, 40, 40) and the arc runs from
	 * (20, 0) to (0, 20).
	 */
	private void drawTopLeftCorner(Canvas canvas) {
		if (cornerTopLeft > 0) {
			Path path = new Path();
			path.moveTo(0, cornerTopLeft);
			path.lineTo(0, 0);
			path.lineTo(cornerTopLeft, 0);
			RectF oval = new RectF( 0, 0,
	                cornerTopLeft * 2, cornerTopLeft * 2);
			path.arcTo(oval, -90, -90);
			path.close();

			canvas.drawPath(path, cornerPaint);
		}
	}

	/**
	 * The arc starts at the oval's right point (width, r) and sweeps -90 degrees to its top point
	 * (width - r, 0). For example, with width 200 and r = 10 the oval is (180, 0, 200, 20).
	 */
	private void drawTopRightCorner(Canvas canvas) {
		if (cornerTopRight > 0) {
			int width = getWidth();
			Path path = new Path();
			path.moveTo(width - cornerTopRight, 0);
			path.lineTo(width, 0);
			path.lineTo(width, cornerTopRight);
			RectF oval = new RectF(width - cornerTopRight * 2, 0, width, cornerTopRight * 2);

			path.arcTo(oval, 0, -90);
			path.close();

			canvas.drawPath(path, cornerPaint);
		}
	}

	/**
	 * The arc starts at the oval's bottom point (r, height) at 90 degrees and sweeps clockwise to
	 * its left point (0, height - r).
	 */
	private void drawBottomLeftCorner(Canvas canvas) {
		if (cornerBottomLeft > 0) {
			int height = getHeight();
			Path path = new Path();
			path.moveTo(0, height - cornerBottomLeft);
			path.lineTo(0, height);
			path.lineTo(cornerBottomLeft, height);
			RectF oval = new RectF(0, height - cornerBottomLeft * 2, cornerBottomLeft * 2, height );
			path.arcTo(oval, 90, 90);
			path.close();

			canvas.drawPath(path, cornerPaint);
		}
	}

	/**
	 * The arc starts at the oval's right point (width, height - r) and sweeps 90 degrees clockwise
	 * to its bottom point (width - r, height).
	 */
	private void drawBottomRightCorner(Canvas canvas) {
		if (cornerBottomRight > 0) {
			int height = getHeight();
			int width = getWidth();
			Path path = new Path();
			path.moveTo(width - cornerBottomRight, height);
			path.lineTo(width, height);
			path.lineTo(width, height - cornerBottomRight);

			RectF oval = new RectF(width - cornerBottomRight * 2, height - cornerBottomRight * 2, width, height);
			path.arcTo(oval, 0, 90);
			path.close();

			canvas.drawPath(path, cornerPaint);
		}
	}
}
