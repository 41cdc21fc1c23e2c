/*
 * Guides the user through choosing languages from the supported list in two steps: the language to
 * learn (step 1) and the mother language (step 2). onCreate fills a vertical RecyclerView from the
 * sup_languages string array. It opens on the step chosen by the "select_learn" intent extra. The
 * adapter reports taps through onLanguageSelected, which tracks the one highlighted row and
 * enables the next button, whose handler is an ActionClickListener built on this activity. Back
 * and Up both go through handleBackPress, and openLangLevel runs two database tasks in the
 * background before opening LangLevel.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionClickListener;
import app.signals.x5_2;
import app.wordlist.LanguageAdapter;
import app.words.CategoryRepository;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.zaltario.smartwordapp.zaltario.R;

import listeners.LanguageListener;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class LanguageSelector extends AppCompatActivity implements LanguageListener {

    /**
     * Code of the last tapped language; it is held in memory here and is not written to
     * preferences.
     */
    public String selectedLanguage = null;
    /**
     * Row currently shown as selected, kept so its background can be reset when another row is
     * tapped.
     */
    public View selectedView = null;
    public SharedPreferences loginPrefs;
    public Button nextButton;
    public RecyclerView languageList;
    public ActionBar actionBar;
    /**
     * When true, the next back press switches steps instead of leaving; handleBackPress clears it,
     * so each set gives one switch.
     */
    public boolean backPending = false;
    // 1: choosing the language to learn, 2: choosing the mother language
    public byte langStep;
    public x5_2 startupTask;

    /**
     * Both step methods replay the list animation and scroll to the first row, so every step
     * starts at the top of the list.
     */
    public final void showLearnLangStep() {
        langStep = 1;
        languageList.startLayoutAnimation();
        if (actionBar != null)
            actionBar.setTitle(R.string.Select_learn_lang);
        RecyclerView.LayoutManager manager = languageList.getLayoutManager();
        if (manager != null)
            manager.scrollToPosition(0);
    }

    public final void showMotherLangStep() {
        langStep = 2;
        if (actionBar != null)
            actionBar.setTitle(R.string.Select_mother_lang);
        languageList.startLayoutAnimation();
        RecyclerView.LayoutManager manager = languageList.getLayoutManager();
        if (manager != null)
            manager.scrollToPosition(0);
    }

    /**
     * If a switch is pending, step 2 goes to step 1 and step 1 goes to step 2; any other step
     * value changes nothing but still uses up the flag.
     */
    public final void handleBackPress() {
        if (backPending) {
            backPending = false;
            switch (langStep) {
                case 2:
                    showLearnLangStep();
                    break;
                case 1:
                    showMotherLangStep();
                    break;
            }
        } else {
            // With no pending switch, the press goes to the dispatcher, which by default finishes
            // the activity.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * The intent is built before the query so the observer can start it; the learn language is
     * null if none was saved.
     */
    public final void openLangLevel() {
        Intent intent = new Intent(this, LangLevel.class);
        String learnLang = loginPrefs.getString(getString(R.string.learnlang), null);
        CategoryRepository repository = CategoryRepository.getInstance(this);
        // getSelectedCount must complete before the lookup by source language runs. Both run on
        // the io scheduler, and the result comes back on the main thread so the screen change
        // happens on the UI thread.
        repository.categoryDao.getSelectedCount()
                .andThen(repository.categoryDao.getBySourceLanguage(learnLang))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onComplete() {
                        startActivity(intent);
                    }

                    // An error ends the chain with no action, so LangLevel does not open and the
                    // user stays on this screen.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void onLanguageSelected(View view, String languageCode) {
        // The previous row goes back to the plain item background; on the first tap there is no
        // row to reset.
        if (selectedView != null)
            selectedView.setBackground(getDrawable(R.drawable.languageitemback));
        view.setBackground(getDrawable(R.drawable.item_selected_bg));
        selectedView = view;
        selectedLanguage = languageCode;
        // In this code, only a tap on a language enables the next button.
        nextButton.setEnabled(true);
        nextButton.setBackground(getDrawable(R.drawable.mybutton));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_language_selector);
        Toolbar toolbar = findViewById(R.id.toolbarlang);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        loginPrefs = this.getSharedPreferences(getString(R.string.logged_in), Context.MODE_PRIVATE);
        languageList = findViewById(R.id.languagelist);
        nextButton = findViewById(R.id.next_lang_select);

        String[] languages = getResources().getStringArray(R.array.sup_languages);
        // The array is copied into a LinkedList so the adapter gets a list that can grow and
        // shrink, which a bare Arrays.asList list cannot.
        List<String> languageArray = new LinkedList<>(Arrays.asList(languages));
        RecyclerView.Adapter languageAdapter = new LanguageAdapter(this, R.layout.language_item, languageArray, this);
        languageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        languageList.setAdapter(languageAdapter);
        languageList.startLayoutAnimation();

        Intent intent = getIntent();
        // Without the extra, the screen opens at the mother-language step.
        boolean learnLang = intent.getBooleanExtra("select_learn", false);
        if (learnLang) {
            showLearnLangStep();
        } else {
            showMotherLangStep();
        }

        nextButton.setOnClickListener(new ActionClickListener(this));
        startupTask = new x5_2(this, 7);
    }

    /**
     * Sends the system back button through the same step logic as the Up arrow.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            // Returning true marks Up as handled, so the superclass does not act on it again.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
