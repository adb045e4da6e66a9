/*
 * A circular progress view that draws a background ring, an optional centred percentage, and a
 * progress arc that starts at twelve o'clock. The arc is either a stroke over the ring or a filled
 * pie wedge. The constructor reads colours, sizes, max and style from attributes with fallbacks.
 * setProgress() clamps the value and requests a redraw through postInvalidate(). The other setters
 * only store their values until the next draw.
 */
package com.solranex.etrip.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.solranex.etrip.R;

/**
 * 自定义的带文字圆形进度条
 *
 */
public class RoundProgressBar extends View {

  private int roundColor;

  private int progressColor;

  private int textColor;

  private float textSize;

  private float roundWidth;

  /**
   * The denominator for both the percentage and the sweep angle; setMax() allows 0.
   */
  private int max;

  private int progress;

  private boolean showText;

  /**
   * Holds STYLE_STROKE or STYLE_FILL. With any other value, only the ring is drawn: the text needs
   * STYLE_STROKE, and the switch draws no arc.
   */
  private int style;

  /**
   * One Paint is reconfigured in stages on every draw: first for the ring, then the text, then the
   * arc.
   */
  private Paint paint = new Paint();

  public static final int STYLE_STROKE = 0;
  public static final int STYLE_FILL = 1;

  public RoundProgressBar(Context context) {
    this(context, null);
  }

  public RoundProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

    // The fallback sizes of 15 and 5 are raw pixels.
    this.roundColor = typedArray.getColor(R.styleable.RoundProgressBar_roundColor, 0xFFFF0000);
    this.progressColor = typedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, 0xFF00FF00);
    this.textColor = typedArray.getColor(R.styleable.RoundProgressBar_roundTextColor, 0xFF00FF00);
    this.textSize = typedArray.getDimension(R.styleable.RoundProgressBar_roundTextSize, 15);
    this.roundWidth = typedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
    // Defaults to 100, so progress reads directly as a percentage unless roundMax is set.
    this.max = typedArray.getInteger(R.styleable.RoundProgressBar_roundMax, 100);
    this.showText = typedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
    this.style = typedArray.getInt(R.styleable.RoundProgressBar_roundStyle, STYLE_STROKE);

    typedArray.recycle();
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    // Both centre coordinates use the width, so the circle is laid out as if the view were square.
    // For example, with width 100 and roundWidth 10, the centre is (50, 50) and the radius is 45,
    // so the outer edge of the stroke touches the view bounds.
    final int x = this.getWidth() / 2;
    final int y = this.getWidth() / 2;
    final int radius = (int) (x - this.roundWidth / 2);

    this.paint.setColor(this.roundColor);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(this.roundWidth);
    this.paint.setAntiAlias(true);
    this.paint.setStrokeCap(Paint.Cap.ROUND);
    canvas.drawCircle(x, y, radius, this.paint);

    this.paint.setStrokeWidth(0);
    this.paint.setColor(this.textColor);
    this.paint.setTextSize(this.textSize);
    this.paint.setTypeface(Typeface.DEFAULT_BOLD);

    // For example, progress 37 with max 200 gives 0.185 * 100 = 18.5, which truncates to 18. With
    // max 0 and progress 0, 0f / 0f is NaN and the cast gives 0, so no text is drawn.
    final int percent = (int) (((float) this.progress / (float) this.max) * 100);

    final float textWidth = this.paint.measureText(percent + "%");

    if (this.showText && (percent != 0) && (this.style == STYLE_STROKE)) {
      // Subtracting half the measured width centres the text horizontally. Adding half the text
      // size lowers the baseline so the glyphs sit roughly on the centre.
      canvas.drawText(percent + "%", x - textWidth / 2, y + this.textSize / 2, this.paint);
    }

    this.paint.setStrokeWidth(this.roundWidth);
    this.paint.setColor(this.progressColor);

    // The oval matches the ring's circle, so the arc lies exactly on top of the ring's stroke.
    final RectF oval = new RectF(x - radius, y - radius, x + radius, y + radius);

    switch (this.style) {
      case STYLE_STROKE:
        this.paint.setStyle(Paint.Style.STROKE);
        // The sweep uses integer maths: progress 37 with max 200 gives 13320 / 200 = 66 degrees,
        // drawn clockwise from -90 degrees, which is twelve o'clock.
        canvas.drawArc(oval, -90, (this.max == 0 ? 0 : (this.progress * 360) / this.max), false, this.paint); // 根据进度画圆弧
        break;

      case STYLE_FILL:
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (this.progress != 0) {
          // useCenter true joins the arc ends to the centre and fills a pie wedge; at progress 0
          // no wedge is drawn.
          canvas.drawArc(oval, -90, (this.max == 0 ? 0 : (this.progress * 360) / this.max), true, this.paint);  // 根据进度画圆弧
        }
        break;
      default:
        break;
    }
  }

  public synchronized int getMax() {
    return this.max;
  }

  /**
   * Changes the denominator only: the current progress is not re-clamped and no redraw is
   * requested, so the new max shows on the next draw.
   */
  public synchronized void setMax(final int max) {
    if (max < 0) {
      throw new IllegalArgumentException("max not less than 0");
    }
    this.max = max;
  }

  public synchronized int getProgress() {
    return this.progress;
  }

  /**
   * Negative values throw, and values above max are lowered to max, so setProgress(150) with max
   * 100 stores 100. postInvalidate() can be called from any thread to schedule the redraw.
   */
  public synchronized void setProgress(int progress) {
    if (progress < 0) {
      throw new IllegalArgumentException("progress not less than 0");
    }
    if (progress > this.max) {
      progress = this.max;
    }
    if (progress <= this.max) {
      this.progress = progress;
      this.postInvalidate();
    }

  }

  /**
   * These colour and size setters do not invalidate the view; their values take effect on the next
   * draw.
   */
  public int getRoundColor() {
    return this.roundColor;
  }

  public void setRoundColor(final int roundColor) {
    this.roundColor = roundColor;
  }

  public int getProgressColor() {
    return this.progressColor;
  }

  public void setProgressColor(final int progressColor) {
    this.progressColor = progressColor;
  }

  public int getTextColor() {
    return this.textColor;
  }

  public void setTextColor(final int textColor) {
    this.textColor = textColor;
  }

  public float getTextSize() {
    return this.textSize;
  }

  public void setTextSize(final float textSize) {
    this.textSize = textSize;
  }

  public float getRoundWidth() {
    return this.roundWidth;
  }

  public void setRoundWidth(final float roundWidth) {
    this.roundWidth = roundWidth;
  }

}
