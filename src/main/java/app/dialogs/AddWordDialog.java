/*
 * Runs the add-word dialog: it finds its views, restores the auto-translate and swap-direction
 * settings from prefs, and, while auto-translate is on, sends each edit of the word field to the
 * translator. onClick handles every button. Swap flips the direction and rebuilds the translator.
 * Yes and no answer the model-download prompt that DownloadStateListener shows. Add stores a Word
 * and a PointEntry through the repositories, appends the word to the list shared with the adapter
 * and may sync it. The translator field is shared state: it is replaced by rebuildTranslator, read
 * by the text watcher and the yes button, and closed on close.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import app.tasks.TaskHandler;
import app.wordlist.WordListAdapter;
import app.words.CategoryEntry;
import app.words.PointEntry;
import app.words.PointRepository;
import app.words.Word;
import app.words.WordRepository;

import java.util.List;
import java.util.Locale;

/**
 * {@link AddWordDialog} class manages the views and clicks of the add-word dialog.
 */

public class AddWordDialog implements View.OnClickListener {

    // <editor-fold defaultState="collapsed" desc="fields">

    private final Context context;

    /**
     * Host dialog that every view is looked up in; it is cancelled by the close button.
     */
    private final Dialog dialog;

    private final SharedPreferences prefs;

    private final TextSpeaker speaker;

    /**
     * Same list the adapter shows; new words are appended here before the adapter is told the new
     * last position.
     */
    private final List<Word> words;

    private final WordListAdapter adapter;

    /**
     * Supplies the category for new words: rowId becomes the PointEntry value, extId becomes the
     * word's categoryId, and enabled decides whether the word is synced.
     */
    private final CategoryEntry settings;

    private final PointRepository repo;

    private final WordRepository db;

    private final CloudSync syncer;

    /**
     * With swapLangs false, typed text is translated from sourceLang into targetLang; swapLangs
     * reverses the pair.
     */
    final String targetLang;

    final String sourceLang;

    private final Logger2 translationClient;

    /**
     * Both mirror preferences; autoTranslate is also written by AutoTranslateListener when the
     * checkbox changes.
     */
    boolean autoTranslate, swapLangs;

    private final EditText wordInput;
    public final EditText definitionInput;
    final CheckBox autoTranslateBox;
    final View askDownloadGroup;
    final View loadingGroup;
    final View addWordGroup;
    private final View wordAddMessage;
    public final ImageView googleLogo;

    private final ImageView learnFlag;
    private final ImageView motherFlag;
    private final TextView motherLangName;
    private final TextView learnLangName;

    /**
     * Prefix of every new word's extId; it stays null when FirebaseAuth returns no current user.
     */
    private String userId;
    /**
     * Null until rebuildTranslator runs, which happens only while autoTranslate is true.
     */
    private Translator translator;

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="constructor">

    /**
     * Constructor of <code>AddWordDialog</code> object.
     *
     * @param words    instance of {@link List} interface
     *                 that contains words created by user.
     * @param adapter  instance of {@link WordListAdapter} class
     *                 that insert words into words' list.
     * @param settings instance of {@link CategoryEntry} class
     *                 that contains in which Set to insert new words.
     * @param syncer   instance of {@link CloudSync} class
     *                 that saves the new user's word.
     * @param targetLang {@link Word#definition}'s language.
     */

