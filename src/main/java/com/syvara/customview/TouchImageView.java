package com.syvara.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView with pinch zoom between the fitted size and maxZoom times it, and panning while
 * zoomed.
 */
public class TouchImageView extends ImageView {

    Matrix matrix = new Matrix();
    float[] values = new float[9];
    ScaleGestureDetector scaleDetector;
    float maxZoom = 3f;
    /**
     * Scale at which the whole image fits the view, centred.
     */
    float fitScale = 1f;
    /**
     * The drawable and intrinsic size the fit was made for.
     */
    Drawable fitDrawable;
    int fitWidth, fitHeight;
    float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.getValues(values);
                float zoom = values[Matrix.MSCALE_X] / fitScale;
                float newZoom = Math.max(1f, Math.min(zoom * detector.getScaleFactor(), maxZoom));
                matrix.postScale(newZoom / zoom, newZoom / zoom, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image may arrive, or change size, after the view is shown.
        Drawable drawable = getDrawable();
        if (drawable != null && (drawable != fitDrawable || drawable.getIntrinsicWidth() != fitWidth
                || drawable.getIntrinsicHeight() != fitHeight)) {
            fitImage();
        }
        super.onDraw(canvas);
    }

    /**
     * Resets the zoom and centres the whole image in the view.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        fitDrawable = drawable;
        fitWidth = drawable.getIntrinsicWidth();
        fitHeight = drawable.getIntrinsicHeight();
        if (fitWidth <= 0 || fitHeight <= 0 || getWidth() == 0 || getHeight() == 0) return;
        fitScale = Math.min(getWidth() / (float) fitWidth, getHeight() / (float) fitHeight);
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - fitWidth * fitScale) / 2, (getHeight() - fitHeight * fitScale) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Keeps a zoomed image covering the view, and centres it along a side where it is smaller.
     */
    private void fixTranslation() {
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        matrix.postTranslate(fixOffset(values[Matrix.MTRANS_X], getWidth(), fitWidth * scale),
                fixOffset(values[Matrix.MTRANS_Y], getHeight(), fitHeight * scale));
        setImageMatrix(matrix);
    }

    private float fixOffset(float offset, float viewSize, float imageSize) {
        if (imageSize <= viewSize) return (viewSize - imageSize) / 2 - offset;
        if (offset > 0) return -offset;
        if (offset < viewSize - imageSize) return viewSize - imageSize - offset;
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fixTranslation();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the screen carries on the pan
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
        }
        return true;
    }
}
