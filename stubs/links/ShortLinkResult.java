// Stand-in for Firebase Dynamic Links' ShortDynamicLink (firebase-dynamic-links, not served),
// under the name UploadCallback uses: the link a share made (see z9.f_2).
package links;

import android.net.Uri;

public interface ShortLinkResult {

    Uri getShortLink();
}
