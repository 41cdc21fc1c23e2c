/*
 * Reacts to a dialog closing. For a WordLoop target, mode 0 hides the pause image and mode 1
 * clears the paused flag. The MainActivity constructor sets mode 2, which releases the text
 * speaker and then, while the ask_for_dailygoal flag is true, shows the daily goal fragment or
 * opens feedback. Every mode other than 0 or 1 casts the target to MainActivity, so the WordLoop
 * constructor must be given 0 or 1.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.MainActivity;
import com.zaltario.smartwordapp.zaltario.activities.WordLoop;

import app.goals.DailyGoalFragment;
import app.tasks.TaskHandler;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
	public final int mode;
	public final Object target;

	public DialogDismissListener2(WordLoop activity,int mode) {

		this.mode=mode;
        this.target = activity;
    }

    public DialogDismissListener2(MainActivity activity) {
		this.mode=2;
        this.target = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.mode) {
            case 0:{
                WordLoop activity = (WordLoop) this.target;
                activity.pauseImage.setVisibility(View.GONE);
                break;
            }
            case 1:
                ((WordLoop) this.target).paused = false;
                break;
            default: {
                MainActivity activity = (MainActivity) this.target;
                // The speaker is released on every dismissal in this mode, before and regardless
                // of the preference checks.
                activity.textSpeaker.release();
                if (activity.preferences.getBoolean(activity.getString(R.string.ask_for_dailygoal), true)) {
                    // The daily goal is asked only when none is set (1) and the flag is still
                    // true, and the flag is then set false so it is asked once. Feedback is
                    // likewise offered only while that flag is still true.
                    if (activity.dailyGoalPrefs.getDailyGoal() == 1) {
                        DailyGoalFragment d = new DailyGoalFragment(true, true, true,
						new TaskHandler(activity));
                        d.show(activity.getSupportFragmentManager(), null);
                        activity.preferences.edit().putBoolean(activity.getString(R.string.ask_for_dailygoal), false).apply();
                    } else {
                        // On this path ask_for_dailygoal is left true, so the same check runs
                        // again on the next dismissal.
                        if (activity.loggedInPrefs.getBoolean(activity.getString(R.string.showfeedback), true)) {
                            activity.openFeedback();
                        }
                    }
                }
                break;
            }
        }
    }
}
