package callbacks;

/**
 * Lets a dialog's button tell the screen behind it that the user confirmed.
 */
public interface ActivityCallback {
    void onConfirm();
}
