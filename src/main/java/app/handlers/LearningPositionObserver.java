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
import app.learning.LearningStates;
import app.practice.PracticePointsMapper;
import app.words.PointRepository;

import app.signals.jw1;

import java.util.Objects;

/**
 * Draws the progress path cut to the user's accuracy, then acts on the learning stage.
 */
public class LearningPositionObserver implements cd.o_2 {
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
	public void d(ed.c_2 disposable) {
	}

	@Override
	public void c(Object result) {
		WordStats stats = (WordStats) result;
		activity.learningPosition = stats.wordCount;
		activity.logger.info("MainActivity", "Fetched user learning position: " + LearningStates.describe(activity.learningPosition));

		// Scale length path based on user accuracy
		pathMeasure.getSegment(0f, (length * stats.accuracy) / 100f, path, true);
		// On older Android releases a segment from getSegment may not show on a
		// hardware-accelerated canvas without one extra operation such as this.
		path.rLineTo(0f, 0f);
		// Get the coordinates of the end of the path.
		PathMeasure p = new PathMeasure(path, false);
		float[] coords = {0f, 0f};
		// The point at the full length of the cut path is its end point. The tangent is not
		// needed, so null is passed.
		p.getPosTan(p.getLength(), coords, null);

		imageView.invalidate();

		// Stage 2 shows the beacon at the path end, stage 3 hides it, stage 4 sets up practice
		// points, and other stages only draw the path.
		switch (LearningStates.stage(activity.learningPosition)) {
			case 2: {
				activity.dailyPracticeText.setText(String.format(activity.getString(R.string
						.dailyprec), (int) stats.rate));
				activity.beaconButton.setVisibility(View.VISIBLE);
				// Place the beacon button at the end of the path
				activity.moveView(activity.beaconButton, coords[0],
						coords[1] -
								activity.getResources().getDimension(R.dimen.beacon_btn) / 2);
				break;
			}
			case 3:
				activity.beaconButton.setVisibility(View.GONE);
				break;
			case 4: {
				activity.logger.info("MainActivity", "Setting up practice points for finished words...");
				int repPoint = activity.getResources().getInteger(R.integer.word_practice);
				PointRepository prep = activity.pointRepository;
				String langCode = activity.languageCode;
				// Words with 100 points in the current language from selected categories
				String query = "SELECT words.* FROM words JOIN points,category ON points.ext_id=words.ext_id AND words.cat_id = category.ext_id AND points."
						+ langCode + "=100 WHERE category.selected=1";
				cd.d_2 finishedWords = prep.dao.rawQuery(new androidx.appcompat.widget.z_2(query)).i();
				int bufferSize = cd.d_2.r;
				hd.b_2.a(bufferSize, "bufferSize");
				ld.h_2 flattened = new ld.h_2<>(finishedWords, Mappers.LIST_TO_ITERABLE, bufferSize);
				ld.j_2 practicePoints = new ld.j_2<>(flattened, new PracticePointsMapper(activity, repPoint));
				cd.q_2 single = new ld.p_2<>(practicePoints).h(vd.a_2.b);
				cd.l_2 mainThread = dd.a_2.a();
				MainListObserver observer = new MainListObserver(this);
				Objects.requireNonNull(observer, "observer is null");
				try {
					single.a(new od.g_2.a_2<>(observer, mainThread));
				} catch (NullPointerException e) {
					throw e;
				} catch (Throwable e) {
					jw1.h(e);
					NullPointerException npe = new NullPointerException("subscribeActual failed");
					npe.initCause(e);
					throw npe;
				}
				break;
			}
		}
		// The path is drawn for every stage, after the stage handling.
		canvas.drawPath(path, paint);
	}

	@Override
	public void a(Throwable e) {

	}
}
