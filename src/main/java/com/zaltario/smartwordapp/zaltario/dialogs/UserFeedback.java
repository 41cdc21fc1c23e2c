/*
 * Collects a 1–5 star rating plus optional text in a dialog-sized activity and writes it as a new
 * document to the Firestore "feedback" collection through the `firestore` field of `CloudSync`.
 * `onCreate` binds the views, tints every star and routes all clicks to `onClick`. Star taps go to
 * `updateRating`, and the send button starts the upload with this activity as its completion
 * listener. `onComplete` then shows success or restores the send button. Sends are rate-limited by
 * a timestamp under `last_feedback` in the `logged_in` preferences, which `onComplete` writes and
 * `onClick` reads.
 */
package com.zaltario.smartwordapp.zaltario.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.billing.CloudSync;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.zaltario.smartwordapp.zaltario.R;

import java.util.Date;
import java.util.HashMap;

public class UserFeedback extends AppCompatActivity implements View.OnClickListener, OnCompleteListener<Void>{

    public View progressView;
    public View waitView;
    public View successView;
    public View feedbackLayout;
    public TextView feedbackText;
    public ImageView firstStar;
    public ImageView secondStar;
    public ImageView thirdStar;
    public ImageView fourthStar;
    public ImageView fifthStar;
    public Button sendButton;

    /**
     * Stays 0 until a star is tapped; `onClick` copies whatever value it holds into the uploaded
     * map.
     */
    public int rating = 0;

    public CloudSync feedbackStore;

    public SharedPreferences preferences;
    /**
     * Tint for unselected stars; clearing the filter on a star shows its drawable's own colours,
     * which marks it as selected.
     */
    public int starColor;

    @Override
    public void onComplete(Task<Void> task) {
        // The spinner is hidden for both outcomes.
        progressView.setVisibility(View.GONE);
        if (task.isSuccessful()) {
            // Narrows the window from the full width set in `onCreate` so it wraps the smaller
            // success view.
            getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            successView.setVisibility(View.VISIBLE);
            // The time is stored only on success, so a failed upload does not start the cooldown
            // and the re-shown send button can retry at once.
            preferences.edit().putLong(getString(R.string.last_feedback), System.currentTimeMillis()).apply();
            feedbackLayout.setVisibility(View.GONE);
        } else {
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A rating below 5 reveals the text box and keyboard; a rating of 5 hides the keyboard, opens
     * the store listing and finishes. Example: rating 3 clears the filter on stars 1–3 and tints
     * stars 4 and 5.
     */
    public final void updateRating(int rating) {
        this.rating = rating;
        if (rating < 5) {
            feedbackText.setVisibility(View.VISIBLE);
            feedbackText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(feedbackText, 0);
            }
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(feedbackText.getApplicationWindowToken(), 0);
            }
            // Built from the running package name, so the page is this app's own store entry.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
            startActivity(browserIntent);
            finish();
        }
        sendButton.setEnabled(true);
        sendButton.setBackground(getDrawable(R.drawable.dialog_ok_btn));

        // Star n and every star before it are cleared and the rest are tinted; a value outside 1–5
        // matches no case and leaves the stars as they were.
        switch (rating) {
            case 1:
                firstStar.clearColorFilter();
                secondStar.setColorFilter(starColor);
                thirdStar.setColorFilter(starColor);
                fourthStar.setColorFilter(starColor);
                fifthStar.setColorFilter(starColor);
                break;
            case 2:
                firstStar.clearColorFilter();
                secondStar.clearColorFilter();
                thirdStar.setColorFilter(starColor);
                fourthStar.setColorFilter(starColor);
                fifthStar.setColorFilter(starColor);
                break;
            case 3:
                firstStar.clearColorFilter();
                secondStar.clearColorFilter();
                thirdStar.clearColorFilter();
                fourthStar.setColorFilter(starColor);
                fifthStar.setColorFilter(starColor);
                break;
            case 4:
                firstStar.clearColorFilter();
                secondStar.clearColorFilter();
                thirdStar.clearColorFilter();
                fourthStar.clearColorFilter();
                fifthStar.setColorFilter(starColor);
                break;
            case 5:
                firstStar.clearColorFilter();
                secondStar.clearColorFilter();
                thirdStar.clearColorFilter();
                fourthStar.clearColorFilter();
                fifthStar.clearColorFilter();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.star1) {
            updateRating(1);
        } else if (id == R.id.star2) {
            updateRating(2);
        } else if (id == R.id.star3) {
            updateRating(3);
        } else if (id == R.id.star4) {
            updateRating(4);
        } else if (id == R.id.star5) {
            updateRating(5);
        } else if (id == R.id.send) {
            // With no stored time `last` is 0, so the difference is the full epoch time and a
            // first send passes the check.
            long last = preferences.getLong(getString(R.string.last_feedback), 0);
            // min_between_reports is given in minutes
            if (System.currentTimeMillis() - last > getResources().getInteger(R.integer.min_between_reports) * 1000L * 60) {
                // Hiding send during the upload blocks duplicate submissions; `onComplete` shows
                // it again only on failure.
                sendButton.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                String message = feedbackText.getText().toString();
                int stars = rating;
                HashMap<String, Object> feedback = new HashMap<>();
                feedback.put("date", new Timestamp(new Date()));
                feedback.put("usr_msg", message);
                feedback.put("rating", stars);
                // `document()` with no id gets a generated id, so each send adds a new document
                // rather than overwriting one.
                feedbackStore.firestore.collection("feedback").document().set(feedback).addOnCompleteListener(this);
                waitView.setVisibility(View.GONE);
            } else {
                // Inside the cooldown nothing is uploaded; only the wait notice appears.
                waitView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.cancel || id == R.id.close) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feedback);


        preferences = getSharedPreferences(getString(R.string.logged_in), MODE_PRIVATE);

        firstStar = findViewById(R.id.star1);
        secondStar = findViewById(R.id.star2);
        thirdStar = findViewById(R.id.star3);
        fourthStar = findViewById(R.id.star4);
        fifthStar = findViewById(R.id.star5);
        feedbackText = findViewById(R.id.tell_more);
        sendButton = findViewById(R.id.send);
        View cancelButton = findViewById(R.id.cancel);
        View closeButton = findViewById(R.id.close);
        successView = findViewById(R.id.success);
        waitView = findViewById(R.id.wait10min);
        feedbackLayout = findViewById(R.id.feedback_layout);
        progressView = findViewById(R.id.progress);

        firstStar.setOnClickListener(this);
        secondStar.setOnClickListener(this);
        thirdStar.setOnClickListener(this);
        fourthStar.setOnClickListener(this);
        fifthStar.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        feedbackStore = new CloudSync(this);

        // Touches outside the window do not dismiss it, so cancel or close are the only ways out.
        setFinishOnTouchOutside(false);

        starColor = ContextCompat.getColor(this, R.color.stroke);

        // Every star starts tinted, meaning no rating is selected yet.
        firstStar.setColorFilter(starColor);
        secondStar.setColorFilter(starColor);
        thirdStar.setColorFilter(starColor);
        fourthStar.setColorFilter(starColor);
        fifthStar.setColorFilter(starColor);

        // Full width while the rating form is shown; `onComplete` shrinks the window after
        // success.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
