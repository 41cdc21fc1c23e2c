/*
 * Runs a matching exercise over a list of words passed in the launching intent, showing the same
 * words in two lists, each in its own random order, side by side. Settings come from two places:
 * vibrate, animate and right-to-left from the default preferences, and the help hint, learning
 * language, subscription and finished-once flags from the private "logged_in" preferences. Drags
 * anywhere on the root layout go to DodotDragListener, and the check and remove buttons go to
 * ActionClickListener2 and ActionClickListener. Each of these is handed the activity itself, so
 * its public fields are the state shared with them. The success sound exists only between onResume
 * and onPause.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.WordStats;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.adapters.SpanningLinearLayoutManager;
import com.zaltario.smartwordapp.zaltario.views.EnergyPointsView;

import app.handlers.ActionClickListener;
import app.handlers.ActionClickListener2;
import app.handlers.DodotDragListener;

import listeners.WordActionListener;

import wordlist.WordListAdapter;

import app.words.PointRepository;
import app.words.Word;
import app.words.WordStatsSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DodotActivity extends AppCompatActivity implements WordActionListener {
    /**
     * A second list over the same Word objects as randomWords, since the copy in onCreate copies
     * references; a flag set on a word through one list is seen through the other.
     */
    public List<Word> shuffledWords;
    public List<Word> randomWords;
    public WordListAdapter primaryAdapter;
    public WordListAdapter secondaryAdapter;
    /**
     * When true, the two RecyclerViews swap roles and the help hand appears on the left instead of
     * the right.
     */
    public boolean rightToLeft;
    public boolean animateEnabled;
    public boolean showHelpInstruction;
    public boolean userHasFinishedOnce;
    public boolean vibrateEnabled;
    public boolean swPlusActive;
    /**
     * The word-list container's Y position, recorded on every window focus change; it stays 0
     * until the first one.
     */
    public int listTop;

    public String learnLanguage;
    public Vibrator vibrator;
    public MediaPlayer correctSound;
    public RecyclerView primaryWordsList;
    public RecyclerView secondaryWordsList;
    public Button removeFromPracticeButton;
    public View leftHand;
    public View rightHand;
    public View spacerView;
    public View wordListsContainer;
    public ProgressBar progressBar;
    public EnergyPointsView energyPointsView;
    public SharedPreferences loggedInPreferences;
    public ObjectAnimator handAnimator;
    public int[] recentPositions;
    /** The confetti colours, drawn anew before each burst. */
    public final int[] RGBVALUES = new int[5];
    public WordStats wordStatus;
    public Random random;
    public PointRepository wordRepository;
    public int currentMode = 1;
    public static final int DEFAULT_VALUE = 0;
    public int selectedIndex = -1;
    public int draggedIndex = -1;
    public int lastPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dodot);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(null);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Vibrate and animate default to on and right-to-left to off when the keys were never
        // stored.
        vibrateEnabled = preferences.getBoolean(getString(R.string.vibrate), true);
        animateEnabled = preferences.getBoolean(getString(R.string.animate), true);
        rightToLeft = preferences.getBoolean(getString(R.string.rtldodot), false);
        loggedInPreferences = getSharedPreferences(getString(R.string.logged_in),
                Context.MODE_PRIVATE);
        // The hint stays on until this key is stored as false.
        showHelpInstruction = loggedInPreferences.getBoolean(getString(R.string.showUserHelpInstruction), true);
        if (rightToLeft) {
            primaryWordsList = (RecyclerView) findViewById(R.id.wordslist);
            secondaryWordsList = (RecyclerView) findViewById(R.id.defwordslist);
        } else {
            primaryWordsList = (RecyclerView) findViewById(R.id.defwordslist);
            secondaryWordsList = (RecyclerView) findViewById(R.id.wordslist);
        }
        Button checkUserButton = (Button) findViewById(R.id.checkUser);
        leftHand = findViewById(R.id.dodothand_left);
        rightHand = findViewById(R.id.dodothand_right);
        removeFromPracticeButton = (Button) findViewById(R.id.remove_from_practice);
        spacerView = findViewById(R.id.spacer);
        wordListsContainer = findViewById(R.id.wordslists);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        energyPointsView = (EnergyPointsView)findViewById(R.id.energy_points);
        recentPositions = new int[10];
        random = new Random();
        learnLanguage = loggedInPreferences.getString(getString(R.string.learnlang), null);
        WordStatsSource wordStatsSource = new WordStatsSource(this, learnLanguage);
        // blockingGet waits on the main thread until the stats are built, and rethrows any error
        // from the Single here, which ends onCreate.
        wordStatus = wordStatsSource.buildStats().blockingGet();
        // The progress bar stays visible only when wordCount is exactly 3; any other count hides
        // it.
        if (wordStatus.wordCount != 3) {
            progressBar.setVisibility(View.GONE);
        }
        // The check listener is given the same stats source built above, so it can rebuild the
        // stats later.
        checkUserButton.setOnClickListener(new ActionClickListener2(this, wordStatsSource));
        removeFromPracticeButton.setOnClickListener(new ActionClickListener(this));
        wordRepository = PointRepository.getInstance(this);
        Intent intent = getIntent();
        randomWords = intent.getParcelableArrayListExtra("randomWords");
        // Without the "randomWords" extra the activity closes; the return is needed because
        // finish() does not stop the rest of onCreate, which would otherwise copy and shuffle a
        // null list.
        if (randomWords != null) {
            shuffledWords = new ArrayList<>(randomWords);
        } else {
            finish();
            return;
        }
        // Each list is shuffled on its own, so the two columns almost always differ in order,
        // while both keep the same words.
        Collections.shuffle(shuffledWords);
        Collections.shuffle(randomWords);
        // A missing "progress" extra gives DEFAULT_VALUE, 0.
        progressBar.setProgress(intent.getIntExtra("progress", DEFAULT_VALUE));
        // Both adapters use the same item layout and report to this activity; only the two flags
        // differ, false/false here and true/true for the second list.
        primaryAdapter = new WordListAdapter(this, R.layout.dodotitem, randomWords,
                false, false, this);
        primaryWordsList.setLayoutManager
                (new SpanningLinearLayoutManager(this));
        primaryWordsList.setAdapter(primaryAdapter);
        secondaryAdapter = new WordListAdapter(this, R.layout.dodotitem, shuffledWords,
                true, true, this);
        secondaryWordsList.setLayoutManager
                (new SpanningLinearLayoutManager(this));
        secondaryWordsList.setAdapter(secondaryAdapter);
        if (showHelpInstruction) {
            // Animated hand hint on the side the user drags from
            if (rightToLeft) {
                // With only an end value, the hand slides from its current offset down to 500
                // pixels over 1.5 s and restarts forever until hideHandAnimation stops it.
                handAnimator = ObjectAnimator.ofFloat(leftHand, "translationY", 500);
                leftHand.setVisibility(View.VISIBLE);
            } else {
                handAnimator = ObjectAnimator.ofFloat(rightHand, "translationY", 500);
                rightHand.setVisibility(View.VISIBLE);
            }
            if (handAnimator != null) {
                handAnimator.setDuration(1500);
                handAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                handAnimator.start();
            }
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        CoordinatorLayout linearLayout = findViewById(R.id.alldodot);
        // Attaching the listener to the whole coordinator layout lets drop events arrive even
        // outside the two lists.
        linearLayout.setOnDragListener(new DodotDragListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns the remove button on, with the normal drawable, as soon as any word in randomWords has
     * isDeleting set, and off with the disabled drawable otherwise, including when the list is
     * empty.
     */
    public void updateRemoveButton() {
        boolean selected = false;
        for (Word w : randomWords) {
            if (w.isDeleting) {
                selected = true;
                break;
            }
        }
        if (selected) {
            removeFromPracticeButton.setEnabled(true);
            removeFromPracticeButton.setBackground(getDrawable(R.drawable.mybutton));
        } else {
            removeFromPracticeButton.setEnabled(false);
            removeFromPracticeButton.setBackground(getDrawable(R.drawable.mydisbutton));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // getY is the container's position within its parent, read here because layout has
        // finished by the time the window gains focus.
        listTop = (int) wordListsContainer.getY();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Releasing and nulling the player here means correctSound is null whenever the activity
        // is paused, so any user of it has to check for null.
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        correctSound = MediaPlayer.create(this, R.raw.correct);
        swPlusActive = loggedInPreferences.getBoolean(getString(R.string.sw_plus_active), false);
        userHasFinishedOnce = loggedInPreferences.getBoolean(getString(R.string.user_has_finished_once), false);
        // Energy points show only for users without the plus subscription who have finished at
        // least once; everyone else sees no view.
        if (!swPlusActive && userHasFinishedOnce) {
            energyPointsView.showPoints(false, null);
        } else {
            energyPointsView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the hint once: pausing the animator, hiding both hands (whichever was shown) and
     * clearing both the animator and the flag, so later calls do nothing.
     */
    public void hideHandAnimation() {
        if (showHelpInstruction) {
            if (handAnimator != null) {
                handAnimator.pause();
                rightHand.setVisibility(View.GONE);
                leftHand.setVisibility(View.GONE);
                handAnimator = null;
                showHelpInstruction = false;
            }
        }
    }
}
