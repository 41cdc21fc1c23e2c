package app.speech;

/**
 * Told by TextSpeaker once its engine has started: ready for its language, or failed with a reason.
 */
public interface SpeechInitCallback {
    void onReady();

    void onError(String error);
}
