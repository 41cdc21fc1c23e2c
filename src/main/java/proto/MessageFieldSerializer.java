/*
 * Serializes messages whose content is unknown fields plus extensions, handing the former to a
 * FieldSchema and the latter to an ExtensionSchema. Merge, size, equality and hashing do extension
 * work only when hasExtensions is set, and that flag is decided once from the default instance at
 * construction. writeTo and isInitialized consult the extensions in every case.
 */
package proto;

import java.util.Iterator;
import java.util.Map;

public final class MessageFieldSerializer<T> implements Serializer<T> {
  public final FieldSchema<?, ?> unknownFieldSchema;
  public final boolean hasExtensions;
  public final ExtensionSchema<?> extensionSchema;
  public final ProtoMessage defaultInstance;

  public MessageFieldSerializer(FieldSchema<?, ?> unknownFieldSchema,
      ExtensionSchema<?> extensionSchema, ProtoMessage defaultInstance) {
    this.unknownFieldSchema = unknownFieldSchema;
    // hasExtensions is computed once here, so later calls reuse the default instance's answer
    // instead of inspecting each message.
    this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
    this.extensionSchema = extensionSchema;
    this.defaultInstance = defaultInstance;
  }

  @Override
  public final boolean isInitialized(T message) {
    return this.extensionSchema.getExtensions(message).isInitialized();
  }

  @Override
  public final void mergeFrom(T message, T other) {
    // Merges other's unknown fields into message's and stores the combined result back on message,
    // then merges extensions if the type has them.
    FieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
    Class<?> messageClass = SchemaUtil.MESSAGE_CLASS;
    ((FieldSchema) unknownFieldSchema).setFieldValue(message,
        ((FieldSchema) unknownFieldSchema).mergeFrom(
            unknownFieldSchema.newInstance(message),
            unknownFieldSchema.newInstance(other)));
    if (this.hasExtensions) {
      SchemaUtil.mergeExtensions(this.extensionSchema, message, other);
    }
  }

  @Override
  public final int getSerializedSize(T message) {
    FieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
    // The size is the unknown-fields size plus, when extensions exist, messageSetEntrySize summed
    // over both the array entries and the overflow entries of the field map.
    int serializedSize = ((FieldSchema) unknownFieldSchema)
        .unknownFieldsSize(unknownFieldSchema.newInstance(message));
    if (this.hasExtensions) {
      FieldMap<?> extensions = this.extensionSchema.getExtensions(message);
      int extensionSize = 0;
      for (int index = 0; index < extensions.fields.getArrayEntryCount(); index++) {
        extensionSize += FieldMap.messageSetEntrySize(extensions.fields.getArrayEntryAt(index));
      }
      for (Map.Entry<?, Object> entry : extensions.fields.getOverflowEntries()) {
        extensionSize += FieldMap.messageSetEntrySize(entry);
      }
      serializedSize += extensionSize;
    }
    return serializedSize;
  }

  @Override
  public final void writeTo(T message, CodedWriter writer) {
    Iterator it = this.extensionSchema.getExtensions(message).iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      FieldDescriptor descriptor = (FieldDescriptor) entry.getKey();
      // Each extension must be a singular, unpacked message field. Any other kind stops writing
      // with IllegalStateException, possibly after earlier entries were already written.
      if (descriptor.getLiteType() != com.google.android.gms.internal.mlkit_translate.k_2.MESSAGE
          || descriptor.isRepeated() || descriptor.isPacked()) {
        throw new IllegalStateException("Found invalid MessageSet item.");
      }
      // LazyField entries are turned into concrete values with toValue before writing, so the
      // writer gets the value and not the lazy wrapper.
      if (entry instanceof LazyField) {
        writer.writeField(descriptor.getNumber(),
            ((LazyValue) ((LazyField) entry).lazyEntry.getValue()).toValue());
      } else {
        writer.writeField(descriptor.getNumber(), entry.getValue());
      }
    }
    // Unknown fields are written after all extension entries.
    FieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
    ((FieldSchema) unknownFieldSchema)
        .writeUnknownFields(unknownFieldSchema.newInstance(message), writer);
  }

  @Override
  public final void makeImmutable(T message) {
    this.unknownFieldSchema.makeImmutable(message);
    this.extensionSchema.makeImmutable(message);
  }

  @Override
  public final boolean equals2(T thisMessage, T otherMessage) {
    if (!this.unknownFieldSchema.newInstance(thisMessage).equals(
        this.unknownFieldSchema.newInstance(otherMessage))) {
      return false;
    }
    if (this.hasExtensions) {
      return this.extensionSchema.getExtensions(thisMessage).equals(
          this.extensionSchema.getExtensions(otherMessage));
    }
    return true;
  }

  @Override
  public final int hashCode2(T message) {
    int hashCode = this.unknownFieldSchema.newInstance(message).hashCode();
    if (this.hasExtensions) {
      // The hash is the fields hash plus 53 times the unknown-field hash. For example, an unknown
      // hash of 2 and a fields hash of 10 give 10 + 106 = 116.
      return this.extensionSchema.getExtensions(message).fields.hashCode() + hashCode * 53;
    }
    return hashCode;
  }
}
