// Compile-only stand-in for the ML Kit SDK's task that writes one usage-log event: used only by the unreached proto.TranslationClient; nothing in the app calls it.
package f5;

public final class LogEventTask implements Runnable {
    public LogEventTask(proto.TranslationClient client, proto.PendingEvent event, com.google.android.gms.internal.mlkit_translate.r_2 options) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
