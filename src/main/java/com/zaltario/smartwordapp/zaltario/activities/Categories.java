/*
 * Shows the user's word categories for the current learning language in a two-column grid and lets
 * the user select, edit, share or delete them, and it also builds new category entries. onCreate
 * wires the views and listeners and reads the two language codes from preferences. onResume then
 * runs loadCategories, which chains repository work on the io scheduler, maps the rows through
 * CategoryMapper and, on the main thread, refills the categories list that the adapter renders.
 * onPause empties that list, so each resume reloads from the database. The next button is enabled
 * only while at least one entry is selected, and sharing goes through CloudSync with this activity
 * passed as the callback.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.z_2;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.CategoryAdapter;

import callbacks.CategoryClickListener;
import callbacks.ShareCallback;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.views.NotificationView;
import com.zaltario.smartwordapp.zaltario.views.SWFabButton;

import database.ConfigFunctions;

import e9.f_2;
import e9.r_2;

import app.handlers.ActionClickListener;
import app.handlers.ActionClickListener2;
import app.handlers.CategoriesLoader;
import app.handlers.CategoryDeleteListener;
import app.handlers.DialogDismissListener;

import app.signals.x5_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mappers.CategoryMapper;

import app.billing.CloudSync;
import app.billing.Dialogs;
import app.billing.Logger2;

import app.words.CategoryEntry;
import app.words.CategoryRepository;
import app.words.PointRepository;
import app.words.WordRepository;

/**
 * The activity is both the adapter's click listener and the share callback, so item clicks and
 * upload results come straight back into these methods.
 */
public class Categories extends AppCompatActivity implements CategoryClickListener, ShareCallback {