    public AddWordDialog(Context context, Dialog dialog, SharedPreferences prefs, List<Word> words,
                         WordListAdapter adapter, CategoryEntry settings, CloudSync syncer, WordRepository db,
                         PointRepository repo, String sourceLang, String targetLang,
                         TextSpeaker speaker) {
        this.context = context;
        this.dialog = dialog;
        this.prefs = prefs;
        this.words = words;
        this.adapter = adapter;
        this.settings = settings;
        this.syncer = syncer;
        this.db = db;
        this.repo = repo;
        this.targetLang = targetLang;
        this.sourceLang = sourceLang;
        this.speaker = speaker;
        // Passed into each Translator that rebuildTranslator creates.
        translationClient = Logger2.getInstance(context);

        Button addWord = dialog.findViewById(R.id.add_word);
        Button close = dialog.findViewById(R.id.close);
        Button no = dialog.findViewById(R.id.no);
        Button yes = dialog.findViewById(R.id.yes);
        ImageButton swap = dialog.findViewById(R.id.swap_langs);
        ImageButton speakWord = dialog.findViewById(R.id.speakWord);
        autoTranslateBox = dialog.findViewById(R.id.auto_translate_box);
        askDownloadGroup = dialog.findViewById(R.id.ask_download_group);
        loadingGroup = dialog.findViewById(R.id.loading_group);
        addWordGroup = dialog.findViewById(R.id.add_word_group);
        googleLogo = dialog.findViewById(R.id.google_translate);
        wordAddMessage = dialog.findViewById(R.id.word_add_message);
        wordInput = dialog.findViewById(R.id.usr_word);
        definitionInput = dialog.findViewById(R.id.usr_def_word);
        learnFlag = dialog.findViewById(R.id.learn_flag);
        motherFlag = dialog.findViewById(R.id.mother_flag);
        motherLangName = dialog.findViewById(R.id.mother_lang_name);
        learnLangName = dialog.findViewById(R.id.learn_lang_name);
        wordInput.requestFocus();

        swap.setOnClickListener(this);
        // The speak button gets a listener only when a ready speaker exists; otherwise it is
        // hidden with INVISIBLE, which keeps its place in the layout.
        if (speaker != null && speaker.ready) {
            speakWord.setOnClickListener(this);
        } else {
            speakWord.setVisibility(View.INVISIBLE);
        }
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        addWord.setOnClickListener(this);
        close.setOnClickListener(this);
        // Chooses the dark or light logo drawable from the default preferences, not from prefs.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("darkmode", false)) {
            Glide.with(context).load(
                            R.drawable.google_dark)
                    .into(googleLogo);
        } else {
            Glide.with(context).load(
                            R.drawable.google_light)
                    .into(googleLogo);
        }
        // userId is set only when the current user is not null.
        e9.f_2 user = FirebaseAuth.getInstance().f;
        if (user != null) {
            userId = user.v1();
        }
        // Stores the saved value, true when unset, in autoTranslate and shows it in the checkbox.
        // This runs before the change listener is attached below, so restoring the value does not
        // write it back to prefs.
        autoTranslateBox.setChecked(
                autoTranslate = prefs
                        .getBoolean(context.getString(R.string.auto_translation), true)
        );
        // swapLangs must be read before updateLanguageLabels and rebuildTranslator, since both
        // branch on it.
        swapLangs = prefs.getBoolean(context.getString(R.string.swap_langs), false);

        updateLanguageLabels();

        // Builds a translator for the current direction and fetches the downloaded models.
        // DownloadStateListener in mode 1 then shows the download prompt if the source or target
        // language is missing.
        if (autoTranslate) {
            rebuildTranslator();
            fb.d_2.b().a(com.google.mlkit.nl.translate.b_2.class).addOnSuccessListener(
                    new DownloadStateListener(this, 1)
            );
        }

