/*
 * Manages an installation token. registerInstallation loads a stored token, or registers a new one
 * remotely with retries and saves it. refreshToken returns the token's value, refreshing it first
 * once its expiry has passed. Each phase is timed by a TraceRecord that is stopped and logged
 * through the Lock in a finally block, so failed or early-returning runs are still logged.
 * refreshToken checks state first, so a token must already be set when it is called. The static
 * Component declares Context and Options as required dependencies.
 */
package proto;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_translate.b0_2;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import jobs.RefreshTask;
import tasks.RegisterTask;
import tracing.Lock;

import java.util.Objects;

public final class InstallationIdManager {
   public static final Component<?> COMPONENT;
   public final Lock lock;
   public final RemoteClient remoteClient;
   public final Storage storage;
   /**
    * Set only from storage or from remoteClient.token; it is null until a load or registration
    * succeeds.
    */
   public Token currentToken;

   public InstallationIdManager(Context context, Options options) {
      this.lock = new Lock(25);
      this.storage = new Storage(context);
      this.remoteClient = new RemoteClient(options, this.lock);
   }

   public final void registerInstallation() throws InterruptedException {
      b0_2 initEvent = b0_2.INSTALLATION_ID_INIT;
      b0_2 registerEvent = b0_2.INSTALLATION_ID_REGISTER_NEW_ID;
      TraceRecord initTrace = new TraceRecord();
      initTrace.start();

      try {
         // A stored token means the remote path is skipped; only a null load leads to
         // registration.
         Token storedToken = this.storage.load(initTrace);
         if (storedToken != null) {
            this.currentToken = storedToken;
         } else {
            TraceRecord registerTrace = new TraceRecord();
            registerTrace.start();

            try {
               Request request = new Request(Clock.now());
               RemoteClient client = this.remoteClient;
               // If the retried register task fails, both failure events are recorded and the
               // method returns with currentToken still null. Both finally blocks still stop and
               // log their traces.
               if (!Retrier.retry(new RegisterTask(client, request, registerTrace))) {
                  registerTrace.addEvent(com.google.android.gms.internal.mlkit_translate.d0_2.RPC_EXPONENTIAL_BACKOFF_FAILED);
                  registerTrace.addEvent(com.google.android.gms.internal.mlkit_translate.d0_2.RPC_ERROR);
                  return;
               }

               // The successful request leaves its token on remoteClient; it is copied here and
               // persisted under the register trace.
               this.currentToken = this.remoteClient.token;
               this.storage.store(this.currentToken, registerTrace);
            } finally {
               registerTrace.stop();
               this.lock.log(registerEvent, registerTrace);
            }
         }
      } finally {
         initTrace.stop();
         this.lock.log(initEvent, initTrace);
      }

   }

   public final String refreshToken() throws InterruptedException {
      b0_2 refreshEvent = b0_2.INSTALLATION_ID_REFRESH_TEMPORARY_TOKEN;
      boolean hasToken;
      if (this.currentToken != null) {
         hasToken = true;
      } else {
         hasToken = false;
      }

      // Throws IllegalStateException when no token has been loaded or registered yet.
      Preconditions.checkState(hasToken);
      boolean valid = true;
      Preconditions.checkState(this.currentToken != null);
      Token token = this.currentToken;
      Objects.requireNonNull(token);
      // Expiry is inclusive: with expiresAt 1000, a clock reading of 1000 already counts as
      // expired and triggers a refresh.
      boolean expired = System.currentTimeMillis() >= token.expiresAt;
      if (expired) {
         TraceRecord trace = new TraceRecord();
         trace.start();

         try {
            RemoteClient client = this.remoteClient;
            boolean refreshed;
            // Without a client token there is nothing to refresh from, so the expired token is
            // kept as is.
            if (client.token == null) {
               refreshed = false;
            } else {
               refreshed = Retrier.retry(new RefreshTask(client, trace));
               if (!refreshed) {
                  com.google.android.gms.internal.mlkit_translate.d0_2 failure = com.google.android.gms.internal.mlkit_translate.d0_2.RPC_EXPONENTIAL_BACKOFF_FAILED;
                  trace.event.add(failure);
               }
            }

            // On failure currentToken keeps its old, expired value, and that value is still
            // returned below.
            if (refreshed) {
               this.currentToken = this.remoteClient.token;
            }
         } finally {
            trace.stop();
            this.lock.log(refreshEvent, trace);
         }
      }

      // Guards against the refresh having copied a null remoteClient.token into currentToken.
      if (this.currentToken == null) {
         valid = false;
      }

      Preconditions.checkState(valid);
      return (String)this.currentToken.value;
   }

   // Declares this component and the dependencies it needs to be created.
   static {
      Component.Builder builder = Component.builder(InstallationIdManager.class);
      builder.add(Dependency.required(Context.class));
      builder.add(Dependency.required(Options.class));
      builder.factory(ComponentFactory.INSTANCE);
      COMPONENT = builder.build();
   }
}
