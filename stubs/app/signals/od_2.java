// Compile-only stand-in for a library's platform version holder (translate/TranslateUtils, which no
// app path reaches): a is the device's API level.
package app.signals;

import android.os.Build;

public final class od_2 {

    public static final int a = Build.VERSION.SDK_INT;
}
