// Stand-in for Firebase Dynamic Links' DynamicLink.Builder (firebase-dynamic-links, not served;
// obfuscated name as the code calls it): builds the long dynamic link
// <domainUriPrefix>/?link=<deep link>&<parameters> locally; no link-shortening service is asked.
package k0;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.MainThreadTasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class a_2 {

    private Uri link;
    private String domainUriPrefix;
    private final Bundle parameters = new Bundle();

    public a_2 setLink(Uri link) {
        this.link = link;
        return this;
    }

    public a_2 setDomainUriPrefix(String domainUriPrefix) {
        this.domainUriPrefix = domainUriPrefix;
        return this;
    }

    public a_2 setAndroidParameters(DynamicLink.AndroidParameters androidParameters) {
        parameters.putAll(androidParameters.parameters);
        return this;
    }

    public a_2 setIosParameters(DynamicLink.IosParameters iosParameters) {
        parameters.putAll(iosParameters.parameters);
        return this;
    }

    public a_2 setSocialMetaTagParameters(DynamicLink.SocialMetaTagParameters socialMetaTagParameters) {
        parameters.putAll(socialMetaTagParameters.parameters);
        return this;
    }

    /**
     * Completes with the long link as the short link.
     */
    public Task<ShortDynamicLink> buildShortDynamicLink() {
        if (TextUtils.isEmpty(domainUriPrefix)) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
        Uri.Builder longLink = Uri.parse(domainUriPrefix + "/").buildUpon().appendQueryParameter("link", String.valueOf(link));
        for (String key : parameters.keySet()) {
            longLink.appendQueryParameter(key, parameters.getString(key));
        }
        final Uri shortLink = longLink.build();
        return MainThreadTasks.call(() -> () -> shortLink);
    }
}
