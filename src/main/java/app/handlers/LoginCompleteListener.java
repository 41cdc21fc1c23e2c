/*
 * Finishes a login attempt when its task completes, with behaviour chosen by the mode given at
 * construction. Every mode calls finishLogin on success. On failure, mode 0 does nothing, modes 1
 * and 3 log the error, and modes 1, 2, 3 and the default show an error notice and hide progress.
 * The default mode, on success, also clears database instances and renames database files whose
 * paths contain idToken before finishing.
 */
package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.LoginActivity;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;

import java.io.File;
import java.util.Objects;

public final class LoginCompleteListener implements OnCompleteListener {
	public final int mode;
	public final LoginActivity activity;

	public LoginCompleteListener(LoginActivity activity,int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onComplete(Task task) {
		switch (this.mode) {
			case 0: {
				LoginActivity activity = this.activity;
				// Throws before the task result is read if no activity was given.
				Objects.requireNonNull(activity);
				if (task.isSuccessful()) {
					activity.finishLogin();
				}
				break;
			}
			case 1: {
				LoginActivity activity = this.activity;
				Objects.requireNonNull(activity);
				if (task.isSuccessful()) {
					activity.finishLogin();
					// Returning here skips showProgress(false), so on success the progress state
					// is left unchanged.
					return;
				} else {
					activity.logger.logError("LoginActivity", "signInWithCredential:failure " + task.getException());
					activity.notificationView.show(activity.getString(R.string.login_error), 4);
				}

				activity.showProgress(false);
				break;
			}
			case 2: {
				LoginActivity activity = this.activity;
				Objects.requireNonNull(activity);
				if (task.isSuccessful()) {
					activity.finishLogin();
				} else {
					activity.notificationView.show(activity.getString(R.string.login_error), 4);
					activity.showProgress(false);
				}

				break;
			}
			case 3: {
				LoginActivity activity = this.activity;
				Objects.requireNonNull(activity);
				if (task.isSuccessful()) {
					// Mode 3 is the only mode that also logs success.
					activity.logger.logInfo("LoginActivity", "signInWithCredential:success");
					activity.finishLogin();
				} else {
					activity.logger.logError("LoginActivity", "signInWithCredential:failure " + task.getException());
					activity.notificationView.show(activity.getString(R.string.login_error), 4);
					activity.showProgress(false);
				}

				break;
			}
			default: {
				LoginActivity activity = this.activity;
				Objects.requireNonNull(activity);
				if (task.isSuccessful()) {
					e9.f_2 user = activity.firebaseAuth.f;
					if (user != null) {
						// Database instances are cleared before any file is renamed.
						AppDatabase.clearInstances();

						// Rename the previous user's database files to the new user's id
						String newName = user.v1();
						String oldPath = activity.idToken;
						activity.logger.logInfo("LoginActivity", "Renaming database from " + oldPath + " to " + newName);
						// The files listed are those in the databases folder of the app's data
						// directory.
						File dbFolder = new File(activity.getApplicationInfo().dataDir + "/databases");
						File[] files = dbFolder.listFiles();
						// listFiles returns null when the folder is missing or cannot be read;
						// then nothing is renamed, but the login still finishes.
						if (files != null) {
							File[] dbFiles = files;
							int count = files.length;

							File file;
							for (int index = 0; index < count; ++index) {
								file = dbFiles[index];
								// The match is a substring test on the whole path, and replace
								// changes every occurrence of oldPath, so with oldPath "abc" and
								// new name "xyz", ".../abc.db" becomes ".../xyz.db" and
								// "abc.db-journal" becomes "xyz.db-journal".
								if (file.getAbsolutePath().contains(oldPath)) {
									String filename = file.getAbsolutePath().replace(oldPath, newName);
									// A failed rename is only logged, and the loop goes on with
									// the remaining files.
									if (file.renameTo(new File(filename))) {
										activity.logger.logInfo("LoginActivity", "Database rename has succeeded");
									} else {
										activity.logger.logError("LoginActivity", "Databse rename has failed");
									}
								}
							}
						}
					}
					// finishLogin runs after the loop whether or not any rename succeeded.
					activity.finishLogin();
				} else {
					activity.notificationView.show(activity.getString(R.string.login_error), 4);
					activity.showProgress(false);
				}
				break;
			}
		}
	}
}
