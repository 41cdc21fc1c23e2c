package com.zaltario.smartwordapp.zaltario.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltario.smartwordapp.zaltario.R;

/**
 * A round clickable badge that shows a number in countText.
 */
public class NotificationNumber extends FrameLayout {

    public final TextView countText;

    public NotificationNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.notification_number_bg);
        setClickable(true);
        countText = new TextView(context);
        countText.setTextColor(Color.WHITE);
        countText.setGravity(Gravity.CENTER);
        addView(countText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
