package com.zaltario.smartwordapp.zaltario.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A FloatingActionButton with a press effect: callers start pressAnimator (a turn) and play
 * pressAnimation (a short shrink and back) together.
 */
public class SWFabButton extends FloatingActionButton {

    public final Context context;
    public final Animator pressAnimator;
    public final Animation pressAnimation;

    public SWFabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        pressAnimator = ObjectAnimator.ofFloat(this, ROTATION, 0f, 360f).setDuration(300L);
        pressAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pressAnimation.setDuration(150L);
        pressAnimation.setRepeatCount(1);
        pressAnimation.setRepeatMode(Animation.REVERSE);
    }
}
