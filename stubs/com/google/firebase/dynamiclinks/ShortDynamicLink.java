// Stand-in for Firebase Dynamic Links' ShortDynamicLink (firebase-dynamic-links, not served): the
// result of k0.a_2.buildShortDynamicLink().
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    Uri getShortLink();
}
