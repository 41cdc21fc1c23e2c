// Compile-only stand-in for an interface of the libraries that KeysetWrapper calls (Glide's ResourceTranscoder): used only by the unreached keyset.KeysetWrapper; nothing in the app calls it.
package authapi;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface Sink {
    Resource<BitmapDrawable> toDrawable(Resource<Bitmap> resource, Options options);
}
