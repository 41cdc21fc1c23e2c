/*
 * Reads the user's daily goal from the logged_in preferences file. The stored int is an index into
 * CategoryTypeResolver.values(6).
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltario.smartwordapp.zaltario.R;

import util.CategoryTypeResolver;

public class DailyGoalPrefs {


    public final SharedPreferences prefs;

    public final Context context;

    public DailyGoalPrefs(Context context) {
        prefs = context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);
        this.context = context;
    }

    public int getDailyGoal() {
        // A missing key gives 0, which selects values(6)[0]; an empty array would make even 0 fall
        // back to 1.
        int dailyGoal = prefs.getInt(context.getString(R.string.usr_dailygoal), 0);
        // Out-of-range stored values fall back to 1
        return dailyGoal >= 0 && dailyGoal < CategoryTypeResolver.values(6).length
                ? CategoryTypeResolver.values(6)[dailyGoal] : 1;
    }
}
