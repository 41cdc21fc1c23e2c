/*
 * Shows a dialog and runs DismissDialogListener's click with the "tips" preferences and 9. It then
 * checks that the dialog closed by being cancelled and that the boolean under key "9" became
 * false.
 */
package app.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DismissDialogListenerTest {

    @Test
    public void clickClosesTheTipAndStoresItsFlagOffUnderTheKeyText() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("tips", Context.MODE_PRIVATE);
        // Starts true, and the read below defaults to true, so only a written false passes.
        prefs.edit().putBoolean("9", true).apply();
        Dialog dialog = new Dialog(context);
        boolean[] cancelled = {false};
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.show();

        new DismissDialogListener(dialog, prefs, 9).onClick(null);
        // Idling the main looper lets the cancel callback run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(cancelled[0]);
        assertFalse(prefs.getBoolean("9", true));
    }
}
