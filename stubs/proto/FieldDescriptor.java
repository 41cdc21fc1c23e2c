// Compile-only stand-in for ML Kit's shaded protobuf-lite runtime (FieldSet.FieldDescriptorLite): only the unreached proto.MessageFieldSerializer uses it; nothing in the app
// calls it.
package proto;

public interface FieldDescriptor {
    com.google.android.gms.internal.mlkit_translate.k_2 getLiteType();

    boolean isRepeated();

    boolean isPacked();

    int getNumber();
}
