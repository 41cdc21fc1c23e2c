// Stand-in for Play Billing's ProxyBillingActivity (not served): the purchase screen's host. The
// stand-in's service never hands out a buy intent, so it is never started.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
