/*
 * Startup screen. On the first launch it copies the system night mode into the darkmode
 * preference, then applies darkmode through AppCompatDelegate. It reads auth.f into user and
 * passes the intent to y9.a_2.c().b, attaching a DeepLinkListener for both outcomes.
 * routeToNextScreen then chooses LoginActivity, LanguageSelector or MainActivity and finishes, so
 * it relies on user having been set in onCreate.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.R;

import e9.f_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import app.billing.AppUtils;
import app.billing.Logger2;
import app.handlers.DeepLinkListener;

public class launcherActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read by routeToNextScreen, where null leads to LoginActivity.
     */
    public f_2 user;
    public SharedPreferences prefs;
    public Logger2 logger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = Logger2.getInstance(this);
        prefs = getSharedPreferences(getString(R.string.logged_in), MODE_PRIVATE);
        SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // firstDarkModeTime defaults to true and is cleared at once, so the system night mode is
        // copied only on the first launch; after that, darkmode is left as stored.
        if(prefs.getBoolean("firstDarkModeTime", true)){
            prefs.edit().putBoolean("firstDarkModeTime", false).apply();
            if((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES){
                appPrefs.edit().putBoolean("darkmode", true).apply();
            }
        }
        if(appPrefs.getBoolean("darkmode", false)){
            // 2 and 1 are AppCompatDelegate.MODE_NIGHT_YES and MODE_NIGHT_NO, set before any next
            // screen starts.
            AppCompatDelegate.setDefaultNightMode(2);
            logger.logInfo("launcherActivity", "set dark mode: true");
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
            logger.logInfo("launcherActivity", "set dark mode: false");
        }
        FirebaseAuth auth = FirebaseAuth.getInstance();
        user = auth.f;
        logger.logInfo("launcherActivity", "trying to get info from deep link...");
        // The same DeepLinkListener class handles both outcomes, with 0 on success and 1 on
        // failure.
        y9.a_2.c().b(getIntent())
                .addOnSuccessListener(this, new DeepLinkListener(this, 0))
                .addOnFailureListener(this, new DeepLinkListener(this, 1));

    }

    /**
     * catId is forwarded only on the MainActivity route; the login and language routes drop it.
     */
    public final void routeToNextScreen(String catId){
        Intent intent;
        if(user == null){
            //the user is not logged in. Move to LoginActivity
            logger.logInfo("launcherActivity", "user isn't logged in, moving to LoginActivity");
            intent = new Intent(launcherActivity.this,
                    LoginActivity.class);
        } else {
            //the user is logged in, check the languages
            String motherlang = prefs.getString(getString(R.string.motherlang), null);
            String learnlang = prefs.getString(getString(R.string.learnlang), null);
            // Equal languages, e.g. both "es", are treated the same as unset ones.
            if (motherlang == null || learnlang == null || learnlang.equals(motherlang)
            //if the users language are not set OR if the languages are the same -> move to language selector
            ){
                //auto-select the mother language and redirect to language selector
                logger.logInfo("launcherActivity",
                        "either motherlang or learnlang is null or the same, " +
                                "auto selecting motherlang and moving to LanguageSelector");
                AppUtils.saveMotherLanguage(this);
                intent = new Intent(this,
                        LanguageSelector.class);
                intent.putExtra("select_learn", true);
            } else {
                //everything seems to be fine.
                //move to the MainActivity
                intent = new Intent(launcherActivity.this,
                        MainActivity.class);
                logger.logInfo("launcherActivity", "Opening MainActivity...");
                if(catId != null){
                    //pass the requested category id to MainActivity
                    intent.putExtra("catid", catId);
                }
            }
        }
        startActivity(intent);
        logger.logInfo("launcherActivity", "calling finish()...");
        // Finishing removes the launcher, so going back from the next screen does not return here.
        finish();
    }
}
