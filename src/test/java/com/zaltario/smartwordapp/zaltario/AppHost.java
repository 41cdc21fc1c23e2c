package com.zaltario.smartwordapp.zaltario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.database.AppDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/** The host's part, as Android does it for the app: providers at process start, activities, the main looper. */
public final class AppHost {
    private AppHost() {}

    /**
     * A new process for the app: no state left from an earlier test in this JVM (the app's database
     * singletons, FileProvider's path cache, AppCompat's night mode and its list of live activities),
     * then the manifest's content providers, created as Android does when the app's process starts.
     */
    public static void installProviders() throws Exception {
        AppDatabase.clearInstances();
        ((Map<?, ?>) staticField(FileProvider.class, "sCache")).clear();
        ((Collection<?>) staticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        Field nightMode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        nightMode.setAccessible(true);
        nightMode.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
    }

    /**
     * A new process in which a guest signed in through Auth has chosen to learn one language from
     * another, as the login and language screens leave it; gives the logged_in editor for the rest.
     */
    public static SharedPreferences.Editor guestLearning(String learn, String mother) throws Exception {
        installProviders();
        FirebaseAuth.getInstance().signInAnonymously();
        settle();
        return RuntimeEnvironment.getApplication().getSharedPreferences("logged_in", Context.MODE_PRIVATE).edit()
                .putString("learnlang", learn).putString("motherlang", mother);
    }

    private static Object staticField(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /** Runs what the app posted to the main thread, giving its background work time to finish. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts an activity as the system would for this intent, and lets it settle. */
    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The next activity the app asked the system to start from this one, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
