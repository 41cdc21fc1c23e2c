/*
 * Shows the words of one category, or every word from categories whose selected flag is 1 when the
 * intent asks for all learning words, with search, sorting, deleting, adding and sharing. onResume
 * reads the intent, looks up the category and creates a TextSpeaker whose init callback starts
 * loadWords. loadWords runs a DAO query on the io scheduler and, on the main thread, stores the
 * result in words and rebuilds the adapter through setupWordList. The sort choice is kept in
 * SharedPreferences under default_sort; the popup sort menu writes it and triggers a reload. Share
 * and unshare go through CloudSync, which reports back through the ShareCallback methods, while
 * deleteMode switches the adapter's checkboxes and the fab's colour and icon.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animators.ColorUpdateListener;

import ads.AdSizeHelper;

import app.speech.SpeechInitCallback;

import callbacks.ShareCallback;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.views.NotificationView;
import com.zaltario.smartwordapp.zaltario.views.SWFabButton;

import app.dialogs.AddWordDialog;

import app.handlers.CategoryClickHandler;
import app.handlers.CategoryDeleteDialogHandler;
import app.handlers.DialogActionListener;
import app.handlers.DialogDismissListener;

import app.billing.AppUtils;
import app.billing.CloudSync;
import app.billing.Dialogs;
import app.billing.ReportDialogController;
import app.billing.TextSpeaker;

import java.util.List;
import java.util.Objects;

import util.CategoryTypeResolver;

import app.wordlist.WordListAdapter;

import app.words.CategoryEntry;
import app.words.CategoryRepository;
import app.words.PointRepository;
import app.words.Word;
import app.words.WordRepository;

/**
 * Shows the words of a single category, or all words being learned, and
 * offers sorting, sharing and editing actions for the category.
 */
public class CategoryInfo extends AppCompatActivity implements ShareCallback, MenuItem.OnMenuItemClickListener {
    // default index into the sort orders
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView wordList;
    public NotificationView notificationView;
    public LinearLayout addWordPane;
    public TextView addWordHelp;
    public FloatingActionButton cancelDeleteButton;
    public SWFabButton addWordButton;
    /**
     * Opened in onCreate from the file named by the logged_in string; it holds the languages, the
     * ad-free flag, the sort index and the favourite counters reset in onPause.
     */
    public SharedPreferences prefs;
    public String motherLang;
    /**
     * Set only through setDeleteMode. While true, back leaves delete mode instead of closing the
     * screen, and scrolling no longer hides the fab.
     */
    public boolean deleteMode;
    public WordListAdapter wordAdapter;
    // data
    public List<Word> words;
    /**
     * Built in onCreate and anchored to the toolbar. Before it is shown, onOptionsItemSelected
     * checks the entry matching the saved sort.
     */
    public PopupMenu sortMenu;
    public WordRepository wordRepository;
    public CategoryRepository categoryRepository;
    /**
     * Remains null when the all-learning-words list is shown or when no cat_id extra is given.
     * Several menu actions dereference it, so those actions expect a category-backed screen.
     */
    public CategoryEntry category;
    /**
     * Read from the intent on every onResume. It chooses between the selected-categories SQL in
     * loadWords and the per-category repository query.
     */
    public boolean allLearningWords;
    /**
     * Each load overwrites this with the latest Disposable, so onDestroy can dispose only the most
     * recent query.
     */
    public Disposable subscription;
    /**
     * Receives this activity as its callback for uploads and syncs, so results come back through
     * onLinkCreated, onUnshareComplete, onError and onAnonymousUser.
     */
    public CloudSync shareManager;

    /**
     * May be null when the preference is missing. It names the speech language and, for the
     * familiarity sort, the points column that is concatenated into the ORDER BY clause.
     */
    public String learnLang;

    public PointRepository userRepository;
    /**
     * Created at most once per activity in onResume and handed to every new adapter. It is nulled
     * when speech init fails and released in onDestroy.
     */
    public TextSpeaker syncManager;

    /**
     * Runs after every successful load and replaces the adapter, so the adapter picks up the
     * current words, speaker and delete flag. The list uses a vertical LinearLayoutManager, and
     * the empty hint or share demo is updated from words.isEmpty(); words must be non-null here.
     */
    public static void setupWordList(CategoryInfo info) {
        info.wordAdapter = new WordListAdapter(info, R.layout.word_item, info.words, info.syncManager, info.deleteMode, info.learnLang);
        info.wordList.setLayoutManager(new LinearLayoutManager(info, RecyclerView.VERTICAL, false));
        info.wordList.setAdapter(info.wordAdapter);
        info.updateEmptyState(info.words.isEmpty());
    }

