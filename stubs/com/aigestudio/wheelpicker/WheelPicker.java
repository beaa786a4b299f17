/*
 * Stand-in for AigeStudio's WheelPicker (com.aigestudio.wheelpicker), which no registry serves.
 * A plain scrolling wheel of text items with only the members the alarm time dialog calls:
 * drag to move, the item nearest the centre is selected and reported to the listener.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener listener;
    private int visibleItemCount = 5;
    private boolean cyclic;
    private int selectedItemTextColor = 0xFF000000;
    private int itemTextColor = 0xFF888888;
    private int itemTextSize = 40;
    private int itemSpace = 10;
    private boolean indicator;
    private int indicatorColor = 0xFFDDDDDD;
    private int indicatorSize = 1;
    private int selectedPosition;
    private float dragOffset;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) data.addAll(items);
        selectedPosition = data.isEmpty() ? 0 : Math.min(selectedPosition, data.size() - 1);
        invalidate();
    }

    public List<Object> getData() {
        return data;
    }

    public int getVisibleItemCount() { return visibleItemCount; }
    public void setVisibleItemCount(int count) { visibleItemCount = Math.max(1, count); invalidate(); }
    public boolean isCyclic() { return cyclic; }
    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; invalidate(); }
    public int getSelectedItemTextColor() { return selectedItemTextColor; }
    public void setSelectedItemTextColor(int color) { selectedItemTextColor = color; invalidate(); }
    public int getItemTextColor() { return itemTextColor; }
    public void setItemTextColor(int color) { itemTextColor = color; invalidate(); }
    public int getItemTextSize() { return itemTextSize; }
    public void setItemTextSize(int size) { itemTextSize = size; invalidate(); }
    public int getItemSpace() { return itemSpace; }
    public void setItemSpace(int space) { itemSpace = space; invalidate(); }
    public void setIndicator(boolean hasIndicator) { indicator = hasIndicator; invalidate(); }
    public int getIndicatorColor() { return indicatorColor; }
    public void setIndicatorColor(int color) { indicatorColor = color; invalidate(); }
    public int getIndicatorSize() { return indicatorSize; }
    public void setIndicatorSize(int size) { indicatorSize = size; invalidate(); }
    public void setCurtain(boolean hasCurtain) { }
    public void setAtmospheric(boolean atmospheric) { }
    public void setCurved(boolean curved) { }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) return;
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        dragOffset = 0f;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int itemHeight() {
        return itemTextSize + itemSpace;
    }

    /** Position of [position] moved by [steps], wrapped when cyclic, clamped otherwise. */
    private int move(int position, int steps) {
        int size = data.size();
        int next = position + steps;
        if (cyclic) return ((next % size) + size) % size;
        return Math.max(0, Math.min(next, size - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight() * visibleItemCount, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) return;
        float centreY = getHeight() / 2f;
        float x = getWidth() / 2f;
        paint.setTextSize(itemTextSize);
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = selectedPosition + i;
            if (!cyclic && (position < 0 || position >= data.size())) continue;
            position = move(selectedPosition, i);
            float y = centreY + i * itemHeight() + dragOffset;
            paint.setColor(i == 0 && dragOffset == 0f ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(position)), x, y - (paint.ascent() + paint.descent()) / 2f, paint);
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            float top = centreY - itemHeight() / 2f;
            canvas.drawRect(0, top, getWidth(), top + indicatorSize, paint);
            canvas.drawRect(0, top + itemHeight(), getWidth(), top + itemHeight() + indicatorSize, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                int steps = (int) (-dragOffset / itemHeight());
                if (steps != 0) {
                    selectedPosition = move(selectedPosition, steps);
                    dragOffset += steps * itemHeight();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int snap = Math.round(-dragOffset / itemHeight());
                selectedPosition = move(selectedPosition, snap);
                dragOffset = 0f;
                invalidate();
                if (listener != null) listener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
