/*
 * Lets the user pick a daily goal, either none, one of four words-per-day tiers or a deadline
 * date, and writes each choice to the logged_in shared preferences. onCreateView reads a base word
 * pool for the user's language level and a per-tier step from resources, labels the tiers, then
 * replays the stored goal through onClick so the saved option is highlighted. onClick clears all
 * highlights, marks the tapped option and stores its goal code, plus a word_pool_max for the
 * tiers. The deadline option opens a date picker, and onDateSet saves the picked date. Constructor
 * flags choose dialog or embedded display.
 */
package app.goals;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.billing.AppUtils;
import util.CategoryTypeResolver;
import app.handlers.ActionClickListener;
import app.tasks.TaskHandler;

import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DailyGoalFragment extends DialogFragment
implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    public static final int DEFAULT_GOAL;
    public SharedPreferences preferences;
    public SimpleDateFormat dateFormat;
    public Context context;
    /**
     * Words per day for the lowest tier, read from resources by language level in onCreateView;
     * stays 0 when the level matches no case there.
     */
    public int wordPoolMax;
    /**
     * Words added for each tier above the lowest, from the daily_goal_step resource.
     */
    public int goalStep;

    public View noGoalView;
    public View min5View;
    public View min10View;
    public View min20View;
    public View min30View;
    public View deadlineView;
    public TextView dateView;
    public Button closeButton;
    public final boolean showCloseButton;
    /**
     * When true, onCreateView overwrites the stored goal with code 3, the code onClick stores for
     * the min10 tier, before restoring the selection.
     */
    public final boolean setDefaultGoal;
    public final boolean useDialogStyle;
    /**
     * May be null; when set, its target must be a MainActivity, which is told when the dialog is
     * dismissed.
     */
    public final TaskHandler dismissListener;

    static {
        DEFAULT_GOAL = 0;
    }

    public DailyGoalFragment(
            boolean showCloseButton,
            boolean setDefaultGoal,
            boolean useDialogStyle,
            TaskHandler dismissListener) {
        this.showCloseButton = showCloseButton;
        this.setDefaultGoal = setDefaultGoal;
        this.useDialogStyle = useDialogStyle;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Every option is reset to unselected first, so at most one highlight remains after the
        // switch below marks the tapped view.
        View noGoalView = this.noGoalView;
        Context context = this.context;
        noGoalView.setBackground(context.getDrawable(R.drawable.item_unselected_bg));
        this.min5View.setBackground(this.context.getDrawable(R.drawable.item_unselected_bg));
        this.min10View.setBackground(this.context.getDrawable(R.drawable.item_unselected_bg));
        this.min20View.setBackground(this.context.getDrawable(R.drawable.item_unselected_bg));
        this.min30View.setBackground(this.context.getDrawable(R.drawable.item_unselected_bg));
        this.deadlineView.setBackground(this.context.getDrawable(R.drawable.item_unselected_bg));
        // Any choice sets showGoalfinished to true and enables the close button; onCreateView sets
        // the flag back to false after it replays the saved choice through this method.
        this.preferences.edit().putBoolean(this.getString(R.string.showGoalfinished), true).apply();
        this.closeButton.setEnabled(true);
        this.closeButton.setBackground(this.context.getDrawable(R.drawable.mybutton));
        // Goal codes stored under usr_dailygoal: nogoal 0, deadline 1, min5 2, min10 3, min20 4,
        // min30 5; onCreateView maps them back to views.
        switch (v.getId()) {
            case R.id.min5: {
                this.min5View.setBackground(this.context.getDrawable(R.drawable.item_selected_bg));
                this.preferences.edit().putInt(this.context.getString(R.string.usr_dailygoal), 2).apply();
                this.updateWordPoolMax(3);
                break;
            }
            case R.id.min30: {
                this.min30View.setBackground(this.context.getDrawable(R.drawable.item_selected_bg));
                this.preferences.edit().putInt(this.context.getString(R.string.usr_dailygoal), 5).apply();
                this.updateWordPoolMax(6);
                break;
            }
            case R.id.min20: {
                this.min20View.setBackground(this.context.getDrawable(R.drawable.item_selected_bg));
                this.preferences.edit().putInt(this.context.getString(R.string.usr_dailygoal), 4).apply();
                this.updateWordPoolMax(5);
                break;
            }
            case R.id.min10: {
                this.min10View.setBackground(this.context.getDrawable(R.drawable.item_selected_bg));
                this.preferences.edit().putInt(this.context.getString(R.string.usr_dailygoal), 3).apply();
                this.updateWordPoolMax(4);
                break;
            }
            case R.id.deadline: {
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so the
                // picker opens on today.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this.context, this, year, month, day);
                // Past dates cannot be picked; the minimum is the current moment.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                this.deadlineView.setBackground(this.context.getDrawable(R.drawable.item_selected_bg));
                // Code 1 is stored as soon as the picker opens, before any date is chosen; if the
                // user cancels, the previously stored deadline_date stays.
                this.preferences.edit().putInt(this.context.getString(R.string.usr_dailygoal), 1).apply();
                break;
            }
            case R.id.nogoal: {
                this.noGoalView.setBackground(this.context.getDrawable(R.drawable.item_selected_bg));
                this.preferences.edit().putInt(this.context.getString(R.string.usr_dailygoal), 0).apply();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.useDialogStyle) {
            // Logging only happens when FragmentManager logging is enabled at level 2, which is
            // Log.VERBOSE.
            if (FragmentManager.isLoggingEnabled(2)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Setting style and theme for DialogFragment ");
                sb.append(this);
                sb.append("");
                Log.d("FragmentManager", sb.toString());
            }
            // Dialog style and theme of the inherited DialogFragment state
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
        } else {
            // Without a dialog, the fragment's view is placed in its container like a plain
            // fragment.
            setShowsDialog(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daily_fragment, container, false);
        this.noGoalView = view.findViewById(R.id.nogoal);
        this.min5View = view.findViewById(R.id.min5);
        this.min10View = view.findViewById(R.id.min10);
        this.min20View = view.findViewById(R.id.min20);
        this.min30View = view.findViewById(R.id.min30);
        this.deadlineView = view.findViewById(R.id.deadline);
        this.dateView = (TextView) view.findViewById(R.id.date);
        this.closeButton = (Button) view.findViewById(R.id.close_btn);
        if (!this.showCloseButton) {
            // 8 is View.GONE, so the hidden button takes no space in the layout.
            this.closeButton.setVisibility(8);
        } else {
            this.closeButton.setOnClickListener(new ActionClickListener(this));
        }
        this.noGoalView.setOnClickListener(this);
        this.min5View.setOnClickListener(this);
        this.min10View.setOnClickListener(this);
        this.min20View.setOnClickListener(this);
        this.min30View.setOnClickListener(this);
        this.deadlineView.setOnClickListener(this);
        TextView min_5_txt = (TextView) view.findViewById(R.id.min_5_txt);
        TextView min10txt = (TextView) view.findViewById(R.id.min_10_txt);
        TextView min20txt = (TextView) view.findViewById(R.id.min_20_txt);
        TextView min30txt = (TextView) view.findViewById(R.id.min_30_txt);
        Context context = this.context;
        // sh and preferences below open the same logged_in file in private mode, so the later read
        // through sh sees the default goal just applied.
        SharedPreferences sh = context.getSharedPreferences(context.getString(R.string.logged_in), 0);
        int levelPos = AppUtils.getUserLangLevel(this.context);
        this.goalStep = this.context.getResources().getInteger(R.integer.daily_goal_step);
        // Base word pool size depends on the user's language level
        switch (CategoryTypeResolver.ordinal(levelPos)) {
            // An unmatched level leaves wordPoolMax at 0, so the lowest tier label shows 0 words.
            default: {
                break;
            }
            case 2: {
                this.wordPoolMax = this.context.getResources().getInteger(R.integer.word_pool_max_pro);
                break;
            }
            case 1: {
                this.wordPoolMax = this.context.getResources().getInteger(R.integer.word_pool_max_basic);
                break;
            }
            case 0: {
                this.wordPoolMax = this.context.getResources().getInteger(R.integer.word_pool_max_noob);
            }
        }
        // Example: with a base pool of 10 and a step of 5, the four tier labels read 10, 15, 20
        // and 25 words per day.
        min_5_txt.setText(String.format(this.getString(R.string.words_per_day), new Object[]{Integer.valueOf(this.wordPoolMax)}));
        min10txt.setText(String.format(this.getString(R.string.words_per_day), new Object[]{Integer.valueOf(this.wordPoolMax + this.goalStep)}));
        min20txt.setText(String.format(this.getString(R.string.words_per_day), new Object[]{Integer.valueOf(this.goalStep * 2 + this.wordPoolMax)}));
        min30txt.setText(String.format(this.getString(R.string.words_per_day), new Object[]{Integer.valueOf(this.goalStep * 3 + this.wordPoolMax)}));
        this.dateFormat = new SimpleDateFormat("dd MMMM yyyy", this.getResources().getConfiguration().locale);
        Context prefsContext = this.context;
        SharedPreferences sharedPreferences = prefsContext.getSharedPreferences(prefsContext.getString(R.string.logged_in), 0);
        // preferences must be set before the switch below, because the replayed onClick calls
        // write through it; those calls also need wordPoolMax and goalStep from above.
        this.preferences = sharedPreferences;
        if (this.setDefaultGoal) {
            sharedPreferences.edit().putInt(this.context.getString(R.string.usr_dailygoal), 3).apply();
        }
        int levelPos2 = sh.getInt(context.getString(R.string.usr_dailygoal), 0);
        // A stored code outside the bounds of the values(6) array falls back to 1, which the
        // switch treats like the deadline case.
        int goal = CategoryTypeResolver.ordinal((levelPos2 >= 0 && levelPos2 < CategoryTypeResolver.values(6).length)
                ? CategoryTypeResolver.values(6)[levelPos2] : 1);
        // Restoring goes through onClick, so it also rewrites the stored goal and word_pool_max
        // and enables the close button.
        switch (goal) {
            case 0: {
                this.onClick(this.noGoalView);
                break;
            }
            case 2: {
                this.onClick(this.min5View);
                break;
            }
            case 3: {
                this.onClick(this.min10View);
                break;
            }
            case 4: {
                this.onClick(this.min20View);
                break;
            }
            case 5: {
                this.onClick(this.min30View);
                break;
            }
            case 1: {
                // Deadline only highlights its view here, because calling onClick would open the
                // date picker again.
                this.deadlineView.setBackground(this.context.getDrawable(R.drawable.item_selected_bg));
                break;
            }
        }

        // Must come after the switch, because the onClick calls above set this flag to true.
        this.preferences.edit().putBoolean(this.getString(R.string.showGoalfinished), false).apply();
        long deadline_date = this.preferences.getLong(this.context.getString(R.string.deadline_date), 0);
        // A deadline_date of 0 means none is saved, so the instruction text is shown instead of a
        // date.
        if(deadline_date == 0)
            this.dateView.setText(R.string.deadline_ins);
        else
            this.dateView.setText(this.dateFormat.format(new Date(deadline_date)));
        return view;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar.set keeps the current time of day, so the stored moment is the chosen date at
        // the time the user picked it.
        selectedDate.set(year, month, day);
        String selected_date = this.dateFormat.format(selectedDate.getTime());
        // A new deadline restarts deadline_todaysum at 0 before the date is shown and stored as
        // epoch milliseconds.
        this.preferences.edit().putInt(this.getString(R.string.deadline_todaysum), 0).apply();
        this.dateView.setText(selected_date);
        this.preferences.edit().putLong(this.context.getString(R.string.deadline_date), selectedDate.getTime().getTime()).apply();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(this.dismissListener != null)
            ((MainActivity)this.dismissListener.target).onDailyGoalDialogDismissed();
    }

    /**
     * Stores the word pool for the chosen tier: case 2 keeps the base wordPoolMax, cases 3, 4 and
     * 5 add one, two and three goalSteps, and any other resolved value writes nothing. The case is
     * chosen on CategoryTypeResolver.ordinal of the argument, and the method relies on
     * onCreateView having set preferences, wordPoolMax and goalStep.
     */
    public final void updateWordPoolMax(int goalLevelPos) {
        switch (CategoryTypeResolver.ordinal(goalLevelPos)) {
            case 3: {
                this.preferences.edit().putInt(this.getString(R.string.word_pool_max), this.wordPoolMax + this.goalStep).apply();
                break;
            }
            case 4: {
                this.preferences.edit().putInt(this.getString(R.string.word_pool_max), this.goalStep * 2 + this.wordPoolMax).apply();
                break;
            }
            case 5: {
                this.preferences.edit().putInt(this.getString(R.string.word_pool_max), this.goalStep * 3 + this.wordPoolMax).apply();
                break;
            }
            case 2: {
                this.preferences.edit().putInt(this.getString(R.string.word_pool_max), this.wordPoolMax).apply();
            }
        }
    }
}
