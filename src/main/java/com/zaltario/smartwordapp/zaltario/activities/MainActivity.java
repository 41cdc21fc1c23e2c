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
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.WordAdapter;

import callbacks.ActivityCallback;

import cd.q_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;
import com.zaltario.smartwordapp.zaltario.dialogs.UserFeedback;
import com.zaltario.smartwordapp.zaltario.views.EnergyPointsView;
import com.zaltario.smartwordapp.zaltario.views.NotificationNumber;
import com.zaltario.smartwordapp.zaltario.views.NotificationView;

import database.u_2;

import e9.f_2;
import e9.r_2;

import keyset.j_2;
import keyset.l_2;

import h6.b_2;

import ha.a0_2;
import ha.b0_2;
import ha.p_2;
import ha.v_2;

import app.handlers.w_2;

import app.signals.dw0;
import app.signals.in;
import app.signals.jm;
import app.signals.jw1;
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
import repository.WordStats;

import u.g_2;

import utils.AppLogger;
import utils.BillingManager;
import app.billing.CloudSync;
import utils.DailyGoalManager;
import utils.SmartTranslator;
import app.billing.TextSpeaker;
import utils.Utils;

/**
 * Main screen with the navigation drawer, the drawn learning road with its buttons, and the daily
 * goal progress.
 */
public class MainActivity extends j_2 implements NavigationView.a_2, View.OnClickListener, ActivityCallback
{
    public static final int REQUEST_CODE = 0;
    public DrawerLayout drawerLayout;
    public NotificationView notificationView;

    public WordRepository wordRepository;
    public PointRepository pointRepository;
    public WordStats wordStats;
    public DailyGoalManager dailyGoalPrefs;

    public x5_2 shareHelper;
    public BillingManager billingSetup;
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
    public boolean darkMode;
    public SharedPreferences loggedInPrefs;
    public SharedPreferences preferences;

    public View categoryFrame;

    public f_2 currentUser;
    public String learnLang;
    public String motherLang;

    public TextSpeaker textSpeaker;
    public AppLogger logger;
    public CloudSync cloudSync;

    /**
     * Current road stage, decides where the start button leads
     */
    public int learnStep = 1;

    /**
     * Plus users see the plus logo instead of the buy button. Everyone else first goes through the
     * one-time ads setup.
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
           synchronized (adsSettings.b)
           {
               // The flag is set before the calls below, so a RemoteException still leaves it set
               // and this block is not tried again.
               if (!adsSettings.d && !adsSettings.e_4)
               {
                   adsSettings.d = true;
                   try
                   {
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
                       if (!xj.d.c.a(initFlag).booleanValue() && !adsSettings.b().endsWith("0"))
                       {
                           e.c_2.t("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                           adsSettings.g = new dw0(adsSettings);
                       }
                   }
                   catch (RemoteException ex)
                   {
                       e.c_2.x("MobileAdsSettingManager initialization failed", ex);
                   }
               }
           }
           activity.buyButton.setVisibility(View.VISIBLE);
           activity.plusLogo.setVisibility(View.GONE);
       }
    }

    public static void showWordsFinished(MainActivity activity, List finishedWords)
    {
        // Stored before the dialog is shown. onResume reads this flag to decide whether energy
        // points are shown.
        activity.loggedInPrefs.edit().putBoolean(activity.getString(R.string.user_has_finished_once), true).apply();
        final Dialog dialog = new Dialog(activity, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.words_finished);
        Button close_btn = dialog.findViewById(R.id.close_btn);
        RecyclerView word_list = dialog.findViewById(R.id.word_list);
        TextView word_count = dialog.findViewById(R.id.word_count);
        word_count.setText(String.valueOf(finishedWords.size()));

        WordAdapter aa = new WordAdapter(activity, R.layout.word_item, finishedWords, activity.textSpeaker, false, activity.learnLang);
        LinearLayoutManager llm = new LinearLayoutManager(RecyclerView.VERTICAL, false);
        word_list.setLayoutManager(llm);
        word_list.setAdapter(aa);

        close_btn.setOnClickListener(new hc.d_2(activity, dialog));

        dialog.setOnDismissListener(new w_2(activity));

        dialog.show();
    }

    public void showCategoryError(String catid)
    {
        logger.error("MainActivity", "error on downloading external category");
        notificationView.categoryId = catid;
        notificationView.show(getString(R.string.get_cat_err), 3);
    }

    /**
     * Positions a road button by its centre point, not its top-left corner.
     */
    public final void placeRoadView(View view, float x, float y)
    {
        // Subtracting half of road_btn centres the view on (x, y). This assumes every road view
        // has that size.
        float half_dim = getResources().getDimension(R.dimen.road_btn) / 2;
        view.setX(x - half_dim);
        view.setY(y - half_dim);
    }

