package com.android.internal.commons.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.j_2;

import com.android.internal.commons.AppResources;
import com.android.internal.commons.KeyEventListener;
import com.android.internal.commons.TextKeyEvent;

import java.lang.ref.WeakReference;

/**
 * An auto complete text view that delays filtering while the user types
 * and shows a loading indicator until filtering is complete.
 */
public class SearchAutoCompleteTextView extends j_2 {

    /**
     * Receives key events together with the current text.
     */
    private KeyEventListener<KeyEvent> eventListener = null;

    /**
     * Shown while filtering is in progress.
     */
    private ProgressBar loadingIndicator;

    /**
     * Delay in milliseconds before filtering starts.
     */
    private int autoCompleteDelay = 750;

    /**
     * 定义Handler对象，用于实现延时更新，降低负载
     */
    private FilterHandler mHandler = new FilterHandler(this);

    public SearchAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The offset is in pixels, moving the drop-down 100 px to the left.
        setDropDownBackgroundResource(AppResources.main_bg);
        setDropDownHorizontalOffset(-100);
    }

    /**
     * 设置/改变handler延时的时间
     *
     * @param autoCompleteDelay 延时时间
     */
    public void setAutoCompleteDelay(int autoCompleteDelay) {
        this.autoCompleteDelay = autoCompleteDelay;
    }

    /**
     * 设置ProgressBar
     *
     * @param progressBar 进度条
     */
    public void setLoadingIndicator(ProgressBar progressBar) {
        loadingIndicator = progressBar;
    }

    /**
     * 设置键盘事件监听
     *
     * @param eventListener 监听事件
     */
    public void setEventListener(KeyEventListener<KeyEvent> eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Runs the actual filtering of the parent view.
     */
    private void performFilteringNow(CharSequence text, int keyCode) {
        super.performFiltering(text, keyCode);
    }

    /**
     * Filters right away for a single character, otherwise after the
     * configured delay.
     */
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Shown on every request and hidden again in onFilterComplete.
        if (loadingIndicator != null) loadingIndicator.setVisibility(View.VISIBLE);

        // 每次在filtering之前清除之前的handler process,保证下一次input 会和之前的invalidate
        mHandler.removeMessages(100);

        // A single character is filtered at once. Null, empty or longer text waits
        // autoCompleteDelay ms (750 by default). Because each call removes the pending message,
        // only the last text typed within the delay is filtered.
        if(text !=null && text.length()==1) {
            mHandler.sendMessage(mHandler.obtainMessage(100, text));
        } else {
            Message msg = mHandler.obtainMessage(100, text);
            // 改成用handler.postDelayed()也可以
            mHandler.sendMessageDelayed(msg, autoCompleteDelay);
        }
    }

    /**
     * 在onFilterComplete的时候，让进度条不可见，以提升UI效果
     *
     * @param count
     */
    @Override
    public void onFilterComplete(int count) {
        if (loadingIndicator != null) loadingIndicator.setVisibility(View.GONE);
        super.onFilterComplete(count);
    }


    /**
     * 按下按键，交给监听器，监听down事件
     * 传输 EditText value as well as the pressed key event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (eventListener != null) {
            // Reads the text before the parent handles this key.
            TextKeyEvent eVent = new TextKeyEvent<>(getText().toString(), event);
            eventListener.onKeyEvent(eVent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the queued filtering on the view.
     */
    private static class FilterHandler extends Handler {
        private WeakReference<SearchAutoCompleteTextView> viewRef;
        private SearchAutoCompleteTextView view;
        /**
         * The no-argument Handler binds to the Looper of the thread that constructs the view, so
         * messages run on that thread.
         */
        FilterHandler(SearchAutoCompleteTextView view) {
            viewRef = new WeakReference<>(view);
            this.view = viewRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the text given to performFiltering and may be null. arg1 is never set
            // when queuing, so keyCode arrives as 0.
            view.performFilteringNow((CharSequence) msg.obj, msg.arg1);
        }
    }
}
