// Compile-only stand-in for ML Kit's installation-id client (the factory its Firebase component is built with): used only by the unreached proto.InstallationIdManager; nothing in the app calls it.
package proto;

import com.google.firebase.components.ComponentContainer;

public final class ComponentFactory implements com.google.firebase.components.ComponentFactory<Object> {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override
    public Object create(ComponentContainer container) {
        throw new UnsupportedOperationException();
    }
}
