/*
 * Hand-built Annotation value carrying a field tag and an int encoding. The encoders key their
 * annotation maps by annotationType, which is this class itself.
 */
package proto;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotation implements Annotation {
    public final int tag;

    public final com.google.android.gms.internal.mlkit_translate.p_2 intEncoding;

    public ProtobufAnnotation(int tag, com.google.android.gms.internal.mlkit_translate.p_2 intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ProtobufAnnotation.class;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufAnnotation)) {
            return false;
        }
        ProtobufAnnotation protobufAnnotation = (ProtobufAnnotation) obj;
        if (this.tag != protobufAnnotation.tag || !this.intEncoding.equals(protobufAnnotation.intEncoding)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The tag and the encoding's hash are each XORed with a fixed constant and then summed, so
        // equal annotations hash alike.
        return (0 ^ (this.tag ^ 14552422)) + (this.intEncoding.hashCode() ^ 2041407134);
    }

    @Override // java.lang.Object
    public final String toString() {
        // There is no separator before intEncoding: tag 3, for example, gives "(tag=3intEncoding="
        // followed by the encoding's string form.
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
