/*
 * Main screen of the app: a navigation drawer with the user's profile, language flags and
 * daily-goal progress, above a winding road whose buttons lead to the learning screens. onCreate
 * binds views, builds the repositories and preferences, runs a one-time database migration and
 * reschedules notifications. onResume applies per-visit state from intent extras, purchases, the
 * signed-in user and stored flags. onWindowFocusChanged draws the road into a bitmap, places the
 * buttons along it, and fills a progress overlay from word stats loaded on an io thread.
 * updateDailyProgress then fills the drawer's daily bar from preference counters. onClick routes
 * every registered view to the next screen.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z_2;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wordlist.WordListAdapter;

import callbacks.ActivityCallback;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;
import com.zaltario.smartwordapp.zaltario.dialogs.UserFeedback;
import com.zaltario.smartwordapp.zaltario.views.EnergyPointsView;
import com.zaltario.smartwordapp.zaltario.views.NotificationNumber;
import com.zaltario.smartwordapp.zaltario.views.NotificationView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import database.u_2;

import e9.f_2;
import e9.r_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import h6.b_2;

import ha.a0_2;
import ha.b0_2;
import ha.p_2;
import ha.v_2;

import androidx.core.content.ContextCompat;

import app.handlers.ActionClickListener2;
import app.handlers.DialogDismissListener;
import app.handlers.DialogDismissListener2;
import app.handlers.LearningPositionObserver;

import app.signals.dw0;
import app.signals.in;
import app.signals.jm;
import app.signals.on;
import app.signals.qv;
import app.signals.x5_2;
import app.signals.xb0;
import app.signals.xj;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import notifications.NotificationScheduler;

import app.words.CategoryRepository;
import app.words.PointRepository;
import app.words.WordRepository;
import app.words.WordScoreFunction;
import app.words.WordStatsSource;
import app.billing.WordStats;

import util.CategoryTypeResolver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.billing.Logger2;
import app.billing.BillingSetup;
import app.billing.CloudSync;
import app.billing.DailyGoalPrefs;
import app.billing.FailureLogger;
import app.billing.Translator;
import app.billing.TextSpeaker;
import app.billing.AppUtils;

/**
 * The activity registers itself as the click listener for every header and road view, and as the
 * drawer's item listener. It also acts as the ActivityCallback exposed through dialogCallback.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, ActivityCallback
{
    public static final int REQUEST_CODE = 0;
    public DrawerLayout drawerLayout;
    public NotificationView notificationView;

    public WordRepository wordRepository;
    public PointRepository pointRepository;
    /**
     * Built in onCreate for the stored learn language. Its buildStats() supplies the data for the
     * road progress overlay on each focus change.
     */
    public WordStatsSource wordStats;
    public DailyGoalPrefs dailyGoalPrefs;

    public x5_2 shareHelper;
    public BillingSetup billingSetup;
    public TextView userNameText;
    public TextView signInText;
    public ImageView userImage;
    public ImageView languageFlag;
    public ImageView learnLangFlag;
    public ImageView filterButton;
    public ImageView loopButton;
    public ImageView finishButton;
    public ProgressBar dailyProgress;
    public TextView dailyProgressText;
    public View beaconView;
    public NotificationNumber notificationNumber;
    public TextView percentageText;
    public View buyButton;
    public View plusLogo;
    public ImageView darkSwitch;
    /**
     * Re-read from the "darkmode" key on every resume. It picks the switch icon, and onClick uses
     * it to choose which night mode to force.
     */
    public boolean darkMode;
    /**
     * A private preferences file named by the logged_in string. It holds the languages, the last
     * migrated version and the dialog and dot flags. The preferences field is the default file,
     * which holds the darkmode and notification switches.
     */
    public SharedPreferences loggedInPrefs;
    public SharedPreferences preferences;

    public View categoryFrame;

    /**
     * Read once from FirebaseAuth in onCreate and not refreshed in onResume. The drawer's user
     * section therefore reflects the user as of creation; it is null when nobody is signed in.
     */
    public f_2 currentUser;
    /**
     * Both languages come from loggedInPrefs in onCreate and stay null if never stored. They feed
     * the translator, the migration, the word list adapter and the flag images.
     */
    public String learnLang;
    public String motherLang;

    public TextSpeaker textSpeaker;
    public Logger2 logger;
    public CloudSync cloudSync;
    /**
     * Points at this activity, so dialogs that need an ActivityCallback end up in onConfirm.
     */
    public ActivityCallback dialogCallback = this;

    /**
     * Current road stage, decides where the start button leads
     */
    public int learnStep = 1;
    /**
     * Disposed in onDestroy, and before each new road subscription in onWindowFocusChanged,
     * whenever it holds a value.
     */
    public Disposable roadProgress;

    /**
     * Static helper that switches the drawer between the plus logo and the buy button. On the
     * non-plus path it first runs a guarded one-time initialisation, then shows the buy button and
     * hides the logo.
     */
    public static void setPlusActive(MainActivity activity, boolean plusActive)
    {
       if (plusActive)
       {
           activity.buyButton.setVisibility(View.GONE);
           activity.plusLogo.setVisibility(View.VISIBLE);
       }
       else
       {
           // Initialise the Mobile Ads SDK once
           jm adsSettings = jm.a();
           // The lock on adsSettings.b makes the check and set of the flags atomic when two
           // callers arrive together.
           synchronized (adsSettings.b)
           {
               // Initialisation runs only while both d and e_4 are false.
               if (!adsSettings.d && !adsSettings.e_4)
               {
                   // d is set before any work starts, so a later call skips even if the work below
                   // throws.
                   adsSettings.d = true;
                   try
                   {
                       // xb0.t is created lazily on first use and reused afterwards.
                       if (xb0.t == null)
                       {
                           xb0.t = new xb0(6);
                       }
                       xb0.t.y(activity, null);
                       adsSettings.c(activity);
                       adsSettings.c.j4(new qv());
                       adsSettings.c.c();
                       adsSettings.c.A1(null, new b_2<>(null));
                       on.a(activity);
                       in<Boolean> initFlag = on.j3;
                       // Both the flag lookup and the suffix test of b() must fail before the
                       // fallback dw0 is attached and the message is logged.
                       if (!xj.d.c.a(initFlag).booleanValue() && !adsSettings.b().endsWith("0"))
                       {
                           e.c_2.t("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                           adsSettings.g = new dw0(adsSettings);
                       }
                   }
                   catch (RemoteException ex)
                   {
                       // A RemoteException is only logged. Because d is already true, the
                       // initialisation is not retried by later calls.
                       e.c_2.x("MobileAdsSettingManager initialization failed", ex);
                   }
               }
           }
           // The buy button appears whether or not the initialisation succeeded or was skipped.
           activity.buyButton.setVisibility(View.VISIBLE);
           activity.plusLogo.setVisibility(View.GONE);
       }
    }

    /**
     * Marks the user as having finished once, then shows a dialog listing the finished words with
     * their count. The list is a raw List handed straight to WordListAdapter.
     */
    public static void showWordsFinished(MainActivity activity, List finishedWords)
    {
        // Once this flag is true, onResume shows the energy points view, unless plus is active.
        activity.loggedInPrefs.edit().putBoolean(activity.getString(R.string.user_has_finished_once), true).apply();
        // The dialog uses the app theme rather than a dialog style and has no title bar.
        final Dialog dialog = new Dialog(activity, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.words_finished);
        Button close_btn = dialog.findViewById(R.id.close_btn);
        RecyclerView word_list = dialog.findViewById(R.id.word_list);
        TextView word_count = dialog.findViewById(R.id.word_count);
        // The count comes from the list size, so an empty list shows 0 and an empty list.
        word_count.setText(String.valueOf(finishedWords.size()));

        WordListAdapter aa = new WordListAdapter(activity, R.layout.word_item, finishedWords, activity.textSpeaker, false, activity.learnLang);
        LinearLayoutManager llm = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        word_list.setLayoutManager(llm);
        word_list.setAdapter(aa);

        // The close button and the dismiss listener are separate handlers. Closing by the button
        // also passes through the dismiss listener.
        close_btn.setOnClickListener(new ActionClickListener2(activity, dialog));

        dialog.setOnDismissListener(new DialogDismissListener2(activity));

        dialog.show();
    }

    /**
     * Logs the failure, stores the failing category id on the notification view, and shows the
     * error text.
     */
    public void showCategoryError(String catid)
    {
        logger.logError("MainActivity", "error on downloading external category");
        notificationView.errorText = catid;
        notificationView.show(getString(R.string.get_cat_err), 3);
    }

    /**
     * Centres a view on the road point (x, y) by subtracting half of the road_btn dimension. The
     * view's actual size is not used. With road_btn = 80 and a point of (780, 120), the view lands
     * at (740, 80).
     */
    public final void placeRoadView(View view, float x, float y)
    {
        float half_dim = getResources().getDimension(R.dimen.road_btn) / 2;
        view.setX(x - half_dim);
        view.setY(y - half_dim);
    }

    /**
     * Back closes this activity and the ones below it with the same affinity, instead of returning
     * to an earlier screen.
     */
    @Override
    public void onBackPressed()
    {
        finishAffinity();
    }

    /**
     * Setup runs in a fixed order. Views and the toolbar come first, then preferences and
     * repositories, then the languages the translator and stats depend on, then the click wiring,
     * the migration and the notifications.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Start of the timing that the last log line reports in milliseconds.
        long startTime = System.nanoTime();
        super.onCreate(savedInstanceState);

        logger = Logger2.getInstance(this);
        shareHelper = new x5_2(this, 7);

        setContentView(R.layout.activity_main);
        // The current user is captured here and only here.
        currentUser = FirebaseAuth.getInstance().f;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setTitle(null);
        }
        notificationView = findViewById(R.id.main_notification);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle links the toolbar's drawer icon to the drawer. It must be added as a listener
        // and synced so the icon matches the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Register the toggle as drawer listener
        drawerLayout.addDrawerListener(toggle);
        // Sync the toggle indicator with the drawer state
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // First child of the header layout is the navigation header
        View navHead = navigationView.getHeaderView(0);
        ImageView closeNavButton = navHead.findViewById(R.id.close_nav);
        View languageFlagView = navHead.findViewById(R.id.language_flag);
        View facebookPageButton = navigationView.findViewById(R.id.facebook_page);
        View telegramButton = navigationView.findViewById(R.id.telegram_group);
        // Both preference files must be ready before the language reads and the migration below.
        loggedInPrefs = getSharedPreferences(getString(R.string.logged_in), Context.MODE_PRIVATE);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        pointRepository = PointRepository.getInstance(this);
        wordRepository = WordRepository.getInstance(this);
        dailyGoalPrefs = new DailyGoalPrefs(this);

        cloudSync = new CloudSync(this);

        // The languages are read before WordStatsSource, Translator and the migration, since all
        // three take them as input.
        learnLang = loggedInPrefs.getString(getString(R.string.learnlang), null);
        motherLang = loggedInPrefs.getString(getString(R.string.motherlang), null);

        wordStats = new WordStatsSource(this, learnLang);

        // The app translator is built from the two stored languages. The task returned by a(...)
        // receives a success listener holding both translators and a failure listener wrapping the
        // app translator.
        Translator zaltarioTranslator = new Translator(motherLang, learnLang, logger);
        fb.d_2 mlkTranslator = fb.d_2.b();

        mlkTranslator.a(com.google.mlkit.nl.translate.b_2.class)
                .addOnSuccessListener(new s4.g_2(zaltarioTranslator, mlkTranslator))
                .addOnFailureListener(new FailureLogger(zaltarioTranslator, 0));

        // This is the same header view as navHead above, read again to bind the drawer's user and
        // progress views.
        View sideHeader = navigationView.getHeaderView(0);
        userNameText = sideHeader.findViewById(R.id.user_name);
        userImage = sideHeader.findViewById(R.id.user_image);
        languageFlag = sideHeader.findViewById(R.id.language_flag);
        dailyProgress = sideHeader.findViewById(R.id.daily_prog);
        dailyProgressText = sideHeader.findViewById(R.id.daily_prog_txt);
        View dailyGoalPanel = sideHeader.findViewById(R.id.daily_prog_panel);
        buyButton = sideHeader.findViewById(R.id.buy_sw_btn);
        plusLogo = sideHeader.findViewById(R.id.sw_plus_logo);
        darkSwitch = sideHeader.findViewById(R.id.dark_switch);
        signInText = sideHeader.findViewById(R.id.sign_in);
        learnLangFlag = findViewById(R.id.learn_lang_flag);
        ImageView categoryButton = findViewById(R.id.usr_category);
        filterButton = findViewById(R.id.usr_filter);
        loopButton = findViewById(R.id.usr_loop);
        ImageButton wordListButton = findViewById(R.id.word_list);
        ImageButton userButton = findViewById(R.id.profile_btn);
        ImageButton settingsButton = findViewById(R.id.settings);
        ImageButton showDailyGoalButton = findViewById(R.id.daily_goal);
        finishButton = findViewById(R.id.finish);
        FloatingActionButton startLearnButton = findViewById(R.id.startlearn);
        beaconView = findViewById(R.id.prog_beacon);
        percentageText = findViewById(R.id.prog_percantage);
        notificationNumber = findViewById(R.id.notif_layout);
        ImageView progBeaconImg = findViewById(R.id.prog_beacon_img);
        categoryFrame = findViewById(R.id.usr_category_frame);

        // Every view here routes to onClick, which tells them apart by id.
        languageFlagView.setOnClickListener(this);
        closeNavButton.setOnClickListener(this);
        darkSwitch.setOnClickListener(this);
        learnLangFlag.setOnClickListener(this);
        categoryButton.setOnClickListener(this);
        categoryFrame.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        loopButton.setOnClickListener(this);
        notificationNumber.setOnClickListener(this);
        wordListButton.setOnClickListener(this);
        showDailyGoalButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        userButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        startLearnButton.setOnClickListener(this);
        userImage.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        dailyGoalPanel.setOnClickListener(this);
        progBeaconImg.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        signInText.setOnClickListener(this);
        facebookPageButton.setOnClickListener(this);
        telegramButton.setOnClickListener(this);

        // Checking database versions to update when needed.
        logger.logInfo("MainActivity", "Syncing database version to app version...");
        // A migration runs only when the stored version is below 47. That includes a first run,
        // where the default is 0.
        int prev_version = loggedInPrefs.getInt(getString(R.string.last_app_ver), 0);
        if (47 > prev_version)
        {
            logger.logInfo("MainActivity", "Updating database from version " + prev_version + " to version 47");
            CategoryRepository categoryRepository = CategoryRepository.getInstance(this);
            // Selects the words whose category has user_cat = 0, joined on category.ext_id =
            // words.cat_id. Words in user categories are kept.
            String deleteSwWordsQuery =  "DELETE FROM words WHERE wordid IN (SELECT words.wordid from category " +
                    "JOIN words ON category.ext_id = words.cat_id " +
                    "WHERE category.user_cat=0)";
            // The delete statement is run through the DAO's raw count query call.
            wordRepository.wordDao.countRaw(new SimpleSQLiteQuery(deleteSwWordsQuery));
            logger.logInfo("MainActivity", "All ZaltaRio words has been deleted");
            // andThen makes the words load start only after the categories have loaded.
            Completable watchCategoryDownload =

                    categoryRepository.loadCategories(motherLang, learnLang).andThen(wordRepository.loadLanguageWords(this));

            // Blocks onCreate until both loads complete. If the Completable fails, the exception
            // propagates, the version below is not saved, and the migration runs again on the next
            // creation.
            watchCategoryDownload.blockingAwait();

            logger.logInfo("MainActivity", "Categories and Words database has been updated for lang: " + motherLang + " -> " + learnLang);

            // Storing 47 marks the migration as done, so later creations skip it.
            loggedInPrefs.edit().putInt(getString(R.string.last_app_ver), 47).apply();
        }
        logger.logInfo("MainActivity", "Database is synced.");
        logger.logInfo("MainActivity", "Setting up notifications...");
        //Clear all notifications
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Every pending notification is cleared before the enabled schedules are set up again.
        notificationManager.cancelAll();
        int dailyGoalState = dailyGoalPrefs.getDailyGoal();
        // The daily goal notification is on by default and is skipped when getDailyGoal() returns
        // 1.
        if (preferences.getBoolean("daily_goal_notifications", true) && dailyGoalState != 1)
        {
            NotificationScheduler.scheduleDailyGoal(this, true);
            logger.logInfo("MainActivity", "Daily goal notifications is on");
        }
        // The daily word notification is on by default and is independent of the goal state.
        if (preferences.getBoolean("daily_word_notifications", true))
        {
            NotificationScheduler.scheduleDailyWord(this, true);
            logger.logInfo("MainActivity", "Daily word notifications is on");
        }

        // This flag is set back to true on every creation.
        loggedInPrefs.edit().putBoolean(getString(R.string.show_increase_vol_notification), true).apply();

        long endTime = System.nanoTime();
        logger.logInfo("MainActivity", "onCreate() finished in " + TimeUnit.MILLISECONDS.convert((endTime - startTime), TimeUnit.NANOSECONDS) + "ms ");
    }

    /**
     * Disposes the road subscription if one exists, then clears the database instances held by
     * AppDatabase after the activity is gone.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (roadProgress != null)
        {
            roadProgress.dispose();
        }
        AppDatabase.clearInstances();
    }

    /**
     * Runs on every return to the screen. It handles the one-shot extras, rebuilds billing,
     * refreshes the user and flag views, and reapplies the stored switches.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        Intent intent = getIntent();
        // The extra is removed once read, so a later resume does not fetch the category
        // again.
        String catId = intent.getStringExtra("catid");
        if (catId != null)
        {
            // The extra is removed before the fetch starts, which keeps a quick second resume from
            // requesting the same category again.
            intent.removeExtra("catid");
            logger.logInfo("MainActivity", "Getting external category. catid=" + catId);
            notificationView.show(getString(R.string.getting_ext_cat), 1);
            com.google.firebase.firestore.a_2 categoryDoc = cloudSync.firestore.a("usercategory").d(catId);
            // Fetch the category document once
            // The callback receives the category id, so the handler knows which category was
            // requested.
            categoryDoc.get().addOnCompleteListener(new s4.g_2(this, catId));
        }

        logger.logInfo("MainActivity", "Syncing user purchases...");
        // A new BillingSetup is created on every resume, with a listener bound to this activity.
        billingSetup = new BillingSetup(this, new PurchaseStateListener(this), IgnoredPurchasesListener.INSTANCE);

        logger.logInfo("MainActivity", "Updating user info...");
        //Disable Guest user field
        loggedInPrefs.edit().putBoolean(getString(R.string.guest_enabled), false).apply();

        // The launcher round icon is shown both while an image loads and if it fails, and every
        // image is centre-cropped.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round);

        // With no user, the drawer keeps its layout defaults for the name, sign-in text and image.
        if (currentUser != null)
        {
            if (currentUser.w1())
            {
                logger.logInfo("MainActivity", "Anonymous user, showing sign in button");
                signInText.setVisibility(View.VISIBLE);
                userNameText.setVisibility(View.GONE);

                Glide.with(MainActivity.this)
                        .load(R.mipmap.ic_launcher).apply(options).into(userImage);
            }
            else
            {
                userNameText.setVisibility(View.VISIBLE);
                signInText.setVisibility(View.GONE);
                // Each provider profile overwrites the name and the image, so the last profile
                // returned by t1() is the one shown.
                for (r_2 profile : currentUser.t1())
                {
                    logger.logInfo("MainActivity", "User is logged in via provider: " + profile.j1());
                    userNameText.setText(profile.c1());
                    com.bumptech.glide.RequestManager requestManager = Glide.with(MainActivity.this);
                    Uri photoUri = profile.B();
                    requestManager
                            .load(photoUri).apply(options)
                            .into(userImage);
                }
            }
        }

        // Loads the mother language flag into the drawer and the learn language flag into the
        // road's starting point.
        AppUtils.loadCircleImage(this, motherLang, languageFlag);
        AppUtils.loadCircleImage(this, learnLang, learnLangFlag);

        logger.logInfo("MainActivity", "Updating My Words cateroy notification dot...");
        // A positive stored count shows the badge with that number and sets show_fav_dot. Zero or
        // a missing value hides the badge and clears the dot flag.
        int favWordsCount = loggedInPrefs.getInt(getString(R.string.last_fav_word_count), 0);
        if (favWordsCount > 0)
        {
            notificationNumber.countText.setText(String.valueOf(favWordsCount));
            notificationNumber.setVisibility(View.VISIBLE);
            loggedInPrefs.edit().putBoolean(getString(R.string.show_fav_dot), true).apply();
        }
        else
        {
            loggedInPrefs.edit().putBoolean(getString(R.string.show_fav_dot), false).apply();
            notificationNumber.setVisibility(View.GONE);
        }
        boolean swPlusActive = loggedInPrefs.getBoolean(getString(R.string.sw_plus_active), false);

        EnergyPointsView energyPointsView = findViewById(R.id.energy_points);
        boolean hasFinishedOnce = loggedInPrefs.getBoolean(getString(R.string.user_has_finished_once), false);

        // Energy points are shown only to non-plus users who have finished once, which
        // showWordsFinished records.
        if (swPlusActive || !hasFinishedOnce)
        {
            energyPointsView.setVisibility(View.GONE);
        }
        else
        {
            energyPointsView.updatePoints();
            energyPointsView.showPoints(false, null);
        }
        // The sun icon is shown in dark mode and the night icon otherwise, so the icon shows the
        // mode a tap will switch to.
        darkMode = preferences.getBoolean("darkmode", false);
        if (darkMode)
        {
            Glide.with(this).load(R.drawable.ic_sun).into(darkSwitch);
        }
        else
        {
            Glide.with(this).load(R.drawable.ic_night).into(darkSwitch);
        }
        // The extra is consumed once. Only the FilterWords and WordLoop class names open a screen;
        // any other value is dropped.
        String activityToOpen = intent.getStringExtra("open_activity");
        if (activityToOpen != null)
        {
            intent.removeExtra("open_activity");
            if (activityToOpen.equals(FilterWords.class.getName()))
            {
                startActivity(new Intent(MainActivity.this, FilterWords.class));
            }
            else if (activityToOpen.equals(WordLoop.class.getName()))
            {
                startActivity(new Intent(MainActivity.this, WordLoop.class));
            }
        }
    }

    /**
     * Redraws the road and its progress on every focus change, whether focus is gained or lost.
     * All geometry is derived from the screen width alone.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        logger.logInfo("MainActivity", "Drawing road...");
        ImageView drawingView = findViewById(R.id.drawing);
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        //device screen width
        int smallestHeight = display.widthPixels;
        // The stroke is width / 13, so a 1000 px screen gives a road about 76.9 px wide.
        Paint rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.STROKE);
        float stroke = smallestHeight / 13f;
        rectPaint.setStrokeWidth(stroke);
        rectPaint.setColor(ContextCompat.getColor(this, R.color.road));

        Path roadPath = new Path();
        // The margin is 22% of the width and roadEdge, the turn radius, is 12%. On a 1000 px
        // screen these are 220 and 120, and the road starts at (220, 120) under the learn language
        // flag.
        float margin = (float) (0.22 * smallestHeight);
        float roadEdge = (float) (0.12 * smallestHeight);

        placeRoadView(learnLangFlag, margin, roadEdge);
        roadPath.moveTo(margin, roadEdge);
        float roadX = smallestHeight - margin;
        float roadY = roadEdge;
        // The loop runs for i = 2 and i = 4, so the road makes two full S-bends. Each bend goes
        // right, arcs down, goes left and arcs down again.
        for (int i = 2; i < 5; i += 2)
        {
            //draw a line
            roadPath.lineTo(roadX, roadY);
            if (i == 2)
            {
                // On the first straight, the badge sits at the right end and the category frame
                // one radius to its left. With W = 1000 these are (780, 120) and (660, 120).
                placeRoadView(notificationNumber, roadX, roadY);
                placeRoadView(categoryFrame, roadX - roadEdge, roadY);
            }
            if (i == 4)
            {
                placeRoadView(loopButton, roadX - roadEdge, roadY);
            }
            //draw arc
            float lowerY = roadEdge * 2 + roadY;
            // The oval spans 2 × roadEdge vertically. Starting at -90° and sweeping 180° clockwise
            // gives the right-hand half turn from (780, 120) down to (780, 360).
            RectF oval = new RectF(roadX - roadEdge, roadY, roadX + roadEdge, lowerY);
            roadPath.arcTo(oval, -(90), 180);
            if (i == 2)
            {
                // The filter button goes on the lower straight, margin left of the turn. With W =
                // 1000 that is (560, 360).
                placeRoadView(filterButton, roadX - margin, lowerY);
            }
            //second line
            roadPath.lineTo(margin, lowerY);
            //second arc
            oval = new RectF(margin - roadEdge, lowerY, margin + roadEdge, roadEdge * 4 + roadY);
            // Starting at 270° and sweeping -180° turns counter-clockwise around the left side,
            // from the top of the oval to its bottom: (220, 360) down to (220, 600).
            roadPath.arcTo(oval, 270, -180);
            // Each bend moves the road down 4 × roadEdge. With W = 1000, roadY goes 120 → 600 →
            // 1080, and the loop button sits at (660, 600) on the second straight.
            roadY = roadEdge * 4 + roadY;
        }
        // The road ends with a straight to half of roadX. With W = 1000 that is (390, 1080).
        float finalRoad = roadX / 2;
        roadPath.lineTo(finalRoad, roadY);
        //last arc
        float finalRoadEnd = finalRoad + roadEdge;
        float finishY = roadEdge * 2 + roadY;
        // A quarter turn from -90° sweeping 90° curves from (390, 1080) to (510, 1200). A short
        // straight then runs to (510, 1344).
        roadPath.arcTo(new RectF(finalRoad - roadEdge, roadY, finalRoadEnd, finishY), -(90), 90);
        roadPath.lineTo(finalRoadEnd, roadEdge * 2.2f + roadY);
        // The finish button is shifted right by a quarter of its own measured width from the road
        // end. It is placed at (510 + w/4, 1320) when W = 1000.
        placeRoadView(finishButton, (finishButton.getWidth() / 4f) + finalRoadEnd, finishY);

        // The bitmap is the screen width wide and roadY + 5 × roadEdge tall. With W = 1000 that is
        // 1000 × 1680, which leaves room below the finish.
        Bitmap bitmap = Bitmap.createBitmap(smallestHeight, (int) (roadEdge * 5 + roadY), Bitmap.Config.ARGB_8888);
        Canvas roadBitmapCanvas = new Canvas(bitmap);
        // The bitmap is attached to the view before the path is drawn onto it through the canvas.
        drawingView.setImageBitmap(bitmap);
        roadBitmapCanvas.drawPath(roadPath, rectPaint);

        logger.logInfo("MainActivity", "Drawing road progress...");
        // The beacon stays hidden until the observer positions it from the loaded stats.
        beaconView.setVisibility(View.GONE);
        Paint gradPaint = new Paint();
        gradPaint.setColor(ContextCompat.getColor(this, R.color.roadprog));
        gradPaint.setStyle(Paint.Style.STROKE);
        gradPaint.setStrokeWidth(stroke);

        // The progress overlay measures the same road path, which is not closed. Its total length
        // lets the observer draw a matching segment into dst with gradPaint.
        PathMeasure pathMeasure = new PathMeasure(roadPath, false);
        float maxLength = pathMeasure.getLength();
        Path dst = new Path();
        // The stats are built on an io thread and delivered to the observer on the main thread,
        // where it can touch views.
        Single<WordStats> updateTimer = wordStats.buildStats().subscribeOn(Schedulers.io());

        Scheduler androidScheduler = AndroidSchedulers.mainThread();

        // The observer receives the measure, the length, the canvas and the view, so it can draw
        // the progress onto the same bitmap.
        LearningPositionObserver updateProgressBeacon = new LearningPositionObserver(this, pathMeasure, maxLength, dst, drawingView, this, roadBitmapCanvas, gradPaint);
        Objects.requireNonNull(updateProgressBeacon, "observer is null");
        // Any earlier road subscription held in the field is disposed before subscribing again.
        if (roadProgress != null)
        {
            roadProgress.dispose();
        }
        // A NullPointerException from subscribe is rethrown as is, and fatal errors are rethrown
        // by throwIfFatal. Any other Throwable is wrapped as the cause of a new
        // NullPointerException.
        try
        {
            updateTimer.observeOn(androidScheduler).subscribe(updateProgressBeacon);
        }
        catch (NullPointerException e)
        {
            throw e;
        }
        catch (Throwable t)
        {
            Exceptions.throwIfFatal(t);

            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(t);
            throw npe;
        }
        // The daily bar is refreshed after each road redraw, so it updates whenever focus changes.
        updateDailyProgress();
    }

    /**
     * Daily goal progress in the drawer, and the finished dialog once a day
     */
    public void updateDailyProgress()
    {
        /*
         * Daily goal section
         * */
        // Reset today's sum when the day has changed
        String today = AppUtils.formatDate("" + System.currentTimeMillis());
        // When the formatted current date differs from the stored reset date, the day's sum is set
        // to 0, the date is saved, and the finished dialog is allowed again. An empty stored date
        // always triggers this reset.
        if (!today.equals(dailyGoalPrefs.prefs.getString(dailyGoalPrefs.context.getString(R.string.last_goal_reset_date), "")))
        {
            dailyGoalPrefs.prefs.edit().putInt(dailyGoalPrefs.context.getString(R.string.deadline_todaysum), 0).apply();
            dailyGoalPrefs.prefs.edit().putString(dailyGoalPrefs.context.getString(R.string.last_goal_reset_date), today).apply();
            dailyGoalPrefs.prefs.edit().putBoolean(dailyGoalPrefs.context.getString(R.string.showGoalfinished), true).apply();
        }
        float dailyProg = 0f;

        // The raw daily goal value is mapped through CategoryTypeResolver. The resulting ordinal
        // picks the formula below, and ordinals outside 1 to 5 leave progress at 0.
        int state = CategoryTypeResolver.ordinal(dailyGoalPrefs.getDailyGoal());

        if (state != 1)
        {
            if (state == 2 || state == 3 || state == 4 || state == 5)
            {
                int todaySum = dailyGoalPrefs.prefs.getInt(dailyGoalPrefs.context.getString(R.string.deadline_todaysum), 0);
                int wordPoolMax = dailyGoalPrefs.prefs.getInt(dailyGoalPrefs.context.getString(R.string.word_pool_max), 0);
                if (wordPoolMax > 0)
                {
                    // Progress here is the day's sum divided by 100, then by the pool maximum,
                    // capped at 1. For example, a sum of 500 with a maximum of 10 gives 0.5, shown
                    // as 50. A maximum of 0 leaves progress at 0.
                    dailyProg = todaySum / 100f / wordPoolMax;
                    if (dailyProg > 1)
                        dailyProg = 1;
                }

            }
        }
        else
        {
            // Ordinal 1 spreads the words still left over the days until the stored deadline.
            WordRepository wordRepo = WordRepository.getInstance(dailyGoalPrefs.context);
            String learnLang = dailyGoalPrefs.prefs.getString(dailyGoalPrefs.context.getString(R.string.learnlang), null);
            if (learnLang != null)
            {
                Single<Integer> totalWords = wordRepo.wordDao.observeCount();
                Single<Integer> learningWords = wordRepo.pointsDao.sumOf(learnLang);

                WordScoreFunction zipper = new WordScoreFunction(wordRepo, 2);
                Objects.requireNonNull(totalWords, "source1 is null");
                Objects.requireNonNull(learningWords, "source2 is null");
                // The two counts are combined by the zipper's weightedDifference into the number
                // of words still left.
                Single<Object> untouchWords = Single.zip(totalWords, learningWords, zipper::weightedDifference);
                // Blocks the caller until both counts are read; any error yields 0, which leaves
                // progress at 0.
                int maxWordCount = (Integer) untouchWords.onErrorReturnItem(0).blockingGet();

                int todaySum = dailyGoalPrefs.prefs.getInt(dailyGoalPrefs.context.getString(R.string.deadline_todaysum), 0);
                // A missing deadline reads as 0, so remain_time is negative and the branch below
                // clears the goal.
                long remain_time = dailyGoalPrefs.prefs.getLong(dailyGoalPrefs.context.getString(R.string.deadline_date), 0L) - (new Date().getTime());
                if (remain_time <= 0)
                {
                    // Past the deadline, the goal and the day's sum are both reset to 0 and
                    // progress stays at 0.
                    dailyGoalPrefs.prefs.edit().putInt(dailyGoalPrefs.context.getString(R.string.usr_dailygoal), 0).apply();
                    dailyGoalPrefs.prefs.edit().putInt(dailyGoalPrefs.context.getString(R.string.deadline_todaysum), 0).apply();
                }
                else
                {
                    if (maxWordCount > 0)
                    {
                        // The remaining milliseconds are rounded up to whole days, so 2.5 days
                        // counts as 3.
                        long daysRemaining = (long) Math.ceil(remain_time / 86400000f);
                        if (daysRemaining > 0)
                        {
                            // The daily quota uses integer division, and progress is the day's sum
                            // over that quota, capped at 1. With 300 words over 3 days, the quota
                            // is 100, and 50 words done gives 0.5. With 100 words over 3 days, the
                            // quota truncates to 33.
                            dailyProg = ((float) todaySum / (maxWordCount / daysRemaining));
                            if (dailyProg > 1)
                                dailyProg = 1;
                        }
                    }
                }
            }
        }
        // Progress is converted to a whole percentage by truncation, so 0.999 shows as 99.
        dailyProgress.setProgress((int) (dailyProg * 100));
        dailyProgressText.setText(String.format(getString(R.string.dailyprec), (int) (dailyProg * 100)));
        // The finished dialog opens at full progress only while showGoalfinished in loggedInPrefs
        // is true. Clearing it afterwards limits the dialog to once until the flag is set true
        // again.
        if (dailyProg >= 1 && loggedInPrefs.getBoolean(getString(R.string.showGoalfinished), true))
        {
            // The dialog's close button dismisses it through DialogDismissListener.
            final Dialog dialog = new Dialog(this, R.style.SWDialogNoPadding);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.daily_finished);
            Button close_btn = dialog.findViewById(R.id.close_btn);
            close_btn.setOnClickListener(new DialogDismissListener(dialog, 5));

            dialog.show();

            loggedInPrefs.edit().putBoolean(getString(R.string.showGoalfinished), false).apply();
        }
    }

    /**
     * Each branch either builds an intent, started at the end without an animation, or acts at
     * once. The dark switch, close button and social links leave intent null.
     */
    @Override
    public void onClick(View v)
    {
        Intent intent = null;

        int btnid = v.getId();
        if (btnid == R.id.learn_lang_flag)
        {
            intent = new Intent(this, LanguageSelector.class);
            intent.putExtra("select_learn", true);
        }
        else if (btnid == R.id.notif_layout || btnid == R.id.usr_category_frame || btnid == R.id.usr_category)
        {
            intent = new Intent(this, Categories.class);
        }
        else if (btnid == R.id.usr_filter)
        {
            intent = new Intent(this, FilterWords.class);
        }
        else if (btnid == R.id.usr_loop)
        {
            intent = new Intent(this, WordLoop.class);
        }
        else if (btnid == R.id.word_list)
        {
            intent = new Intent(this, CategoryInfo.class);
            intent.putExtra("all_learning_words", true);
        }
        else if (btnid == R.id.settings)
        {
            intent = new Intent(this, SettingsActivity.class);
        }
        else if (btnid == R.id.prog_beacon_img || btnid == R.id.startlearn)
        {
            // The road stage picks the screen. Ordinal 0 opens Categories, 1 opens FilterWords,
            // and 2 or 3 open WordLoop. Any other ordinal leaves intent null, so the tap does
            // nothing.
            switch (CategoryTypeResolver.ordinal(learnStep))
            {
                case 0:
                    intent = new Intent(this, Categories.class);
                    break;
                case 1:
                    intent = new Intent(this, FilterWords.class);
                    break;
                case 2:
                case 3:
                    intent = new Intent(this, WordLoop.class);
                    break;
            }
        }
        else if (btnid == R.id.profile_btn || btnid == R.id.user_image || btnid == R.id.user_name)
        {
            intent = new Intent(this, UserProfileInfo.class);
        }
        else if (btnid == R.id.daily_goal || btnid == R.id.daily_prog_panel)
        {
            intent = new Intent(this, UserProfileInfo.class);
            intent.putExtra("opendaily", true);
        }
        else if (btnid == R.id.buy_sw_btn)
        {
            intent = new Intent(this, BuyZaltaRio.class);
        }
        else if (btnid == R.id.dark_switch)
        {
            // Force to a particular mode: 1 is light, 2 is dark
            if (darkMode)
                AppCompatDelegate.setDefaultNightMode(1);
            else
                AppCompatDelegate.setDefaultNightMode(2);
            //Invert into variable
            preferences.edit().putBoolean("darkmode", !darkMode).apply();
        }
        else if (btnid == R.id.close_nav)
        {
            // Only closes the drawer; no screen is started.
            drawerLayout.closeDrawer(Gravity.START);
        }
        else if (btnid == R.id.language_flag)
        {
            intent = new Intent(this, LanguageSelector.class);
        }
        else if (btnid == R.id.sign_in)
        {
            intent = new Intent(this, LoginActivity.class);
            intent.putExtra("close_after_login", true);
        }
        else if (btnid == R.id.facebook_page)
        {
            // Both social links open their URL with a view intent at once, so they do not get the
            // no-animation flag.
            String url = getString(R.string.facebook_page_url);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        else if (btnid == R.id.telegram_group)
        {
            String url = getString(R.string.telegram_main_group_url);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

        // Screen changes from this menu start without a transition animation.
        if (intent != null)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    /**
     * The drawer has no menu items; its header views go through onClick.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Returning false leaves the tapped item unselected.
        return false;
    }

    /**
     * The words-finished dialog was closed with its button
     */
    @Override
    public void onConfirm()
    {
        // Only logs; the dialog's own listeners handle closing it.
        logger.logInfo("MainActivity", "Words finished dialog closed");
    }

    /**
     * A new daily goal may have been set
     */
    public void onDailyGoalDialogDismissed()
    {
        // Recomputes the drawer bar, and may show the finished dialog, right after the goal dialog
        // closes.
        updateDailyProgress();
    }

    /**
     * Opens the feedback screen, clears the flag that allows it to be suggested again, and then
     * calls a(7) on the share helper.
     */
    public final void openFeedback()
    {
        startActivity(new Intent(this, UserFeedback.class));
        loggedInPrefs.edit().putBoolean(getString(R.string.showfeedback), false).apply();
        shareHelper.a(7);
    }
}
