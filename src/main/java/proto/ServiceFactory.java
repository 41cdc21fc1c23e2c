package proto;

import android.content.Context;
import components.ComponentLookup;
import components.InstanceFactory;
import core.CoreComponent;

public final class ServiceFactory implements InstanceFactory {
  public static final InstanceFactory INSTANCE = new ServiceFactory();

  @Override
  public final Object create(ComponentLookup lookup) {
    return new TranslationClient(lookup.get(Context.class), lookup.get(CoreComponent.class), lookup.get(ResultListener.class));
  }
}
