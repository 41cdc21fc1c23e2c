// Stand-in for Firebase Dynamic Links' DynamicLink.Builder (firebase-dynamic-links, not served;
// named as CloudSync calls them): s = the dynamic links instance (z9.f_2) that made it,
// t = the builder's bundle (domainUriPrefix, domain), u_3 = the link's parameters (link, apn,
// ibi, st, sd); D() puts the parameters into the builder's bundle, which then says all of the link.
package k0;

import android.os.Bundle;

public class a_2 {

    public final Object s;
    public final Object t = new Bundle();
    public final Object u_3 = new Bundle();

    public a_2(Object s) {
        this.s = s;
    }

    public void D() {
        ((Bundle) t).putBundle("parameters", (Bundle) u_3);
    }
}
