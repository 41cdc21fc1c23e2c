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
  public static final h9.c_2<?> COMPONENT;
  public final String packageName;
  public final String appIdentity;
  public final gb.k_2 clock;
  public final ResultListener listener;
  public final h7.g_2<String> primarySupplier;
  public final h7.g_2<String> fallbackSupplier;

  static {
    h9.c_2.b_2 builder = h9.c_2.a(TranslationClient.class);
    builder.a(new h9.n_2(Context.class, 1, 0));
    builder.a(new h9.n_2(gb.k_2.class, 1, 0));
    builder.a(new h9.n_2(ResultListener.class, 1, 0));
    builder.c(ServiceFactory.INSTANCE);
    COMPONENT = builder.b();
  }

  public TranslationClient(Context context, gb.k_2 clock, ResultListener resultListener) {
    new HashMap();
    new HashMap();
    this.packageName = context.getPackageName();
    this.appIdentity = gb.c_2.a(context);
    this.clock = clock;
    this.listener = resultListener;
    this.primarySupplier = gb.f_2.a().b(DefaultValueCallable.INSTANCE);
    gb.f_2 supplier = gb.f_2.a();
    Objects.requireNonNull(clock);
    this.fallbackSupplier = supplier.b(new PrefValueCallable(clock, 1));
  }

  public final void schedule(PendingEvent event, r_2 options) {
      Object executorState = gb.f_2.b;
      gb.o_2.INSTANCE.execute(new LogEventTask(this, event, options));
  }
}
