/*
 * Lets the user pick one of three proficiency levels for the language being learned, then opens
 * the Categories screen. onCreate registers this activity as the one click listener for the three
 * level views and the next button. It also labels the levels with the learn language's display
 * name. A level click highlights that view and writes the level index, a word-pool maximum and a
 * per-round word count into two preference stores. The next click resets the daily counters and
 * passes the stored level on.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.zaltario.smartwordapp.zaltario.R;

import java.util.Locale;

/**
 * Because the activity is its own listener, all four clickable views go through onClick and are
 * told apart by view id.
 */
public class LangLevel extends AppCompatActivity implements View.OnClickListener {

    /**
     * Named preference file from R.string.logged_in, which LanguageSelector also opens; it holds
     * the level, the pool maximum and the daily counters.
     */
    public SharedPreferences loginPrefs;
    /**
     * App-wide default preferences; this class writes only the per-round word count, under the
     * literal key "wordcnt".
     */
    public SharedPreferences defaultPrefs;
    public Button nextButton;
    public View noobLevelView, basicLevelView, proLevelView;

    @Override
    public void onClick(View view) {
        // Every click first clears all three highlights, so after a level click only that one view
        // stays selected.
        noobLevelView.setBackground(getDrawable(R.drawable.item_unselected_bg));
        basicLevelView.setBackground(getDrawable(R.drawable.item_unselected_bg));
        proLevelView.setBackground(getDrawable(R.drawable.item_unselected_bg));
        // This runs on every click, next included, so the button takes its active look as soon as
        // any of the four views is pressed.
        nextButton.setBackground(getDrawable(R.drawable.mybutton));
        int id = view.getId();
        if (id == R.id.noob_lvl) {
            nextButton.setEnabled(true);
            noobLevelView.setBackground(getDrawable(R.drawable.item_selected_bg));
            // Levels are stored as indices 0, 1 and 2, and each branch takes its pool maximum and
            // round size from the integer resources of the same tier.
            loginPrefs.edit().putInt(getString(R.string.usr_lang_lvl), 0).apply();
            int max = getResources().getInteger(R.integer.word_pool_max_noob);
            loginPrefs.edit().putInt(getString(R.string.word_pool_max), max).apply();
            defaultPrefs.edit().putInt("wordcnt", getResources().getInteger(R.integer.noob_word_round)).apply();
        } else if (id == R.id.basic_lvl) {
            nextButton.setEnabled(true);
            basicLevelView.setBackground(getDrawable(R.drawable.item_selected_bg));
            loginPrefs.edit().putInt(getString(R.string.usr_lang_lvl), 1).apply();
            int max = getResources().getInteger(R.integer.word_pool_max_basic);
            loginPrefs.edit().putInt(getString(R.string.word_pool_max), max).apply();
            defaultPrefs.edit().putInt("wordcnt", getResources().getInteger(R.integer.basic_word_round)).apply();
        } else if (id == R.id.pro_lvl) {
            nextButton.setEnabled(true);
            proLevelView.setBackground(getDrawable(R.drawable.item_selected_bg));
            loginPrefs.edit().putInt(getString(R.string.usr_lang_lvl), 2).apply();
            int max = getResources().getInteger(R.integer.word_pool_max_pro);
            loginPrefs.edit().putInt(getString(R.string.word_pool_max), max).apply();
            defaultPrefs.edit().putInt("wordcnt", getResources().getInteger(R.integer.pro_word_round)).apply();
        } else if (id == R.id.next) {
            // Leaving with a chosen level resets today's goal progress and running sum to zero.
            loginPrefs.edit().putInt(getString(R.string.usr_dailygoal), 0).apply();
            loginPrefs.edit().putInt(getString(R.string.deadline_todaysum), 0).apply();
            Intent intent = new Intent(this, Categories.class);
            // The level is read back from preferences, not from a field, and 0 is sent if no level
            // was ever saved.
            intent.putExtra(getString(R.string.usr_lang_lvl), loginPrefs.getInt(getString(R.string.usr_lang_lvl), 0));
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang_level);
        loginPrefs = this.getSharedPreferences(getString(R.string.logged_in), Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        noobLevelView = findViewById(R.id.noob_lvl);
        basicLevelView = findViewById(R.id.basic_lvl);
        proLevelView = findViewById(R.id.pro_lvl);
        nextButton = (Button) findViewById(R.id.next);
        TextView lvlNoobTxt = (TextView) findViewById(R.id.noob_txt);
        TextView lvlBasicTxt = (TextView) findViewById(R.id.basic_txt);
        TextView lvlProTxt = (TextView) findViewById(R.id.pro_txt);
        noobLevelView.setOnClickListener(this);
        basicLevelView.setOnClickListener(this);
        proLevelView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.Select_lang_level);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // The learn language is stored as a code; when it is missing, the three labels keep the
        // text the layout gives them.
        String language = loginPrefs.getString(getString(R.string.learnlang), null);
        if (language != null) {
            Locale mylocale = getResources().getConfiguration().locale;
            // Turns the code into a name in the current locale, so the code "de" under an English
            // locale becomes "German".
            language = new Locale(language).getDisplayName(mylocale);
            lvlNoobTxt.setText(String.format(getString(R.string.noob_lang_level), language));
            lvlBasicTxt.setText(String.format(getString(R.string.basic_lang_level), language));
            lvlProTxt.setText(String.format(getString(R.string.pro_lang_level), language));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up is handled as a system back press; the case then runs into the default break,
                // and the superclass still receives the item.
                getOnBackPressedDispatcher().onBackPressed();
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
