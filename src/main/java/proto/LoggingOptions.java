/*
 * Immutable value holding a library name, two flags, an event priority and an event type, exposed
 * through the ModelSpec accessors. Equality reads the other object through those accessors, so it
 * can match any ModelSpec that reports the same five values, and hashCode mixes the same five
 * fields.
 */
package proto;

import com.google.android.datatransport.Priority;

public final class LoggingOptions extends ModelSpec {
    public final String libraryName;
    public final boolean enableClearcut;
    public final boolean enableFirelog;
    public final Priority firelogEventPriority;
    public final int firelogEventType;

    public LoggingOptions(String libraryName, boolean enableClearcut, boolean enableFirelog, Priority firelogEventPriority, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableClearcut = enableClearcut;
        this.enableFirelog = enableFirelog;
        this.firelogEventPriority = firelogEventPriority;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final String getName() {
        return this.libraryName;
    }

    @Override
    public final boolean isEnabled() {
        return this.enableClearcut;
    }

    @Override
    public final boolean isReady() {
        return this.enableFirelog;
    }

    @Override
    public final Priority getOptions() {
        return this.firelogEventPriority;
    }

    @Override
    public final int getCount() {
        return this.firelogEventType;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accessor pairing: getName is libraryName, isEnabled is enableClearcut, isReady is
        // enableFirelog, getOptions is the priority and getCount is the event type.
        if ((obj instanceof ModelSpec) && this.libraryName.equals(((ModelSpec) obj).getName()) && this.enableClearcut == ((ModelSpec) obj).isEnabled() && this.enableFirelog == ((ModelSpec) obj).isReady() && this.firelogEventPriority.equals(((ModelSpec) obj).getOptions()) && this.firelogEventType == ((ModelSpec) obj).getCount()) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field; both booleans contribute
        // 1231 for true and 1237 for false, as Boolean.hashCode does.
        return ((((((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableClearcut ? 1237 : 1231)) * 1000003) ^ (true == this.enableFirelog ? 1231 : 1237)) * 1000003) ^ this.firelogEventPriority.hashCode()) * 1000003) ^ this.firelogEventType;
    }

    public final String toString() {
        String libraryName = this.libraryName;
        boolean enableClearcut = this.enableClearcut;
        boolean enableFirelog = this.enableFirelog;
        String priority = String.valueOf(this.firelogEventPriority);
        int eventType = this.firelogEventType;
        // Capacity hint: the fixed text is 108 characters, and up to 5 per boolean plus 11 for the
        // int gives 129; it only sizes the initial buffer.
        StringBuilder sb = new StringBuilder(String.valueOf(libraryName).length() + 129 + priority.length());
        sb.append("MLKitLoggingOptions{libraryName=");
        sb.append(libraryName);
        sb.append(", enableClearcut=");
        sb.append(enableClearcut);
        sb.append(", enableFirelog=");
        sb.append(enableFirelog);
        sb.append(", firelogEventPriority=");
        sb.append(priority);
        sb.append(", firelogEventType=");
        sb.append(eventType);
        sb.append("}");
        return sb.toString();
    }
}
