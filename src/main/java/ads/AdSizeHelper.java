package ads;

import android.content.Context;
import android.util.DisplayMetrics;

import y4.f_2;

/**
 * The banner size of the app's screens: an anchored adaptive banner as wide as the screen.
 */
public final class AdSizeHelper {
    private AdSizeHelper() {
    }

    public static f_2 getAdSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthDp = (int) (dm.widthPixels / dm.density);
        return f_2.a(context, widthDp);
    }
}
