/*
 * Client built through firebase components from a Context, a gb.k_2 value and a ResultListener. It
 * keeps the package name, an identity string and two string tasks. schedule hands each event and
 * its options to gb.o_2.INSTANCE, wrapped in a LogEventTask that also receives this client.
 */
package proto;

import android.content.Context;

import com.google.android.gms.internal.mlkit_translate.r_2;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import f5.LogEventTask;
import v6.PrefValueCallable;

public final class TranslationClient {
  public static List<String> pendingNames;
  public static final com.google.firebase.components.Component<?> COMPONENT;
  public final String packageName;
  public final String appIdentity;
  public final gb.k_2 clock;
  public final ResultListener listener;
  public final com.google.android.gms.tasks.Task<String> primarySupplier;
  public final com.google.android.gms.tasks.Task<String> fallbackSupplier;

  static {
    // COMPONENT declares the three constructor inputs as required dependencies and creates
    // instances through ServiceFactory.INSTANCE.
    com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(TranslationClient.class);
    builder.add(com.google.firebase.components.Dependency.required(Context.class));
    builder.add(com.google.firebase.components.Dependency.required(gb.k_2.class));
    builder.add(com.google.firebase.components.Dependency.required(ResultListener.class));
    builder.factory(ServiceFactory.INSTANCE);
    COMPONENT = builder.build();
  }

  public TranslationClient(Context context, gb.k_2 clock, ResultListener resultListener) {
    new HashMap();
    new HashMap();
    this.packageName = context.getPackageName();
    this.appIdentity = gb.c_2.a(context);
    this.clock = clock;
    this.listener = resultListener;
    // Both tasks come from gb.f_2.a(); the second is built from a PrefValueCallable over clock.
    this.primarySupplier = gb.f_2.a().b(DefaultValueCallable.INSTANCE);
    gb.f_2 supplier = gb.f_2.a();
    // A null clock throws NullPointerException here, after the clock and listener fields are
    // already assigned, so construction fails.
    Objects.requireNonNull(clock);
    this.fallbackSupplier = supplier.b(new PrefValueCallable(clock, 1));
  }

  public final void schedule(PendingEvent event, r_2 options) {
      Object executorState = gb.f_2.b;
      gb.o_2.INSTANCE.execute(new LogEventTask(this, event, options));
  }
}
