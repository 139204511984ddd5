/*
 * Builds the wheel from a stock LinearLayoutManager and LinearSnapHelper rather than the library's
 * own picker layout manager. Row heights, slot padding and text styling follow the view's height
 * and are redone on each size change, layout and scroll.
 */
package me.simple.picker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for me.simple.picker.widget.TextPickerView of the PickerLayoutManager library (JitPack
 * only): a vertical wheel of strings on a RecyclerView, with only the members the app calls. The
 * subclass supplies the adapter over mItems. Rows are height / visibleCount tall; the selected row
 * sits in slot (visibleCount - 1) / 2, a fling snaps a row into it, and the listeners hear the new
 * position once scrolling stops or a position is set.
 */
public class TextPickerView extends RecyclerView {

    public interface OnSelectedItemListener {
        void onSelected(int position);
    }

    protected final List<String> mItems = new ArrayList<>();
    protected int mVisibleCount = 3;
    protected float mSelectedTextSize;
    protected float mUnSelectedTextSize;
    private int mSelectedTextColor = Color.BLACK;
    private int mUnSelectedTextColor = Color.GRAY;
    private boolean mSelectedIsBold;
    private boolean mDividerVisible;
    private int mDividerColor = Color.LTGRAY;
    private float mDividerMargin;
    private int mSelectedPosition;
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnSelectedItemListener> mListeners = new ArrayList<>();

    public TextPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSelectedTextSize = mUnSelectedTextSize = dp(16);
        setLayoutManager(new LinearLayoutManager(context));
        setClipToPadding(false);
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.getLayoutParams().height = itemHeight();
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        initDivider();
    }

    /** Draws a line above and below the selected slot while the divider is visible. */
    protected void initDivider() {
        addItemDecoration(new ItemDecoration() {
            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
                if (!mDividerVisible) return;
                mDividerPaint.setColor(mDividerColor);
                float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();
                c.drawLine(mDividerMargin, top, getWidth() - mDividerMargin, top, mDividerPaint);
                c.drawLine(mDividerMargin, bottom, getWidth() - mDividerMargin, bottom, mDividerPaint);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private int itemHeight() {
        return getHeight() > 0 ? getHeight() / mVisibleCount : dp(40);
    }

    /** Pads the list so the first and the last row can both reach the selected slot. */
    private void applySlots() {
        if (getHeight() == 0) return;
        int item = itemHeight(), top = (mVisibleCount - 1) / 2 * item;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).getLayoutParams().height = item;
        setPadding(getPaddingLeft(), top, getPaddingRight(), getHeight() - top - item);
        scrollToPosition(mSelectedPosition);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int mode = MeasureSpec.getMode(heightSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int want = mVisibleCount * dp(40);
            if (mode == MeasureSpec.AT_MOST) want = Math.min(want, MeasureSpec.getSize(heightSpec));
            heightSpec = MeasureSpec.makeMeasureSpec(want, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applySlots();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        styleChildren();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (getScrollState() == SCROLL_STATE_IDLE) return;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int d = Math.abs(v.getTop() - getPaddingTop()), pos = getChildAdapterPosition(v);
            if (d < best && pos != NO_POSITION) {
                best = d;
                mSelectedPosition = pos;
            }
        }
        styleChildren();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) dispatchSelected();
    }

    private void dispatchSelected() {
        for (OnSelectedItemListener l : new ArrayList<>(mListeners)) l.onSelected(mSelectedPosition);
    }

    private void styleChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof TextView)) continue;
            TextView t = (TextView) getChildAt(i);
            boolean selected = getChildAdapterPosition(t) == mSelectedPosition;
            t.setTextColor(selected ? mSelectedTextColor : mUnSelectedTextColor);
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mSelectedTextSize : mUnSelectedTextSize);
            t.getPaint().setFakeBoldText(selected && mSelectedIsBold);
        }
    }

    /** Selects the row at once (no animation) and tells the listeners. */
    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= mItems.size()) return;
        mSelectedPosition = position;
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        styleChildren();
        dispatchSelected();
    }

    public void setData(List<String> data) {
        mItems.clear();
        mItems.addAll(data);
        mSelectedPosition = 0;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
        scrollToPosition(0);
    }

    public List<String> getData() {
        return mItems;
    }

    public String getSelectedItem() {
        return mSelectedPosition < mItems.size() ? mItems.get(mSelectedPosition) : "";
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /** Selects the first row equal to item; an item not in the list changes nothing. */
    public void selectedItem(String item) {
        scrollToPosition(mItems.indexOf(item));
    }

    public void addOnSelectedItemListener(OnSelectedItemListener listener) {
        mListeners.add(listener);
    }

    public void setVisibleCount(int count) {
        mVisibleCount = count;
        applySlots();
        requestLayout();
    }

    public void setDividerVisible(boolean visible) {
        mDividerVisible = visible;
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setDividerMargin(float margin) {
        mDividerMargin = margin;
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        mUnSelectedTextColor = color;
    }

    public void setSelectedTextSize(float size) {
        mSelectedTextSize = size;
    }

    public void setUnSelectedTextSize(float size) {
        mUnSelectedTextSize = size;
    }

    public void setSelectedIsBold(boolean bold) {
        mSelectedIsBold = bold;
    }
}
