package callbacks;

import app.words.CategoryEntry;

/**
 * Outcome of sharing, uploading or unsharing a category through CloudSync.
 */
public interface ShareCallback {
    /** The category's share link is ready. */
    void onLinkCreated(CategoryEntry category, String link);

    /** details goes to a report, message is shown to the user. */
    void onError(String details, String message);

    /** An anonymous (guest) user must sign in before uploading. */
    void onAnonymousUser();

    /** The category is no longer shared. */
    void onUnshareComplete(CategoryEntry category);
}
