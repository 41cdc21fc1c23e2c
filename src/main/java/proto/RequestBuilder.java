/*
 * Builds NameDescriptionMessage values: setKey writes the message's name and setValue its
 * description, and each returns the builder for chaining.
 */
package proto;

import app.signals.SignalSource;

public final class RequestBuilder
    extends MessageBuilder<NameDescriptionMessage, RequestBuilder> {
  public RequestBuilder() {
    super(NameDescriptionMessage.getDefaultInstance());
  }

  public final RequestBuilder setKey(String value) {
    // If a message was already built, copyOnWrite runs and isBuilt is cleared before the write.
    // setValue repeats the same check.
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    NameDescriptionMessage.setName(this.instance, value);
    return this;
  }

  public final RequestBuilder setValue(String value) {
    if (isBuilt) {
      copyOnWrite();
      isBuilt = false;
    }
    NameDescriptionMessage.setDescription(this.instance, value);
    return this;
  }

  public RequestBuilder(SignalSource source) {
    super(NameDescriptionMessage.getDefaultInstance());
  }

}
