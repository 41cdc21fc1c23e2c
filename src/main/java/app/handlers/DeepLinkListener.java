package app.handlers;

import android.net.Uri;

import com.zaltario.smartwordapp.zaltario.activities.launcherActivity;

/**
 * Handles both outcomes of the dynamic link lookup. Each path calls routeToNextScreen exactly
 * once, with null when there is no link or the lookup failed.
 */
public final class DeepLinkListener implements h7.e_2, h7.d_2 {

  public final launcherActivity activity;

  /**
   * kind is accepted but not stored.
   */
  public DeepLinkListener(launcherActivity activity, int kind) {
    this.activity = activity;
  }

  @Override
  public void c(Object result) {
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
        // If the link has no "catid" parameter, the result is null, the same as having no link.
        categoryId = deepLinkUri.getQueryParameter("catid");
        launcher.logger.info("launcherActivity", "handeling deep link car id: " + categoryId);
      }
    }
    launcher.routeToNextScreen(categoryId);
  }

  @Override
  public void h(Exception e) {
    final launcherActivity launcher = activity;
    launcher.logger.debug("launcherActivity", "getDynamicLink:onFailure" + e);
    launcher.routeToNextScreen(null);
  }
}
