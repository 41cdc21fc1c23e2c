/*
 * Static helpers that read the private preferences file named by R.string.logged_in, format
 * millisecond timestamps, and load drawables by resource name into ImageViews through Glide.
 * saveMotherLanguage writes the language key, and getUserLangLevel reads the level key from that
 * same file.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zaltario.smartwordapp.zaltario.R;

import util.CategoryTypeResolver;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class AppUtils {

    public static void saveMotherLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);
        // The device locale's language code is used, so a device set to "fr" stores "fr" only when
        // "fr" appears in R.array.sup_languages, and "en" otherwise.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        String[] supLanguages = context.getResources().getStringArray(R.array.sup_languages);
        LinkedList<String> supported = new LinkedList<>(Arrays.asList(supLanguages));
        // Older Android versions report Hebrew as "iw"
        if (language.equals("iw")) {
            language = "he";
        }
        if (supported.contains(language)) {
            prefs.edit().putString(context.getString(R.string.motherlang), language).apply();
        } else {
            prefs.edit().putString(context.getString(R.string.motherlang), "en").apply();
        }

    }

    /**
     * dateString must be epoch milliseconds written as decimal text, because Long.parseLong throws
     * NumberFormatException on anything else. The month name comes from the system locale, not
     * from the context's locale.
     */
    public static String formatDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Resources.getSystem().getConfiguration().locale);
        long dateTime = Long.parseLong(dateString);
        return sdf.format(new Date(dateTime));
    }

    public static int getUserLangLevel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);
        // The stored value is an index into CategoryTypeResolver.values(3). A missing key gives
        // -1, which fails the range check.
        int value = prefs.getInt(context.getString(R.string.usr_lang_lvl), -1);
        if (value >= 0 && value < CategoryTypeResolver.values(3).length) {
            return CategoryTypeResolver.values(3)[value];
        }
        // A missing key, a negative index or an index past the end all give 1 instead of an array
        // entry.
        return 1;
    }


    public static boolean isPronounceLanguage(Context context, String language) {
        String[] pronounceLanguages = context.getResources().getStringArray(R.array.pronounce_languages);
        return new LinkedList<>(Arrays.asList(pronounceLanguages)).contains(language);
    }

    public static void loadCircleImage(Context context, String filename, ImageView imageView) {
        // getIdentifier returns 0 when no drawable has this name, and that 0 is still passed to
        // Glide.
        int resID = context.getResources().getIdentifier(filename, "drawable", context.getPackageName());
        RequestBuilder<Drawable> request = Glide.with(context).load(resID);
        // The corners are rounded with a 15 pixel radius rather than cropped to a circle, so the
        // result is a rounded rectangle.
        RoundedCorners circleCrop = new RoundedCorners(15);
        request.apply(new RequestOptions().transform(circleCrop))
                .into(imageView);

    }

    public static void loadImage(Context context, String filename, ImageView imageView) {
        int resID = context.getResources().getIdentifier(filename, "drawable", context.getPackageName());
        RequestBuilder<Drawable> drawable = Glide.with(context).load(resID);
        // The image is first sized to 600 by 600 and then circle-cropped, so the view always gets
        // a round image.
        drawable.apply(new RequestOptions().override(600, 600)).circleCrop().into(imageView);
    }

}
