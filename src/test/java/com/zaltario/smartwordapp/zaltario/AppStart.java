/*
 * Walks the chain of activities the app starts, up to ten screens. Each one is launched with the
 * intent the previous one queued, and the walk stops early when that intent names no component.
 */
package com.zaltario.smartwordapp.zaltario;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltario.smartwordapp.zaltario.activities.launcherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's driver: Robolectric does the host's part. It launches launcherActivity as
 * the launcher would, then each activity that the app starts in turn, and for each screen prints
 * its visible texts and saves a PNG under target/screens/. It presses nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.installProviders();
        // mkdirs also creates missing parents; an existing folder is reused as it is.
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Class<? extends Activity> screen = launcherActivity.class;
        // The cap of 10 ends the walk even if screens keep starting one another in a loop.
        for (int n = 1; screen != null && n <= 10; n++) {
            Activity activity = AppHost.launch(screen, intent);
            System.out.println("== screen " + n + ": " + screen.getSimpleName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            save(root, new File(dir, n + "-" + screen.getSimpleName() + ".png"));
            intent = AppHost.nextStarted(activity);
            // Cleared first, so the walk only continues when the next intent names an explicit
            // component.
            screen = null;
            if (intent != null && intent.getComponent() != null) {
                screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("   starts " + screen.getSimpleName());
            }
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so returning here skips the
        // whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out
        // still gets a 1×1 image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }
}
