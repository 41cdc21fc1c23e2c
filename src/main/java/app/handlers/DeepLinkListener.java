/*
 * Reads the pending dynamic link at launch and hands control on to routeToNextScreen. On success,
 * the link's "catid" query parameter becomes the category id to route with. A null result, a link
 * without a value or a missing parameter all route with null, and so does a failure, which is only
 * logged first.
 */
package app.handlers;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.zaltario.smartwordapp.zaltario.activities.launcherActivity;

public final class DeepLinkListener implements OnSuccessListener<Object>, OnFailureListener {

  public final launcherActivity activity;

  public DeepLinkListener(launcherActivity activity, int kind) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result) {
    final launcherActivity launcher = activity;
    y9.b_2 pendingDynamicLinkData = (y9.b_2) result;
    String categoryId = null;
    if (pendingDynamicLinkData != null) {
      z9.a_2 link = pendingDynamicLinkData.a;
      String deepLink;
      Uri deepLinkUri;
      if (link != null && (deepLink = link.s) != null) {
        deepLinkUri = Uri.parse(deepLink);
      } else {
        deepLinkUri = null;
      }
      if (deepLinkUri != null) {
        categoryId = deepLinkUri.getQueryParameter("catid");
        launcher.logger.logInfo("launcherActivity", "handeling deep link car id: " + categoryId);
      }
    }
    launcher.routeToNextScreen(categoryId);
  }

  @Override
  public void onFailure(Exception e) {
    final launcherActivity launcher = activity;
    launcher.logger.logInfo("launcherActivity", "getDynamicLink:onFailure" + e);
    launcher.routeToNextScreen(null);
  }
}
