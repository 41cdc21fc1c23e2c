/*
 * Acts on a dialog's confirm button, with the action fixed by the constructor used. The WordLoop
 * constructor sets mode 1, which unpauses the loop; the UserProfileInfo one sets mode 0, which
 * logs out; the Context one sets mode 2, which opens the login screen with a close_after_login
 * extra. Overloads are resolved by static type, so an activity passed through a variable typed as
 * Context gets mode 2.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.LoginActivity;
import com.zaltario.smartwordapp.zaltario.activities.UserProfileInfo;
import com.zaltario.smartwordapp.zaltario.activities.WordLoop;
import com.zaltario.smartwordapp.zaltario.activities.launcherActivity;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;

import java.util.Objects;

public final class ConfirmDialogClickListener implements View.OnClickListener {
	public final int mode;
	/**
	 * Cast back in onClick to the type matching mode, so mode and target type must stay paired as
	 * the constructors set them.
	 */
	public final Object target;
	public final Dialog dialog;

	// Resume the word loop
	public ConfirmDialogClickListener(WordLoop activity, Dialog d) {
		this.mode = 1;
		this.target = activity;
		this.dialog = d;
	}

	// confirm logout
	public ConfirmDialogClickListener(UserProfileInfo activity, Dialog d) {
		this.mode = 0;
		this.target = activity;
		this.dialog = d;
	}
	// Opens the login screen
	public ConfirmDialogClickListener(Context activity, Dialog d) {
		this.mode = 2;
		this.target = activity;
		this.dialog = d;
	}

	@Override
	public final void onClick(View v) {
		switch (this.mode) {
			case 0: {
				UserProfileInfo activity = (UserProfileInfo) this.target;
				Dialog d = this.dialog;
				// Throws NullPointerException before any dialog or user data is touched if no
				// activity was given.
				Objects.requireNonNull(activity);
				d.dismiss();
				// When user logouts we clear all data associated with current user
				FirebaseAuth.getInstance().e();
				SharedPreferences sp = activity.getSharedPreferences(
						activity.getString(R.string.logged_in), 0);
				// Clear preference values
				sp.edit().clear().apply();
				sp.edit().putBoolean(activity
						.getString(R.string.guest_enabled), false).apply();
				// Clear all database instances from previous user.
				AppDatabase.clearInstances();
				// The launcher activity starts fresh after the user data is cleared.
				Intent i2 = new Intent(activity.getBaseContext(), launcherActivity.class);
				activity.startActivity(i2);
				// Finishing the profile screen keeps the back button from returning to it after
				// logout.
				activity.finish();
				break;
			}
			case 2: {
				Dialog dgLogin = this.dialog;
				Context activity = (Context) this.target;
				Intent i = new Intent(activity, LoginActivity.class);
				i.putExtra("close_after_login", true);
				activity.startActivity(i);
				// The login screen is started before the dialog is dismissed.
				dgLogin.dismiss();
				break;
			}
			case 1: {
				WordLoop activity = (WordLoop) this.target;
				Dialog d = this.dialog;
				activity.paused = false;
				d.dismiss();
				break;
			}
		}

	}
}
