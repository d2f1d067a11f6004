/*
 * A horizontally scrolling strip of equal-weight TextView tabs, whose underline is painted in
 * dispatchDraw from selectedPosition and selectionOffset. The pager's scroll callbacks move those
 * two fields, so the underline slides between tabs during a drag. Page selection recolours the
 * tabs and scrolls the chosen one to the centre. setViewPager must be called after the pager has
 * its adapter, as the tabs are built from it only then.
 */
package com.app.materialwallpaper.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A tab strip for a ViewPager: one tab per page, titled with the adapter's getPageTitle. A tap
 * turns the pager to that page; the selected tab is drawn in full white and underlined in the
 * indicator colour, and the strip follows the pager's page changes.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    /**
     * Never empty: setSelectedIndicatorColors ignores a null or empty array, which keeps the
     * modulo in dispatchDraw from dividing by zero.
     */
    private int[] indicatorColors = {Color.WHITE};
    private ViewPager viewPager;
    private int selectedPosition;
    /**
     * Fraction, from 0 up to 1, of the way from selectedPosition toward the next tab.
     */
    private float selectionOffset;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a drag, ViewPager reports the left page and how far the next one has come in.
            // Only the underline moves here; text colours change in onPageSelected.
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // The strip is stretched to the view's width, so a few short weighted tabs share the whole
        // width.
        setFillViewport(true);
        setWillNotDraw(false);
        indicatorHeight = dp(3);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Colours of the selected-tab underline; tab i uses colour i modulo the count.
     */
    public void setSelectedIndicatorColors(int... colors) {
        if (colors != null && colors.length > 0) {
            indicatorColors = colors;
        }
        invalidate();
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager from now on.
     */
    public void setViewPager(ViewPager pager) {
        // Unhooks the old pager so the strip follows only one.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        tabStrip.removeAllViews();
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageChangeListener);
        PagerAdapter adapter = pager.getAdapter();
        // A pager with no adapter gives no tabs and no underline.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTypeface(Typeface.DEFAULT_BOLD);
            tab.setAllCaps(true);
            tab.setSingleLine(true);
            tab.setPadding(dp(16), 0, dp(16), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // page is a per-tab copy of i, so each click turns to its own page.
                    viewPager.setCurrentItem(page);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        selectedPosition = position;
        selectionOffset = 0f;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            ((TextView) tab).setTextColor(i == position ? Color.WHITE : 0xB3FFFFFF);
        }
        View selected = tabStrip.getChildAt(position);
        if (selected != null) {
            // Centres the tab: left 900 and width 200 in a 1000-wide view scrolls to 900 - 400 =
            // 500. HorizontalScrollView clamps targets past either end.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the underline is painted over the tabs.
        super.dispatchDraw(canvas);
        View tab = tabStrip.getChildAt(selectedPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabStrip.getChildAt(selectedPosition + 1);
        if (selectionOffset > 0f && next != null) {
            // Example: with tab 1 spanning 200 to 400, tab 2 spanning 400 to 600 and offset 0.25,
            // the underline runs from 250 to 450.
            left += (next.getLeft() - left) * selectionOffset;
            right += (next.getRight() - right) * selectionOffset;
        }
        // With two colours, tab 3 uses colour 1.
        indicatorPaint.setColor(indicatorColors[selectedPosition % indicatorColors.length]);
        float bottom = tabStrip.getBottom();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    private int dp(int value) {
        // Rounds to whole pixels: at density 2.625, dp(3) is round(7.875) = 8.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
