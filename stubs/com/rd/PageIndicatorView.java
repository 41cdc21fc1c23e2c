// Stand-in for com.rd.PageIndicatorView (com.romandanylyk:pageindicatorview, not served): a row
// of dots for the pages of the ViewPager named by the layout attribute app:piv_viewPager, the
// selected page's dot highlighted and moved with the page as setAnimationType says. It keeps
// its model and value in com.rd.a_2, as the library does.
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import model.IndicatorModel;
import values.Value;

/**
 * Draws a dot for each page of the ViewPager named by app:piv_viewPager, plus a rounded bar that
 * spans the selected or animating range of positions. The library's other piv_ layout attributes
 * are not read here.
 */
public class PageIndicatorView extends View implements a_2.a_3 {

    private final a_2 manager = new a_2(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private final int viewPagerId;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's own attribute, declared by the app as <attr name="piv_viewPager" format="reference"/>
        int attr = getResources().getIdentifier("piv_viewPager", "attr", context.getPackageName());
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
        viewPagerId = values.getResourceId(0, View.NO_ID);
        values.recycle();
    }

    public void setAnimationType(zb.a_2 type) {
        manager.a().animationType = type;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View pager = getRootView().findViewById(viewPagerId);
        if (!(pager instanceof ViewPager) || ((ViewPager) pager).getAdapter() == null) {
            return;
        }
        ViewPager viewPager = (ViewPager) pager;
        IndicatorModel model = manager.a();
        model.count = viewPager.getAdapter().getCount();
        model.selectedPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int from = model.selectedPosition;
                model.selectedPosition = position;
                manager.b.animate(from, position);
            }
        });
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = manager.a().count;
        int width = (int) (count * 2 * radius + Math.max(count - 1, 0) * 2 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IndicatorModel model = manager.a();
        Value value = manager.a.drawData.value;
        float start = value != null ? Math.min(value.start, value.end) : model.selectedPosition;
        float end = value != null ? Math.max(value.start, value.end) : model.selectedPosition;
        float left = getPaddingLeft() + radius;
        float y = getPaddingTop() + radius;
        // The colours and the 4dp radius are fixed here, unlike the library, which takes them from
        // piv_unselectedColor, piv_selectedColor and piv_radius.
        paint.setColor(0xFFBDBDBD);
        for (int i = 0; i < model.count; i++) {
            canvas.drawCircle(left + i * 4 * radius, y, radius, paint);
        }
        if (model.count > 0) {
            // The thin worm is half as high while it stretches
            float half = start != end ? radius / 2 : radius;
            paint.setColor(0xFF1E88E5);
            canvas.drawRoundRect(new RectF(left + start * 4 * radius - radius, y - half,
                    left + end * 4 * radius + radius, y + half), half, half, paint);
        }
    }
}
