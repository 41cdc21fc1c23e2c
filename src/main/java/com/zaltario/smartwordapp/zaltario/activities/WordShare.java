/*
 * Handles text shared to the app. It first checks auth.f and both languages; if that check fails
 * it starts LoginActivity or LanguageSelector and finishes. Otherwise it builds the repositories
 * and a translator for the mother and learn languages. For a text/plain ACTION_SEND under 40
 * characters, it fills the word field, shows both flags and language names, and subscribes to
 * translation events. The Yes button then shows the loading panel and requests a definition, and
 * the add button saves the word through WordAddObserver. The speaker lives from onResume to
 * onPause, the translator is closed in onDestroy, and an ad banner is added for users without a
 * subscription.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.R;

import app.billing.AppUtils;
import app.billing.CloudSync;
import app.billing.Logger2;
import app.billing.TextSpeaker;
import app.billing.Translator;
import app.handlers.WordAddObserver;
import app.handlers.WordShareResultListener;
import app.words.CategoryRepository;
import app.words.PointEntry;
import app.words.PointRepository;
import app.words.Word;
import app.words.WordRepository;

import e9.f_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import fb.b_2;

import app.speech.SpeechInitCallback;

import java.util.Locale;

public class WordShare extends AppCompatActivity implements View.OnClickListener{

    public WordRepository database;
    public CategoryRepository dictionary;
    public Translator translator;
    public PointRepository wordStore;

    public TextView motherLangName;
    public TextView learnLangName;
    public ImageView motherFlag;
    public ImageView learnFlag;
    public TextView wordInput;
    public TextView definitionInput;

    public View askPanel;
    public View errorPanel;
    public View loadingPanel;
    public View addPanel;

    /**
     * Raw EXTRA_TEXT of the share intent, kept even when it is 40 characters or longer and so not
     * copied into wordInput.
     */
    public String sharedText;
    /**
     * A new instance is made in each onResume and released in each onPause, so it is null only
     * before the first resume.
     */
    public TextSpeaker speaker;
    public ImageButton speakButton;
    public String learnLang;
    public String motherLang;
    public f_2 user;
    public SharedPreferences prefs;
    public Logger2 logger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_share);

        logger = Logger2.getInstance(this);
        String action = getIntent().getAction();
        String type = getIntent().getType();
        // Stays false unless a user exists and both languages are set and different; both redirect
        // branches leave it false, so the activity finishes after starting the other screen.
        boolean success = false;

        prefs = getSharedPreferences(getString(R.string.logged_in), MODE_PRIVATE);
        motherLang = prefs.getString(getString(R.string.motherlang), null);
        learnLang = prefs.getString(getString(R.string.learnlang), null);
        // Last stored subscription flag; it is false when never written, and false shows the ad
        // banner.
        boolean isSubscribed = prefs.getBoolean(getString(R.string.sw_plus_active),
                false);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        user = auth.f;
        if(user == null){
            Intent intent = new Intent(WordShare.this,
                    LoginActivity.class);
            startActivity(intent);
            success = false;
        } else if (motherLang == null || learnLang == null || learnLang.equals(motherLang)){
            Intent intent = new Intent(WordShare.this,
                    LanguageSelector.class);
            startActivity(intent);
        } else {
            success = true;
        }
        if(!success){
            finish();
            // Returning here skips all setup below, which needs the repositories, translator and
            // both languages.
            return;
        }
        database = WordRepository.getInstance(this);
        dictionary = CategoryRepository.getInstance(this);
        wordStore = PointRepository.getInstance(this);
        translator = new Translator(motherLang, learnLang, logger);
        // The translator exists before any request is sent from this screen, and onDestroy closes
        // it.
        translator.createTranslator();

        Button addWord = (Button) findViewById(R.id.add_word);
        Button close = (Button) findViewById(R.id.close);
        Button buttonNo = (Button) findViewById(R.id.no);
        Button buttonYes = (Button) findViewById(R.id.yes);
        speakButton = (ImageButton) findViewById(R.id.speakWord);
        wordInput = (TextView)findViewById(R.id.usr_word);
        definitionInput = (TextView)findViewById(R.id.usr_def_word);

        learnFlag = (ImageView) findViewById(R.id.learn_flag);
        motherFlag = (ImageView) findViewById(R.id.mother_flag);
        motherLangName = (TextView) findViewById(R.id.mother_lang_name);
        learnLangName = (TextView) findViewById(R.id.learn_lang_name);

        askPanel = findViewById(R.id.ask_panel);
        loadingPanel = findViewById(R.id.loading_panel);
        addPanel = findViewById(R.id.add_panel);
        errorPanel = findViewById(R.id.error_panel);
        LinearLayout layout = (LinearLayout) findViewById(R.id.word_share_layout);
        ImageView googleTranslate = (ImageView) findViewById(R.id.google_translate);

        addWord.setOnClickListener(this);
        close.setOnClickListener(this);
        speakButton.setOnClickListener(this);
        buttonYes.setOnClickListener(this);
        buttonNo.setOnClickListener(this);
        errorPanel.setOnClickListener(this);

        // darkmode is read from the default preferences, not the logged-in ones used above; it
        // picks the dark or light image.
        if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("darkmode", false)){
            Glide.with(this).load(R.drawable.google_dark).into(googleTranslate);
        } else {
            Glide.with(this).load(R.drawable.google_light).into(googleTranslate);
        }

        // Only a text/plain ACTION_SEND fills the form; any other launch leaves the fields and
        // flags empty and starts no translation.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                sharedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
                boolean requestDef = false;
                if (sharedText != null) {
                    // Only short text is copied: "bonjour" (7 chars) fills the field and starts
                    // translation, while a 40-char sentence is left for the user to type.
                    if(sharedText.length() < 40){
                        wordInput.setText(sharedText);
                        requestDef = true;
                    }
                }
                if(learnLang != null && motherLang != null){
                    AppUtils.loadCircleImage(this, learnLang, learnFlag);
                    AppUtils.loadCircleImage(this, motherLang, motherFlag);

                    Locale learnLoc = new Locale(learnLang);
                    Locale motherLoc = new Locale(motherLang);
                    // Names are rendered in the device's configured locale, so "de" shows as
                    // German on an English device.
                    String motherName = motherLoc.getDisplayName(getResources().getConfiguration().locale);
                    motherLangName.setText(motherName);
                    String learnLangLocalised = learnLoc.getDisplayName(getResources().getConfiguration().locale);
                    learnLangName.setText(learnLangLocalised);
                    // The subscription runs only when shared text was copied into the field, so an
                    // empty form starts no lookup.
                    if(requestDef)
                        subscribeToTranslationEvents();
                }
            }
        }
        //Put Ad Banner
        if(!isSubscribed){
            // The banner gets 250 as its width argument and is appended as the last child of
            // word_share_layout.
            com.google.android.gms.ads.b_2 adView = new y4.h_2(this);
            adView.setAdSize(y4.f_2.a(this, 250));
            adView.setAdUnitId(getString(R.string.banner));
            // Create an ad request.
            y4.e_2.a_2 builder = new y4.e_2.a_2();
            y4.e_2 adRequest = new y4.e_2(builder);
            adView.a(adRequest);
            layout.addView(adView);
        }



    }

    @Override
    public void onResume() {
        super.onResume();
        // Built here rather than in onCreate, so it is recreated after each release in onPause.
        speaker = new TextSpeaker(this, learnLang, new SpeechInitCallback() {
            @Override
            public void onError(String word) {
                // The speak button is hidden when the speaker cannot start. onReady does not show
                // it again.
                speakButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReady() {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each release pairs with the instance created in the preceding onResume.
        if(speaker != null){
            speaker.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // translator stays null when onCreate returned early, since it is created only after the
        // checks pass.
        if(translator != null){
            translator.closeTranslator();
        }
    }

    /**
     * The 0 passed to WordShareResultListener distinguishes this caller from
     * subscribeToTranslationEvents, which passes 1.
     */
    public final void requestDefinition(){
        translator.modelTranslator
                .R(new b_2(false, false))
                .addOnSuccessListener(new WordShareResultListener(this, 0));
    }

    /**
     * Called from onCreate for short shared text and again each time the error panel is tapped.
     */
    public final void subscribeToTranslationEvents(){
        fb.d_2.b().a(com.google.mlkit.nl.translate.b_2.class).addOnSuccessListener(new WordShareResultListener(this, 1));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // No and Close both discard the shared word without saving anything.
        if(id == R.id.no || id == R.id.close){
            translator.closeTranslator();
            finish();
        } else if(id == R.id.yes){
            // Only the loading panel stays visible while the definition request is pending.
            askPanel.setVisibility(View.GONE);
            addPanel.setVisibility(View.GONE);
            errorPanel.setVisibility(View.GONE);
            loadingPanel.setVisibility(View.VISIBLE);

            requestDefinition();
        } else if(id == R.id.error_panel){
            // Repeats the subscription first made in onCreate.
            subscribeToTranslationEvents();
            //retry listener

        } else if(id == R.id.add_word){
            // Both fields must be non-empty, or nothing is saved.
            if(wordInput.getText().length() > 0 && definitionInput.getText().length() > 0){
                wordInput.requestFocus();
                Word word = new Word();
                PointEntry pointEntry = new PointEntry();
                SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT SEQ from sqlite_sequence WHERE name='words'");
                // The next id is one past the value returned for the words row of sqlite_sequence,
                // so 41 gives 42.
                int id_seq = database.wordDao.count(query) + 1;
                String uuid = user.v1();
                CloudSync sync = new CloudSync(this);

                // Categories for learnLang are read on an io thread, and WordAddObserver receives
                // them on the main thread together with the new word, entry, uuid, id and sync
                // helper.
                dictionary.categoryDao.observeBySourceLanguage(learnLang)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WordAddObserver(this, pointEntry, word, uuid, id_seq, sync));
            } else {
                // The word is checked first, so when both fields are empty only the word field
                // turns red and takes focus.
                if(wordInput.getText().length() == 0){
                    wordInput.setHintTextColor(ContextCompat.getColor(this, R.color.red));
                    wordInput.requestFocus();
                } else if(definitionInput.getText().length() == 0){
                    definitionInput.setHintTextColor(ContextCompat.getColor(this, R.color.red));
                    definitionInput.requestFocus();
                }
            }
        } else if(id == R.id.speakWord){
            // speaker is null until the first onResume.
            if(speaker != null){
                speaker.speak(wordInput.getText().toString());
            }
        }
    }
}
