package com.syvara.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * Single scrolling wheel of strings. The row at the centre is the selected one; after a drag or
 * fling the wheel snaps to the nearest row and reports it.
 */
public class WheelPicker extends View implements GestureDetector.OnGestureListener {

    static final int VISIBLE_ROWS = 5;

    ArrayList<String> data = new ArrayList<>();
    OnItemSelectedListener onItemSelectedListener;
    GestureDetector gestureDetector;
    Scroller scroller;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int itemHeight;
    /**
     * Scroll position in pixels: row i is at the centre when scroll == i * itemHeight.
     */
    int scroll = 0;
    /**
     * True while a fling or snap started by the user is running; the listener fires when it ends.
     */
    boolean settling = false;

    public WheelPicker(Context context) {
        super(context);
        initWheel();
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWheel();
    }

    private void initWheel() {
        gestureDetector = new GestureDetector(getContext(), this);
        scroller = new Scroller(getContext());
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    /**
     * Text size in sp; the row height follows it.
     */
    public void setTextSize(float size) {
        int position = getPosition();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getTextSize() * 2);
        scroll = position * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setListData(ArrayList<String> data) {
        this.data = data;
        scroll = Math.min(scroll, getMaxScroll());
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Shows that row without calling the listener.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        int target = Math.max(0, Math.min(position * itemHeight, getMaxScroll()));
        scroller.forceFinished(true);
        settling = false;
        if (animated) {
            scroller.startScroll(0, scroll, 0, target - scroll);
        } else {
            scroll = target;
        }
        invalidate();
    }

    private int getPosition() {
        if (itemHeight == 0) return 0;
        return Math.round(scroll / (float) itemHeight);
    }

    private int getMaxScroll() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (String text : data) width = Math.max(width, paint.measureText(text));
        setMeasuredDimension(resolveSize((int) width + itemHeight, widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centreX = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        // moves the baseline so the text is centred on its row
        float textOffset = -(paint.ascent() + paint.descent()) / 2;
        int selected = getPosition();
        int first = Math.max(0, (scroll - getHeight() / 2) / itemHeight);
        int last = Math.min(data.size() - 1, (scroll + getHeight() / 2) / itemHeight + 1);
        for (int i = first; i <= last; i++) {
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(data.get(i), centreX, centreY + i * itemHeight - scroll + textOffset, paint);
        }
        // lines above and below the selected row
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centreY - itemHeight / 2f, getWidth(), centreY - itemHeight / 2f, paint);
        canvas.drawLine(0, centreY + itemHeight / 2f, getWidth(), centreY + itemHeight / 2f, paint);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scroll = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (settling) {
            settle();
        }
    }

    /**
     * Snaps to the nearest row, or reports it when already there.
     */
    private void settle() {
        int target = getPosition() * itemHeight;
        if (scroll != target) {
            scroller.startScroll(0, scroll, 0, target - scroll);
            settling = true;
            invalidate();
        } else {
            settling = false;
            if (onItemSelectedListener != null && !data.isEmpty()) {
                onItemSelectedListener.onItemSelected(this, data.get(getPosition()), getPosition());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // a fling started by this up event settles when it ends
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        scroller.forceFinished(true);
        settling = false;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        scroll = (int) Math.max(0, Math.min(scroll + distanceY, getMaxScroll()));
        invalidate();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        scroller.fling(0, scroll, 0, (int) -velocityY, 0, 0, 0, getMaxScroll());
        settling = true;
        invalidate();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) { }

    @Override
    public boolean onSingleTapUp(MotionEvent e) { return false; }

    @Override
    public void onLongPress(MotionEvent e) { }

    public interface OnItemSelectedListener {
        /**
         * data is the string at position in the list given to setListData.
         */
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