    /**
     * this toggles between delete and add mode, when selecting word to delete
     * the delete button view is showing, otherwise the add more button is
     * showing
     *
     * @param isDeleteMode boolean is it in delete mode, if not show add mode.
     */
    public final void setDeleteMode(boolean isDeleteMode) {

        //in delete mode no word is selected to start
        if (words != null) {
            // Clears the selection marks on every loaded word, so entering or leaving delete mode
            // never carries over earlier selections.
            for (Word word : words) {
                word.isDeleting = false;
            }
        }
        // Both branches expect wordAdapter to have been created by setupWordList, since its
        // checkbox flag is written after the animation.
        deleteMode = isDeleteMode;
        if (deleteMode) {
            //switch to delete mode
            addWordButton.show();
            // The fab colour animates from the primary colour to red over 300 ms while its icon
            // switches to the delete icon. The cancel button then slides in with the bottom_up
            // animation.
            SWFabButton button = addWordButton;
            int from = button.getResources().getColor(R.color.colorPrimary);
            int to = button.getResources().getColor(R.color.red);
            // ArgbEvaluator interpolates each ARGB channel separately, so the intermediate frames
            // blend the two colours rather than stepping between them.
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
            animator.setDuration(300L);
            animator.addUpdateListener(new ColorUpdateListener(button, 1));
            Context context = button.context;
            button.setImageDrawable(context.getDrawable(R.drawable.ic_delete_forever_black_24dp));
            animator.start();
            Animation a = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
            cancelDeleteButton.setAnimation(a);
            cancelDeleteButton.show();
        } else {
            // Leaving delete mode plays the reverse: red back to primary, the add icon, and the
            // cancel button animated with bottom_down and made invisible.
            SWFabButton button = addWordButton;
            int from = button.getResources().getColor(R.color.red);
            int to = button.getResources().getColor(R.color.colorPrimary);
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
            animator.setDuration(300L);
            animator.addUpdateListener(new ColorUpdateListener(button, 2));
            Context context = button.context;
            button.setImageDrawable(context.getDrawable(R.drawable.ic_add_black_24dp));
            animator.start();
            Animation a = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
            cancelDeleteButton.setAnimation(a);
            cancelDeleteButton.setVisibility(View.INVISIBLE);
        }

        //notify to show in delete mode
        wordAdapter.showCheckboxes = deleteMode;
        // Without a full refresh, rows already on screen would keep showing or hiding their
        // checkboxes as before.
        wordAdapter.notifyDataSetChanged();
    }

