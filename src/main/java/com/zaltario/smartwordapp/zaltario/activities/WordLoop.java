/*
 * Runs a timed word loop for the language being learned. onCreate reads speed, round size and
 * language from preferences, then builds word statistics on an IO thread. On the main thread it
 * either shows a finished screen with a next-step intent or queries words and hands them to an
 * observer. A Timer fires TickTask one second after start and then every intervalMillis, and each
 * tick posts a WordLoopStep to the UI thread. For users without the subscription flag it adds a
 * banner, may read an interstitial frequency from Firebase Remote Config and load an interstitial,
 * and onResume applies energy-point gating and a timed purchase offer. The public fields hold the
 * state that the listeners, observers and tick steps receive through the activity reference.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z_2;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.preference.PreferenceManager;

import app.handlers.ActionClickListener2;
import app.handlers.ButtonClickListener;
import app.handlers.ConfirmDialogClickListener;
import app.handlers.DialogDismissListener2;
import app.handlers.LoopStartObserver;
import app.handlers.WordLoopCancelListener;
import app.handlers.WordsQueryObserver;

import app.billing.TextSpeaker;
import app.billing.WordStats;

import app.dialogs.EarnEnergyDialog;

import app.speech.SpeechInitCallback;

import app.words.PointRepository;
import app.words.Word;
import app.words.WordStatsSource;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import com.google.android.gms.tasks.Tasks;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.views.EnergyPointsView;

import ha.n_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ads.AdSizeHelper;

import util.CategoryTypeResolver;

import y4.k_2;

import za.b_2;
import za.f_2;

/**
 * Implements OnTouchListener so that pressing and releasing the cards view can pause and resume
 * the loop.
 */
public class WordLoop extends AppCompatActivity implements View.OnTouchListener {

    public static final int INITIAL_FLAG = 0;

    /**
     * Created at the end of onCreate; onDestroy cancels it and sets it back to null.
     */
    public Timer timer = null;
    public PointRepository wordRepository;
    public List<Word> words;
    public TextSpeaker loopController;
    public ImageView owlImage;
    public TextView wordDefText, wordEngText, finishText, pronounceText;
    public LinearLayout loopLayout;
    public LinearLayout finishedLayout;
    public Button finishButton, startButton;
    public Intent nextIntent;
    public View cardsView, volumeNoticeView;
    public EnergyPointsView energyPoints;
    public ImageView pauseImage;

    public SharedPreferences prefs;

    public String language;

    /**
     * intervalMillis is the tick period derived from the stored speed; wordCount is the row limit
     * for the word queries.
     */
    public int intervalMillis, wordCount;

    public int pendingCount = 0;

    /**
     * Holds WordStats.wordCount from the stats build, which CategoryTypeResolver.ordinal turns
     * into the branch taken in onSuccess.
     */
    public int loopState;
    /**
     * openCount is the persisted number of times this screen was created. interstitialEvery starts
     * at 3 and is replaced by the remote value in loadRemoteConfig.
     */
    public int openCount = 0, interstitialEvery = 3;

    public boolean autoAdvance = true;

    /**
     * Starts true. onResume clears it only when neither an energy dialog nor a purchase dialog
     * holds the loop.
     */
    public boolean paused = true;
    /**
     * Starts false, and nothing in this class sets it. Until it becomes true, a press on the cards
     * does not pause.
     */
    public boolean touchPauseEnabled = false;

    /**
     * Set when an interstitial finishes loading, and set back to null by the callback attached to
     * it.
     */
    public g5.a_2 interstitialAd;

    /**
     * Raised when the interstitial fails to load or its attached callback runs. onResume checks it
     * to decide on the purchase offer.
     */
    public boolean buyDialogPending = false;
    /**
     * Raised by both speech callbacks, so it marks that the engine's start attempt is over, not
     * that it succeeded.
     */
    public boolean speechFinished = false;
    public boolean showVolumeNotice;

    public ProgressBar progressBar;

