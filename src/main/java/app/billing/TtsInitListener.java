/*
 * Finishes TextSpeaker setup once the engine reports its init status. It first logs the installed
 * engines. If the requested locale is available, it marks the speaker ready, applies the locale,
 * sets rate and pitch to 0.8 and calls onReady. An unavailable locale or an ERROR status goes to
 * onError instead. The callback may be null, in which case nothing is reported.
 */
package app.billing;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import app.speech.SpeechInitCallback;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final TextSpeaker speaker;
    public final Logger2 logger;
    public final Locale locale;
    public final SpeechInitCallback callback;

    public TtsInitListener(TextSpeaker speaker, Logger2 logger, Locale locale, SpeechInitCallback callback) {
        this.speaker = speaker;
        this.logger = logger;
        this.locale = locale;
        this.callback = callback;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            logger.logInfo("WordSpeak", "TTS engines:");
            for (TextToSpeech.EngineInfo engine : speaker.tts.getEngines()) {
                logger.logInfo("WordSpeak", engine.name);
            }

            // isLanguageAvailable returns a negative code for missing data or an unsupported
            // language, and 0 or more when at least the language itself is usable.
            if (speaker.tts.isLanguageAvailable(locale) >= 0) {
                speaker.ready = true;
                speaker.tts.setLanguage(locale);
                speaker.tts.setSpeechRate(0.8f);
                speaker.tts.setPitch(0.8f);
                if (callback != null) {
                    callback.onReady();
                }
            } else {
                if (callback != null) {
                    callback.onError("Language " + locale.getDisplayLanguage() + " is not supported");
                }
            }
        } else {
            if (callback != null) {
                callback.onError("TTS Error code: " + status);
            }
        }
    }
}
