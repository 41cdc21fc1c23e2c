/*
 * Wraps a TextToSpeech instance bound to the com.google.android.tts engine. Setup finishes
 * asynchronously in TtsInitListener, which sets ready and reports to the callback; after that,
 * speak plays text.
 */
package app.billing;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

import app.speech.SpeechInitCallback;

public class TextSpeaker {

    public TextToSpeech tts;
    public boolean ready;
    public final AudioManager audioManager;

    public TextSpeaker(Context context, String languageTag, SpeechInitCallback callback) {
        Logger2 logger = Logger2.getInstance(context);
        Locale locale = new Locale(languageTag);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        tts = new TextToSpeech(context, new TtsInitListener(this, logger, locale, callback), "com.google.android.tts");
    }

    /**
     * After release, tts is null, so later speak calls are silently ignored.
     */
    public void release() {
        if (tts != null) {
            tts.shutdown();
        }
        tts = null;
    }

    public void speak(String entryName) {
        if (tts != null) {
            // QUEUE_FLUSH drops any utterance still playing or queued, so a new word interrupts
            // the previous one.
            tts.speak(entryName, TextToSpeech.QUEUE_FLUSH, null, null);
        }

    }

}
