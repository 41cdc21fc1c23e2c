/*
 * Bundles unrelated jobs behind six untyped Object fields whose meaning depends on the constructor
 * used: a POST fetch of remote config settings, ad loading and component graph building, click and
 * impression gating, chaining of asynchronous results into tracked tasks, period-key selection
 * against a player timeline, playback item building and an ad event script string. Methods cast
 * the fields to the types their matching constructor stored, so a method on an instance built by
 * another constructor can throw ClassCastException or NullPointerException. The chaining methods
 * return new instances. The check, resolve, collectCandidates, attach, withRequest and withAdUnit
 * methods write fields in place.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.mlkit_translate.b0_2;
import com.google.android.gms.internal.mlkit_translate.d0_2;

import app.signals.AdComponent;
import app.signals.AdComponentGraph;
import app.signals.AdConfig;
import app.signals.AdEventListener;
import app.signals.AdExecutors;
import app.signals.AdLoader;
import app.signals.AdRequestContext;
import app.signals.AdUnitModule;
import app.signals.AppComponent;
import app.signals.ArrayFrozenList;
import app.signals.ArrayFrozenMap;
import app.signals.AsyncResult;
import app.signals.AsyncTransform;
import app.signals.CallbackRunner;
import app.signals.ChainedFuture;
import app.signals.ClientSettings;
import app.signals.ClipSettings;
import app.signals.CompletionHandler;
import app.signals.ComponentAdLoader;
import app.signals.ComponentBuilder;
import app.signals.ComponentFactory;
import app.signals.ComponentModule;
import app.signals.ComponentSpec;
import app.signals.ConfigModule;
import app.signals.ContextModule;
import app.signals.DefaultAdComponentGraph;
import app.signals.DefaultTaskRunner;
import app.signals.DirectAdLoader;
import app.signals.DisplayModule;
import app.signals.EventDispatcher;
import app.signals.EventModule;
import app.signals.EventRecorder;
import app.signals.EventReporter;
import app.signals.ExtraParams;
import app.signals.Flags;
import app.signals.FrozenList;
import app.signals.FrozenMap;
import app.signals.FrozenMapBuilder;
import app.signals.FutureTransform;
import app.signals.Identifiers;
import app.signals.ItemIterator;
import app.signals.ItemMetadata;
import app.signals.LiveSettings;
import app.signals.LoadContinuation;
import app.signals.LoadResult;
import app.signals.LoaderModule;
import app.signals.Mapper;
import app.signals.MapperTransform;
import app.signals.PendingAd;
import app.signals.Period;
import app.signals.PeriodKey;
import app.signals.PlaybackItem;
import app.signals.PlaybackSource;
import app.signals.Player;
import app.signals.ProviderModule;
import app.signals.RendererModule;
import app.signals.RequestModule;
import app.signals.RequestParams;
import app.signals.StateModule;
import app.signals.TaskRunner;
import app.signals.Timeline;
import app.signals.TimingModule;
import app.signals.TrackedTask;
import app.signals.ViewBinder;
import app.signals.ViewabilityTracker;

import cache.ComponentCache;
import fetch.FetchResponse;
import media.MediaSettings;
import modules.SettingsModule;
import services.ServiceModule;
import signing.HexEncoder;
import signing.PackageSignatures;
import util.AdsLog;
import util.TextUtil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import proto.ConfigClient;
import proto.ConfigContainer;
import proto.ConfigHttpClient;
import proto.ConfigUpdate;
import proto.ConnectionException;
import proto.FixedMap;
import proto.InstallationIdManager;
import proto.InstallationResult;
import proto.ProtocolException;
import proto.RequestDefaults;
import proto.ResponseException;
import proto.TextEncoding;
import proto.ThrowingCheck;

public final class RemoteConfigFetcher implements ComponentBuilder, ViewEventListener, AdLoader, ThrowingCheck {
    /**
     * The six fields change meaning per constructor: for example client is an AtomicBoolean after
     * the five-argument event constructor, a TaskRunner after the chaining constructor, an
     * Executor after the loader constructor and a ConfigClient after the fetch constructor.
     */
    public Object config;
    public Object fetchState;
    public Object response;
    public Object client;
    public Object request;
    public Object lastFetch;

    /**
     * For n equal to 8 or 9 every field stays null. Any other value sets config, response and
     * client to empty lists and fetchState to an empty map, leaving request and lastFetch null.
     */
    public RemoteConfigFetcher(final int n) {
        if (n != 8) {
            if (n != 9) {
                this.config = Collections.emptyList();
                this.fetchState = Collections.emptyMap();
                this.response = Collections.emptyList();
                this.client = Collections.emptyList();
            }
        }
    }

    /**
     * Reads objectId from request, eventCategory from lastFetch, event from fetchState, errorCode
     * from config, rewardType from response and rewardAmount from client. putOpt leaves out null
     * values. For example, flag "f" and only event "x" give f("h5adsEvent",{"event":"x"});. A
     * field of the wrong type throws ClassCastException, which the catch below does not handle.
     */
    public static String buildEventScript(final RemoteConfigFetcher remoteConfigFetcher) {
        String s = ClientSettings.instance.flags.get(Flags.H5_EVENT_FUNCTION);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("objectId", (Long) remoteConfigFetcher.request);
            jsonObject.put("eventCategory", (String) remoteConfigFetcher.lastFetch);
            jsonObject.putOpt("event", (String) remoteConfigFetcher.fetchState);
            jsonObject.putOpt("errorCode", (Integer) remoteConfigFetcher.config);
            jsonObject.putOpt("rewardType", (String) remoteConfigFetcher.response);
            jsonObject.putOpt("rewardAmount", (Integer) remoteConfigFetcher.client);
        }
        catch (JSONException ex) {
            AdsLog.warn("Could not convert parameters to JSON.");
        }
        final String string = jsonObject.toString();
        // The extra 16 chars cover the fixed text: 14 for ("h5adsEvent", and 2 for );. A null flag
        // is measured and appended as the text "null".
        final int length = String.valueOf(s).length();
        final StringBuilder sb = new StringBuilder(length + 16 + String.valueOf(string).length());
        sb.append(s);
        sb.append("(\"h5adsEvent\",");
        sb.append(string);
        sb.append(");");
        return sb.toString();
    }

    /**
     * Returns the first candidate whose uid and ad position match the player's current state, in
     * list order. The fallback is tried only when the list is empty, and null comes back when
     * nothing matches.
     */
    public static PeriodKey selectCandidate(final Player player, final FrozenList<PeriodKey> candidates, final PeriodKey fallback, final Period period) {
        final Timeline timeline = player.getTimeline();
        final int periodIndex = player.getPeriodIndex();
        Object uid;
        int nextAdGroupIndex = -1;
        // With an empty timeline the uid stays null, so by the equals contract no key whose uid is
        // set can match.
        if (timeline.isEmpty()) {
            uid = null;
        }
        else {
            uid = timeline.getPeriodUid(periodIndex);
        }
        // The next ad group is computed only during content playback. Otherwise it stays -1, and
        // matchesCandidate then compares ad group and ad index instead.
        if (!player.isPlayingAd() && !timeline.isEmpty()) {
            final Period current = timeline.getPeriod(periodIndex, period, false);
            // The player position is multiplied by 1000 to reach the microsecond scale of
            // getPositionInWindowUs. For example, a 2000 position and a 500000 us window offset
            // look up the ad group after 1500000 us into the period.
            nextAdGroupIndex = current.getAdGroupIndexAfterPositionUs(player.getPosition() * 1000 - current.getPositionInWindowUs());
            final UUID defaultUuid = Identifiers.DEFAULT_UUID;
            Objects.requireNonNull(current);
        }
        for (int i = 0; i < candidates.size(); ++i) {
            final PeriodKey candidate = candidates.get(i);
            if (matchesCandidate(candidate, uid, player.isPlayingAd(), player.getAdGroupIndex(), player.getAdIndexInAdGroup(), nextAdGroupIndex)) {
                return candidate;
            }
        }
        // A non-empty list that matched nothing returns null without trying the fallback.
        if (candidates.isEmpty() && fallback != null && matchesCandidate(fallback, uid, player.isPlayingAd(), player.getAdGroupIndex(), player.getAdIndexInAdGroup(), nextAdGroupIndex)) {
            return fallback;
        }
        return null;
    }

    /**
     * The uid must match first. During an ad, the key's ad group and ad index must equal the
     * player's. During content, the key must have ad group -1 and the same next ad group index,
     * and its ad index is ignored. For example, key (U, 1, 0) matches while ad 0 of group 1 plays
     * in period U.
     */
    public static boolean matchesCandidate(final PeriodKey key, final Object uid, final boolean playingAd, final int adGroupIndex, final int adIndex, final int nextAdGroupIndex) {
        // A key with a null uid throws NullPointerException here.
        if (!key.uid.equals(uid)) {
            return false;
        }
        if (playingAd) {
            if (key.adGroupIndex != adGroupIndex) {
                return false;
            }
            if (key.adIndex != adIndex) {
                return false;
            }
        }
        else if (key.adGroupIndex != -1 || key.nextAdGroupIndex != nextAdGroupIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick() {
        // Clicks are forwarded only after attach has set the flag, so a click before any view is
        // bound is dropped.
        if (((AtomicBoolean) this.client).get()) {
            ((EventDispatcher) this.request).dispatch(AdEventListener::onAdEvent);
        }
    }

    @Override
    public final void onImpression() {
        // Same gate as onClick. The recorder runs before the reporter for each impression.
        if (((AtomicBoolean) this.client).get()) {
            ((EventRecorder) this.lastFetch).record();
            ((EventReporter) this.fetchState).report();
        }
    }

    @Override
    public final Object getResult() {
        AdComponent result;
        // Reads under the instance lock the component that resolve stores in response. This read
        // can return null before any result arrives.
        synchronized (this) {
            result = (AdComponent) this.response;
        }
        return result;
    }

    @Override
    public final synchronized void attach(final View view) {
        // compareAndSet lets only the first call start the tracker and bind the view. Later calls
        // return at once. The flag it sets also opens onClick and onImpression.
        if (!((AtomicBoolean) this.client).compareAndSet(false, true)) {
            return;
        }
        ((ViewabilityTracker) this.response).start();
        ((ViewBinder) this.config).bind(view);
    }

    @Override
    public final AsyncResult loadAd(final AdRequestContext requestContext, final ComponentFactory factory, final Object o) {
        AsyncResult result;
        synchronized (this) {
            // The factory's builder gets the ad unit id held in config. The built component's
            // config then supplies the request params, ad unit id and extras for the pending ad.
            final ComponentBuilder builder = factory.newBuilder((ComponentSpec) requestContext.spec);
            builder.withAdUnit(new AdUnitModule((String) this.config));
            final AdComponent component = (AdComponent) builder.buildComponent();
            final AdConfig adConfig = component.getConfig();
            final RequestParams params = adConfig.params;
            final String adUnitId = adConfig.adUnitId;
            final ExtraParams extras = adConfig.extras;
            final PendingAd pendingAd = new PendingAd<>(factory, requestContext, params, adUnitId, (Executor) this.client, extras, null);
            // lastFetch must be a ComponentAdLoader for this cast to succeed. The continuation
            // gets this fetcher, the request context, the pending ad, the factory and the
            // component, and the client Executor is passed as the executor.
            result = c1_2.g(ChainedFuture.wrap(((ComponentAdLoader) (AdLoader) this.lastFetch).loadComponent(requestContext, factory, component)), new LoadContinuation(this, requestContext, pendingAd, factory, component), (Executor) this.client);
        }
        return result;
    }

    @Override
    public final AdComponentGraph buildComponent() {
        com.google.android.gms.internal.ads.e_2.t((EventModule) this.lastFetch, EventModule.class);
        com.google.android.gms.internal.ads.e_2.t((ContextModule) this.fetchState, ContextModule.class);
        com.google.android.gms.internal.ads.e_2.t((ConfigModule) this.config, ConfigModule.class);
        // request supplies the AppComponent, and lastFetch, fetchState and config supply the
        // event, context and config modules. response and client hold whatever withRequest and
        // withAdUnit last stored. The other modules are made here with fixed arguments, and one
        // argument is passed as null.
        return new DefaultAdComponentGraph((AppComponent) this.request, new ProviderModule(5), new ProviderModule(8), new SettingsModule(9), new ServiceModule(4), (EventModule) this.lastFetch, (ContextModule) this.fetchState, new ComponentModule(7), (ConfigModule) this.config, null, (RequestModule) this.response, (AdUnitModule) this.client);
    }

    public final RemoteConfigFetcher withMapper(final Mapper mapper) {
        // Wraps the mapper in a MapperTransform and chains it on the task runner's executor. This
        // fetcher stays unchanged.
        return chain(new MapperTransform(mapper, 0), ((TaskRunner) this.client).executor);
    }

    public final RemoteConfigFetcher withFunction(final AsyncTransform transform) {
        return chain(transform, ((TaskRunner) this.client).executor);
    }

    /**
     * Needs lastFetch as a Uri, response and client as lists and request as a String id.
     */
    public final PlaybackItem build() {
        final Uri uri = (Uri) this.lastFetch;
        PlaybackSource source = null;
        // Without a Uri the item has no source. A null id becomes "", so build never passes a null
        // id on.
        if (uri != null) {
            source = new PlaybackSource(uri, (List) this.response, (List) this.client);
        }
        final String id = (String) this.request;
        return new PlaybackItem(id == null ? "" : id, new ClipSettings(), source, new LiveSettings(), ItemMetadata.EMPTY);
    }

    public final RemoteConfigFetcher chain(final AsyncTransform transform, final Executor executor) {
        // Copies the runner, request, name, fetchState and config into a new instance whose
        // response is derived from this one's response, transform and executor. This instance is
        // not modified.
        return new RemoteConfigFetcher((TaskRunner) this.client, this.request, (String) this.lastFetch, (AsyncResult) this.fetchState, (List) this.config, c1_2.g((AsyncResult) this.response, transform, executor));
    }

    public final <O2> RemoteConfigFetcher thenTransform(final AsyncResult<O2> next) {
        // Runs on AdExecutors.DEFAULT rather than on the task runner's executor.
        return this.chain(new FutureTransform(next, 3), AdExecutors.DEFAULT);
    }

    public final RemoteConfigFetcher catchingAs(final Class clazz, final AsyncTransform transform) {
        // Passes the exception class and handler transform with the runner's executor. The result
        // goes into a new instance, as in chain.
        return new RemoteConfigFetcher((TaskRunner) this.client, this.request, (String) this.lastFetch, (AsyncResult) this.fetchState, (List) this.config, c1_2.e((AsyncResult) this.response, clazz, transform, ((TaskRunner) this.client).executor));
    }

    public final AsyncResult resolve(final LoadResult result, final AdRequestContext requestContext) {
        final AdComponent component = result.component;
        // The component is stored before the failure check, so getResult returns it on both the
        // failure and the success path.
        this.response = component;
        if (result.failure != null) {
            // Metadata is attached to the failure's error info only when the component has some.
            if (component.getMetadata() != null) {
                result.failure.errorInfo.attach(result.component.getMetadata());
            }
            return c1_2.a(result.failure);
        }
        // On success the response info goes into the component state first. request must then be a
        // DirectAdLoader, which starts with this context and component.
        component.getState().responseInfo = result.info;
        final AdLoader loader = (AdLoader) this.request;
        final AdComponent loadedComponent = result.component;
        return ((DirectAdLoader) loader).start(requestContext, null, loadedComponent);
    }

    public final RemoteConfigFetcher withTimeout(final long n, final TimeUnit timeUnit) {
        // The timeout is scheduled on the task runner's scheduler. The result goes into a new
        // instance like the other chaining methods.
        return new RemoteConfigFetcher((TaskRunner) this.client, this.request, (String) this.lastFetch, (AsyncResult) this.fetchState, (List) this.config, c1_2.f((AsyncResult) this.response, n, timeUnit, ((TaskRunner) this.client).scheduler));
    }

    public final TrackedTask execute() {
        final Object request = this.request;
        String name = (String) this.lastFetch;
        // When no name was given, the runner must be non-null and request must be an f0_2, whose r
        // field becomes the task name.
        if (name == null) {
            Objects.requireNonNull((DefaultTaskRunner) (TaskRunner) this.client);
            name = ((f0_2) request).r;
        }
        final AsyncResult result = (AsyncResult) this.response;
        // The task is tracked by the runner's monitor before any callbacks are registered.
        final TrackedTask task = new TrackedTask<Object, Object>(request, name, result);
        ((TaskRunner) this.client).monitor.track(task);
        ((AsyncResult) this.fetchState).addCallback(new CallbackRunner(this, task), AdExecutors.DEFAULT);
        task.addCallback(new CallbackRunner(task, new CompletionHandler(this, task)), AdExecutors.DEFAULT);
        return task;
    }

    /**
     * Builds a map from period keys to timelines and replaces fetchState with it. While the map is
     * built, addCandidate still reads the previous map from fetchState, so a key missing from the
     * new timeline can keep its old one.
     */
    public final void collectCandidates(final Timeline timeline) {
        final FrozenMapBuilder<PeriodKey, Timeline> builder = new FrozenMapBuilder<PeriodKey, Timeline>(4);
        // With a non-empty list in lastFetch, every listed key is added, and config is added only
        // when the list does not already contain it.
        if (!((FrozenList) this.lastFetch).isEmpty()) {
            for (int i = 0; i < ((FrozenList) this.lastFetch).size(); ++i) {
                this.addCandidate(builder, (PeriodKey) ((FrozenList) this.lastFetch).get(i), timeline);
            }
            if (!((FrozenList) this.lastFetch).contains((PeriodKey) this.config)) {
                this.addCandidate(builder, (PeriodKey) this.config, timeline);
            }
        }
        else {
            // With an empty list, response is added first. client and config are added only when
            // g1_2.g returns false for them against the keys checked before them.
            this.addCandidate(builder, (PeriodKey) this.response, timeline);
            if (!g1_2.g((PeriodKey) this.client, (PeriodKey) this.response)) {
                this.addCandidate(builder, (PeriodKey) this.client, timeline);
            }
            if (!g1_2.g((PeriodKey) this.config, (PeriodKey) this.response) && !g1_2.g((PeriodKey) this.config, (PeriodKey) this.client)) {
                this.addCandidate(builder, (PeriodKey) this.config, timeline);
            }
        }
        this.fetchState = builder.build();
    }

    /**
     * A null key is skipped, which covers the null fields left by the Period constructor.
     */
    public final void addCandidate(final FrozenMapBuilder<PeriodKey, Timeline> builder, final PeriodKey key, final Timeline timeline) {
        if (key == null) {
            return;
        }
        // A key whose uid is in the new timeline maps to that timeline. A key with no stored entry
        // in the previous map is dropped from the result.
        if (timeline.indexOfPeriod(key.uid) != -1) {
            builder.put(key, timeline);
            return;
        }
        // Fall back to the timeline remembered for this period, if any
        final Timeline stored = (Timeline) ((FrozenMap) this.fetchState).get(key);
        if (stored != null) {
            builder.put(key, stored);
        }
    }

    /**
     * Returns true when the fetched entries parse into settings (a NO_CHANGE reply keeps those held
     * and returns true too); the container then goes into
     * response and the parsed settings into config. It returns false when no connection can be
     * created or the settings do not parse. Transport, status and body errors are thrown instead.
     * Each of these failures is recorded in the error log of fetchState.
     */
    @Override
    public final boolean check() throws ProtocolException, ResponseException {
        // These outcome codes are recorded in errorLog of fetchState, and from the body-writing
        // step on also in the per-fetch log.
        final d0_2 malformedResult = d0_2.RPC_RETURNED_MALFORMED_RESULT;
        final d0_2 noConnection = d0_2.NO_CONNECTION;
        HttpURLConnection connection;
        try {
            final ConfigHttpClient httpClient = ((ConfigClient) this.client).httpClient;
            Log.d("MLKit RemoteConfigRestC", "Creating HTTP connection to remote config service");
            connection = httpClient.openConnection();
        }
        catch (ConnectionException ex) {
            // A failure to create the connection returns false without throwing. It is the only
            // failure here logged to the MLKit RemoteConfigRestC tag instead of the fetch tag.
            Log.e("MLKit RemoteConfigRestC", "Creating HTTP connection to remote config service failed", ex);
            ((ConfigUpdate) this.fetchState).errorLog.record(noConnection);
            return false;
        }
        final ConfigClient configClient = (ConfigClient) this.client;
        final ConfigHttpClient httpClient = configClient.httpClient;
        final InstallationIdManager installationIds = configClient.installationIds;
        // currentToken must be non-null here, because the next line dereferences it.
        com.google.android.gms.common.internal.Preconditions.checkState(installationIds.currentToken != null);
        final String instanceId = ((InstallationResult) installationIds.currentToken.value).id;
        // request holds the instance id token sent in the body. lastFetch holds the date used as
        // fetch time for both NO_CHANGE and full replies.
        final String token = (String) this.request;
        final FixedMap<Object, Object> customHeaders = RequestDefaults.CUSTOM_HEADERS;
        final Date date = (Date) this.lastFetch;
        final ConfigUpdate update = (ConfigUpdate) this.fetchState;
        Objects.requireNonNull(httpClient);
        final d0_2 error = d0_2.RPC_ERROR;
        final b0_2 fetchEvent = b0_2.REMOTE_CONFIG_FRC_FETCH;
        // setDoOutput(true) lets the body be written below, which makes HttpURLConnection send a
        // POST.
        connection.setDoOutput(true);
        final TimeUnit seconds = TimeUnit.SECONDS;
        // 5 seconds become 5000 ms, for both the connect and the read timeout.
        connection.setConnectTimeout((int) seconds.toMillis(5L));
        connection.setReadTimeout((int) seconds.toMillis(5L));
        String certificateHash = null;
        connection.setRequestProperty("If-None-Match", (String) null);
        connection.setRequestProperty("X-Goog-Api-Key", httpClient.apiKey);
        connection.setRequestProperty("X-Android-Package", httpClient.context.getPackageName());
        try {
            final Context context = httpClient.context;
            // A null hash or an unknown package is only logged. The X-Android-Cert header below is
            // then set with a null value.
            final byte[] hash = PackageSignatures.getCertificateHash(context, context.getPackageName());
            if (hash == null) {
                final String value = String.valueOf(httpClient.context.getPackageName());
                String concat;
                if (value.length() != 0) {
                    concat = "Could not get fingerprint hash for package: ".concat(value);
                }
                else {
                    concat = new String("Could not get fingerprint hash for package: ");
                }
                Log.e("MLKitRemoteConfigFetch", concat);
            }
            else {
                certificateHash = HexEncoder.encode(hash, false);
            }
        }
        catch (PackageManager.NameNotFoundException ex) {
            final String value = String.valueOf(httpClient.context.getPackageName());
            String concat;
            if (value.length() != 0) {
                concat = "No such package: ".concat(value);
            }
            else {
                concat = new String("No such package: ");
            }
            Log.e("MLKitRemoteConfigFetch", concat, ex);
        }
        connection.setRequestProperty("X-Android-Cert", certificateHash);
        connection.setRequestProperty("X-Google-GFE-Can-Retry", "yes");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
        // The custom headers are set after the fixed ones, so one with the same name replaces the
        // earlier value.
        for (final Map.Entry<Object, Object> entry : customHeaders.entrySet()) {
            connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("MLKitRemoteConfigFetch", 3)) {
            // Request headers are logged without the API key and the certificate hash
            for (final Map.Entry<String, List<String>> entry : connection.getRequestProperties().entrySet()) {
                final String key = entry.getKey();
                // The match is on the lowercased name, so for example X-Goog-Api-Key contains
                // api-key and is skipped.
                if (!TextUtil.lowercase(key).contains("api-key") && !TextUtil.lowercase(key).contains("android-cert")) {
                    for (final String str : entry.getValue()) {
                        // 23 is the 21 chars of "HTTP Request Header: " plus the 2 of ": ".
                        final StringBuilder sb = new StringBuilder(key.length() + 23 + String.valueOf(str).length());
                        sb.append("HTTP Request Header: ");
                        sb.append(key);
                        sb.append(": ");
                        sb.append(str);
                        Log.d("MLKitRemoteConfigFetch", sb.toString());
                    }
                }
            }
        }
        final HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
        // A missing instance id throws ProtocolException before any body is written.
        if (instanceId == null) {
            throw new ProtocolException();
        }
        hashMap.put("appInstanceId", instanceId);
        hashMap.put("appInstanceIdToken", token);
        hashMap.put("appId", "1:000000000000:android:0000000000000000");
        final Locale locale = httpClient.context.getResources().getConfiguration().locale;
        // countryCode holds only the country, while languageCode holds the whole locale string,
        // for example US and en_US.
        hashMap.put("countryCode", locale.getCountry());
        hashMap.put("languageCode", locale.toString());
        hashMap.put("platformVersion", Integer.toString(Build.VERSION.SDK_INT));
        hashMap.put("timeZone", TimeZone.getDefault().getID());
        try {
            // Without a version name, or if the package lookup fails, appVersion is left out of
            // the body.
            final PackageInfo packageInfo = httpClient.context.getPackageManager().getPackageInfo(httpClient.context.getPackageName(), 0);
            if (packageInfo != null) {
                hashMap.put("appVersion", packageInfo.versionName);
            }
        }
        catch (PackageManager.NameNotFoundException ex) {}
        hashMap.put("packageName", httpClient.context.getPackageName());
        hashMap.put("sdkVersion", "o:a:mlkit:1.0.0");
        // The user-properties object is built from the same map that supplied the custom headers.
        hashMap.put("analyticsUserProperties", new JSONObject((Map) customHeaders));
        final JSONObject jsonObject = new JSONObject((Map) hashMap);
        if (Log.isLoggable("MLKitRemoteConfigFetch", 3)) {
            // The logged copy of the body leaves out the instance id token
            final JSONObject jsonObject2 = new JSONObject();
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                final String s2 = keys.next();
                try {
                    jsonObject2.put(s2, jsonObject.get(s2));
                }
                catch (JSONException cause) {
                    throw new IllegalStateException("shallowCopyJsonObject: concurrent mutation?", cause);
                }
            }
            // The copy is shallow, but removing a key from it leaves the token in the body that is
            // sent.
            jsonObject2.remove("appInstanceIdToken");
            final String value2 = String.valueOf(jsonObject2);
            final StringBuilder sb2 = new StringBuilder(value2.length() + 19);
            sb2.append("HTTP Request Body: ");
            sb2.append(value2);
            Log.d("MLKitRemoteConfigFetch", sb2.toString());
        }
        // The byte length, not the char length, sets the streaming size below, so characters that
        // take several bytes are counted right.
        final byte[] bytes = jsonObject.toString().getBytes(TextEncoding.CHARSET);
        final ConfigUpdate fetchLog = new ConfigUpdate();
        // The per-fetch log is timed from here. The outer finally stops it and hands it to the
        // event logger on every exit, thrown or not.
        fetchLog.start();
        FetchResponse fetchResponse = null;
        try {
            Log.d("MLKitRemoteConfigFetch", "Getting remote config");
            final String value3 = String.valueOf(connection);
            final StringBuilder sb3 = new StringBuilder(value3.length() + 12);
            sb3.append("Connecting: ");
            sb3.append(value3);
            Log.d("MLKitRemoteConfigFetch", sb3.toString());
            int responseCode;
            try {
                // The fixed length has to be set before getOutputStream is called.
                connection.setFixedLengthStreamingMode(bytes.length);
                final OutputStream outputStream = connection.getOutputStream();
                final BufferedOutputStream stream = new BufferedOutputStream(outputStream);
                stream.write(bytes);
                stream.flush();
                stream.close();
                connection.connect();
                responseCode = connection.getResponseCode();
            }
            catch (IOException ex) {
                // A write or status-read failure disconnects, records NO_CONNECTION in both logs
                // and throws ProtocolException.
                connection.disconnect();
                fetchLog.setError(noConnection);
                update.errorLog.record(noConnection);
                final String value5 = String.valueOf(connection);
                final StringBuilder sb4 = new StringBuilder(value5.length() + 20);
                sb4.append("Error connecting to ");
                sb4.append(value5);
                throw new ProtocolException(sb4.toString(), ex);
            }
            String headerField;
            JSONObject responseJson;
            try {
                // The status code is kept in the per-fetch log before it is checked, so error
                // replies keep it too.
                fetchLog.responseCode = responseCode;
                Log.d("MLKitRemoteConfigFetch", new StringBuilder(44).append("Remote config: got response code ").append(responseCode).toString());
                // Any status other than 200 counts as RPC_ERROR, 304 included. Headers are logged
                // at level 4 (INFO) and the error body at level 5 (WARN). A ResponseException is
                // then thrown, carrying the response message or the IOException from reading it.
                if (responseCode != 200) {
                    fetchLog.setError(error);
                    update.errorLog.record(error);
                    if (Log.isLoggable("MLKitRemoteConfigFetch", 4)) {
                        for (final Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                            for (final String str : entry.getValue()) {
                                final String key = entry.getKey();
                                final int capacity = String.valueOf(key).length() + 24 + String.valueOf(str).length();
                                Log.i("MLKitRemoteConfigFetch", new StringBuilder(capacity).append("HTTP Response Header: ").append(key).append(": ").append(str).toString());
                            }
                        }
                    }
                    if (Log.isLoggable("MLKitRemoteConfigFetch", 5)) {
                        final InputStream errorStream = connection.getErrorStream();
                        if (errorStream != null) {
                            // The \A delimiter makes the Scanner return the whole error stream as
                            // one token.
                            final Scanner scanner = new Scanner(errorStream).useDelimiter("\\A");
                            if (scanner.hasNext()) {
                                final String value4 = String.valueOf(scanner.next());
                                String concat2;
                                if (value4.length() != 0) {
                                    concat2 = "HTTP Error Stream: ".concat(value4);
                                }
                                else {
                                    concat2 = new String("HTTP Error Stream: ");
                                }
                                Log.w("MLKitRemoteConfigFetch", concat2);
                            }
                        }
                    }
                    try {
                        final String responseMessage = connection.getResponseMessage();
                        throw new ResponseException(responseMessage);
                    }
                    catch (IOException ex) {
                        throw new ResponseException(ex);
                    }
                }
                if (Log.isLoggable("MLKitRemoteConfigFetch", 3)) {
                    for (final Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                        for (final String str : entry.getValue()) {
                            final String key = entry.getKey();
                            // 24 is the 22 chars of "HTTP Response Header: " plus the 2 of ": ".
                            final int capacity = String.valueOf(key).length() + 24;
                            final int length = String.valueOf(str).length();
                            Log.d("MLKitRemoteConfigFetch", new StringBuilder(capacity + length).append("HTTP Response Header: ").append(key).append(": ").append(str).toString());
                        }
                    }
                }
                // The ETag is read before the body and is kept in the FetchResponse of a full
                // reply.
                headerField = connection.getHeaderField("ETag");
                try {
                    final InputStream inputStream = connection.getInputStream();
                    final InputStreamReader reader = new InputStreamReader(inputStream, TextEncoding.CHARSET);
                    final BufferedReader in = new BufferedReader(reader);
                    final StringBuilder sb6 = new StringBuilder();
                    while (true) {
                        // Reads one char at a time until read returns -1 at end of stream.
                        final int read = in.read();
                        if (read == -1) {
                            break;
                        }
                        sb6.append((char) read);
                    }
                    final String string = sb6.toString();
                    responseJson = new JSONObject(string);
                }
                catch (JSONException ex) {
                    fetchLog.setError(malformedResult);
                    update.errorLog.record(malformedResult);
                    throw new ProtocolException("Error parsing the server output", ex);
                }
                catch (IOException ex) {
                    fetchLog.setError(error);
                    update.errorLog.record(error);
                    throw new ProtocolException("The client had an error while calling the backend!", ex);
                }
                final String value6 = String.valueOf(headerField);
                String concat3;
                if (value6.length() != 0) {
                    concat3 = "Remote config: got response ETag: ".concat(value6);
                }
                else {
                    concat3 = new String("Remote config: got response ETag: ");
                }
                Log.d("MLKitRemoteConfigFetch", concat3);
                final String value7 = String.valueOf(responseJson);
                final StringBuilder sb7 = new StringBuilder(value7.length() + 29);
                sb7.append("Remote config: got response: ");
                sb7.append(value7);
                Log.d("MLKitRemoteConfigFetch", sb7.toString());
            }
            finally {
                // The connection is closed on every way out of the response block, thrown
                // exceptions included.
                Log.d("MLKitRemoteConfigFetch", "Remote config: disconnecting...");
                connection.disconnect();
                Log.d("MLKitRemoteConfigFetch", "Remote config: disconnected");
            }
            try {
                // A NO_CHANGE state gives a response with no container. A missing state key throws
                // JSONException, which is ignored, so the full parse runs.
                if (responseJson.get("state").equals("NO_CHANGE")) {
                    fetchResponse = new FetchResponse(date, null, null);
                }
            }
            catch (JSONException ex) {}
            // entries and experimentDescriptions default to an empty object and an empty array
            // when they are absent or of the wrong type.
            if (fetchResponse == null) {
                final Date date2 = ConfigContainer.DEFAULT_DATE;
                JSONObject entries = new JSONObject();
                final Date date3 = ConfigContainer.DEFAULT_DATE;
                JSONArray experiments = new JSONArray();
                JSONObject entriesJson = null;
                try {
                    entriesJson = responseJson.getJSONObject("entries");
                }
                catch (JSONException ex) {}
                if (entriesJson != null) {
                    try {
                        final String string2 = entriesJson.toString();
                        // The round trip through toString gives the container its own copies,
                        // separate from the parsed reply.
                        entries = new JSONObject(string2);
                    }
                    catch (JSONException ex) {}
                }
                JSONArray experimentsJson = null;
                try {
                    experimentsJson = responseJson.getJSONArray("experimentDescriptions");
                }
                catch (JSONException ex) {}
                if (experimentsJson != null) {
                    try {
                        final String string3 = experimentsJson.toString();
                        experiments = new JSONArray(string3);
                    }
                    catch (JSONException ex) {}
                }
                ConfigContainer container;
                try {
                    // The container is stamped with the date from lastFetch. A JSONException here
                    // is recorded as RPC_RETURNED_INVALID_RESULT and thrown.
                    container = new ConfigContainer(entries, date, experiments);
                }
                catch (JSONException ex) {
                    final d0_2 invalidResult = d0_2.RPC_RETURNED_INVALID_RESULT;
                    fetchLog.setError(invalidResult);
                    update.errorLog.record(invalidResult);
                    throw new ProtocolException("Fetch failed: fetch response could not be parsed.", ex);
                }
                fetchResponse = new FetchResponse(container.fetchTime, container, headerField);
            }
        }
        finally {
            // Runs after the connection's own finally, so the logged fetch covers connecting,
            // reading and parsing.
            fetchLog.stop();
            httpClient.eventLogger.log(fetchEvent, fetchLog);
        }
        Log.d("MLKit RemoteConfigRestC", "Got FetchResponse");
        // A NO_CHANGE reply returns true and leaves response and config as they were.
        if (fetchResponse.container == null) {
            return true;
        }
        final ConfigContainer container = (ConfigContainer) fetchResponse.container;
        // response takes the new container before parsing. A parse failure below leaves the new
        // container there while config keeps its earlier settings.
        this.response = container;
        final JSONObject configs = container.configs;
        try {
            this.config = ConfigClient.parseSettings(configs);
            return true;
        }
        catch (JSONException cause) {
            ((ConfigUpdate) this.fetchState).errorLog.record(malformedResult);
            final String value8 = String.valueOf(configs);
            final StringBuilder sb8 = new StringBuilder(value8.length() + 50);
            sb8.append("Fetched remote config setting has invalid format: ");
            sb8.append(value8);
            Log.e("MLKit RemoteConfigRestC", sb8.toString(), cause);
            return false;
        }
    }

    /**
     * Fills all six fields from the given modules without deriving anything.
     */
    public RemoteConfigFetcher(final StateModule stateModule, final LoaderModule request, final RendererModule config, final DisplayModule lastFetch, final MediaSettings response, final TimingModule client) {
        this.fetchState = stateModule;
        this.request = request;
        this.config = config;
        this.lastFetch = lastFetch;
        this.response = response;
        this.client = client;
    }

    /**
     * Sets only request, which buildComponent reads as the AppComponent. withRequest and
     * withAdUnit fill response and client.
     */
    public RemoteConfigFetcher(final AppComponent request) {
        this.request = request;
    }

    public RemoteConfigFetcher(final EventDispatcher request, final EventRecorder lastFetch, final EventReporter fetchState, final ViewBinder config, final ViewabilityTracker response) {
        // The flag starts false, so onClick and onImpression do nothing until attach succeeds
        // once.
        this.client = new AtomicBoolean(false);
        this.request = request;
        this.lastFetch = lastFetch;
        this.fetchState = fetchState;
        this.config = config;
        this.response = response;
    }

    /**
     * Serves loadAd and resolve. request is the loader that resolve starts and lastFetch the
     * loader that loadAd calls. The cache goes into fetchState, config holds the ad unit id and
     * client the executor for continuations.
     */
    public RemoteConfigFetcher(final AdLoader request, final AdLoader lastFetch, final ComponentCache response, final String config, final Executor client) {
        this.request = request;
        this.lastFetch = lastFetch;
        this.fetchState = response;
        this.config = config;
        this.client = client;
    }

    /**
     * Serves the chaining methods. client is the task runner, lastFetch the optional task name,
     * fetchState the result execute waits on, and response the current result.
     */
    public RemoteConfigFetcher(final TaskRunner client, final Object request, final String lastFetch, final AsyncResult fetchState, final List config, final AsyncResult response) {
        this.client = client;
        this.request = request;
        this.lastFetch = lastFetch;
        this.fetchState = fetchState;
        this.config = config;
        this.response = response;
    }

    /**
     * Serves collectCandidates. The key list and previous map start empty, while config, response
     * and client stay null, so addCandidate skips them.
     */
    public RemoteConfigFetcher(final Period period) {
        this.request = period;
        final ItemIterator<Object> emptyIterator = FrozenList.EMPTY_ITERATOR;
        this.lastFetch = ArrayFrozenList.EMPTY;
        this.fetchState = ArrayFrozenMap.EMPTY;
    }

    /**
     * Sets only lastFetch and leaves every other field null.
     */
    public RemoteConfigFetcher(final String lastFetch) {
        this.lastFetch = lastFetch;
    }

    /**
     * Serves check. client gives the HTTP client and installation ids, request the token,
     * lastFetch the fetch date and fetchState the update whose error log gets failures.
     */
    public RemoteConfigFetcher(final ConfigClient configClient, final String request, final Date lastFetch, final ConfigUpdate fetchState) {
        this.client = configClient;
        this.request = request;
        this.lastFetch = lastFetch;
        this.fetchState = fetchState;
    }

    public RemoteConfigFetcher(final TaskRunner taskRunner, final Object request, final AsyncResult fetchState, final List list, final AsyncResult response) {
        // The name is null, so execute takes the task name from request.
        this(taskRunner, request, null, fetchState, list, response);
    }

    @Override
    public final ComponentBuilder withRequest(final RequestModule requestModule) {
        // Returns this so calls can be chained before buildComponent, which reads response as the
        // request module.
        this.response = requestModule;
        return this;
    }

    @Override
    public final ComponentBuilder withAdUnit(final AdUnitModule adUnitModule) {
        // Replaces any module stored before. buildComponent reads client as the ad unit module.
        this.client = adUnitModule;
        return this;
    }
}
