/*
 * Shows the learner's overall progress and one progress row per category for the language stored
 * under learnlang. onCreateView builds the adapter over the categories list, then, only when a
 * language is stored, starts two background streams: a zip of three counts that ProgressObserver
 * draws onto the bar and text, and a category stream whose items CategoriesObserver appends one by
 * one to the list. The disposables of both are kept in fields and released in onPause and
 * onDestroyView. Tapping a row opens CategoryInfo for that category.
 */
package app.goals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CategoryClickListener;

import app.billing.AppUtils;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.CategoryInfo;

import database.ActionTask;
import database.ConfigFunctions;
import database.FallbackFunctions;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import recycler.CategoryProgressAdapter;

import app.words.CategoryEntry;
import app.words.CategoryRepository;
import app.words.PointRepository;
import app.words.WordRepository;
import app.words.WordScoreFunction;

public class ProgressFragment extends Fragment implements CategoryClickListener {
    public static final int DEFAULT_PROGRESS;
    public Context context;
    public ProgressBar progressBar;
    public TextView langNameView;
    public TextView allProgressView;
    public WordRepository repository;
    public PointRepository progressRepository;
    public CategoryRepository goalRepository;
    /**
     * Shared with the adapter and filled by CategoriesObserver; the adapter is told about each
     * insertion rather than given a new list.
     */
    public List<CategoryEntry> categories;
    /**
     * Category-stream subscription, set in onCreateView and disposed in onPause.
     */
    public Disposable subscription;
    /**
     * Set by ProgressObserver.onSubscribe rather than here; disposed in onDestroyView.
     */
    public Disposable progressSubscription;
    public CategoryProgressAdapter adapter;
    public int wordKnownTarget;

    static {
        DEFAULT_PROGRESS = 0;
    }

    @Override
    public void onItemClick(View roundImage, View layout, CategoryEntry category, int count) {
        Intent intent = new Intent(this.getContext(), CategoryInfo.class);
        // Only the category's rowId is passed, under the cat_id key; the other arguments are not
        // used.
        intent.putExtra("cat_id", category.rowId);
        this.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View roundImage, View layout, CategoryEntry category, int count) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.progress_fragment, container, false);
        this.langNameView = (TextView) view.findViewById(R.id.langname);
        this.allProgressView = (TextView) view.findViewById(R.id.allprog);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        RecyclerView categories_recycleview = (RecyclerView) view.findViewById(R.id.categories_recycleview);
        ImageView language_flag = (ImageView) view.findViewById(R.id.language_flag);
        this.repository = WordRepository.getInstance(this.context);
        this.progressRepository = PointRepository.getInstance(this.context);
        this.goalRepository = CategoryRepository.getInstance(this.context);
        this.wordKnownTarget = view.getResources().getInteger(R.integer.word_know);
        SharedPreferences sh = this.context.getSharedPreferences(this.getString(R.string.logged_in), 0);
        this.categories = new ArrayList<>();
        this.adapter = new CategoryProgressAdapter(this.context, R.layout.cat_progress_item, this.categories, this);
        categories_recycleview.setLayoutManager(new LinearLayoutManager(this.context));
        categories_recycleview.setAdapter(this.adapter);
        String learnLang = sh.getString(this.getString(R.string.learnlang), null);
        // Without a stored learning language no stream starts and both subscription fields stay
        // null, which onPause and onDestroyView allow for.
        if (learnLang != null) {
            AppUtils.loadImage(this.context, learnLang, language_flag);
            Locale langLoc = new Locale(learnLang);
            // The name is derived from the stored language code and shown in the device's default
            // locale.
            this.langNameView.setText(langLoc.getDisplayLanguage());
            WordRepository wRep = this.repository;
            Single<Integer> first = wRep.wordDao.observeCount();
            Single<Integer> second = wRep.pointsDao.observePracticeCount(learnLang);
            Single<Integer> third = wRep.pointsDao.sumOf(learnLang);
            WordScoreFunction zipper = new WordScoreFunction(wRep, 1);
            // Each check throws NullPointerException with its message if a DAO returned no Single.
            Objects.requireNonNull(first, "source1 is null");
            Objects.requireNonNull(second, "source2 is null");
            Objects.requireNonNull(third, "source3 is null");
            // Overall progress combined from the three counts
            Single onFinish = Single.zip(first, second, third, zipper)
                    .onErrorReturn(FallbackFunctions.PROGRESS_FALLBACK);
            Scheduler background = Schedulers.io();
            // Queries run on the io scheduler, and the result comes back on the main thread
            // because ProgressObserver touches views.
            onFinish.subscribeOn(background)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver(this));
            // Per-category progress items, each delivered to the adapter as it arrives
            Flowable categoryFlow = this.goalRepository.categoryDao.observeAll().flatMap(ConfigFunctions.INSTANCE_8)
                    .map(new ActionTask(this, learnLang));
            Objects.requireNonNull(background, "scheduler is null");
            // An error ends the stream quietly and keeps the rows already added; items move to the
            // main thread before CategoriesObserver changes the list and adapter.
            Flowable next = categoryFlow.subscribeOn(background).onErrorResumeNext(Flowable.empty())
                    .observeOn(AndroidSchedulers.mainThread());
            CategoriesObserver observer = new CategoriesObserver(this);
            next.subscribe(observer);
            // The observer itself is the Disposable kept for onPause.
            this.subscription = observer;
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        Disposable subscr = this.subscription;
        if (subscr != null) {
            subscr.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.progressSubscription != null) {
            this.progressSubscription.dispose();
        }
    }
}
