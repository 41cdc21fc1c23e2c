/*
 * Builder for ConfigMessage that starts from ConfigMessage's shared default instance whichever
 * constructor is used.
 */
package proto;

import app.signals.ExtensionRegistry;

public final class ConfigBuilder extends MessageBuilder<ConfigMessage, ConfigBuilder> {
    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder(ExtensionRegistry registry) {
        super(ConfigMessage.getDefaultInstance());
    }
}