    @Override
    public void onBackPressed()
    {
        // Back closes this activity and every activity below it in the task, instead of returning
        // to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Measures the duration of onCreate. The conversion to milliseconds truncates.
        long startTime = System.nanoTime();
        super.onCreate(savedInstanceState);

        logger = AppLogger.getInstance(this);
        shareHelper = new x5_2(this, 7);

        setContentView(R.layout.activity_main);
        // Read once here. onResume uses this stored value, so a sign-in after creation is not
        // reflected until the activity is recreated.
        currentUser = FirebaseAuth.getInstance().f;
        Toolbar toolbar = findViewById(R.id.toolbar);
        S(toolbar);
        f.a_2 actionBar = Q();
        if (actionBar != null)
        {
            actionBar.s(null);
        }
        notificationView = findViewById(R.id.main_notification);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        f.c_2 toggle = new f.c_2(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Register the toggle as drawer listener
        if (drawerLayout.K == null)
        {
            drawerLayout.K = new ArrayList<>();
        }
        drawerLayout.K.add(toggle);
        // Sync the toggle indicator with the drawer state
        View openDrawer = toggle.b.e(Gravity.START);
        if (openDrawer != null && toggle.b.n(openDrawer))
        {
            toggle.e(1.0F);
        }
        else
        {
            toggle.e(0.0F);
        }
        h.f_2 arrowDrawable = toggle.c;
        View drawerView = toggle.b.e(Gravity.START);
        int description = (drawerView != null && toggle.b.n(drawerView)) ? toggle.e : toggle.d;
        if (!toggle.f && !toggle.a.b())
        {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggle.a.a(arrowDrawable, description);
        navigationView.setNavigationItemSelectedListener(this);

        // First child of the header layout is the navigation header
        View navHead = navigationView.x.s.getChildAt(0);
        ImageView closeNavButton = navHead.findViewById(R.id.close_nav);
        View languageFlagView = navHead.findViewById(R.id.language_flag);
        View facebookPageButton = navigationView.findViewById(R.id.facebook_page);
        View telegramButton = navigationView.findViewById(R.id.telegram_group);
        loggedInPrefs = getSharedPreferences(getString(R.string.logged_in), Context.MODE_PRIVATE);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        pointRepository = PointRepository.getInstance(this);
        wordRepository = WordRepository.getInstance(this);
        dailyGoalPrefs = new DailyGoalManager(this);

        cloudSync = new CloudSync(this);

        // Either language may be null if it was never stored. It is passed on as is to WordStats,
        // the translator and the update query.
        learnLang = loggedInPrefs.getString(getString(R.string.learnlang), null);
        motherLang = loggedInPrefs.getString(getString(R.string.motherlang), null);

        wordStats = new WordStats(this, learnLang);

        SmartTranslator zaltarioTranslator = new SmartTranslator(motherLang, learnLang, logger);
        fb.d_2 mlkTranslator = fb.d_2.b();

        mlkTranslator.a(com.google.mlkit.nl.translate.b_2.class)
                .i(new s4.g_2(zaltarioTranslator, mlkTranslator))
                .f(new nc.f_2(zaltarioTranslator, 0));

        View sideHeader = navigationView.x.s.getChildAt(0);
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
        logger.info("MainActivity", "Syncing database version to app version...");
        int prev_version = loggedInPrefs.getInt(getString(R.string.last_app_ver), 0);
        // Runs on every launch while the stored version is below 47, including a fresh install
        // where the key is missing and reads as 0.
        if (47 > prev_version)
        {
            logger.info("MainActivity", "Updating database from version " + prev_version + " to version 47");
            CategoryRepository categoryRepository = CategoryRepository.getInstance(this);
            // Deletes only words whose category has user_cat = 0. Words in user categories stay.
            String deleteSwWordsQuery =  "DELETE FROM words WHERE wordid IN (SELECT words.wordid from category " +
                    "JOIN words ON category.ext_id = words.cat_id " +
                    "WHERE category.user_cat=0)";
            wordRepository.wordDao.execute(new z_2(deleteSwWordsQuery));
            logger.info("MainActivity", "All ZaltaRio words has been deleted");
            cd.a_2 watchCategoryDownload =

                    categoryRepository.updateCategories(motherLang, learnLang).c(wordRepository.updateWords(this));

            jd.b_2<Object> observer = new jd.b_2<>();
            watchCategoryDownload.a(observer);
            observer.e();

            logger.info("MainActivity", "Categories and Words database has been updated for lang: " + motherLang + " -> " + learnLang);

            // Written last, so if anything above throws, the next launch runs the whole update
            // again.
            loggedInPrefs.edit().putInt(getString(R.string.last_app_ver), 47).apply();
        }
        logger.info("MainActivity", "Database is synced.");
        logger.info("MainActivity", "Setting up notifications...");
        //Clear all notifications
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification from this app is cancelled on each creation, and the enabled
        // reminders are scheduled again below.
        notificationManager.cancelAll();
        int dailyGoalState = dailyGoalPrefs.getState();
        // Both reminder preferences count as on when never set. The daily goal reminder is skipped
        // while the goal state is 1.
        if (preferences.getBoolean("daily_goal_notifications", true) && dailyGoalState != 1)
        {
            NotificationScheduler.scheduleDailyGoal(this, true);
            logger.info("MainActivity", "Daily goal notifications is on");
        }
        if (preferences.getBoolean("daily_word_notifications", true))
        {
            NotificationScheduler.scheduleDailyWord(this, true);
            logger.info("MainActivity", "Daily word notifications is on");
        }

        // Set to true on every creation, whatever was stored before.
        loggedInPrefs.edit().putBoolean(getString(R.string.show_increase_vol_notification), true).apply();

        long endTime = System.nanoTime();
        logger.info("MainActivity", "onCreate() finished in " + TimeUnit.MILLISECONDS.convert((endTime - startTime), TimeUnit.NANOSECONDS) + "ms ");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Database instances are cleared whenever this activity is destroyed.
        AppDatabase.clearInstances();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Intent intent = getIntent();
        // The extra is left on the intent, so every resume of this intent fetches the category
        // again.
        String catId = intent.getStringExtra("catid");
        if (catId != null)
        {
            logger.info("MainActivity", "Getting external category. catid=" + catId);
            notificationView.show(getString(R.string.getting_ext_cat), 1);
            com.google.firebase.firestore.a_2 categoryDoc = cloudSync.firestore.a("usercategory").d(catId);
            // Fetch the category document once
            h7.h_2 resultSource = new h7.h_2<>();
            h7.h_2 registrationSource = new h7.h_2<>();
            ha.j_2.a_2 listenOptions = new ha.j_2.a_2();
            listenOptions.a = true;
            listenOptions.b = true;
            listenOptions.c = true;
            Executor executor = na.f_2.b;
            fa.d_2 snapshotListener = new fa.d_2(resultSource, registrationSource, 1, 0);
            fa.e_2 eventListener = new fa.e_2(categoryDoc, snapshotListener);
            ha.e_2 asyncListener = new ha.e_2<>(executor, eventListener);
            a0_2 query = a0_2.a(categoryDoc.a.r);
            p_2 client = categoryDoc.b.h;
            client.b();
            b0_2 queryListener = new b0_2(query, listenOptions, asyncListener);
            na.a_2 queue = client.c;
            u_2 listenTask = new u_2(client, queryListener);
            queue.a(new ma.o_2(listenTask));
            v_2 registration = new v_2(categoryDoc.b.h, queryListener, asyncListener);
            registrationSource.a.v(registration);
            // The callback receives the category id, so the handler knows which category was
            // requested.
            resultSource.a.c(new s4.g_2(this, catId));
        }

        logger.info("MainActivity", "Syncing user purchases...");
        // A new billing manager is created on every resume.
        billingSetup = new BillingManager(this, new com.zaltario.smartwordapp.zaltario.activities.a_2(this), t4.l_2.u);

        logger.info("MainActivity", "Updating user info...");
        //Disable Guest user field
        loggedInPrefs.edit().putBoolean(getString(R.string.guest_enabled), false).apply();

        a3.f_2 options = new a3.f_2().c().k(R.mipmap.ic_launcher_round).g(R.mipmap.ic_launcher_round);

        // With no user, neither the sign-in text nor the name visibility is changed.
        if (currentUser != null)
        {
            if (currentUser.w1())
            {
                logger.info("MainActivity", "Anonymous user, showing sign in button");
                signInText.setVisibility(View.VISIBLE);
                userNameText.setVisibility(View.GONE);

                com.bumptech.glide.b_2.b(MainActivity.this).w.c(MainActivity.this)
                        .l(R.mipmap.ic_launcher).b(options).A(userImage);
            }
            else
            {
                userNameText.setVisibility(View.VISIBLE);
                signInText.setVisibility(View.GONE);
                // Each provider profile overwrites the name and image, so the last profile in the
                // list is the one shown.
                for (r_2 profile : currentUser.t1())
                {
                    logger.info("MainActivity", "User is logged in via provider: " + profile.j1());
                    userNameText.setText(profile.c1());
                    com.bumptech.glide.h_2 requestManager = com.bumptech.glide.b_2.b(MainActivity.this).w.c(MainActivity.this);
                    Uri photoUri = profile.B();
                    new com.bumptech.glide.g_2<>(requestManager.r, requestManager, Drawable.class, requestManager.s)
                            .B(photoUri).b(options)
                            .A(userImage);
                }
            }
        }

        Utils.setFlag(this, motherLang, languageFlag);
        Utils.setFlag(this, learnLang, learnLangFlag);

        logger.info("MainActivity", "Updating My Words cateroy notification dot...");
        int favWordsCount = loggedInPrefs.getInt(getString(R.string.last_fav_word_count), 0);
        // The badge and the show_fav_dot flag follow the stored count. A count of 0 or a missing
        // key hides the badge.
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

        // Energy points stay hidden for plus users and until showWordsFinished has stored that the
        // user finished once.
        if (swPlusActive || !hasFinishedOnce)
        {
            energyPointsView.setVisibility(View.GONE);
        }
        else
        {
            energyPointsView.updatePoints();
            energyPointsView.showPoints(false, null);
        }
        darkMode = preferences.getBoolean("darkmode", false);
        if (darkMode)
        {
            // The sun icon is shown while dark mode is on, as the action that switches back to
            // light.
            com.bumptech.glide.b_2.b(this).w.c(this).l(R.drawable.ic_sun).A(darkSwitch);
        }
        else
        {
            com.bumptech.glide.b_2.b(this).w.c(this).l(R.drawable.ic_night).A(darkSwitch);
        }
        String activityToOpen = intent.getStringExtra("open_activity");
        if (activityToOpen != null)
        {
            // Removed before starting, so a later resume with the same intent does not open the
            // screen a second time.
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

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        logger.info("MainActivity", "Drawing road...");
        ImageView drawingView = findViewById(R.id.drawing);
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        //device screen width
        int smallestHeight = display.widthPixels;
        Paint rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.STROKE);
        // All road sizes scale with screen width. At 1080 px the stroke is about 83 px, the margin
        // 237.6 px and roadEdge 129.6 px.
        float stroke = smallestHeight / 13f;
        rectPaint.setStrokeWidth(stroke);
        rectPaint.setColor(c0.a_2.b(this, R.color.road));

        Path roadPath = new Path();
        float margin = (float) (0.22 * smallestHeight);
        float roadEdge = (float) (0.12 * smallestHeight);

        placeRoadView(learnLangFlag, margin, roadEdge);
        roadPath.moveTo(margin, roadEdge);
        float roadX = smallestHeight - margin;
        float roadY = roadEdge;
        // Runs twice (i = 2 and i = 4). Each pass draws one line right, a turn down on the right,
        // a line back left and a turn down on the left.
        for (int i = 2; i < 5; i += 2)
        {
            //draw a line
            roadPath.lineTo(roadX, roadY);
            if (i == 2)
            {
                placeRoadView(notificationNumber, roadX, roadY);
                placeRoadView(categoryFrame, roadX - roadEdge, roadY);
            }
            if (i == 4)
            {
                placeRoadView(loopButton, roadX - roadEdge, roadY);
            }
            //draw arc
            float lowerY = roadEdge * 2 + roadY;
            RectF oval = new RectF(roadX - roadEdge, roadY, roadX + roadEdge, lowerY);
            roadPath.arcTo(oval, -(90), 180);
            if (i == 2)
            {
                placeRoadView(filterButton, roadX - margin, lowerY);
            }
            //second line
            roadPath.lineTo(margin, lowerY);
            //second arc
            oval = new RectF(margin - roadEdge, lowerY, margin + roadEdge, roadEdge * 4 + roadY);
            roadPath.arcTo(oval, 270, -180);
            // Each pass moves the road down by 4 * roadEdge, two turns of diameter 2 * roadEdge
            // each.
            roadY = roadEdge * 4 + roadY;
        }
        // The road ends halfway to the right turn point. At 1080 px that is (1080 - 237.6) / 2 =
        // 421.2.
        float finalRoad = roadX / 2;
        roadPath.lineTo(finalRoad, roadY);
        //last arc
        float finalRoadEnd = finalRoad + roadEdge;
        float finishY = roadEdge * 2 + roadY;
        roadPath.arcTo(new RectF(finalRoad - roadEdge, roadY, finalRoadEnd, finishY), -(90), 90);
        roadPath.lineTo(finalRoadEnd, roadEdge * 2.2f + roadY);
        // getWidth() is 0 until the finish button has been laid out, and then this extra offset is
        // lost.
        placeRoadView(finishButton, (finishButton.getWidth() / 4f) + finalRoadEnd, finishY);

        // After two passes roadY is 9 * roadEdge, so the bitmap is 14 * roadEdge tall. A 1080 px
        // wide screen gives 129.6 * 14, which truncates to 1814 px.
        Bitmap bitmap = Bitmap.createBitmap(smallestHeight, (int) (roadEdge * 5 + roadY), Bitmap.Config.ARGB_8888);
        Canvas roadBitmapCanvas = new Canvas(bitmap);
        drawingView.setImageBitmap(bitmap);
        roadBitmapCanvas.drawPath(roadPath, rectPaint);

        logger.info("MainActivity", "Drawing road progress...");
        beaconView.setVisibility(View.GONE);
        Paint gradPaint = new Paint();
        gradPaint.setColor(c0.a_2.b(this, R.color.roadprog));
        gradPaint.setStyle(Paint.Style.STROKE);
        gradPaint.setStrokeWidth(stroke);

        // maxLength is the length of the whole road. It goes to the progress observer together
        // with the measure, an empty path and the canvas drawing into the shown bitmap.
        PathMeasure pathMeasure = new PathMeasure(roadPath, false);
        float maxLength = pathMeasure.getLength();
        Path dst = new Path();
        q_2 updateTimer = wordStats.watchProgress().h(vd.a_2.b);

        cd.l_2 androidScheduler = dd.a_2.a();

        hc.r_2 updateProgressBeacon = new hc.r_2(this, pathMeasure, maxLength, dst, drawingView, this, roadBitmapCanvas, gradPaint);
        Objects.requireNonNull(updateProgressBeacon, "observer is null");
        // A NullPointerException from subscribing passes through unchanged. Any other Throwable is
        // reported and then rethrown wrapped in a NullPointerException, with the original as its
        // cause.
        try
        {
            updateTimer.a(new od.g_2.a_2<>(updateProgressBeacon, androidScheduler));
        }
        catch (NullPointerException e)
        {
            throw e;
        }
        catch (Throwable t)
        {
            jw1.h(t);

            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(t);
            throw npe;
        }
        /*
         * Daily goal section
         * */
        // Reset today's sum when the day has changed
        String today = Utils.toDateString("" + System.currentTimeMillis());
        // Today's sum restarts whenever the stored reset date differs from today's date string.
        // The flag that allows the finished dialog is re-armed at the same time.
        if (!today.equals(dailyGoalPrefs.prefs.getString(dailyGoalPrefs.context.getString(R.string.last_goal_reset_date), "")))
        {
            dailyGoalPrefs.prefs.edit().putInt(dailyGoalPrefs.context.getString(R.string.deadline_todaysum), 0).apply();
            dailyGoalPrefs.prefs.edit().putString(dailyGoalPrefs.context.getString(R.string.last_goal_reset_date), today).apply();
            dailyGoalPrefs.prefs.edit().putBoolean(dailyGoalPrefs.context.getString(R.string.showGoalfinished), true).apply();
        }
        float dailyProg = 0f;

        // Only state 1 uses the deadline calculation, and states 2 to 5 use the word pool. Any
        // other state leaves progress at 0.
        int state = g_2.f(dailyGoalPrefs.getState());

        if (state != 1)
        {
            if (state == 2 || state == 3 || state == 4 || state == 5)
            {
                int todaySum = dailyGoalPrefs.prefs.getInt(dailyGoalPrefs.context.getString(R.string.deadline_todaysum), 0);
                int wordPoolMax = dailyGoalPrefs.prefs.getInt(dailyGoalPrefs.context.getString(R.string.word_pool_max), 0);
                if (wordPoolMax > 0)
                {
                    // todaySum is divided by 100 before the pool size. For example, todaySum 500
                    // with wordPoolMax 10 gives 0.5. Values above 1 are clamped, and a pool of 0
                    // leaves progress at 0.
                    dailyProg = todaySum / 100f / wordPoolMax;
                    if (dailyProg > 1)
                        dailyProg = 1;
                }

            }
        }
        else
        {
            WordRepository wordRepo = WordRepository.getInstance(dailyGoalPrefs.context);
            String learnLang = dailyGoalPrefs.prefs.getString(dailyGoalPrefs.context.getString(R.string.learnlang), null);
            if (learnLang != null)
            {
                cd.m_2<Integer> totalWords = wordRepo.wordDao.count();
                cd.m_2<Integer> learningWords = wordRepo.learnWordDao.countByLang(learnLang);

                jc.l_2 zipper = new jc.l_2(wordRepo, 2);
                Objects.requireNonNull(totalWords, "source1 is null");
                Objects.requireNonNull(learningWords, "source2 is null");
                cd.m_2 untouchWords = cd.m_2.j(new hd.a_2.a_3<>(zipper), totalWords, learningWords);
                int maxWordCount = (Integer) new od.h_2<>(untouchWords, e1.g_2.v, null).c();

                int todaySum = dailyGoalPrefs.prefs.getInt(dailyGoalPrefs.context.getString(R.string.deadline_todaysum), 0);
                long remain_time = dailyGoalPrefs.prefs.getLong(dailyGoalPrefs.context.getString(R.string.deadline_date), 0L) - (new Date().getTime());
                // Once the deadline has passed, the goal and today's sum are cleared and progress
                // stays 0.
                if (remain_time <= 0)
                {
                    dailyGoalPrefs.prefs.edit().putInt(dailyGoalPrefs.context.getString(R.string.usr_dailygoal), 0).apply();
                    dailyGoalPrefs.prefs.edit().putInt(dailyGoalPrefs.context.getString(R.string.deadline_todaysum), 0).apply();
                }
                else
                {
                    if (maxWordCount > 0)
                    {
                        // Remaining milliseconds are rounded up to whole days, so any part of a
                        // day counts as one. For example, 36 hours gives 1.5, which becomes 2.
                        long daysRemaining = (long) Math.ceil(remain_time / 86400000f);
                        if (daysRemaining > 0)
                        {
                            // maxWordCount / daysRemaining is integer division before the float
                            // division. For example, 100 words over 3 days gives a target of 33,
                            // so a todaySum of 20 gives about 0.61.
                            dailyProg = ((float) todaySum / (maxWordCount / daysRemaining));
                            if (dailyProg > 1)
                                dailyProg = 1;
                        }
                    }
                }
            }
        }
        // The cast truncates, so 0.999 shows as 99 percent. Progress is always between 0 and 100
        // because dailyProg was clamped to 1 above.
        dailyProgress.setProgress((int) (dailyProg * 100));
        dailyProgressText.setText(String.format(getString(R.string.dailyprec), (int) (dailyProg * 100)));
        // The finished dialog shows only once per reset. The flag is cleared right after showing,
        // and the day reset above sets it to true again.
        if (dailyProg >= 1 && loggedInPrefs.getBoolean(getString(R.string.showGoalfinished), true))
        {
            final Dialog dialog = new Dialog(this, R.style.SWDialogNoPadding);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.daily_finished);
            Button close_btn = dialog.findViewById(R.id.close_btn);
            close_btn.setOnClickListener(new hc.b_2(dialog, 5));

            dialog.show();

            loggedInPrefs.edit().putBoolean(getString(R.string.showGoalfinished), false).apply();
        }
    }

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
            // learnStep starts at 1. Cases 0 to 3 pick the next screen, and any other result
            // leaves intent null so nothing opens.
            switch (g_2.f(learnStep))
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
                l_2.z(1);
            else
                l_2.z(2);
            //Invert into variable
            preferences.edit().putBoolean("darkmode", !darkMode).apply();
        }
        else if (btnid == R.id.close_nav)
        {
            drawerLayout.b(Gravity.START);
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
            String url = getString(R.string.facebook_page_url);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        else if (btnid == R.id.telegram_group)
        {
            String url = getString(R.string.telegram_main_group_url);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

        // Only in-app screens get the no-animation flag. The external links above are started
        // directly.
        if (intent != null)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    public final void openFeedback()
    {
        startActivity(new Intent(this, UserFeedback.class));
        // After feedback is opened once, the prompt flag is cleared.
        loggedInPrefs.edit().putBoolean(getString(R.string.showfeedback), false).apply();
        shareHelper.a(7);
    }
}
