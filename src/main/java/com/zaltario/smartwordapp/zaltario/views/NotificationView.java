package com.zaltario.smartwordapp.zaltario.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltario.smartwordapp.zaltario.R;

import app.handlers.ActionClickListener2;

/**
 * A screen's message banner. Kinds: 1 working (with a spinner), 2 success, 3 error with a report
 * button, 4 error. Hidden until the first message.
 */
public class NotificationView extends LinearLayout {

    /** The error's details; sent with a report. Set it before showing a kind 3 message. */
    public String errorText;

    /** The message shown last; the subject of a report. */
    public String report;

    private final TextView messageText;
    private final ProgressBar progress;
    private final Button reportButton;

    public NotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.notification_view, this, true);
        messageText = findViewById(R.id.notification_text);
        progress = findViewById(R.id.notification_progress);
        reportButton = findViewById(R.id.notification_report);
        reportButton.setOnClickListener(new ActionClickListener2(this, context));
        setVisibility(GONE);
    }

    public void show(String message, int kind) {
        report = message;
        messageText.setText(message);
        progress.setVisibility(kind == 1 ? VISIBLE : GONE);
        reportButton.setVisibility(kind == 3 ? VISIBLE : GONE);
        int color = kind == 1 ? R.color.notification_working
                : kind == 2 ? R.color.notification_success : R.color.notification_error;
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
