// Stand-in for ML Kit's DownloadConditions: the conditions a model download waits for (nothing to
// meter here, so they are only held).
package fb;

public final class b_2 {

    public final boolean chargingRequired;
    public final boolean wifiRequired;

    public b_2(boolean chargingRequired, boolean wifiRequired) {
        this.chargingRequired = chargingRequired;
        this.wifiRequired = wifiRequired;
    }
}