    /*
     * loads the words and progress of the loop and sets everything in motion
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word__loop);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(null);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // The loop advances on a timer without touch input, so the screen is kept awake for its
        // whole run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        wordRepository = PointRepository.getInstance(this);

        // setup view
        owlImage = (ImageView) findViewById(R.id.owl);
        wordDefText = (TextView) findViewById(R.id.wordDEF);
        wordEngText = (TextView) findViewById(R.id.wordENG);
        pronounceText = (TextView) findViewById(R.id.pronounce);
        startButton = (Button) findViewById(R.id.startgame);
        loopLayout = (LinearLayout) findViewById(R.id.looplinear);
        finishedLayout = (LinearLayout) findViewById(R.id.loop_finished);
        finishButton = (Button) findViewById(R.id.loop_finish_btn);
        finishText = (TextView) findViewById(R.id.loop_finish_txt);
        cardsView = findViewById(R.id.loop_cards);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        pauseImage = (ImageView) findViewById(R.id.pause_img);
        energyPoints = (EnergyPointsView) findViewById(R.id.energy_points);
        volumeNoticeView = findViewById(R.id.increase_vol_notification);
        View closeVolMsg = findViewById(R.id.close_increase_msg);

        cardsView.setOnTouchListener(this);

        finishButton.setOnClickListener(new ButtonClickListener(this, 0));

        startButton.setOnClickListener(new ButtonClickListener(this, 1));

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        // Higher speed settings give shorter ticks. A stored speed of 5 gives (11 - 5) * 400 =
        // 2400 ms, and 10 gives 400 ms. The value must stay below 11, because Timer.schedule
        // rejects a period of zero or less.
        intervalMillis = (11 - sp.
                getInt("narspeed", getResources().getInteger(R.integer.interval))) * 400;

        //find user's setup word counts in a round or uses default
        wordCount = sp.getInt("wordcnt", getResources().getInteger(R.integer.noob_word_round));

        //gets language being learned
        prefs = getSharedPreferences(getString(R.string.logged_in), MODE_PRIVATE);
        // Defaults to "en". Besides picking the learned language, it is also pasted into the raw
        // SQL below as a column name of points.
        language = prefs.getString(getString(R.string.learnlang), "en");

        // Read, incremented and written back on every creation. apply() writes asynchronously, but
        // the incremented local copy is what the interstitial check uses.
        openCount = prefs.getInt(getString(R.string.loop_open_count), 0);
        openCount += 1;

        prefs.edit().putInt(getString(R.string.loop_open_count), openCount).apply();

        // if user has purchased ZALTARIO plus subscription, never show ads
        boolean hasZaltarioPlus = prefs.getBoolean(getString(R.string.sw_plus_active), false);
        // Without this flag, free users skip the energy logic both here and in onResume.
        boolean hasFinishedOnce = prefs.getBoolean(getString(R.string.user_has_finished_once), false);

        showVolumeNotice = prefs.getBoolean(getString(R.string.show_increase_vol_notification), true);
        //listen to vol notif closed
        closeVolMsg.setOnClickListener(new ButtonClickListener(this, 2));

        // Free users only. A user who has finished a loop before gets the remote config and
        // interstitial setup only with nonzero energy. A first-time user gets it unconditionally,
        // and the banner is added in either case.
        if (!hasZaltarioPlus) {
            if (hasFinishedOnce) {
                energyPoints.updatePoints();
                if (energyPoints.getPoints() == 0) {

                }
                else {
                    // user has energy, so we can load ads
                    loadRemoteConfig();
                }
            } else {
                // user never completed loop before, so has energy, load ads
                loadRemoteConfig();
            }

            // ZALTARIO FREE USE CASE with banner ad
            com.google.android.gms.ads.b_2 mAdView = new y4.h_2(this);
            // The banner ends up as a child of loopLayout, which onResume empties for subscribers.
            mAdView.setAdSize(AdSizeHelper.getAdSize(this));
            mAdView.setAdUnitId(this.getString(R.string.banner));

            y4.e_2.a_2 adBuilder = new y4.e_2.a_2();
            mAdView.a(new y4.e_2(adBuilder));
            loopLayout.addView(mAdView);
        }

        WordStatsSource wss = new WordStatsSource(this, language);

        // The stats are built on the IO scheduler, and the result is delivered on the main thread
        // so the view changes in onSuccess run there.
        wss.buildStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<WordStats>()
                {
                    @Override
                    public void onSuccess(WordStats o) {
                        WordStats ws = (WordStats) o;
                        // the stats decide what happens next in the loop
                        loopState = ws.wordCount;

                        // Only ordinals 0 to 3 have a branch. Any other value leaves the screen
                        // and nextIntent untouched.
                        switch (CategoryTypeResolver.ordinal(loopState)) {
                            case 0:
                                // this category is completed, suggest next
                                cardsView.setVisibility(View.GONE);
                                finishedLayout.setVisibility(View.VISIBLE);
                                // nextIntent is stored here for the finish button, which is wired
                                // to ButtonClickListener in onCreate.
                                nextIntent = new Intent(WordLoop.this, Categories.class);
                                owlImage.setImageDrawable(WordLoop.this.getDrawable(R.drawable.graduate));
                                finishText.setText(WordLoop.this.getString(R.string.finish_go_to_category));
                                finishButton.setText(WordLoop.this.getString(R.string.finish_go_cat_btn));
                                break;
                            case 1:
                                // no words to memorize, suggest send to filter
                                owlImage.setImageDrawable(WordLoop.this.getDrawable(R.drawable.confuse));
                                cardsView.setVisibility(View.GONE);
                                finishedLayout.setVisibility(View.VISIBLE);
                                nextIntent = new Intent(WordLoop.this, FilterWords.class);
                                finishText.setText(WordLoop.this.getString(R.string.finish_loop_to_filter));
                                finishButton.setText(WordLoop.this.getString(R.string.finish_loop_filter_btn));
                                break;
                            case 2: {
                                // Asks the repository for up to wordCount words of the current
                                // language. The list is copied into an ArrayList off the main
                                // thread before WordsQueryObserver receives it on the main thread.
                                Single<List<Word>> wilds = wordRepository.observeWords(language, String.valueOf(wordCount));
                                Single<ArrayList<Word>> obsWild = wilds.map(ArrayList<Word>::new).subscribeOn(Schedulers.io());
                                Scheduler mainThread = AndroidSchedulers.mainThread();
                                WordsQueryObserver observer = new WordsQueryObserver(WordLoop.this);
                                // A NullPointerException from subscribe is rethrown as it is.
                                // throwIfFatal rethrows fatal errors. Any other throwable is
                                // wrapped in a new NullPointerException with the original as its
                                // cause.
                                Objects.requireNonNull(observer, "observer is null");
                                try {
                                    obsWild.observeOn(mainThread).subscribe(observer);
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    Exceptions.throwIfFatal(e);
                                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                                    npe.initCause(e);
                                    throw npe;
                                }
                                progressBar.setVisibility(View.VISIBLE);
                                // ws.rate is truncated to an int for the bar. For example, 42.9
                                // shows as 42.
                                progressBar.setProgress((int) ws.rate);
                                break;
                            }
                            case 3: {
                                // words not seen yet in the selected categories
                                String query = "SELECT words.* FROM points,category JOIN words ON points.ext_id = words.ext_id AND category.ext_id = words.cat_id WHERE points."
                                        + language + " = -2 AND category.selected=1 ORDER BY RANDOM() LIMIT " + String.valueOf(wordCount);
                                SimpleSQLiteQuery rawQuery = new SimpleSQLiteQuery(query);
                                Single<List<Word>> obs = wordRepository.pointDao.observeWords(rawQuery);
                                Single<ArrayList<Word>> obsMapped = obs.map(ArrayList<Word>::new).subscribeOn(Schedulers.io());
                                Scheduler mainThread = AndroidSchedulers.mainThread();
                                // Same pattern as the branch above, but the random list goes to
                                // LoopStartObserver instead of WordsQueryObserver.
                                LoopStartObserver observer = new LoopStartObserver(WordLoop.this);
                                Objects.requireNonNull(observer, "observer is null");
                                try {
                                    obsMapped.observeOn(mainThread).subscribe(observer);
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    Exceptions.throwIfFatal(e);
                                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                                    npe.initCause(e);
                                    throw npe;
                                }
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });

        // Ready and error both set the flag, so an engine that failed to start counts as finished.
        loopController = new TextSpeaker(this, language, new SpeechInitCallback() {
            @Override
            public void onError(String uid) {
                speechFinished = true;
            }

            @Override
            public void onReady() {
                speechFinished = true;
            }
        });

        timer = new Timer();
        // The first tick comes after 1000 ms and the rest every intervalMillis. Timer runs
        // TickTask on its own background thread.
        timer.schedule(new TickTask(this), 1000L, intervalMillis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // cancel stops further ticks and purge drops the cancelled task. Nulling the field makes a
        // second pass through this check do nothing.
        if (timer!=null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if(loopController!=null) {
            // Frees the speech engine created in onCreate; the null check covers the case where
            // onCreate never reached that assignment.
            loopController.release();
        }

    }

    public final void loadRemoteConfig()
    {
        /*
         * Remote config first
         */
        y8.c_2 firebaseApp = y8.c_2.c();
        firebaseApp.a();
        b_2 remConfig = firebaseApp.d.a(f_2.class).c();

