// Stand-in for Google Mobile Ads' ad request builder (play-services-ads, not served; named as
// the code calls it): EarnEnergyDialog adds a string to d and builds a gm from it; no ads are served,
// so nothing reads it.
package app.signals;

import java.util.HashSet;

public class fm {

    public final HashSet<String> d = new HashSet<>();
}