    public CloudSync shareHelper;
    public Logger2 logger;
    public CategoryRepository categoryRepo;
    public LinearLayout progressForm;
    public NotificationView notificationView;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView categoriesRecycler;
    /**
     * The adapter is given this same list instance, so every change to it has to be followed by a
     * matching notify call on the adapter.
     */
    public List<CategoryEntry> categories;
    public Button nextButton;
    public CategoryAdapter adapter;
    public FirebaseAuth auth;
    public f_2 userRepo;
    public String motherLang;
    public String learnLang;
    public x5_2 syncHelper;
    /**
     * Used both as the mode given to the swipe-refresh CategoriesLoader and as the threshold in
     * onItemClick: an entry can be shared only when its position is above 0.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_categories);
        logger = Logger2.getInstance(this);
        Toolbar toolbar = findViewById(R.id.toolbarcat);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        auth = FirebaseAuth.getInstance();
        syncHelper = new x5_2(this, 7);
        // Both language codes come from the preference file named by the logged_in string and are
        // null when not yet stored; they feed every category query and each new entry.
        SharedPreferences preferences = getSharedPreferences(
                getString(R.string.logged_in), Context.MODE_PRIVATE);
        learnLang = preferences.
                getString(getString(R.string.learnlang), null);
        motherLang = preferences.
                getString(getString(R.string.motherlang), null);
        shareHelper = new CloudSync(this);
        categoriesRecycler = findViewById(R.id.categories_recycleview);
        progressForm = findViewById(R.id.prog_form);
        notificationView = findViewById(R.id.notificationview);
        notificationView.hide();
        ImageView loadingAnimation = findViewById(R.id.loading_animation);
        loadingAnimation.setBackgroundResource(R.drawable.loading_animation);
        SWFabButton button = findViewById(R.id.add_new_cat);
        button.setOnClickListener(new ActionClickListener2(this,button));
        // The cast holds only because the animation drawable was set as the background just above,
        // so those two steps must stay in this order.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingAnimation.
                getBackground();
        animationDrawable.start();
        nextButton = findViewById(R.id.next_cat_select);
        nextButton.setOnClickListener(new ActionClickListener(this));
        swipeRefresh = findViewById(R.id.swipecatrefresh);
        // CategoriesLoader is used with flag 0 here for refresh, and with flags 1 and 2 as stages
        // inside loadCategories.
        swipeRefresh.setOnRefreshListener(new CategoriesLoader(this, DEFAULT_FLAG));
        // This has to be an ArrayList, because the adapter constructor below casts it to one.
        categories = new ArrayList<>();
        adapter = new CategoryAdapter(this, R.layout.category_item,
                (ArrayList<CategoryEntry>) categories, this);
        categoriesRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        categoriesRecycler.setAdapter(adapter);
        categoriesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down (dy > 0) hides the add button and scrolling up shows it; the
                // visibility checks mean hide or show runs only when the state actually changes.
                if (dy > 0 && button.getVisibility() == View.VISIBLE) {
                    button.hide();
                } else if (dy < 0 && button.getVisibility() != View.VISIBLE) {
                    button.show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home arrow is sent to the back dispatcher, but super still runs and its result is
        // what gets returned.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The size is read before clear so the adapter is told the old count; for example, with 6
        // entries, positions 0 to 5 are reported as removed.
        int size = categories.size();
        categories.clear();
        adapter.notifyItemRangeRemoved(0, size);
    }

    @Override
    public void onResume() {
        super.onResume();
        // userRepo is read again from auth on each resume, before loading, because createCategory
        // relies on it.
        userRepo = auth.f;
        loadCategories();
    }

    @Override
    public void onItemClick(View wholeView, View clickedView,
                            CategoryEntry categoryEntry, int position) {
        if (clickedView.getId() == R.id.category_edit) {
            Intent intent = new Intent(this, CategoryInfo.class);
            intent.putExtra("cat_id", categoryEntry.rowId);
            startActivity(intent);
        } else if (clickedView.getId() == R.id.share) {
            // An entry whose position is 0 or less is refused with an error notice instead of
            // being uploaded.
            if (categoryEntry.position > DEFAULT_FLAG) {
                notificationView.show(getString(R.string.uploading_cat), 1);
                shareHelper.uploadCategory(categoryEntry, this);
            } else {
                notificationView.show(getString(R.string.empty_cat_share_err), 4);
            }
        } else {
            // The flag is flipped in memory first, and then the whole list is written back with
            // replaceAll, so the stored selection matches what is on screen.
            categoryEntry.selected = !categoryEntry.selected;
            // categoryRepo is assigned in loadCategories, which onResume runs before any items are
            // shown.
            CategoryRepository repository = categoryRepo;
            List<CategoryEntry> list = categories;
            if (list != null && list.size() > 0) {
                // persist the selection on io, observe on the main thread
                Completable update = repository.categoryDao.replaceAll(list).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                EmptyCompletableObserver emptyObserver = new EmptyCompletableObserver();
                // A NullPointerException is rethrown as is; fatal errors are rethrown by
                // throwIfFatal; any other error goes to RxJavaPlugins and is then thrown wrapped
                // as a NullPointerException with the original as its cause.
                try {
                    update.observeOn(mainThread).subscribe(emptyObserver);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
            }
            View main = wholeView.findViewById(R.id.cat_linear);
            // If the card layout is missing, the method returns before the next button is updated.
            if (main == null) return;
            if (categoryEntry.selected) {
                main.setBackground(getDrawable(R.drawable.item_selected_bg));
            } else {
                main.setBackground(getDrawable(R.drawable.item_unselected_bg));
            }
            Button select = findViewById(R.id.next_cat_select);
            // Every entry is scanned, so unselecting the last selected entry disables the next
            // button and selecting any one enables it.
            boolean anyselected = false;
            for (CategoryEntry categoryEntry1 : categories) {
                if (categoryEntry1.selected) {
                    anyselected = true;
                    break;
                }
            }
            select.setEnabled(anyselected);
            if (anyselected) {
                select.setBackground(getDrawable(R.drawable.mybutton));
            } else {
                select.setBackground(getDrawable(R.drawable.mydisbutton));
            }
        }

    }

    @Override
    public void onError(String categoryText, String catId) {
        // The failing category text is stored on the view before show is called.
        notificationView.errorText = (categoryText);
        notificationView.show(getString(R.string.uploading_cat_error), 3);
    }

    @Override
    public void onUnshareComplete(CategoryEntry category) {
    }

    @Override
    public void onItemLongClick(View wholeView,
                                 View valueLayout, CategoryEntry categoryEntry, int position) {
        // A long press does nothing unless expanded is true, which createCategory sets on every
        // new entry.
        if (!categoryEntry.expanded) return;
        View main = wholeView.findViewById(R.id.cat_linear);
        if (main == null) return;
        final Dialog custom = new Dialog(this, R.style.SWDialogNoPadding);
        custom.requestWindowFeature(Window.FEATURE_NO_TITLE);
        custom.setContentView(R.layout.general_dialog);
        custom.setCanceledOnTouchOutside(true);
        Button yesButton = custom.findViewById(R.id.dialog_yes_btn);
        Button noButton = custom.findViewById(R.id.dialog_no_btn);
        TextView title = custom.findViewById(R.id.dialog_text);
        title.setText(getString(R.string.del_prompt_cat,
                categoryEntry.translation));
        // The yes button hands the entry, the dialog and the adapter position to
        // CategoryDeleteListener; the no button and a tap outside only close the dialog.
        yesButton.setOnClickListener(new CategoryDeleteListener(
                this, categoryEntry, custom, position));
        noButton.setOnClickListener(new DialogDismissListener(custom, 1));
        custom.show();
    }

    @Override
    public void onAnonymousUser() {
        // The upload notice is hidden before the login dialog appears, so the two are not shown
        // together.
        notificationView.hide();
        Dialogs.showLoginDialog(this);
    }

    public final void loadCategories() {
        categoryRepo = CategoryRepository.getInstance(this);
        WordRepository wordRepo = WordRepository.getInstance(this);
        PointRepository pointRepo = PointRepository.getInstance(this);
        // Each andThen starts only after the step before it completes, in this order: load the
        // categories for the language pair, load the words, then the two source-language queries.
        // Only the value of the last query is passed on.
        Single prepared = categoryRepo.loadCategories(motherLang, learnLang)
                .andThen(wordRepo.loadLanguageWords(this))
                .andThen(categoryRepo.categoryDao.getBySourceLanguage(learnLang))
                .andThen(categoryRepo.categoryDao.observeBySourceLanguage(learnLang));
        // Stage 1 transforms that value and stage 2 turns it into a completion, after which the
        // target-language query supplies the rows. flatMapIterable splits those rows one by one,
        // and CategoryMapper converts each one using the word and point repositories.
        Single merged = prepared.flatMap(new CategoriesLoader(this, 1));
        Flowable stream = merged.flatMapCompletable(new CategoriesLoader(this, 2))
                .andThen(categoryRepo.categoryDao.observeByTargetLanguage(learnLang)).toFlowable();
        ConfigFunctions flattener = ConfigFunctions.INSTANCE_7;
        Flowable flattened = stream.flatMapIterable(flattener);
        CategoryMapper mapper = new CategoryMapper(this, wordRepo, pointRepo);
        Flowable mapped = flattened.map(mapper);
        // subscribeOn makes the whole chain, including the DAO calls and the mapping, run on io,
        // while observeOn below delivers onSuccess on the main thread, where views may be touched.
        Single single = mapped.toList().subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        SingleObserver observer = new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Object result) {
                List<CategoryEntry> categories = (List<CategoryEntry>) result;
                // The old contents are removed and the new list is added, replacing what was there
                // rather than merging with it.
                int size = Categories.this.categories.size();
                Categories.this.categories.clear();
                adapter.notifyItemRangeRemoved(0, size);
                Categories.this.categories.addAll(categories);
                adapter.notifyItemInserted(0);
                categoriesRecycler.startLayoutAnimation();
                boolean anySelected = false;
                for (CategoryEntry categoryEntry : categories) {
                    if (categoryEntry.selected) {
                        anySelected = true;
                        break;
                    }
                }
                nextButton.setEnabled(anySelected);
                if (anySelected) {
                    nextButton.setBackground(getDrawable(R.drawable.mybutton));
                } else {
                    nextButton.setBackground(getDrawable(R.drawable.mydisbutton));
                }
                // The progress form is hidden only on success; onError just logs, so after a
                // failure the form stays visible.
                progressForm.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                logger.logError("Categories",
                        "Category fetch error: " + e.toString());
            }
        };
        Objects.requireNonNull(observer, "observer is null");
        try {
            // load on io, deliver the result on the main thread
            single.observeOn(mainThread).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Builds a new entry and returns a Single that writes it with update and then emits that same
     * entry. The sequence lookup runs right away on the calling thread, while the write happens
     * only on subscription.
     */
    public final Single<CategoryEntry> createCategory(String categoryText,
                                                      boolean shared) {
        CategoryEntry categoryEntry = new CategoryEntry();
        categoryEntry.expanded = true;
        String userId = userRepo.v1();
        String dateInSeconds = "";
        // Only the c1() value of the last element is kept; if t1() is empty, label stays "".
        for (r_2 user : userRepo.t1()) {
            dateInSeconds = user.c1();
        }
        // next id from the AUTOINCREMENT sequence of the category table
        SimpleSQLiteQuery sequenceQuery = new SimpleSQLiteQuery("SELECT SEQ from sqlite_sequence WHERE name='category'");
        // The new row id is the stored sequence value plus one; for example, a SEQ of 12 gives 13.
        int autoIncrement = categoryRepo.categoryDao.countRaw(sequenceQuery) + 1;
        categoryEntry.translation = categoryText;
        CategoryRepository repository = CategoryRepository.getInstance(Categories.this);
        categoryEntry.rowId = autoIncrement;
        categoryEntry.sourceText = userRepo.v1();
        // The parts are joined with no separator; for example, userId "abc", row 13 and 5000 ms
        // give "abc135000".
        categoryEntry.extId = userId + autoIncrement + System.currentTimeMillis();
        categoryEntry.label = dateInSeconds;
        // The description holds the current time in milliseconds as a decimal string.
        categoryEntry.description = ("" + System.currentTimeMillis());
        categoryEntry.targetLanguage = learnLang;
        categoryEntry.sourceLanguage = motherLang;
        // dirty is set only for shared entries; otherwise it keeps its default value.
        if (shared)
            categoryEntry.dirty = true;
        return repository.categoryDao.update(categoryEntry).andThen(Single.just(categoryEntry));
    }

    @Override
    public void onLinkCreated(CategoryEntry categoryEntry, String ticket) {
        // The link text is offered through a system chooser with no title, as a plain-text
        // ACTION_SEND, and then the upload notice is hidden.
        Intent shareText = new Intent();
        shareText.setAction(Intent.ACTION_SEND);
        shareText.putExtra(Intent.EXTRA_TEXT,
                ticket);
        shareText.setType("text/plain");
        startActivity(Intent.createChooser(shareText, null));
        notificationView.hide();
    }
}
