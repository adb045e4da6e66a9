/*
 * Shows a drawable through a Matrix and lets the user pinch-zoom, double-tap-zoom and drag it
 * behind a frame inset by horizontalPadding and verticalPadding, then crops the frame area into a
 * Bitmap. onTouch feeds the double-tap detector first, then the scale detector (onScale), then its
 * own drag logic. Each change is applied to imageMatrix, corrected by constrainToBounds and pushed
 * with setImageMatrix. onGlobalLayout or one of the fit methods sets the start scale and minScale,
 * midScale and maxScale; the last two are static, so all instances share them.
 */
package com.solranex.etrip.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.solranex.etrip.util.DensityUtils;

public class ClipZoomImageView2 extends ImageView implements
        ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener,
        ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = ClipZoomImageView2.class
            .getSimpleName();

    /**
     * Upper pinch bound; overwritten as four times minScale by each layout or fit call.
     */
    public static float maxScale = 4f;
    static float midScale = 2f;

    /**
     * Set by the double-tap listener and cleared by ZoomAnimator when it reaches its target.
     */
    boolean isAnimating;
    /**
     * Lower pinch bound and the zoom-out target of a double tap.
     */
    float minScale = 1f;

    private ScaleGestureDetector scaleDetector = null;

    private final Matrix imageMatrix = new Matrix();

    private GestureDetector gestureDetector;

    private int touchSlop;
    private float lastCenterX;
    private float lastCenterY;
    private boolean isDragging;
    private boolean needsInit = true;
    /**
     * Scratch array reused by getScale on every call.
     */
    private final float[] matrixValues = new float[9];
    /**
     * Starts as 20 and is turned from dp into pixels in the constructor; left and right inset of
     * the crop frame.
     */
    private int horizontalPadding = 20;

    /**
     * Top and bottom inset of the crop frame; zero until onGlobalLayout or a fit method derives it
     * from the view size.
     */
    private int verticalPadding;

    /**
     * Pointer count of the previous touch event, used to spot a finger being added or lifted.
     */
    private int lastPointerCount;

    public ClipZoomImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Example: at a display density of 3, 20dp becomes 60 pixels.
        horizontalPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, getResources()
                        .getDisplayMetrics());
        // MATRIX scale type is needed for setImageMatrix to position the drawable.
        setScaleType(ImageView.ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context,
                new ClipZoomImageView2DoubleTapListener(this));
        scaleDetector = new ScaleGestureDetector(context, this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        setOnTouchListener(this);
    }

    public ClipZoomImageView2(Context context) {
        this(context, null);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();

        float scaleFactor = detector.getScaleFactor();
        // Scales only when the pinch heads toward an allowed range, so at maxScale a further
        // spread is ignored.
        if (getDrawable() != null
                && ((scale < maxScale && scaleFactor > 1f) || (scale > minScale && scaleFactor < 1f))) {
            // Example: scale 1.5, minScale 1 and factor 0.5 give 0.75, so the factor becomes 1/1.5
            // and the result lands exactly on minScale; the max clamp works the same way.
            if (scaleFactor * scale < minScale) {
                scaleFactor = minScale / scale;
            }
            if (scaleFactor * scale > maxScale) {
                scaleFactor = maxScale / scale;
            }

            // Scaling about the pinch focus keeps the point between the fingers in place.
            imageMatrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());
            constrainToBounds();
            setImageMatrix(imageMatrix);
        }
        return true;
    }

    /**
     * Maps the drawable's intrinsic bounds through imageMatrix to get the image's on-screen
     * rectangle; returns an empty rectangle when there is no drawable.
     */
    private RectF getMatrixRect() {
        Matrix matrix = imageMatrix;
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        if (null != drawable) {
            rect.set(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            // 将rect映射到Matrix相关的坐标
            matrix.mapRect(rect);
        }
        return rect;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A consumed double-tap event ends handling here, so the same touch does not also pinch or
        // drag.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        scaleDetector.onTouchEvent(event);
        int pointerCount = event.getPointerCount();
        // The drag follows the centroid of all pointers, so a two-finger pinch also pans.
        float dragX = 0, dragY = 0;
        for (int i = 0; i < pointerCount; i++) {
            dragX += event.getX(i);
            dragY += event.getY(i);
        }
        dragX /= pointerCount;
        dragY /= pointerCount;

        // A changed pointer count moves the centroid at once; rebasing on it avoids a jump, and
        // the slop test has to pass again.
        if (pointerCount != lastPointerCount) {
            isDragging = false;
            lastCenterX = dragX;
            lastCenterY = dragY;
        }
        lastPointerCount = pointerCount;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = dragX - lastCenterX;
                float dy = dragY - lastCenterY;

                // Example: touchSlop 8 and a move of (3, 4) give distance 5, so no drag yet;
                // lastCenterX and lastCenterY stay put so movement adds up until it passes.
                if (!isDragging) {
                    isDragging = isDragBeyondSlop(dx, dy);
                }
                if (isDragging) {
                    if (getDrawable() != null) {
                        RectF matrixRect = getMatrixRect();
                        // An axis along which the image is no larger than the frame is locked, so
                        // it cannot slide inside the frame.
                        if (matrixRect.width() <= getWidth() - horizontalPadding * 2) {
                            dx = 0;
                        }

                        if (matrixRect.height() <= getHeight() - verticalPadding * 2) {
                            dy = 0;
                        }
                        imageMatrix.postTranslate(dx, dy);
                        constrainToBounds();
                        setImageMatrix(imageMatrix);
                    }
                    lastCenterX = dragX;
                    lastCenterY = dragY;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that the next touch rebases the centroid.
                lastPointerCount = 0;
                break;

            default:
                break;
        }
        // Always consumes the event so move and up events keep arriving.
        return true;

    }

    /**
     * Reads only the X scale; every transform here scales X and Y by the same factor, so it stands
     * for both.
     */
    public final float getScale() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        if (needsInit) {
            Log.i("nimei", "clipView onGlobalLayout");
            Drawable d = getDrawable();
            if (d != null) {
                // The frame is as wide as the view minus both horizontal insets. Example: width
                // 1080, inset 60, height 1800 give frame width 960 and (1800 - 960) / 1.4 = 600,
                // so the frame is 960 by 600.
                verticalPadding = (int) ((getHeight() - (getWidth() - 2 * horizontalPadding)) / 1.4);
                int w = getWidth(), h = getHeight();
                int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
                float scale = 1.0f;
                // Scale stays 1 unless the drawable is smaller than the frame on at least one
                // side. Example: a 960 by 600 frame and an 800 by 900 drawable give 960 / 800 =
                // 1.2; when both sides are smaller, the larger ratio is used so the frame is
                // covered.
                if (dw < getWidth() - 2 * horizontalPadding
                        && dh > getHeight() - 2 * verticalPadding) {
                    scale = (getWidth() * 1.0f - 2 * horizontalPadding) / dw;
                }

                if (dh < getHeight() - 2 * verticalPadding
                        && dw > getWidth() - 2 * horizontalPadding) {
                    scale = (getHeight() * 1.0f - 2 * verticalPadding) / dh;
                }

                if (dw < getWidth() - 2 * horizontalPadding
                        && dh < getHeight() - 2 * verticalPadding) {
                    scale = Math.max((getWidth() * 1.0f - 2 * horizontalPadding)
                                    / dw,
                            (getHeight() * 1.0f - 2 * verticalPadding) / dh);
                }
                // Example: minScale 1.2 gives midScale 2.4 and maxScale 4.8.
                minScale = scale;
                midScale = minScale * 2;
                maxScale = minScale * 4;

                // Centres the drawable in the view, then scales about the view centre so it stays
                // centred.
                imageMatrix.postTranslate((w - dw) / 2, (h - dh) / 2);
                imageMatrix.postScale(scale, scale, getWidth() / 2,
                        getHeight() / 2);
                setImageMatrix(imageMatrix);

                // Cleared only once a drawable is found, so later layout passes leave the user's
                // zoom alone.
                needsInit = false;
            }

        }
    }

    /**
     * Sets the fit and zoom limits from screen size minus the status bar instead of view size,
     * while verticalPadding still comes from the view. The steps post-concatenate onto imageMatrix
     * as it stands, so the result assumes it holds no earlier transform.
     */
    public void fitDrawableToView() {
        final Drawable d = getDrawable();
        if (d == null)
            return;
        int width = DensityUtils.getScreenWidth(getContext());
        int height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.getStatusBarHeight(getContext());
        verticalPadding = (int) ((getHeight() - (getWidth() - 2 * horizontalPadding)) / 1.4);
        float scale;
        int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        Log.i("nimei", "dw=" + dw);
        Log.i("nimei", "dh=" + dh);
        // A landscape drawable is scaled to the frame height, any other to the frame width.
        // Example: 1200 by 800 with height 1776 and inset 600 gives (1776 - 1200) / 800 = 0.72.
        if (dw > dh) {
            scale = ((float) (height - verticalPadding * 2)) / dh;
        } else {
            scale = ((float) (width - horizontalPadding * 2)) / dw;
        }
        Log.i("nimei", "height=" + height);
        Log.i("nimei", "width=" + width);
        Log.i("nimei", "scale=" + scale);
        this.minScale = scale;
        midScale = minScale * 2;
        maxScale = minScale * 4;

        imageMatrix.postTranslate((width - dw) / 2, (height - dh) / 2);
        imageMatrix.postScale(scale, scale, width / 2, height / 2);
        setImageMatrix(imageMatrix);
    }

    /**
     * Same fit as fitDrawableToView, but it takes the image size from the caller and reads no
     * drawable.
     */
    public void fitSizeToView(int intrinsicWidth, int intrinsicHeight) {
        int width = DensityUtils.getScreenWidth(getContext());
        int height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.getStatusBarHeight(getContext());
        verticalPadding = (int) ((getHeight() - (getWidth() - 2 * horizontalPadding)) / 1.4);
        float scale;
        int dw = intrinsicWidth, dh = intrinsicHeight;
        Log.i("nimei", "dw=" + dw);
        Log.i("nimei", "dh=" + dh);
        if (dw > dh) {
            scale = ((float) (height - verticalPadding * 2)) / dh;
        } else {
            scale = ((float) (width - horizontalPadding * 2)) / dw;
        }
        Log.i("nimei", "height=" + height);
        Log.i("nimei", "width=" + width);
        Log.i("nimei", "scale=" + scale);
        this.minScale = scale;
        midScale = minScale * 2;
        maxScale = minScale * 4;

        imageMatrix.postTranslate((width - dw) / 2, (height - dh) / 2);
        imageMatrix.postScale(scale, scale, width / 2, height / 2);
        setImageMatrix(imageMatrix);
    }

    /**
     * Renders the whole view into an ARGB_4444 bitmap (2 bytes per pixel), then crops the frame
     * rectangle. Needs a laid-out view and a set verticalPadding; with the frame example it
     * returns 960 by 600 from offset (60, 600).
     */
    public Bitmap getClippedBitmap() {
        Bitmap originalBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(originalBitmap);
        draw(canvas);

        Bitmap noRoundedCorners = Bitmap.createBitmap(originalBitmap,
                horizontalPadding, verticalPadding, getWidth() - 2
                        * horizontalPadding, getHeight() - 2
                        * verticalPadding);
        return noRoundedCorners;
    }

    /**
     * Each run multiplies the scale by 1.07 or 0.93 about the focus and reposts itself every 16 ms
     * until it passes the target, then corrects to the target exactly. Example: from 1 to 2,
     * 1.07^10 is about 1.967 and 1.07^11 about 2.105, so the eleventh step overshoots and a final
     * factor of about 0.95 lands on 2.
     */
    class ZoomAnimator implements Runnable {
        static final float ZOOM_IN_STEP = 1.07f;
        static final float ZOOM_OUT_STEP = 0.93f;
        private float targetScale;
        private float focusX;
        private float focusY;
        private float scaleStep;

        public ZoomAnimator(float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;

            // Direction is fixed once at construction; an equal scale picks the zoom-out step.
            if (getScale() < this.targetScale) {
                this.scaleStep = ZOOM_IN_STEP;
            } else {
                this.scaleStep = ZOOM_OUT_STEP;
            }
        }

        @Override
        public void run() {
            imageMatrix.postScale(scaleStep, scaleStep, focusX, focusY);
            constrainToBounds();
            ClipZoomImageView2.this.setImageMatrix(imageMatrix);
            float currentScale = getScale();
            if ((scaleStep > 1f && currentScale < targetScale)
                    || (scaleStep < 1f && targetScale < currentScale)) {
                ClipZoomImageView2.this.postDelayed(this, 16);
            } else {
                // Ratio of target to current undoes the overshoot of the last step.
                float deltaScale = this.targetScale / currentScale;
                imageMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
                constrainToBounds();
                ClipZoomImageView2.this.setImageMatrix(imageMatrix);
                // Lets the next double tap start a new animation.
                ClipZoomImageView2.this.isAnimating = false;
            }
        }
    }

    /**
     * Shifts the image so that, on any axis where it is at least as large as the frame, no gap
     * shows between its edge and the frame edge; the 0.01 margin counts an image scaled exactly to
     * the frame as covering it. Changes only imageMatrix, so callers push it with setImageMatrix.
     * Example: left 100 with inset 60 gives deltaX -40.
     */
    private void constrainToBounds() {
        RectF matrixRect = getMatrixRect();
        float deltaX = 0, deltaY = 0;
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        Log.e(TAG,
                "rect.width() =  " + matrixRect.width()
                        + " , width - 2 * mHorizontalPadding ="
                        + (viewWidth - 2 * horizontalPadding));
        if (matrixRect.width() + 0.01 >= viewWidth - 2 * horizontalPadding) {
            if (matrixRect.left > horizontalPadding) {
                deltaX = -matrixRect.left + horizontalPadding;
            }
            // Tested after the left edge, so this shift wins if both edges qualify.
            if (matrixRect.right < viewWidth - horizontalPadding) {
                deltaX = viewWidth - horizontalPadding - matrixRect.right;
            }
        }
        if (matrixRect.height() + 0.01 >= viewHeight - 2 * verticalPadding) {
            if (matrixRect.top > verticalPadding) {
                deltaY = -matrixRect.top + verticalPadding;
            }
            if (matrixRect.bottom < viewHeight - verticalPadding) {
                deltaY = viewHeight - verticalPadding - matrixRect.bottom;
            }
        }
        imageMatrix.postTranslate(deltaX, deltaY);
    }

    private boolean isDragBeyondSlop(float dx, float dy) {
        return Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
    }

    /**
     * Takes pixels, not dp, and is used from the next layout, fit or constrain call on.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }
}
