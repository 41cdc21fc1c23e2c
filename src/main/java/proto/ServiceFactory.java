/*
 * Creates a new TranslationClient on every create call, passing in the Context, gb.k_2 and
 * ResultListener instances looked up from the Firebase component container.
 */
package proto;

import android.content.Context;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ServiceFactory implements ComponentFactory {
  public static final ComponentFactory INSTANCE = new ServiceFactory();

  @Override
  public final Object create(ComponentContainer lookup) {
    return new TranslationClient(lookup.get(Context.class), lookup.get(gb.k_2.class), lookup.get(ResultListener.class));
  }
}