        wordInput.addTextChangedListener(new DialogTextWatcher(this) {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the "word added" message as soon as the user types again.
                wordAddMessage.setVisibility(View.GONE);
                // A translation is requested only for non-empty text while auto-translate is on
                // and a translator exists; the result goes to a TaskHandler built on this watcher.
                if (autoTranslate && s.length() > 0 && translator != null) {
                    String textToTranslate = s.toString();
                    translator.modelTranslator.s0(textToTranslate).addOnSuccessListener(new TaskHandler(this));
                } else if (s.length() == 0){
                    definitionInput.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        autoTranslateBox.setOnCheckedChangeListener(new AutoTranslateListener(this, prefs, context));
    }

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="methods">

    private void rebuildTranslator() {
        // Closes the old translator before replacing it, so at most one is open.
        if (translator != null) {
            translator.closeTranslator();
        }
        // When swapped, the Translator gets the pair in reverse order, targetLang first.
        if(swapLangs){
            translator = new Translator(targetLang, sourceLang, translationClient);
        }else{
            translator = new Translator(sourceLang, targetLang, translationClient);
        }
        // createTranslator must run before modelTranslator is used by the watcher or the yes
        // button.
        translator.createTranslator();
    }

    private void updateLanguageLabels() {
        // Locale names are shown in the device's configured locale. Example: with sourceLang "en"
        // and targetLang "fr" unswapped, the mother side shows English and the learn side shows
        // French; swapping exchanges both flags and names.
        Locale mLocal = new Locale(targetLang);
        Locale lLocal = new Locale(sourceLang);
        if(swapLangs){
            AppUtils.loadCircleImage(context, targetLang, motherFlag);
            AppUtils.loadCircleImage(context, sourceLang, learnFlag);
            learnLangName.setText(lLocal.getDisplayName(context.getResources().getConfiguration().locale));
            motherLangName.setText(mLocal.getDisplayName(context.getResources().getConfiguration().locale));
        }else{
            AppUtils.loadCircleImage(context, targetLang, learnFlag);
            AppUtils.loadCircleImage(context, sourceLang, motherFlag);
            motherLangName.setText(lLocal.getDisplayName(context.getResources().getConfiguration().locale));
            learnLangName.setText(mLocal.getDisplayName(context.getResources().getConfiguration().locale));
        }
    }

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="handlers">
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.swap_langs) {
            // Toggles and persists the direction, then refreshes the labels. The translator is
            // rebuilt only when auto-translate is on.
            swapLangs = !swapLangs;
            prefs.edit().putBoolean(context.getString(R.string.swap_langs), swapLangs).apply();
            updateLanguageLabels();
            if (autoTranslate) {
                rebuildTranslator();
            }
            return;
        }
        if(id == R.id.speakWord) {
            // Speaks the field that the add button stores as w.word: the definition field when
            // swapped, the word field otherwise. An empty field or a missing speaker is ignored.
            if (swapLangs) {
                if (definitionInput.getText().length() > 0 && speaker != null) {
                    speaker.speak(definitionInput.getText().toString());
                }
            } else {
                if (wordInput.getText().length() > 0 && speaker != null) {
                    speaker.speak(wordInput.getText().toString());
                }
            }
            return;
        }
        if(id == R.id.yes) {
            // Shows the loading group and disables the checkbox while the model download runs.
            // DownloadStateListener in mode 0 hides the loading group and enables the checkbox
            // again once the download succeeds.
            askDownloadGroup.setVisibility(View.GONE);
            addWordGroup.setVisibility(View.VISIBLE);
            loadingGroup.setVisibility(View.VISIBLE);
            autoTranslateBox.setEnabled(false);
            translator.modelTranslator.R(new fb.b_2(false, false)).addOnSuccessListener(new DownloadStateListener(this, 0));
            return;
        }
        if(id == R.id.no) {
            // Declining the download still shows the add form, without the loading group.
            askDownloadGroup.setVisibility(View.GONE);
            addWordGroup.setVisibility(View.VISIBLE);
            loadingGroup.setVisibility(View.GONE);
            return;
        }
        if(id == R.id.close) {
            // Cancels the dialog and releases the translator, if one was built.
            dialog.cancel();
            if (translator != null) {
                translator.closeTranslator();
            }
            return;
        }
        if(id == R.id.add_word) {
            // Both fields must be non-empty; otherwise the else branch below marks the empty
            // field.
            if (wordInput.getText().length() > 0 && definitionInput.getText().length() > 0) {
                wordInput.requestFocus();
                String word = wordInput.getText().toString();
                String definition = definitionInput.getText().toString();

                Word w = new Word();
                PointEntry pe = new PointEntry();

                // SQLite's sqlite_sequence keeps, in SEQ, the largest rowid given so far to the
                // AUTOINCREMENT table named words.
                SimpleSQLiteQuery query =
                        new SimpleSQLiteQuery(
                                "SELECT SEQ from sqlite_sequence WHERE name='words'"
                        );
                // The new word id is one more than the value count returns for that query.
                // Example: if SEQ is 41, wId is 42.
                int wId = (db.wordDao.count(query) + 1);

                pe.value = settings.rowId;
                // The word and its PointEntry share one extId, built from userId and wId. Example:
                // userId "abc" and wId 42 give "abc42".
                pe.extId =
                        w.extId =
                                (userId + wId);
                w.categoryId = settings.extId;
                w.wordId = wId;

                // When swapped, the user typed in the other language, so the two fields are
                // exchanged. This keeps w.word and w.definition in the same language roles in both
                // directions.
                if(swapLangs){
                    w.word = definition;
                    w.definition = word;
                }else{
                    w.word = word;
                    w.definition = definition;
                }

                db.wordDao.insert(w);
                repo.pointDao.insert(pe);
                // The point value is set by the shared extId after both rows are inserted, using
                // the word_filtered integer resource and targetLang.
                repo.setPointValue(
                        w.extId,
                        context.getResources().getInteger(R.integer.word_filtered),
                        targetLang
                );
                // The word must be appended before notifying, so that words.size() - 1 is the new
                // item's position.
                words.add(w);
                // Cloud sync happens only for enabled categories; the local inserts above run
                // either way.
                if (settings.enabled) {
                    syncer.saveUserWord(w);
                }

                adapter.notifyItemInserted(
                        words.size() - 1
                );
                wordInput.setText("");
                definitionInput.setText("");
                // Resets the hint colours to grey, undoing the red set by an earlier failed
                // attempt.
                wordInput.setHintTextColor(Color.GRAY);
                definitionInput.setHintTextColor(Color.GRAY);
                wordInput.requestFocus();
                wordAddMessage.setVisibility(View.VISIBLE);
                googleLogo.setVisibility(View.GONE);
            } else {
                // Only the first empty field is marked red and focused, the word field before the
                // definition field.
                if (wordInput.getText().length() == 0) {
                    wordInput.setHintTextColor(
                            ContextCompat.getColor(context, R.color.red)
                    );
                    wordInput.requestFocus();
                } else if (definitionInput.getText().length() == 0) {
                    definitionInput.setHintTextColor(
                            ContextCompat.getColor(context, R.color.red)
                    );
                    definitionInput.requestFocus();
                }
            }
        }
    }
    // </editor-fold>

}
