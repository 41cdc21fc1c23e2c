/*
 * Lays out a RecyclerView as a fixed column or row in which every child gets the same length along
 * the layout axis. Each way of creating layout params (default, from XML attributes, or from other
 * params) passes through applyItemSize. It divides the usable length among at least nine slots
 * after removing the item margin on both sides of each slot.
 */
package com.zaltario.smartwordapp.zaltario.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltario.smartwordapp.zaltario.R;

public class SpanningLinearLayoutManager extends LinearLayoutManager {
	public final float itemMargin;

	/**
	 * Creates a vertical SpanningLinearLayoutManager
	 *
	 * @param context Current context, will be used to access resources.
	 */
	public SpanningLinearLayoutManager(Context context) {
		super(context, VERTICAL, false);
		itemMargin = context.getResources().getDimension(R.dimen.dodot_item_margin);
	}

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		RecyclerView.LayoutParams defaultLayoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		applyItemSize(defaultLayoutParams);
		return defaultLayoutParams;
	}

	public final RecyclerView.LayoutParams applyItemSize(RecyclerView.LayoutParams params) {
		// Items are sized as if there were at least 9 of them
		double spanCount = Math.max(getItemCount(), 9);
		if (getOrientation() == HORIZONTAL) {
			int w = getWidth();
			int l = w - getPaddingRight() - getPaddingLeft();
			double dec = itemMargin * spanCount * 2;
			double r = (l - dec) / spanCount;
			params.width = (int) Math.round(r);
		} else if (getOrientation() == VERTICAL) {
			int h = getHeight();
			int l = h - getPaddingTop() - getPaddingBottom();
			double dec = itemMargin * spanCount * 2;
			// For example, with a usable height of 1000 px, 5 items and a 10 px margin, spanCount
			// is 9, the margins take 9 × 2 × 10 = 180, and each item gets round((1000 − 180) / 9)
			// = 91 px.
			double r = (l - dec) / spanCount;
			params.height = (int) Math.round(r);
		}
		return params;
	}

	@Override
	public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
		RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(c, attrs);
		applyItemSize(lp);
		return lp;
	}

	@Override
	public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
		RecyclerView.LayoutParams lp2 = super.generateLayoutParams(lp);
		applyItemSize(lp2);
		return lp2;
	}

	@Override
	public boolean canScrollHorizontally() {
		return false;
	}

	@Override
	public boolean canScrollVertically() {
		return false;
	}

	@Override
	public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
		// Any non-null params are accepted, so RecyclerView keeps the params a child already has
		// instead of passing them through generateLayoutParams(ViewGroup.LayoutParams); only
		// params made by the generate methods get the computed size.
		return lp != null;
	}
}
