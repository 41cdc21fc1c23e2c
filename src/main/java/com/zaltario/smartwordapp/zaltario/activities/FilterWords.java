/*
 * Lets the user sort not-yet-practised words into known and not known by swiping cards, and stores
 * a point value for each word in PointRepository. On creation it loads word stats off the main
 * thread and maps their word count through CategoryTypeResolver.ordinal to decide whether to load
 * the unpractised words through FilterWordsObserver or to show a finish panel straight away. Each
 * swipe stores a point, moves currentIndex forward and calls refreshWordCount, which re-reads the
 * filtered count and decides whether to finish; a rewind moves back and resets that word's points
 * to 0. Both finish panels set nextIntent, which the finish button starts. A speech helper lives
 * from onResume to onPause, and a banner is added when the plus subscription is off.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ads.AdSizeHelper;

import app.billing.Logger2;
import app.billing.TextSpeaker;
import app.billing.WordStats;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.google.android.gms.ads.b_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zaltario.smartwordapp.zaltario.R;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;

import app.handlers.FilterWordsObserver;

import app.speech.SpeechInitCallback;

import util.CategoryTypeResolver;

import wordlist.FilterWordAdapter;

import app.words.PointRepository;
import app.words.Word;
import app.words.WordStatsSource;

import java.util.ArrayList;
import java.util.List;

public class FilterWords extends AppCompatActivity implements qc.a_2, View.OnClickListener {
    /**
     * Hides the card area, shows the finished panel with a graduate owl, and points the finish
     * button at Categories; only this panel changes the owl image.
     */
    public static void showFinishToCategories(FilterWords activity) {
        activity.owlImage.setImageDrawable(activity.getDrawable(R.drawable.graduate));
        activity.filterLayout.setVisibility(View.GONE);
        activity.finishedLayout.setVisibility(View.VISIBLE);
        activity.nextIntent = new Intent(activity, Categories.class);
        activity.finishText.setText(activity.getString(R.string.finish_go_to_category));
        activity.finishButton.setText(activity.getString(R.string.finish_go_cat_btn));
    }

    /**
     * Same as the categories finish but leads to WordLoop and leaves the owl image as it was.
     */
    public static void showFinishToLoop(FilterWords activity) {
        activity.filterLayout.setVisibility(View.GONE);
        activity.finishedLayout.setVisibility(View.VISIBLE);
        activity.nextIntent = new Intent(activity, WordLoop.class);
        activity.finishText.setText(activity.getString(R.string.finish_filter_to_loop));
        activity.finishButton.setText(activity.getString(R.string.start_learn));
    }

    public FilterWordAdapter wordsAdapter;
    public List<Word> words;
    public TextSpeaker wordSpeaker;
    public TextView wordsLeftText;
    public CardStackView cardStackView;
    public CardStackLayoutManager cardLayoutManager;
    public FloatingActionButton speakerButton;
    public View filterLayout;
    public View finishedLayout;
    public TextView finishText;
    public Button finishButton;
    public ImageView owlImage;
    /**
     * Null until a finish panel is shown, so the finish button does nothing before then.
     */
    public Intent nextIntent;
    public String learnLanguage;
    /**
     * Read from preferences, falling back to the word_pool_max_noob resource; it sets the title's
     * plural and is the count at which the pool counts as full.
     */
    public int wordPoolMax;
    /**
     * Index into words of the card on top: raised by each handled swipe and lowered by each
     * rewind.
     */
    public int currentIndex;
    /**
     * Both point values come from integer resources and are written by s for right and left
     * swipes.
     */
    public int knowValue;
    public int filteredValue;
    public Logger2 logger;
    public PointRepository wordRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_words);
        wordsLeftText = (TextView) findViewById(R.id.words_left);
        cardStackView = (CardStackView) findViewById(R.id.wordswipe);
        View knownButton = findViewById(R.id.know_button);
        View unknownButton = findViewById(R.id.dontknow_button);
        speakerButton = (FloatingActionButton) findViewById(R.id.speaker_button);
        FloatingActionButton rewindButton = (FloatingActionButton) findViewById(R.id.rewind_button);
        LinearLayout buttonContainer = (LinearLayout) findViewById(R.id.button_container);
        filterLayout = findViewById(R.id.filter_layout);
        finishedLayout = findViewById(R.id.filter_finished);
        finishText = (TextView) findViewById(R.id.filter_finish_txt);
        finishButton = (Button) findViewById(R.id.filter_finish_btn);
        owlImage = (ImageView) findViewById(R.id.owl);
        logger = Logger2.getInstance(this);
        knowValue = getResources().getInteger(R.integer.word_know);
        filteredValue = getResources().getInteger(R.integer.word_filtered);
        SharedPreferences preferences = getSharedPreferences(getString(R.string.logged_in), Context.MODE_PRIVATE);
        learnLanguage = preferences.getString(getString(R.string.learnlang), null);
        wordRepository = PointRepository.getInstance(this);
        wordPoolMax = preferences.getInt(getString(R.string.word_pool_max),
                getResources().getInteger(R.integer.word_pool_max_noob));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The plural form is chosen from wordPoolMax and the same number fills the
            // placeholder.
            actionBar.setTitle(getResources().getQuantityString(R.plurals.filter_header, wordPoolMax, wordPoolMax));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // The activity is passed a second time as the receiver of the card stack's callbacks,
        // which land in the overridden methods below.
        cardLayoutManager = new CardStackLayoutManager(this, this);
        cardStackView.setLayoutManager(cardLayoutManager);
        knownButton.setOnClickListener(this);
        unknownButton.setOnClickListener(this);
        speakerButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        boolean plusActive = preferences.getBoolean(getString(R.string.sw_plus_active), false);
        // words starts empty, so no cards show until the unpractised words are loaded.
        words = new ArrayList<>();
        wordsAdapter = new FilterWordAdapter(R.layout.filter_word_item, words);
        cardStackView.setAdapter(wordsAdapter);
        // Stats are built on an io thread and handled on the main thread; because onError is
        // empty, a failure leaves the screen as laid out, with no cards and no finish panel.
        new WordStatsSource(this, learnLanguage).buildStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<WordStats>() {
                    @Override
                    public void onSuccess(WordStats o) {
                        WordStats wordStatus = (WordStats) o;
                        // Mode 0 shows the categories finish, 1 loads the unpractised words, 2 and
                        // 3 show the loop finish; any other value leaves the screen unchanged.
                        int currentMode = CategoryTypeResolver.ordinal(wordStatus.wordCount);
                        switch (currentMode) {
                            case 0:
                                showFinishToCategories(FilterWords.this);
                                break;
                            case 1:
                                // The unpractised words for the learning language are fetched off
                                // the main thread and passed to FilterWordsObserver on the main
                                // thread.
                                wordRepository.observeUnpracticed(learnLanguage)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new FilterWordsObserver(FilterWords.this));
                                break;
                            case 2:
                            case 3:
                                showFinishToLoop(FilterWords.this);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
        if (!plusActive) {
            // No SW plus then show ads
            b_2 adView = new y4.h_2(this);
            adView.setAdSize(AdSizeHelper.getAdSize(this));
            adView.setAdUnitId(getString(R.string.banner));
            y4.e_2.a_2 adBuilder = new y4.e_2.a_2();
            y4.e_2 adRequest = new y4.e_2(adBuilder);
            adView.a(adRequest);
            buttonContainer.addView(adView);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The speaker is released here and built again in onResume, but only while learnLanguage
        // is set.
        if (wordSpeaker != null) {
            wordSpeaker.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (learnLanguage != null) {
            // If speech fails to start, the error is logged and the speaker button is hidden for
            // good; a successful start needs no action.
            wordSpeaker = new TextSpeaker(this, learnLanguage, new SpeechInitCallback() {
                @Override
                public void onError(String error) {
                    logger.logError("FilterWords", "Failed to load WordSpeak. Error: " + error);
                    speakerButton.setVisibility(View.GONE);
                }

                @Override
                public void onReady() {

                }
            });
        }
    }

    @Override
    public void s(Direction direction) {
        // Swipes once currentIndex has reached the end of words are ignored, so no point is
        // written past the list.
        if (currentIndex < words.size()) {
            String wordId = words.get(currentIndex).extId;
            // Only ordinals 0 and 1 store a point; any other direction still moves currentIndex
            // forward and refreshes the count, leaving that word's points unchanged.
            switch (direction.ordinal()) {
                case 0: // Swiped left: word not known
                    wordRepository.setPointValue(wordId, filteredValue, learnLanguage);
                    break;
                case 1: // Swiped right: word known
                    wordRepository.setPointValue(wordId, knowValue, learnLanguage);
                    break;
            }
            currentIndex++;
            refreshWordCount();
        }
    }

    /**
     * After each swipe or rewind the pool (filtered) count is fetched again. A full pool sends the user
     * to the loop even with cards left; for example, with wordPoolMax 10 and wordsLeft 10 the loop
     * finish shows. Once every card is swiped, the loop finish shows if any words are left and the
     * categories finish shows if none are.
     */
    public final void refreshWordCount() {
        wordRepository.observeFilteredCount(learnLanguage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer o) {
                        int wordsLeft = (int) o;
                        wordsLeftText.setText(getString(R.string.word_cnt_placeholder, wordsLeft, wordPoolMax));
                        // Only an exact match counts as full: with wordPoolMax 10, wordsLeft 11
                        // and cards still left, neither branch runs and the user keeps swiping.
                        if (wordsLeft == wordPoolMax) {
                            // Word pool is full, go to loop player directly
                            showFinishToLoop(FilterWords.this);
                        } else if (currentIndex >= words.size()) {
                            // All cards are swiped, set finish layout
                            if (wordsLeft > 0) {
                                showFinishToLoop(FilterWords.this);
                            } else {
                                // No unfiltered words, go back to categories
                                showFinishToCategories(FilterWords.this);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    @Override
    public void F() {
        // Card rewound: step back and reset the word's points
        currentIndex--;
        // After the decrement, currentIndex points at the card just brought back, so that word's
        // stored point value is reset to 0 before the count is re-read.
        wordRepository.setPointValue(words.get(currentIndex).extId, 0, learnLanguage);
        refreshWordCount();
    }

    @Override
    public void g() {
    }

    @Override
    public void d(View view, int position) {
    }

    @Override
    public void y(View view, int position) {
    }

    @Override
    public void w(Direction direction, float ratio) {
    }

    @Override
    public void onClick(View view) {
        // The five ids handled here are the views given this activity as click listener in
        // onCreate.
        if (view.getId() == R.id.know_button) {
            // The know and don't-know buttons set a right or left direction on the card stack
            // before it is triggered.
            qc.c_2 setting = new qc.c_2(Direction.Right, 200, new AccelerateInterpolator(), null);
            cardLayoutManager.r.e = setting;
            cardStackView.o0();
        } else if (view.getId() == R.id.dontknow_button) {
            qc.c_2 setting = new qc.c_2(Direction.Left, 200, new AccelerateInterpolator(), null);
            cardLayoutManager.r.e = setting;
            cardStackView.o0();
        } else if (view.getId() == R.id.speaker_button) {
            // Speaks the word on the top card, using the same currentIndex that swipes advance.
            if (words != null && words.size() > 0) {
                wordSpeaker.speak(words.get(currentIndex).word);
            }
        } else if (view.getId() == R.id.rewind_button) {
            if (cardStackView.getLayoutManager() instanceof CardStackLayoutManager) {
                CardStackLayoutManager layoutManager = (CardStackLayoutManager) cardStackView.getLayoutManager();
                // Rewinding is done by scrolling the card stack back one position, which leads to
                // the rewind callback above.
                cardStackView.smoothScrollToPosition(layoutManager.s.f - 1);
            }
        } else if (view.getId() == R.id.filter_finish_btn) {
            if (nextIntent != null) {
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above the target if it is already
                // in the back stack, and finish() then closes this screen.
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextIntent);
                finish();
            }
        }
    }
}
