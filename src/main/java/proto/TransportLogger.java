package proto;

import android.content.Context;

import v6.TransportProvider;

public final class TransportLogger implements EventSink {

    public qa.b_2<l4.f_2<byte[]>> jsonSink;
    public final qa.b_2<l4.f_2<byte[]>> protoSink;
    
    public final ModelSpec options;

    public TransportLogger(Context context, ModelSpec options) {
        this.options = options;
        m4.a_2 clientId = m4.a_2.e_4;
        o4.m_2.b(context);
        l4.g_2 backend = o4.m_2.a().c(clientId);

        if(m4.a_2.d.contains(new l4.b_2("json")))
            jsonSink = new h9.p_2<>(new TransportProvider(backend, 2));
        else
            jsonSink = null;

        protoSink = new h9.p_2<>(new TransportProvider(backend, 3));

    }

    public static l4.c_2<byte[]> toEvent(ModelSpec spec, androidx.appcompat.widget.z_2 message) {

        int byteCount = spec.getCount();
        switch (PriorityIndexMap.PRIORITY_CASES[spec.getPriority().ordinal()]) {
            case 1: {
                byte[] data = message.k(byteCount, false);
                return new l4.a_2<>(null, data, l4.d_2.HIGHEST);
            }
            case 2:
                return l4.c_2.d(message.k(byteCount, false));
            default: {
                byte[] data = message.k(byteCount, false);
                return new l4.a_2<>(null, data, l4.d_2.DEFAULT);
            }
        }

    }

    @Override
    public final void log(androidx.appcompat.widget.z_2 message) {

        if(options.getCount() == 0)
        {
            qa.b_2<l4.f_2<byte[]>> sink = jsonSink;
            if(sink != null)
                sink.get().a(toEvent(options, message));
            return;
        }

        protoSink.get().a(toEvent(options, message));

    }
}
