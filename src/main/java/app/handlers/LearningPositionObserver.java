/*
 * Receives word stats for the main screen and draws the learning road up to the user's progress.
 * It hands the subscription to the activity, records the learn step, and cuts the road path to
 * accuracy percent of its length to find where the cut ends. Ordinal 2 places the beacon there,
 * ordinal 3 hides it, and ordinal 4 loads finished words, maps them to practice points off the
 * main thread and gives the list to MainListObserver. The path is drawn after every branch.
 */
package app.handlers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.widget.ImageView;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.MainActivity;

import app.billing.WordStats;
import app.functions.Mappers;
import util.CategoryTypeResolver;
import app.practice.PracticePointsMapper;
import app.words.PointRepository;

import androidx.sqlite.db.SimpleSQLiteQuery;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class LearningPositionObserver implements SingleObserver {
	public final MainActivity activity;
	public final PathMeasure pathMeasure;
	public final float length;
	public final Path path;
	public final ImageView imageView;
	public final Context context;
	public final Canvas canvas;
	public final Paint paint;

	public LearningPositionObserver(MainActivity parent, PathMeasure pathMeasure, float length,
									Path path, ImageView imageView, Context context,
									Canvas canvas, Paint paint) {
		this.activity = parent;
		this.pathMeasure = pathMeasure;
		this.length = length;
		this.path = path;
		this.imageView = imageView;
		this.context = context;
		this.canvas = canvas;
		this.paint = paint;
	}

	@Override
	public void onSubscribe(Disposable disposable) {
		// The activity keeps the handle to this pending request in roadProgress.
		activity.roadProgress = disposable;
	}

	@Override
	public void onSuccess(Object result) {
		WordStats stats = (WordStats) result;
		// wordCount from the stats becomes the learn step, which later picks the branch through
		// CategoryTypeResolver.ordinal.
		activity.learnStep = stats.wordCount;
		activity.logger.logInfo("MainActivity", "Fetched user learning position: " + CategoryTypeResolver.describe(activity.learnStep));

		// Scale length path based on user accuracy
		pathMeasure.getSegment(0f, (length * stats.accuracy) / 100f, path, true);
		// Example for the cut above: a length of 1000 and an accuracy of 40 give a segment from 0
		// to 400.
		path.rLineTo(0f, 0f);
		// Get the coordinates of the end of the path.
		PathMeasure p = new PathMeasure(path, false);
		float[] coords = {0f, 0f};
		// Sampling the cut path at its own full length gives the x and y of its end; the tangent
		// is not needed, so null is passed.
		p.getPosTan(p.getLength(), coords, null);

		imageView.invalidate();

		// Only ordinals 2, 3 and 4 are handled; any other ordinal leaves the beacon as it is.
		switch (CategoryTypeResolver.ordinal(activity.learnStep)) {
			case 2: {
				// The rate is truncated to an int before formatting, so 72.9 shows as 72.
				activity.percentageText.setText(String.format(activity.getString(R.string
						.dailyprec), (int) stats.rate));
				activity.beaconView.setVisibility(View.VISIBLE);
				// Place the beacon button at the end of the path
				activity.placeRoadView(activity.beaconView, coords[0],
						coords[1] -
								activity.getResources().getDimension(R.dimen.beacon_btn) / 2);
				break;
			}
			case 3:
				activity.beaconView.setVisibility(View.GONE);
				break;
			case 4: {
				activity.logger.logInfo("MainActivity", "Setting up practice points for finished words...");
				// The same practice point value from resources is given to the mapper for every
				// word.
				int repPoint = activity.getResources().getInteger(R.integer.word_practice);
				PointRepository prep = activity.pointRepository;
				String langCode = activity.learnLang;
				// Words with 100 points in the current language from selected categories
				String query = "SELECT words.* FROM words JOIN points,category ON points.ext_id=words.ext_id AND words.cat_id = category.ext_id AND points."
						+ langCode + "=100 WHERE category.selected=1";
				Flowable finishedWords = prep.pointDao.observeWords(new SimpleSQLiteQuery(query)).toFlowable();
				int bufferSize = Flowable.bufferSize();
				// Each emitted list is split into single words so each can be mapped on its own;
				// bufferSize is RxJava's default prefetch.
				Flowable flattened = finishedWords.flatMapIterable(Mappers.LIST_TO_ITERABLE, bufferSize);
				Flowable practicePoints = flattened.map(new PracticePointsMapper(activity, repPoint));
				// toList gathers the mapped words back into one list, and subscribeOn runs the
				// query and the mapping on the IO scheduler.
				Single single = practicePoints.toList().subscribeOn(Schedulers.io());
				Scheduler mainThread = AndroidSchedulers.mainThread();
				MainListObserver observer = new MainListObserver(this);
				Objects.requireNonNull(observer, "observer is null");
				// A NullPointerException from subscribe is rethrown unchanged; any other non-fatal
				// throwable is wrapped in a new NullPointerException that keeps it as the cause.
				try {
					single.observeOn(mainThread).subscribe(observer);
				} catch (NullPointerException e) {
					throw e;
				} catch (Throwable e) {
					Exceptions.throwIfFatal(e);
					NullPointerException npe = new NullPointerException("subscribeActual failed");
					npe.initCause(e);
					throw npe;
				}
				break;
			}
		}
		// Drawing happens right after the switch in every case, including ordinal 4, whose list
		// work completes later.
		canvas.drawPath(path, paint);
	}

	@Override
	public void onError(Throwable e) {

	}
}
