/*
 * Sends messages as datatransport events and picks a JSON sink or a proto sink from the count in
 * its ModelSpec. Both sinks wrap a TransportProvider in Lazy, so each transport is created only on
 * its first get.
 */
package proto;

import android.content.Context;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.firebase.components.Lazy;

import v6.TransportProvider;

public final class TransportLogger implements EventSink {

    public com.google.firebase.inject.Provider<Transport<byte[]>> jsonSink;
    public final com.google.firebase.inject.Provider<Transport<byte[]>> protoSink;
    
    public final ModelSpec options;

    public TransportLogger(Context context, ModelSpec options) {
        this.options = options;
        m4.a_2 clientId = m4.a_2.e_4;
        o4.m_2.b(context);
        com.google.android.datatransport.TransportFactory backend = o4.m_2.a().c(clientId);

        // jsonSink stays null unless m4.a_2.d contains the json Encoding; in that case log drops
        // count-zero messages without sending them.
        if(m4.a_2.d.contains(com.google.android.datatransport.Encoding.of("json")))
            jsonSink = new Lazy<>(new TransportProvider(backend, 2));
        else
            jsonSink = null;

        protoSink = new Lazy<>(new TransportProvider(backend, 3));

    }

    public static Event<byte[]> toEvent(ModelSpec spec, androidx.appcompat.widget.z_2 message) {

        int byteCount = spec.getCount();
        // PRIORITY_CASES maps ordinal 2 to 1 (urgent), ordinal 1 to 2 (telemetry) and ordinal 0 to
        // 3. Case 3 and any ordinal left at 0 fall through to ofData.
        switch (PriorityIndexMap.PRIORITY_CASES[spec.getOptions().ordinal()]) {
            case 1: {
                byte[] data = message.k(byteCount, false);
                return Event.ofUrgent(data);
            }
            case 2:
                return Event.ofTelemetry(message.k(byteCount, false));
            default: {
                byte[] data = message.k(byteCount, false);
                return Event.ofData(data);
            }
        }

    }

    @Override
    public final void log(androidx.appcompat.widget.z_2 message) {

        // A count of zero selects the JSON sink; any other count, negative ones included, goes to
        // the proto sink.
        if(options.getCount() == 0)
        {
            com.google.firebase.inject.Provider<Transport<byte[]>> sink = jsonSink;
            if(sink != null)
                sink.get().send(toEvent(options, message));
            return;
        }

        protoSink.get().send(toEvent(options, message));

    }
}
