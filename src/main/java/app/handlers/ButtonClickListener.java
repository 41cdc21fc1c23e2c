package app.handlers;

import android.content.Intent;
import android.view.View;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.WordLoop;

/**
 * WordLoop's buttons, chosen by kind: 0 the finish button opens the suggested screen, 1 the start
 * button starts the round, 2 closes the volume notice for good.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final WordLoop activity;
    public final int kind;

    public ButtonClickListener(WordLoop activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (activity.nextIntent != null) {
                    activity.nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(activity.nextIntent);
                    activity.finish();
                }
                break;
            case 1:
                // From now on the words play, and holding the cards pauses them.
                activity.startButton.setVisibility(View.GONE);
                activity.paused = false;
                activity.touchPauseEnabled = true;
                if (activity.showVolumeNotice) {
                    activity.volumeNoticeView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                activity.volumeNoticeView.setVisibility(View.GONE);
                activity.showVolumeNotice = false;
                activity.prefs.edit().putBoolean(activity.getString(R.string.show_increase_vol_notification), false).apply();
                break;
        }
    }
}
