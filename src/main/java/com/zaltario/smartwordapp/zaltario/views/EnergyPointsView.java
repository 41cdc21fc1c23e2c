package com.zaltario.smartwordapp.zaltario.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltario.smartwordapp.zaltario.R;

/**
 * Shows the user's energy points, kept in the R.string.logged_in preferences; a new user starts
 * with R.integer.energy_points_start. A free user spends one point per practice round.
 */
public class EnergyPointsView extends LinearLayout {

    public final SharedPreferences prefs;
    public int points;
    private final TextView pointsText;

    public EnergyPointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefs = context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.energy_point);
        int size = getResources().getDimensionPixelSize(R.dimen.energy_point_icon);
        addView(icon, new LayoutParams(size, size));
        pointsText = new TextView(context);
        pointsText.setPadding(size / 4, 0, 0, 0);
        addView(pointsText);
        updatePoints();
    }

    /** Reloads the stored points. */
    public void updatePoints() {
        points = prefs.getInt(getContext().getString(R.string.energy_points),
                getResources().getInteger(R.integer.energy_points_start));
        pointsText.setText(String.valueOf(points));
    }

    public int getPoints() {
        return points;
    }

    /** Stores value (never below 0) and shows it. */
    public void savePoints(int value) {
        points = Math.max(0, value);
        prefs.edit().putInt(getContext().getString(R.string.energy_points), points).apply();
        pointsText.setText(String.valueOf(points));
    }

    /**
     * Makes the view visible with the loaded points; animate pulses it, and listener (may be
     * null) hears the end of that pulse.
     */
    public void showPoints(boolean animate, Animator.AnimatorListener listener) {
        pointsText.setText(String.valueOf(points));
        setVisibility(VISIBLE);
        if (animate) {
            ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.4f, 1f),
                    PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.4f, 1f));
            pulse.setDuration(600L);
            if (listener != null) {
                pulse.addListener(listener);
            }
            pulse.start();
        }
    }
}