        za.c_2.b_2 settingsBuilder = new za.c_2.b_2();
        // The settings carry a minimum fetch interval of 3600, and the later preference key
        // minimum_fetch_interval_in_seconds shows the unit is seconds.
        long minFetchInterval = 3600;
        if (minFetchInterval < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. 3600 is an invalid argument");
        }
        settingsBuilder.a = minFetchInterval;
        za.c_2 remSettings = new za.c_2(settingsBuilder, null);
        Tasks.call(remConfig.c, new n_2(remConfig, remSettings));

        // read the in-app defaults from XML
        Context context = remConfig.a;
        // Collects key/value pairs from R.xml.remote_config_defaults. If the resources are missing
        // or parsing fails, it keeps whatever pairs were read up to that point, possibly none.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tag = null;
                String entryKey = null;
                String entryValue = null;
                // START_TAG records the current tag, and TEXT is kept only under "key" or "value".
                // An "entry" end tag stores the pair and resets both halves. Any end tag clears
                // the tag, so text between elements is ignored. For example,
                // <entry><key>show_Interstitial_every</key><value>3</value></entry> yields the
                // pair show_Interstitial_every → "3".
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing its key or value is logged and dropped instead of
                            // stored with a null half.
                            if (entryKey != null && entryValue != null) {
                                defaults.put(entryKey, entryValue);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            entryKey = null;
                            entryValue = null;
                        }
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                entryKey = xml.getText();
                                break;
                            case "value":
                                entryValue = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        ab.d_2 defaultsContainer = null;
        try {
            Date fetchTime = ab.d_2.f;
            JSONArray abtExperiments = new JSONArray();
            JSONObject personalizationMetadata = new JSONObject();
            // The string map becomes the configs object, with an empty experiments array and empty
            // metadata, so the defaults reach remote config as a set of string values.
            JSONObject configs = new JSONObject(defaults);
            defaultsContainer = new ab.d_2(configs, fetchTime, abtExperiments, personalizationMetadata);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        // The container is handed over only when the JSON step succeeded. On a JSONException the
        // defaults are skipped after logging.
        if (defaultsContainer != null) {
            remConfig.f.c(defaultsContainer).onSuccessTask(e1.c_2.t);
        }

        // fetch parameter values
        final String key = "show_Interstitial_every";

        ab.e_2 getHandler = remConfig.h;
        // The value is chosen from the activated data first, then the defaults, then 0 with a
        // warning. For example, with nothing activated and the XML default "3", value becomes 3.
        Long activatedValue = ab.e_2.b(getHandler.c, key);
        long value;
        if (activatedValue != null) {
            ab.d_2 activatedData = ab.e_2.a(getHandler.c);
            if (activatedData != null) {
                synchronized (getHandler.a) {
                    for (e6.d_2<String, ab.d_2> listener : getHandler.a) {
                        getHandler.b.execute(new ha.d_2(listener, key, activatedData));
                    }
                }
            }
            value = activatedValue;
        }
        else {
            Long defaultValue = ab.e_2.b(getHandler.d, key);
            if (defaultValue != null) {
                value = defaultValue;
            }
            else {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key));
                value = 0L;
            }
        }

        // The long is narrowed to int, and a 0 here turns interstitials off in the check below.
        interstitialEvery = (int) value;

        // fetch and activate for the next start
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remConfig.g;
        long fetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.a_2.i);
        fetchHandler.e.b().continueWithTask(fetchHandler.c, new t4.i_2(fetchHandler, fetchInterval)).onSuccessTask(e1.e_2.u)
                .onSuccessTask(remConfig.c, new za.a_2(remConfig, 0));
        // END of Remote-Config

        // continue with interstitial ads
        if (interstitialEvery != 0) {
            // if amount round per loop = 1 then load ad in every round!
            if ((openCount % interstitialEvery) == 0) {

                // Its overridden body drops the ad reference and marks the purchase offer pending
                // for the next onResume.
                y4.j_2 fcb = new y4.j_2() {
                    @Override
                    public void a() {
                        interstitialAd = null;
                        buyDialogPending = true;
                    }
                };

                String INTERSTITIAL_ADMOB = this.getString(R.string.interstitial);

                y4.e_2.a_2 adBuilder = new y4.e_2.a_2();

                g5.a_2.a(this, INTERSTITIAL_ADMOB, new y4.e_2(adBuilder), new g5.b_2() {

                    @Override
                    public void a(k_2 loadAdError) {
                        // A failed load also marks the offer pending, so onResume gets to the
                        // purchase check whether or not an ad arrives.
                        buyDialogPending = true;
                    }

                    @Override
                    public void b(Object ad) {
                        // The loaded ad is stored, given the callback above and then handed this
                        // activity.
                        g5.a_2 ig = (g5.a_2) ad;
                        interstitialAd = ig;
                        ig.b(fcb);
                        interstitialAd.d(WordLoop.this);
                    }
                });
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The Up arrow goes through the back dispatcher, so it acts the same as the system
                // back button.
                getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set on every pause. onResume then decides again whether to clear it.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // FREEMIUM USE CASE...
        boolean hasZaltarioPlus = prefs.getBoolean(getString(R.string.sw_plus_active), false);
        boolean hasFinishedOnce = prefs.getBoolean(getString(R.string.user_has_finished_once), false);

        // Subscribers always resume, lose the energy display and have the banner removed.
        // removeAllViews clears every child of loopLayout, not only the banner.
        if(hasZaltarioPlus)
        {
            paused = false;
            // ZALTARIO PLUS USE CASE NO ENERGY POINTS, REMOVE ADS...
            energyPoints.setVisibility(View.GONE);

            // remove the banner
            loopLayout.removeAllViews();
        }
        else
        {
            // ZALTARIO FREE USE CASE, NO ENERGY LOGIC IF HAS NEVER FINISHED ONE LOOP
            if(hasFinishedOnce)
            {
                // do energy logic ...
                energyPoints.updatePoints();
                // With zero energy, paused keeps its value from onPause or from the initial true.
                // The EarnEnergyDialog and its cancel and dismiss listeners then take over from
                // here.
                if (energyPoints.getPoints() == 0) {
                    // show dialog
                    Dialog dialog = new EarnEnergyDialog(this, R.style.SWDialog, this);
                    dialog.setOnCancelListener(new WordLoopCancelListener(this));
                    dialog.setOnDismissListener(new DialogDismissListener2(this, 0));
                    dialog.show();
                }
                else {
                    paused = false;
                }
            }
            else {
                paused = false;
                energyPoints.setVisibility(View.GONE);
            }
        }

        // after an interstitial, offer ZALTARIO plus at most every 12 hours
        if (buyDialogPending) {

            boolean hasFinishedOnceL = prefs.getBoolean(getString(R.string.user_has_finished_once), false);
            long lastBuyDialogAt = prefs.getLong(getString(R.string.last_buy_sw_dialog_time), 0);

            // Converts elapsed milliseconds to hours. For example, 13 hours is 46,800,000 /
            // 3,600,000 = 13, which passes the check. The stored default of 0 gives a very large
            // value, so the first offer passes. A negative result, from a clock set back, also
            // passes.
            float diff = (System.currentTimeMillis() - lastBuyDialogAt) / 3.6E06F;

            // Users who have never finished a loop keep buyDialogPending raised, so the check
            // repeats on later resumes.
            if (hasFinishedOnceL && (diff > 12.0f || diff < 0)) {
                buyDialogPending = false;
                // The loop is held while the offer is open. The timestamp is saved before the
                // dialog shows, which starts the 12-hour wait even if the dialog is dismissed at
                // once.
                paused = true;
                prefs
                        .edit()
                        .putLong(getString(R.string.last_buy_sw_dialog_time), System.currentTimeMillis())
                        .apply();
                Dialog dialog = new Dialog(this, R.style.SWDialogNoPaddingNoClip);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.buy_zaltario_dialog);

                Button buyBtn = (Button) dialog.findViewById(R.id.buy_sw_btn);
                TextView cancel = (TextView) dialog.findViewById(R.id.cancel);

                buyBtn.setOnClickListener(new ActionClickListener2(this, dialog));
                cancel.setOnClickListener(new ConfirmDialogClickListener(this, dialog));
                dialog.setOnDismissListener(new DialogDismissListener2(this, 1));
                dialog.show();
            }
        }

        // Hides the pause icon on every resume, even when a dialog has just left the loop paused.
        pauseImage.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press always consumes the event, but it pauses only when touchPauseEnabled is
                // set.
                if(touchPauseEnabled)
                {
                    paused = true;
                    pauseImage.setVisibility(View.VISIBLE);
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // user has finished touch
                paused = false;
                pauseImage.setVisibility(View.GONE);
                return true;
        }

        // Other actions, such as move, are passed on as a click and left unconsumed.
        v.performClick();
        return false;
    }

    /**
     * Runs on the Timer thread and only posts a WordLoopStep to the UI thread, so each step's view
     * work happens on the main thread.
     */
    public class TickTask extends TimerTask
    {
        public final Context context;

        public TickTask(Context context)
        {
            this.context = context;
        }

        @Override
        public void run() {

            WordLoop.this.runOnUiThread(new WordLoopStep(this));
        }
    }


}
