/*
 * Protobuf-lite message holding a latitude and a longitude as doubles, both 0.0 until set, with
 * one shared default instance created in the static block and registered with
 * GeneratedMessageLite. The runtime reaches the class through dynamicMethod, which hands out the
 * default instance, new instances, builders, the field schema and a lazily created parser. The
 * static setters write a field of a given message in place, outside the builder path, and the
 * getters read it back.
 */
package app.geo;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LatLng extends GeneratedMessageLite<LatLng, LatLng.Builder> implements MessageLiteOrBuilder {
    private static final LatLng DEFAULT_INSTANCE;
    public static final int LATITUDE_FIELD_NUMBER = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 2;
    /**
     * Created on the first parser request in dynamicMethod; volatile so that the double-checked
     * lock there publishes a fully built parser to other threads.
     */
    private static volatile Parser<LatLng> PARSER;
    private double latitude_;
    private double longitude_;

    public static final class Builder extends GeneratedMessageLite.Builder<LatLng, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(LatLng.defaultInstance());
        }
    }

    static {
        DEFAULT_INSTANCE = new LatLng();
        GeneratedMessageLite.registerDefaultInstance(LatLng.class, DEFAULT_INSTANCE);
    }

    public static LatLng defaultInstance() {
        return LatLng.DEFAULT_INSTANCE;
    }

    public static void setLatitude(LatLng message, double value) {
        message.latitude_ = value;
    }

    public static void setLongitude(LatLng message, double value) {
        message.longitude_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) LatLng.DEFAULT_INSTANCE.createBuilder();
    }

    public static LatLng getDefaultInstance() {
        return LatLng.DEFAULT_INSTANCE;
    }

    @Override  // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object result;
        // Cases follow the ordinal order of protobuf-lite's MethodToInvoke: memoized-initialized
        // get and set, message info, new mutable instance, new builder, default instance, parser;
        // any other ordinal throws.
        switch(method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // These names must match the declared fields, since the runtime resolves them by
                // name to read and write the message.
                result = new Object[]{"latitude_", "longitude_"};
                return newMessageInfo(LatLng.DEFAULT_INSTANCE, "", ((Object[])result));
            }
            case 3: {
                result = new LatLng();
                return result;
            }
            case 4: {
                result = new Builder();
                return result;
            }
            case 5: {
                return LatLng.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<LatLng> parser = LatLng.PARSER;
                if(parser == null) {
                    Class<LatLng> lock = LatLng.class;
                    synchronized(lock) {
                        parser = LatLng.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(LatLng.DEFAULT_INSTANCE);
                            LatLng.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        throw new UnsupportedOperationException();
    }

    public double getLatitude() {
        return this.latitude_;
    }

    public double getLongitude() {
        return this.longitude_;
    }
}