    /**
     * Called by CloudSync once an upload yields a share code. The menu is rebuilt so share-related
     * items reflect the new state, then the code is sent as plain text through the system chooser.
     */
    @Override
    public void onLinkCreated(CategoryEntry category, String code) {
        invalidateOptionsMenu();
        notificationView.hide();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, code);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, null));
    }

    /**
     * The detail text is put on the notification view before show, so the view has it available
     * when it appears.
     */
    @Override
    public void onError(String popup, String shouldTellUser) {
        NotificationView view = notificationView;
        view.errorText = popup;
        view.show(shouldTellUser, 3);
    }

    /**
     * The menu is rebuilt after unsharing so onCreateOptionsMenu runs again with the category's
     * updated flags.
     */
    @Override
    public void onUnshareComplete(CategoryEntry category) {
        invalidateOptionsMenu();
        notificationView.show(getString(R.string.complete_unshare), 2);
    }

    /**
     * The saved index picks an entry from CategoryTypeResolver.values(4); an index at or past that
     * array's length leaves sortType at 0, which takes the unsorted query. Example: a stored 1
     * becomes values(4)[1], and if its ordinal is 1 the list is ordered by words.word.
     */
    public final void loadWords() {
        // 0 stands for no sort order
        int sortType = 0;
        // DEFAULT_INDEX 0 applies when nothing has been saved yet, which is also the value
        // onMenuItemClick stores for the date sort.
        int sortIndex = prefs.getInt(getString(R.string.default_sort), DEFAULT_INDEX);
        if (sortIndex < CategoryTypeResolver.values(4).length) {
            sortType = CategoryTypeResolver.values(4)[sortIndex];
        }
        if (allLearningWords) {
            WordRepository repository = wordRepository;
            String lang = learnLang;
            int sortPosition;
            String sql;
            // sort positions: 0 date, 1 word, 2 definition, 3 familiarity
            if (sortType != 0 && (sortPosition = CategoryTypeResolver.ordinal(sortType)) != 0) {
                // Every all-words query joins categories to words on category.ext_id =
                // words.cat_id and keeps only rows whose category has selected=1. The sort
                // position only adds an ORDER BY.
                if (sortPosition == 1) {
                    sql = "SELECT words.* FROM category JOIN words ON category.ext_id = words.cat_id WHERE category.selected=1 ORDER BY words.word";
                } else if (sortPosition == 2) {
                    sql = "SELECT words.* FROM category JOIN words ON category.ext_id = words.cat_id WHERE category.selected=1 ORDER BY words.definition";
                } else if (sortPosition == 3) {
                    // The familiarity sort also joins points on the word's ext_id and orders by
                    // the points column named after learnLang, highest first, so words missing a
                    // points row drop out of this list.
                    sql = "SELECT words.* FROM category JOIN words,points ON points.ext_id=words.ext_id AND category.ext_id = words.cat_id WHERE category.selected=1 ORDER BY points."
                            + lang + " DESC";
                } else {
                    sql = "";
                }
            } else {
                // Used when sortType is 0 or its ordinal is 0; there is no ORDER BY, so the row
                // order is left to the database.
                sql = "SELECT words.* FROM category JOIN words ON category.ext_id = words.cat_id WHERE category.selected=1";
            }
            SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql);
            // subscribeOn(io) keeps the query off the main thread, and observeOn(mainThread)
            // further down delivers the list to the UI thread where views may be touched.
            Single<List<Word>> single = repository.wordDao.observeWords(query).subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            // Same observer as the per-category branch. On success it swaps words, shows the count
            // and rebuilds the adapter; on failure it only hides the loading notice, so the
            // previous list stays visible.
            SingleObserver<List<Word>> observer = new SingleObserver<List<Word>>() {
                @Override
                public void onSuccess(List<Word> list) {
                    // Replacing the field means any list reference passed out earlier, such as to
                    // an AddWordDialog, no longer points at what the adapter shows after
                    // setupWordList.
                    words = list;
                    // The plural form is chosen from the list size, which is also the format
                    // argument. Example: 1 word picks the singular quantity string and 0 the form
                    // the locale uses for zero.
                    notificationView.show(getResources().getQuantityString(R.plurals.showing_n_words, list.size(), list.size()), 2);
                    setupWordList(CategoryInfo.this);
                }

                @Override
                public void onError(Throwable e) {
                    notificationView.hide();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Saved so onDestroy can cancel a query still in flight when the activity goes
                    // away.
                    subscription = d;
                }
            };
            Objects.requireNonNull(observer, "observer is null");
            // A NullPointerException from subscribe passes through unchanged. Fatal errors are
            // rethrown by throwIfFatal, and any other throwable is wrapped in a
            // NullPointerException that keeps it as its cause.
            try {
                single.observeOn(scheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } else {
            // The per-category query is keyed by the category's rowId and passes sortType and
            // learnLang to the repository, so category must already be set by onResume.
            Single<List<Word>> single = wordRepository.queryWordsByCategory(category.rowId, sortType, learnLang).subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            SingleObserver<List<Word>> observer = new SingleObserver<List<Word>>() {
                @Override
                public void onSuccess(List<Word> list) {
                    words = list;
                    notificationView.show(getResources().getQuantityString(R.plurals.showing_n_words, list.size(), list.size()), 2);
                    setupWordList(CategoryInfo.this);
                }

                @Override
                public void onError(Throwable e) {
                    notificationView.hide();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    subscription = d;
                }
            };
            Objects.requireNonNull(observer, "observer is null");
            try {
                single.observeOn(scheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        }
    }

    /**
     * Builds an untitled dialog from word_add_dialog that closes on an outside tap, and lets the
     * soft keyboard show as soon as it opens.
     */
    public final void showAddWordDialog() {
        Dialog dialog = new Dialog(CategoryInfo.this, R.style.SWDialogNoPadding);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.word_add_dialog);
        dialog.setCanceledOnTouchOutside(true);
        // The new AddWordDialog is not stored. It receives the dialog together with the current
        // words list, the adapter, the category, the repositories, both languages and the speaker.
        new AddWordDialog(CategoryInfo.this,
                dialog,
                prefs,
                words,
                wordAdapter,
                category,
                shareManager,
                wordRepository,
                userRepository,
                motherLang,
                learnLang,
                syncManager);
        // getWindow can return null, hence the check before setting the soft input mode.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }

    /**
     * Category-backed screens whose dirty flag is set show an animated share demo when empty and
     * hide it otherwise. All other screens, including the all-words list where category is null,
     * toggle the add-word hint instead.
     */
    public final void updateEmptyState(boolean isEmpty) {
        View shareDemoView = findViewById(R.id.share_demo_view);
        if (category != null && category.dirty) {
            if (isEmpty) {
                ImageView share_demo = (ImageView) findViewById(R.id.share_demo);
                share_demo.setBackgroundResource(R.drawable.share_demo);
                // The frame animation only exists once the share_demo drawable is set as the
                // background, so the background is assigned first and then cast and started.
                AnimationDrawable frameAnimation =
                        (AnimationDrawable) share_demo.getBackground();

                frameAnimation.start();
                //show the share demo
                shareDemoView.setVisibility(View.VISIBLE);

            } else {
                //hide view
                shareDemoView.setVisibility(View.GONE);
            }
        } else {
            //show the add word hint only for an empty list
            if (isEmpty) {
                addWordHelp.setVisibility(View.VISIBLE);
            } else {
                addWordHelp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A back press in delete mode only leaves delete mode; a second press closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (deleteMode) {
            setDeleteMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Finds the views, wires click handlers and listeners, loads the repositories and preferences,
     * adds a banner when the plus flag is false and builds the sort menu. Word loading waits for
     * onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_info);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarcatinfo);
        notificationView =
                (NotificationView) findViewById(R.id.cat_info_notification);
        addWordPane =
                (LinearLayout) findViewById(R.id.add_word_pane);
        cancelDeleteButton =
                (FloatingActionButton) findViewById(R.id.cancel_delete);
        addWordButton =
                (SWFabButton) findViewById(R.id.add_new_word);
        wordList =
                (RecyclerView) findViewById(R.id.word_list);
        addWordHelp =
                (TextView) findViewById(R.id.add_word_help);
        LinearLayout botView = (LinearLayout) findViewById(R.id.catwordbot);
        shareManager = new CloudSync(this);

        // Each view gets its own CategoryClickHandler code: 0 for the help text, 1 for the cancel
        // button and 2 for the add fab.
        addWordHelp.setOnClickListener(new CategoryClickHandler(this, 0));
        cancelDeleteButton.setOnClickListener(new CategoryClickHandler(this, 1));
        addWordButton.setOnClickListener(new CategoryClickHandler(this, 2));

        setSupportActionBar(toolbar);

        // get a reference to the Action Bar
        ActionBar ab = getSupportActionBar();
        // add a back button
        if (ab != null) {
            ab.setTitle(R.string.categories_header);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
        }
        // The repositories are obtained through getInstance and kept in fields for loadWords, the
        // menu actions and the add-word dialog.
        wordRepository = WordRepository.getInstance(this);
        categoryRepository = CategoryRepository.getInstance(this);
        userRepository = PointRepository.getInstance(this);

        EditText searchWord = (EditText) findViewById(R.id.searchwords);
        // Each keystroke passes the whole current text to the adapter's filter. Before the first
        // load there is no adapter, so the text is ignored.
        searchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (wordAdapter != null) {
                    wordAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        wordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The fab is left alone on the all-words list, for a category whose visible flag
                // is set and in delete mode, so it cannot be scrolled out of reach while the
                // delete action is needed.
                if (category == null || category.visible || deleteMode) {
                    return;
                }

                // Direction decides: dy 12 (scrolling down) hides the fab, dy -5 shows it, and dy
                // 0 changes nothing.
                if (dy > 0) {
                    addWordButton.hide();
                } else if (dy < 0) {
                    addWordButton.show();
                }
            }
        });

        // Both language values default to null when their keys are absent.
        prefs = getSharedPreferences(getString(R.string.logged_in),
                Context.MODE_PRIVATE);
        learnLang =
                prefs.getString(getString(R.string.learnlang), null);
        motherLang =
                prefs.getString(getString(R.string.motherlang), null);

        boolean swPlus = prefs.getBoolean(getString(R.string.sw_plus_active), false);

        // Without the plus flag, a banner view is built with an adaptive size and the banner unit
        // id, loaded with a request and appended to the bottom bar.
        if (!swPlus) {
            com.google.android.gms.ads.b_2 mAdView = new y4.h_2(this);
            mAdView.setAdSize(AdSizeHelper.getAdSize(this));
            mAdView.setAdUnitId(getString(R.string.banner));
            y4.e_2.a_2 builder = new y4.e_2.a_2();
            mAdView.a(new y4.e_2(builder));
            botView.addView(mAdView);
        }

        // Gravity.END aligns the popup with the toolbar's end edge. Its clicks go to
        // onMenuItemClick, the same method the activity offers as a MenuItem listener.
        sortMenu = new PopupMenu(this, toolbar, Gravity.END);
        sortMenu.inflate(R.menu.sorting_menu);
        sortMenu.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The full menu needs a category whose visible flag is false. The all-words list and
        // categories with that flag set get the locked menu.
        if (category != null && !category.visible) {
            inflater.inflate(R.menu.category_info_menu, menu);
            //category cant be shared
            boolean shouldShowShare = category.pinned
                    || !category.enabled;

            // Despite its name, shouldShowShare being true hides the unshare item. Example: pinned
            // false and enabled true leaves unshare visible, while enabled false hides it.
            if (shouldShowShare) {
                MenuItem item = menu.findItem(R.id.unshare);
                item.setVisible(false);
            }

            // A pinned category also loses the remove-words entry, so delete mode cannot be
            // entered from the menu.
            if (category.pinned) {
                MenuItem item = menu.findItem(R.id.remove_word);
                item.setVisible(false);
            }
        } else {
            inflater.inflate(R.menu.category_info_menu_locked, menu);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A pending query is disposed so its observer will not touch views after destruction; the
        // speaker is released and nulled so it is not reused.
        if (subscription != null) {
            subscription.dispose();
        }

        if (syncManager != null) {
            syncManager.release();
            syncManager = null;
        }
    }

    /**
     * Maps the picked entry to the index stored under default_sort: date 0, word 1, definition 2,
     * familiarity 3. An unknown id leaves the preference as it was.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String default_sort = getString(R.string.default_sort);
        int selectedInt;
        // Checks the picked item straight away; onOptionsItemSelected also rechecks the saved
        // entry each time before showing the menu.
        item.setChecked(true);
        int id = item.getItemId();

        if (id == R.id.sort_word) {
            selectedInt = 1;
            prefs.edit().putInt(default_sort, selectedInt).apply();
        } else if (id == R.id.sort_def) {
            selectedInt = 2;
            prefs.edit().putInt(default_sort, selectedInt).apply();
        } else if (id == R.id.sort_date) {
            selectedInt = 0;
            prefs.edit().putInt(default_sort, selectedInt).apply();
        } else if (id == R.id.sort_familiarity) {
            selectedInt = 3;
            prefs.edit().putInt(default_sort, selectedInt).apply();
        }

        // Reloads with whatever index is now saved, so even an unknown id triggers a fresh query.
        loadWords();
        // Returning false reports the click as not consumed.
        return false;
    }

    /**
     * Every branch falls through to the superclass call at the end, except the share branch when
     * words are not loaded yet, which returns early.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        int id = mi.getItemId();
        // respond to menu item selection
        if (id == android.R.id.home) {
            // The toolbar's up arrow goes through the back dispatcher; depending on the callbacks
            // registered there, this can reach the override above that first leaves delete mode.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.sort) {
            // The saved index goes through the same resolver mapping as loadWords, so the checked
            // entry matches the order in use. An out-of-range index or ordinal leaves the current
            // check unchanged.
            int sortInt = prefs.getInt(getString(R.string.default_sort), DEFAULT_INDEX);
            if (sortInt < CategoryTypeResolver.values(4).length) {
                int sortBy = CategoryTypeResolver.ordinal(CategoryTypeResolver.values(4)[sortInt]);
                switch (sortBy) {
                    case 0:
                        sortMenu.getMenu().findItem(R.id.sort_date).setChecked(true);
                        break;
                    case 1:
                        sortMenu.getMenu().findItem(R.id.sort_word).setChecked(true);
                        break;
                    case 2:
                        sortMenu.getMenu().findItem(R.id.sort_def).setChecked(true);
                        break;
                    case 3:
                        sortMenu.getMenu().findItem(R.id.sort_familiarity).setChecked(true);
                        break;
                }
            }
            // show the sort menu
            sortMenu.show();
        } else if (id == R.id.remove_word) {

            // The notification is hidden first so it does not cover the fab as it turns into the
            // delete button.
            notificationView.hide();
            setDeleteMode(true);
        } else if (id == R.id.add_new_word) {
            // The empty hint is hidden as soon as the dialog opens, before any word has been
            // saved.
            showAddWordDialog();
            updateEmptyState(false);
        } else if (id == R.id.share) {
            // Needs words to be loaded. An empty category is refused with a message instead of
            // being uploaded.
            // Until the load has set words, the tap does nothing.
            if (words == null) {
                return super.onOptionsItemSelected(mi);
            }
            // Example: a loaded list of 5 words starts the upload with a progress notice, while a
            // loaded empty list shows the empty-category error and uploads nothing.
            if (words.size() > 0) {
                notificationView.show(getString(R.string.uploading_cat), 1);
                shareManager.uploadCategory(category, this);
            } else {
                notificationView.show(getString(R.string.empty_cat_share_err), 4);
            }

        } else if (id == R.id.unshare) {
            // Both calls run on this path: CloudSync syncs the category, and the DAO is told to
            // mark this rowId as not selected. The all-words queries read only categories with
            // selected=1.
            shareManager.syncCategory(category, this);
            // categoryDao is called directly here, on the main thread, rather than through an Rx
            // chain like the word queries.
            categoryRepository.categoryDao.setSelected(category.rowId, false);
        } else if (id == R.id.aboutcat) {
            CategoryEntry cat = this.category;
            // custom dialog
            final Dialog dialog = new Dialog(CategoryInfo.this, R.style.SWDialogNoPadding);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.about_cat_dialog);

            Button ok_btn = (Button) dialog.findViewById(R.id.cat_ok_btn);
            TextView cat_name = (TextView) dialog.findViewById(R.id.category_name);
            TextView created = (TextView) dialog.findViewById(R.id.created_by);
            TextView date = (TextView) dialog.findViewById(R.id.date);
            ImageView mother_flag = (ImageView) dialog.findViewById(R.id.mother_flag);
            ImageView learn_flag = (ImageView) dialog.findViewById(R.id.learn_flag);

            // The about dialog maps the category's translation to the name, label to the creator,
            // description through AppUtils.formatDate to the date, targetLanguage to the learn
            // flag and sourceLanguage to the mother flag.
            cat_name.setText(cat.translation);
            created.setText(cat.label);
            date.setText(AppUtils.formatDate(cat.description));


            //load flag images
            AppUtils.loadCircleImage(this, cat.targetLanguage, learn_flag);
            AppUtils.loadCircleImage(this, cat.sourceLanguage, mother_flag);

            // The ok button only closes the dialog; DialogDismissListener receives code 2 here and
            // 3 and 4 in the other dialogs.
            ok_btn.setOnClickListener(new DialogDismissListener(dialog, 2));

            dialog.show();

        } else if (id == R.id.rename) {
            // custom dialog
            final Dialog dialog = new Dialog(CategoryInfo.this, R.style.SWDialogNoPadding);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.category_add_dialog);
            dialog.setCanceledOnTouchOutside(true);

            Button ok_btn = (Button) dialog.findViewById(R.id.cat_ok_btn);
            Button cancel_btn = (Button) dialog.findViewById(R.id.cat_cancel_btn);
            EditText category_name = (EditText) dialog.findViewById(R.id.cat_name_usr);

            ok_btn.setText(getString(R.string.save));
            // The rename itself is handled by DialogActionListener, which gets the activity, the
            // name field and the dialog so it can read the text and close the dialog.
            ok_btn.setOnClickListener(new DialogActionListener(this, category_name, dialog));
            cancel_btn.setOnClickListener(new DialogDismissListener(dialog, 3));

            category_name.requestFocus();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            dialog.show();
        } else if (id == R.id.removecat) {
            // custom dialog
            final Dialog dialog = new Dialog(CategoryInfo.this, R.style.SWDialogNoPadding);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.general_dialog);
            dialog.setCanceledOnTouchOutside(true);

            Button yes_btn_remove = (Button) dialog.findViewById(R.id.dialog_yes_btn);
            Button no_btn_remove = (Button) dialog.findViewById(R.id.dialog_no_btn);
            TextView dialog_text = (TextView) dialog.findViewById(R.id.dialog_text);
            // The prompt puts the category's translation into the del_prompt_cat format string.
            dialog_text.setText(getString(R.string.del_prompt_cat, category.translation));

            // Only the yes button reaches CategoryDeleteDialogHandler; no and outside taps just
            // close the dialog.
            yes_btn_remove.setOnClickListener(new CategoryDeleteDialogHandler(this, dialog, 0));
            no_btn_remove.setOnClickListener(new DialogDismissListener(dialog, 4));

            dialog.show();
        } else if (id == R.id.repcat) {
            // The report dialog receives a title built from rep_cat_name with the category's
            // translation, plus the category's extId.
            new ReportDialogController(CategoryInfo.this)
                    .showReportDialog(String.format(getString(R.string.rep_cat_name), category.translation), category.extId);
        }
        // Reached by every branch except the early return for unloaded words, so the superclass
        // sees each handled item too.
        return super.onOptionsItemSelected(mi);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only after a load, and only for a category whose dirty flag is set: leaving the screen
        // zeroes the stored favourite-word count and turns off its indicator flag.
        if (words != null && category != null && category.dirty) {
            // reset the new favourite word count and its indicator
            prefs.edit().putInt(getString(R.string.last_fav_word_count), 0).apply();
            prefs.edit().putBoolean(getString(R.string.show_fav_dot), false).apply();
        }
    }

    /**
     * Runs on every return to the screen, so the intent is re-read and the words reloaded each
     * time, not only after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        //get data
        Intent intent = this.getIntent();
        //load the category with that category id
        int cat_id = intent.getIntExtra("cat_id", 0);

        // Defaults to false, so an intent without this extra shows a single category.
        allLearningWords = intent.getBooleanExtra("all_learning_words", false);

        ActionBar ab = getSupportActionBar();

        //get all words you are learning
        if (allLearningWords && ab != null) {
            //no adding words in this list
            addWordPane.setVisibility(View.GONE);
            ab.setTitle(getString(R.string.wordlist_header));
            notificationView.show(getString(R.string.load_words), 1);
        } else {
            //get by category
            if (cat_id != 0 && ab != null) {
                // blockingGet waits for the lookup on the main thread. onErrorComplete turns a
                // failed lookup into an empty result, so a missing or failing category gives null
                // and the activity finishes.
                category = categoryRepository.categoryDao.findById(cat_id).toMaybe().onErrorComplete().blockingGet();
                if (category == null) {
                    //abort load cat not found
                    finish();
                    return;
                }

                // For a category whose visible flag is set, the add fab is removed from the layout
                // entirely, matching the locked menu and the scroll listener's early return.
                if (category.visible) {
                    //do not show fab for a locked category
                    addWordButton.setVisibility(View.GONE);
                }

                //set the cat name
                getSupportActionBar().setTitle(category.translation);
                notificationView.show(getString(R.string.load_words), 1);
            }
        }

        // Creating the speaker once avoids a fresh speech engine on each resume. The first load
        // waits for its init callback, while later resumes load straight away.
        if (syncManager == null) {
            syncManager = new TextSpeaker(CategoryInfo.this, learnLang, new SpeechInitCallback() {
                @Override
                public void onError(String popup) {
                    // On init failure the speaker is dropped and words still load, so the adapter
                    // is built with a null speaker.
                    syncManager = null;
                    loadWords();
                }

                @Override
                public void onReady() {
                    loadWords();
                }
            });
        } else {
            // The speaker already exists, so there is no init callback to wait for.
            loadWords();
        }
    }

    /**
     * CloudSync calls this when the action needs a signed-in user; the loading notice is cleared
     * before the login dialog opens.
     */
    @Override
    public void onAnonymousUser() {
        notificationView.hide();
        Dialogs.showLoginDialog(this);
    }
}
