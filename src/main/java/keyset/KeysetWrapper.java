/*
 * Wraps one object in `delegate` and uses the integer `type`, fixed by the constructor, to pick a
 * role, so one class acts as keyset writer, keyset holder, auth-service call dispatcher,
 * event-buffer map and several small callbacks. The keyset roles work on Keyset protos: writeTo
 * serializes one to a stream, toPublicKeyset and getPrimitive check keys and derive a public
 * keyset or a wrapped primitive through Registry, and decryptKeyset and writeEncrypted pass
 * keysets through a KeysetCipher. The auth roles forward requests to a Client or ServiceClient and
 * pair each call with a callback or TaskCompleter that later finishes the caller's task. The event
 * methods are synchronized and share a HashMap of EventBuffer per access-token/app pair, which
 * only the int constructor given 3 creates. Each method casts `delegate` to the type its role
 * expects, so a method works only on an instance built by the matching constructor.
 */
package keyset;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.l_2;
import com.google.android.gms.internal.firebase_auth_api.m_2;
import com.google.android.gms.internal.firebase_auth_api.n_2;
import com.google.android.gms.internal.firebase_auth_api.zzaae;

import adapters.ProviderCallbackAdapter;

import analytics.Listener;

import app.signals.ChangeListener;
import app.signals.ErrorListener;
import app.signals.ResultCallback;
import app.signals.TaskSource;
import app.signals.TokenSink;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import appevents.EventBuffer;
import appevents.StoredEvents;
import com.facebook.appevents.AccessTokenAppIdPair;

import com.facebook.internal.AttributionIdentifiers;

import auth.Credential;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import client.BaseClient;

import common.LogUtils;
import common.StringParts;

import connector.AnalyticsConnector;

import com.google.android.gms.common.api.internal.RemoteCall;

import eventstore.EventStoreModule;

import app.remoteconfig.RemoteConfigFetcher;
import fetch.TokenCallback;

import holder.SessionHolder;

import inject.Provider;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

import logging.LogHelper;

import observe.Observer;

import com.bumptech.glide.load.Options;

import primitives.PrimitiveSet;

import com.google.android.datatransport.Priority;

import authapi.ByteConstants;
import authapi.CreateRequest;
import authapi.DeleteRequest;
import authapi.ByteString;
import authapi.KeysetVisitor;
import authapi.SignRequest;
import authapi.EmailRequest;
import authapi.ResultParcel;
import authapi.UpdateRequest;
import authapi.KeyEntry;
import authapi.Keyset;
import authapi.LinkRequest;
import authapi.CodedOutputStream;
import authapi.LogHolder;
import authapi.RevokeRequest;
import authapi.ProviderRequest;
import authapi.KeysetWriter;
import authapi.EciesKeyParser;
import authapi.ListenerAdapter;
import authapi.KeyInfo;
import authapi.Holder;
import authapi.ReplyAdapter;
import authapi.KeyRequest;
import authapi.RequestData;
import authapi.ExtensionRegistry;
import authapi.ResultCallbacks;
import authapi.ManagedKeyEntry;
import authapi.ReauthRequest;
import authapi.ServiceClient;
import authapi.TaskCompleter;
import authapi.TokenResponse;
import authapi.KeyId;
import authapi.PrimitiveWrapper;
import authapi.KeysetProto;
import authapi.Callback;
import authapi.PrivateKeyManager;
import authapi.Client;
import authapi.LinkRequestCompat;
import authapi.Token;
import authapi.Builder;
import authapi.PublicKeyProto;
import authapi.Registry;
import authapi.KeysetInfo;
import authapi.ServiceHolder;
import authapi.KeyValidator;
import authapi.Sink;
import authapi.KeyData;
import authapi.LinkServiceHolder;
import authapi.KeysetCipher;
import authapi.SplitIterator;

import proto.ConfigClient;
import proto.ConfigUpdate;

import com.bumptech.glide.load.engine.Resource;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.FacebookSdk;

import session.SessionCallback;
import session.SessionClient;
import session.SessionConfig;
import session.SessionService;

import signin.SignInCallback;

import status.StatusFactory;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class implements many unrelated interfaces, but each instance serves just one of them.
 * Calling a method that belongs to another role casts `delegate` to the wrong class and throws
 * ClassCastException.
 */
public class KeysetWrapper implements RemoteCall, Provider, ErrorListener, ResultCallback, Observer, KeysetWriter, KeysetVisitor, Sink, SuccessContinuation, Listener {
    // Selects which of the roles below this instance plays.
    public final int type;
    /**
     * Holds the wrapped object, whose runtime class depends on `type`. It is final in practice for
     * every role except type 6, where update replaces it.
     */
    public Object delegate;

    /**
     * Writer role (type 10): writeTo serializes keysets into this stream and closes it, so one
     * instance writes at most one keyset.
     */
    public KeysetWrapper(OutputStream outputStream) {
        this.type = 10;
        this.delegate = outputStream;
    }

    /**
     * Keyset role (type 11), used by toString, checkAndWrite, toPublicKeyset, getPrimitive and
     * writeEncrypted. It performs no checks itself; fromKeyset and decryptKeyset add the
     * empty-keyset check.
     */
    public KeysetWrapper(Keyset keyset) {
        this.type = 11;
        this.delegate = keyset;
    }

    /**
     * Rejects a keyset whose key count is zero or less before wrapping it. A keyset with one key
     * passes, even if that key is disabled; getPrimitive checks that case later.
     */
    public static final KeysetWrapper fromKeyset(Keyset generateNew) throws GeneralSecurityException {
        if (generateNew.getKeyCount() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        return new KeysetWrapper(generateNew);
    }

    /**
     * Serializes the keyset through a CodedOutputStream whose buffer is the smaller of the
     * serialized size and 4096 bytes. A 300-byte keyset gets a 300-byte buffer and a 10000-byte
     * one gets 4096. The finally block closes the delegate stream even when serialization throws,
     * so the stream cannot be reused after one call.
     */
    @Override
    public void writeTo(Keyset keyset) throws IOException {
        try {
            OutputStream outputStream = (OutputStream) this.delegate;
            int serializedSize = keyset.getSerializedSize();
            Logger logger = LogHolder.logger;
            int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
            CodedOutputStream codedOutput = new CodedOutputStream(outputStream, bufferSize);
            keyset.writeTo(codedOutput);
            // Only bytes still held in the coded stream's buffer need flushing; with a zero
            // position nothing remains to write.
            if (codedOutput.position > 0) {
                codedOutput.flush();
            }
        } finally {
            ((OutputStream) this.delegate).close();
        }
    }

    /**
     * Checks every key before writing anything, so a rejected keyset leaves the writer untouched.
     * Any key whose material type is UNKNOWN_KEYMATERIAL, SYMMETRIC or ASYMMETRIC_PRIVATE aborts
     * the call, and only the remaining material types pass. The writer is cast to KeysetWrapper,
     * so it must be an instance built with an OutputStream (type 10).
     */
    public void checkAndWrite(KeysetWriter keysetWriter) throws IOException, GeneralSecurityException {
        for (KeyEntry next : ((Keyset) this.delegate).getKeyList()) {
            if (next.getKeyData().getKeyMaterialType() == com.google.android.gms.internal.firebase_auth_api.l_2.UNKNOWN_KEYMATERIAL || next.getKeyData().getKeyMaterialType() == com.google.android.gms.internal.firebase_auth_api.l_2.SYMMETRIC || next.getKeyData().getKeyMaterialType() == com.google.android.gms.internal.firebase_auth_api.l_2.ASYMMETRIC_PRIVATE) {
                throw new GeneralSecurityException(String.format("keyset contains key material of type %s for type url %s", new Object[]{next.getKeyData().getKeyMaterialType().name(), next.getKeyData().getTypeUrl()}));
            }
        }
        Keyset keyset = (Keyset) this.delegate;
        ((KeysetWrapper) keysetWriter).writeTo(keyset);
    }

    /**
     * Builds a new keyset in which each key is replaced by its public counterpart, keeping key
     * ids, status, prefix type and the primary id. Every key must have ASYMMETRIC_PRIVATE
     * material; one key of any other type makes the whole call throw, and no partial keyset is
     * returned.
     */
    public KeysetWrapper toPublicKeyset() throws GeneralSecurityException {
        if (((Keyset) this.delegate) == null) {
            throw new GeneralSecurityException("cleartext keyset is not available");
        }
        Builder newBuilder = Keyset.newBuilder();
        for (KeyEntry next : ((Keyset) this.delegate).getKeyList()) {
            KeyData keyData = next.getKeyData();
            if (keyData.getKeyMaterialType() != l_2.ASYMMETRIC_PRIVATE) {
                throw new GeneralSecurityException("The keyset contains a non-private key");
            }
            String typeUrl = keyData.getTypeUrl();
            ByteString value = keyData.getValue();
            // The key manager is found by the private key's type URL. Only a PrivateKeyManager has
            // the validator used below for the derived public key.
            TaskCompleter manager = Registry.getKeyManager(typeUrl, null);
            if (!(manager instanceof PrivateKeyManager)) {
                // The capacity is the type URL length plus 48, the combined length of the two
                // fixed message fragments (21 plus 27 characters). A 40-character URL, for
                // example, reserves 88 characters.
                int capacity = String.valueOf(typeUrl).length() + 48;
                String message = StringParts.join(new StringBuilder(capacity), "manager for key type ", typeUrl, " is not a PrivateKeyManager");
                throw new GeneralSecurityException(message);
            }
            PrivateKeyManager privateKeyManager = (PrivateKeyManager) manager;
            KeyData publicKeyData;
            try {
                // The private key value is parsed as a proto with an empty extension registry and
                // validated. Its embedded public key is then checked by the manager's validator
                // before any output is built.
                EciesKeyParser privateKey = EciesKeyParser.parseFrom(value, ExtensionRegistry.getEmptyRegistry());
                KeyValidator.validate(privateKey);
                PublicKeyProto publicKey = privateKey.getPublicKey();
                privateKeyManager.validator.validate(publicKey);
                Builder keyDataBuilder = KeyData.newBuilder();
                // Each setter on a builder is guarded this way: if the builder's instance has
                // already been handed out by build, it is copied first, so changing the builder
                // never changes a message that was built earlier.
                if (keyDataBuilder.built) {
                    keyDataBuilder.copyOnWrite();
                    keyDataBuilder.built = false;
                }
                // The public type URL is the fixed ECIES AEAD HKDF public-key URL, whatever the
                // private key's URL was, so this path fits only keys whose private form parses as
                // that key type.
                KeyData.setTypeUrl((KeyData) keyDataBuilder.instance, "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey");
                ByteString publicValue = publicKey.toByteString();
                if (keyDataBuilder.built) {
                    keyDataBuilder.copyOnWrite();
                    keyDataBuilder.built = false;
                }
                KeyData.setValue((KeyData) keyDataBuilder.instance, publicValue);
                l_2 materialType = l_2.ASYMMETRIC_PUBLIC;
                if (keyDataBuilder.built) {
                    keyDataBuilder.copyOnWrite();
                    keyDataBuilder.built = false;
                }
                KeyData.setKeyMaterialType((KeyData) keyDataBuilder.instance, materialType);
                publicKeyData = (KeyData) keyDataBuilder.build();
            } catch (zzaae e) {
                throw new GeneralSecurityException("expected serialized proto of type ", e);
            }
            // The returned primitive is discarded. Only an exception thrown by this call affects
            // the outcome, and it aborts the conversion.
            Registry.getPrimitive(publicKeyData.getTypeUrl(), publicKeyData.getValue(), null);
            Builder entryBuilder = KeyEntry.newBuilder();
            // The new entry starts as a copy of the original entry, so its id, status and prefix
            // type carry over; only the key data is replaced.
            entryBuilder.mergeFrom(next);
            if (entryBuilder.built) {
                entryBuilder.copyOnWrite();
                entryBuilder.built = false;
            }
            KeyEntry.setKeyData((KeyEntry) entryBuilder.instance, publicKeyData);
            KeyEntry publicEntry = (KeyEntry) entryBuilder.build();
            if (newBuilder.built) {
                newBuilder.copyOnWrite();
                newBuilder.built = false;
            }
            Keyset.addKey((Keyset) newBuilder.instance, publicEntry);
        }
        // Key ids are unchanged by the conversion, so the original primary id still names the same
        // key in the public keyset.
        int primaryKeyId = ((Keyset) this.delegate).getPrimaryKeyId();
        if (newBuilder.built) {
            newBuilder.copyOnWrite();
            newBuilder.built = false;
        }
        Keyset.setPrimaryKeyId((Keyset) newBuilder.instance, primaryKeyId);
        Keyset publicKeyset = (Keyset) newBuilder.build();
        return new KeysetWrapper(publicKeyset);
    }

    /**
     * In the keyset role this prints the keyset info derived from the keyset instead of the keyset
     * itself. Every other role falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 11:
                return KeysetInfo.getKeysetInfo((Keyset) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Works in two passes. The first validates the enabled keys and the primary; the second turns
     * each enabled key into a primitive inside a PrimitiveSet, which the wrapper registered for
     * the requested class then wraps into one object. Non-ENABLED keys are skipped in both passes.
     */
    public <P> P getPrimitive(Class<P> primitiveClass) throws GeneralSecurityException {
        m_2 enabled = m_2.ENABLED;
        // A missing wrapper and a wrapper with a null input class both end in the same "No wrapper
        // found" error.
        PrimitiveWrapper wrapper = (PrimitiveWrapper) ((ConcurrentHashMap) Registry.primitiveWrappers).get(primitiveClass);
        Class inputClass;
        if (wrapper == null) {
            inputClass = null;
        } else {
            inputClass = wrapper.getInputPrimitiveClass();
        }
        if (inputClass == null) {
            String name = primitiveClass.getName();
            throw new GeneralSecurityException("No wrapper found for ".concat(name));
        }
        Keyset keyset = (Keyset) this.delegate;
        int marker = KeysetInfo.MARKER;
        int primaryKeyId = keyset.getPrimaryKeyId();
        int enabledCount = 0;
        boolean hasPrimary = false;
        boolean allPublic = true;
        // Only ENABLED keys are checked and counted. Each needs key data and a known output
        // prefix, and at most one of them may carry the primary id. allPublic stays true only if
        // every enabled key has ASYMMETRIC_PUBLIC material.
        for (KeyEntry entry : keyset.getKeyList()) {
            if (entry.getStatus() == enabled) {
                if (!entry.hasKeyData()) {
                    throw new GeneralSecurityException(String.format("key %d has no key data", Integer.valueOf(entry.getKeyId())));
                }
                if (entry.getOutputPrefixType() == n_2.UNKNOWN_PREFIX) {
                    throw new GeneralSecurityException(String.format("key %d has unknown prefix", Integer.valueOf(entry.getKeyId())));
                }
                if (entry.getStatus() == m_2.UNKNOWN_STATUS) {
                    throw new GeneralSecurityException(String.format("key %d has unknown status", Integer.valueOf(entry.getKeyId())));
                }
                if (entry.getKeyId() == primaryKeyId) {
                    if (hasPrimary) {
                        throw new GeneralSecurityException("keyset contains multiple primary keys");
                    }
                    hasPrimary = true;
                }
                // With the &= operator, a single non-public enabled key turns allPublic false for
                // the rest of the loop.
                allPublic &= entry.getKeyData().getKeyMaterialType() == l_2.ASYMMETRIC_PUBLIC;
                enabledCount++;
            }
        }
        if (enabledCount == 0) {
            throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
        }
        // A missing primary is allowed only when all enabled keys are public. Two enabled public
        // keys with no primary pass, while one enabled symmetric key whose id differs from the
        // primary id fails here.
        if (!hasPrimary && !allPublic) {
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        }
        // Second pass: the set is typed by the wrapper's input class, not by the requested class,
        // and every enabled key is loaded through Registry with that class.
        PrimitiveSet primitiveSet = new PrimitiveSet(inputClass);
        for (KeyEntry entry : ((Keyset) this.delegate).getKeyList()) {
            if (entry.getStatus() == enabled) {
                KeyData keyData = entry.getKeyData();
                Object primitive = Registry.getPrimitive(keyData.getTypeUrl(), keyData.getValue(), inputClass);
                if (entry.getStatus() != enabled) {
                    throw new GeneralSecurityException("only ENABLED key is allowed");
                }
                // The prefix is a marker byte followed by the key id, or empty.
                int ordinal = entry.getOutputPrefixType().ordinal();
                // Prefixes are chosen by the ordinal of the output prefix type. Ordinal 1 gives
                // marker byte 1, ordinals 2 and 4 give marker byte 0, ordinal 3 gives the empty
                // prefix, and any other ordinal throws. In the five-byte forms, ByteBuffer writes
                // the key id big-endian: key id 0x01020304 at ordinal 1 gives bytes 01 01 02 03
                // 04.
                byte[] prefix;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            prefix = ByteConstants.EMPTY_PREFIX;
                        } else {
                            if (ordinal != 4) {
                                throw new GeneralSecurityException("unknown output prefix type");
                            }
                            prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(entry.getKeyId()).array();
                        }
                    } else {
                        prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(entry.getKeyId()).array();
                    }
                } else {
                    prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(entry.getKeyId()).array();
                }
                m_2 status = entry.getStatus();
                n_2 prefixType = entry.getOutputPrefixType();
                ManagedKeyEntry managedEntry = new ManagedKeyEntry<>(primitive, prefix, status, prefixType);
                // Entries are grouped by identifier. A single-entry list is stored first; if a
                // list already existed under that identifier, it is replaced by a new list holding
                // the old entries plus this one. Two keys with the same prefix, such as two empty
                // prefixes, end up under one identifier with two entries. Stored lists are
                // unmodifiable, so readers of the map never see a list being changed.
                ArrayList list = new ArrayList<>();
                list.add(managedEntry);
                byte[] identifier = managedEntry.identifier;
                // Arrays.copyOf gives the KeyId its own array, so the map key stays independent of
                // the entry's identifier array.
                byte[] identifierCopy = identifier == null ? null : Arrays.copyOf(identifier, identifier.length);
                KeyId keyId = new KeyId(identifierCopy);
                List previous = (List) ((ConcurrentMap) primitiveSet.entries).put(keyId, Collections.unmodifiableList(list));
                if (previous != null) {
                    ArrayList merged = new ArrayList<>();
                    merged.addAll(previous);
                    merged.add(managedEntry);
                    ((ConcurrentMap) primitiveSet.entries).put(keyId, Collections.unmodifiableList(merged));
                }
                // The entry matching the primary id becomes the set's primary. It must be ENABLED
                // and must already be stored in the set under its identifier, which the put above
                // guarantees. The first pass allows at most one enabled key with this id.
                if (entry.getKeyId() == ((Keyset) this.delegate).getPrimaryKeyId()) {
                    if (managedEntry.status != enabled) {
                        throw new IllegalArgumentException("the primary entry has to be ENABLED");
                    }
                    byte[] primaryIdentifier = managedEntry.identifier;
                    if (primitiveSet.getEntries(primaryIdentifier == null ? null : Arrays.copyOf(primaryIdentifier, primaryIdentifier.length)).isEmpty()) {
                        throw new IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set");
                    }
                    primitiveSet.primary = managedEntry;
                }
            }
        }
        // The wrapper is looked up again and must accept exactly the set's primitive class;
        // otherwise no wrapped primitive is returned and an error is thrown.
        PrimitiveWrapper setWrapper = (PrimitiveWrapper) ((ConcurrentHashMap) Registry.primitiveWrappers).get(primitiveClass);
        if (setWrapper == null) {
            String name = ((Class) primitiveSet.primitiveClass).getName();
            throw new GeneralSecurityException("No wrapper found for ".concat(name));
        }
        if (setWrapper.getInputPrimitiveClass().equals((Class) primitiveSet.primitiveClass)) {
            return (P) setWrapper.wrap(primitiveSet);
        }
        String expected = String.valueOf(setWrapper.getInputPrimitiveClass());
        String actual = String.valueOf((Class) primitiveSet.primitiveClass);
        // The capacity of 44 is the length of the two fixed fragments, 38 for the first and 6 for
        // ", got ", plus both class-name strings.
        int capacity = expected.length() + 44 + actual.length();
        String message = StringConcat.concat(new StringBuilder(capacity), "Wrong input primitive class, expected ", expected, ", got ", actual);
        throw new GeneralSecurityException(message);
    }

    /**
     * Builds a scheduling config around the EventStoreModule taken from the wrapped provider. Each
     * of the DEFAULT, HIGHEST and VERY_LOW priorities gets its own pair of long values, and
     * VERY_LOW also gets a flag set.
     */
    @Override
    public Object get() {
        EventStoreModule eventStoreModule = (EventStoreModule) ((Provider) this.delegate).get();
        HashMap<Priority, c_2.a_2> hashMap = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        c_2.a_2.a_3 defaultBuilder = c_2.a_2.a();
        defaultBuilder.b(30000L);
        defaultBuilder.c(86400000L);
        hashMap.put(defaultPriority, defaultBuilder.a());
        Priority highestPriority = Priority.HIGHEST;
        c_2.a_2.a_3 highestBuilder = c_2.a_2.a();
        highestBuilder.b(1000L);
        highestBuilder.c(86400000L);
        hashMap.put(highestPriority, highestBuilder.a());
        Priority veryLowPriority = Priority.VERY_LOW;
        c_2.a_2.a_3 veryLowBuilder = c_2.a_2.a();
        veryLowBuilder.b(86400000L);
        veryLowBuilder.c(86400000L);
        // The flag set is wrapped unmodifiable, so the built config cannot be changed through it
        // later.
        c_2.b_2[] flags = {c_2.b_2.NETWORK_UNMETERED, c_2.b_2.DEVICE_IDLE};
        Set set = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
        b_2.b_3 veryLowValues = (b_2.b_3) veryLowBuilder;
        Objects.requireNonNull(set, "Null flags");
        veryLowValues.c = set;
        hashMap.put(veryLowPriority, veryLowValues.a());
        // The module from the provider must be non-null, and every Priority constant needs an
        // entry in the map. Adding a Priority value without configuring it here makes this method
        // throw IllegalStateException.
        Objects.requireNonNull(eventStoreModule, "missing required property: clock");
        if (hashMap.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(eventStoreModule, hashMap);
    }

    /**
     * Dispatches on `type`. Each branch casts `delegate` to its request holder, stores a new
     * TaskCompleter bound to the caller's TaskCompletionSource before calling the service, then
     * passes the holder's request and apiKey to the service. The default branch handles type 21
     * and any other unlisted type as a RevokeRequest.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        switch (this.type) {
            case 8:
                {
                    SessionConfig sessionConfig = (SessionConfig) this.delegate;
                    BaseClient sessionClient = (SessionClient) obj;
                    TaskCompletionSource source = (TaskCompletionSource) obj2;
                    ((SessionService) sessionClient.getService()).attach(new SessionCallback(source));
                    return;
                }
            case 15:
                {
                    ServiceHolder serviceHolder = (ServiceHolder) this.delegate;
                    ServiceClient client = (ServiceClient) obj;
                    TaskCompletionSource source = (TaskCompletionSource) obj2;
                    serviceHolder.taskCompleter = new TaskCompleter<>(serviceHolder, source);
                    // The reauthentication request combines the holder's settings apiKey and
                    // appName with the current value from its client source, which is read when
                    // the call is made.
                    client.getService().reauthenticate(new ReauthRequest(serviceHolder.settings.apiKey, serviceHolder.settings.appName, serviceHolder.clientSource.get()), serviceHolder.apiKey);
                    return;
                }
            case 16:
                {
                    LinkServiceHolder linkServiceHolder = (LinkServiceHolder) this.delegate;
                    ServiceClient client = (ServiceClient) obj;
                    TaskCompletionSource source = (TaskCompletionSource) obj2;
                    linkServiceHolder.taskCompleter = new TaskCompleter<>(linkServiceHolder, source);
                    client.getService().linkWithCompat(new LinkRequestCompat(linkServiceHolder.clientSource.get(), linkServiceHolder.request), linkServiceHolder.apiKey);
                    return;
                }
            case 17:
                {
                    CreateRequest createRequest = (CreateRequest) this.delegate;
                    ServiceClient client = (ServiceClient) obj;
                    TaskCompletionSource source = (TaskCompletionSource) obj2;
                    createRequest.taskCompleter = new TaskCompleter<>(createRequest, source);
                    client.getService().createUser(createRequest.request, createRequest.apiKey);
                    return;
                }
            case 18:
                {
                    DeleteRequest deleteRequest = (DeleteRequest) this.delegate;
                    ServiceClient client = (ServiceClient) obj;
                    TaskCompletionSource source = (TaskCompletionSource) obj2;
                    deleteRequest.taskCompleter = new TaskCompleter<>(deleteRequest, source);
                    client.getService().send(deleteRequest.request, deleteRequest.apiKey);
                    return;
                }
            case 19:
                {
                    UpdateRequest updateRequest = (UpdateRequest) this.delegate;
                    ServiceClient client = (ServiceClient) obj;
                    TaskCompletionSource source = (TaskCompletionSource) obj2;
                    updateRequest.taskCompleter = new TaskCompleter<>(updateRequest, source);
                    client.getService().updateUser(updateRequest.request, updateRequest.apiKey);
                    return;
                }
            case 20:
                {
                    LinkRequest linkRequest = (LinkRequest) this.delegate;
                    ServiceClient client = (ServiceClient) obj;
                    TaskCompletionSource source = (TaskCompletionSource) obj2;
                    linkRequest.taskCompleter = new TaskCompleter<>(linkRequest, source);
                    client.getService().send(linkRequest.request, linkRequest.apiKey);
                    return;
                }
            default:
                {
                    RevokeRequest revokeRequest = (RevokeRequest) this.delegate;
                    ServiceClient client = (ServiceClient) obj;
                    TaskCompletionSource source = (TaskCompletionSource) obj2;
                    revokeRequest.taskCompleter = new TaskCompleter<>(revokeRequest, source);
                    client.getService().revokeToken(revokeRequest.request, revokeRequest.apiKey);
                    return;
                }
        }
    }

    /**
     * Forwards each event to the wrapped connector with a fixed first argument, so every event
     * logged through this role shares the same origin value.
     */
    @Override
    public void logEvent(String str, Bundle bundle) {
        ((AnalyticsConnector) this.delegate).logEvent("clx", str, bundle);
    }

    /**
     * Activates the pending config by making it the active one, brackets that step with begin and
     * end on a ConfigUpdate, and logs the update. The incoming result object is ignored and the
     * returned task is already complete with null.
     */
    @Override
    public Task then(Object obj) {
        ConfigClient configClient = (ConfigClient) this.delegate;
        ConfigUpdate configUpdate = new ConfigUpdate();
        configUpdate.begin();
        configClient.activeConfig = configClient.pendingConfig;
        configUpdate.end();
        configClient.logger.log(com.google.android.gms.internal.mlkit_translate.b0_2.REMOTE_CONFIG_ACTIVATE, configUpdate);
        return Tasks.forResult(null);
    }

    /**
     * The boolean argument is ignored. A missing listener is skipped, so change events before a
     * listener is set are dropped.
     */
    @Override
    public void onChanged(boolean z) {
        ChangeListener changeListener = ((SessionHolder) this.delegate).listener;
        if (changeListener != null) {
            changeListener.notifyChanged();
        }
    }

    /**
     * String.valueOf turns a null message into the text "null" instead of throwing. A
     * RemoteException from the sink is logged and swallowed, so the caller never sees it.
     */
    @Override
    public void onError(Throwable th) {
        try {
            ((TokenSink) this.delegate).reportError("Internal error: ".concat(String.valueOf(th.getMessage())));
        } catch (RemoteException e) {
            LogUtils.logError("", e);
        }
    }

    /**
     * The iterator keeps a reference to this wrapper, the input source and the text; nothing is
     * read from them until it is used.
     */
    @Override
    public Iterator splitIterator(androidx.appcompat.widget.z_2 inputSource, CharSequence charSequence) {
        return new SplitIterator(this, inputSource, charSequence);
    }

    /**
     * Uses the wrapped Resources to wrap the bitmap resource as a drawable resource; the options
     * are not used.
     */
    @Override
    public Resource<BitmapDrawable> toDrawable(Resource<Bitmap> resource, Options options) {
        return LazyBitmapDrawableResource.obtain((Resources) this.delegate, resource);
    }

    /**
     * For type 6 the argument becomes the new delegate; that instance starts with a null delegate
     * from the int constructor. Every other type treats the argument as an ArrayList of tokens for
     * the sink, and a RemoteException is logged, not rethrown.
     */
    @Override
    public void update(Object obj) {
        switch (this.type) {
            case 6:
                this.delegate = obj;
                return;
            default:
                ArrayList arrayList = (ArrayList) obj;
                try {
                    ((TokenSink) this.delegate).deliverTokens(arrayList);
                } catch (RemoteException e) {
                    LogUtils.logError("", e);
                }
                return;
        }
    }

    /**
     * Merges stored events into the shared map. A null argument does nothing. For each
     * access-token/app pair, the matching buffer is fetched or created and every stored event for
     * that pair is appended in list order. Pairs whose buffer cannot be created are skipped.
     */
    public synchronized void addPersistedEvents(StoredEvents storedEvents) {
        if (storedEvents == null) {
            return;
        }
        Set<AccessTokenAppIdPair> keys;
        if (!CrashShieldHandler.isObjectCrashing(storedEvents)) {
            try {
                keys = storedEvents.events.keySet();
                Intrinsics.checkNotNullExpressionValue(keys, "events.keys");
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, storedEvents);
                keys = null;
            }
        } else {
            keys = null;
        }
        for (AccessTokenAppIdPair key : keys) {
            EventBuffer eventBuffer = getOrCreateEventsState(key);
            if (eventBuffer != null) {
                List<AppEvent> events;
                if (!CrashShieldHandler.isObjectCrashing(storedEvents)) {
                    try {
                        Intrinsics.checkNotNullParameter(key, "accessTokenAppIdPair");
                        events = storedEvents.events.get(key);
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, storedEvents);
                        events = null;
                    }
                } else {
                    events = null;
                }
                // A pair with no event list aborts the merge with IllegalStateException, and
                // events already added for earlier pairs stay in their buffers.
                if (events == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                for (AppEvent event : events) {
                    eventBuffer.addEvent(event);
                }
            }
        }
    }

    /**
     * Looks up an existing buffer only; an unknown pair returns null and creates nothing, unlike
     * getOrCreateEventsState.
     */
    public synchronized EventBuffer getEventsState(AccessTokenAppIdPair accessTokenAppIdPair) {
        Intrinsics.checkNotNullParameter(accessTokenAppIdPair, "accessTokenAppIdPair");
        return (EventBuffer) ((HashMap) this.delegate).get(accessTokenAppIdPair);
    }

    /**
     * Adds up the pending events of every buffer, reading each size under that buffer's own lock.
     * A buffer marked as crashing, or one whose size read throws, counts as zero; buffers with 3
     * and 5 pending events give 8.
     */
    public synchronized int getEventCount() {
        int count = 0;
        for (EventBuffer eventBuffer : (Collection<EventBuffer>) ((HashMap) this.delegate).values()) {
            int size;
            synchronized (eventBuffer) {
                if (!CrashShieldHandler.isObjectCrashing(eventBuffer)) {
                    try {
                        size = eventBuffer.pendingEvents.size();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, eventBuffer);
                        size = 0;
                    }
                } else {
                    size = 0;
                }
            }
            count += size;
        }
        return count;
    }

    /**
     * Returns the stored buffer or creates one from the application context's attribution
     * identifiers and anonymous device GUID. If those identifiers are unavailable, it returns null
     * and stores nothing, so a later call tries again. The delegate must be the HashMap created
     * for type 3.
     */
    public synchronized EventBuffer getOrCreateEventsState(AccessTokenAppIdPair accessTokenAppIdPair) {
        EventBuffer eventBuffer = (EventBuffer) ((HashMap) this.delegate).get(accessTokenAppIdPair);
        if (eventBuffer == null) {
            Context context = FacebookSdk.getApplicationContext();
            AttributionIdentifiers attributionIds = AttributionIdentifiers.getAttributionIdentifiers(context);
            if (attributionIds != null) {
                eventBuffer = new EventBuffer(attributionIds, AppEventsLogger.getAnonymousAppDeviceGUID(context));
            } else {
                eventBuffer = null;
            }
        }
        if (eventBuffer == null) {
            return null;
        }
        ((HashMap) this.delegate).put(accessTokenAppIdPair, eventBuffer);
        return eventBuffer;
    }

    /**
     * HashMap.keySet returns a view backed by the map, so pairs added later appear in the returned
     * set even after the lock is released.
     */
    public synchronized Set<AccessTokenAppIdPair> keySet() {
        Set set = ((HashMap) this.delegate).keySet();
        Intrinsics.checkNotNullExpressionValue(set, "stateMap.keys");
        return set;
    }

    /**
     * Analytics role (type 29), used by logEvent.
     */
    public KeysetWrapper(AnalyticsConnector analyticsConnector) {
        this.type = 29;
        this.delegate = analyticsConnector;
    }

    /**
     * Client role (type 14), used by resolveProvider, sendCredential, signIn, submit and the
     * static token and request helpers.
     */
    public KeysetWrapper(Client client) {
        this.type = 14;
        this.delegate = client;
    }

    /**
     * Resources role (type 2), used by toDrawable.
     */
    public KeysetWrapper(Resources resources) {
        this.type = 2;
        this.delegate = resources;
    }

    /**
     * Session role (type 8), handled by the first branch of accept.
     */
    public KeysetWrapper(SessionConfig sessionConfig) {
        this.type = 8;
        this.delegate = sessionConfig;
    }

    public KeysetWrapper(ServiceHolder serviceHolder) {
        this.type = 15;
        this.delegate = serviceHolder;
    }

    public KeysetWrapper(Holder holder) {
        this.type = 24;
        this.delegate = holder;
    }

    /**
     * Token-sink role (type 7), used by onError and by update for every type except 6.
     */
    public KeysetWrapper(TokenSink tokenSink) {
        this.type = 7;
        this.delegate = tokenSink;
    }

    /**
     * Session-holder role (type 5), used by onChanged.
     */
    public KeysetWrapper(SessionHolder sessionHolder) {
        this.type = 5;
        this.delegate = sessionHolder;
    }

    /**
     * Provider role (type 4), used by get.
     */
    public KeysetWrapper(Provider provider) {
        this.type = 4;
        this.delegate = provider;
    }

    /**
     * Config role (type 27), used by then.
     */
    public KeysetWrapper(ConfigClient configClient) {
        this.type = 27;
        this.delegate = configClient;
    }

    public KeysetWrapper(PrimitiveSet primitiveSet) {
        this.type = 12;
        this.delegate = primitiveSet;
    }

    public KeysetWrapper(DeleteRequest deleteRequest) {
        this.type = 18;
        this.delegate = deleteRequest;
    }

    public KeysetWrapper(CreateRequest createRequest) {
        this.type = 17;
        this.delegate = createRequest;
    }

    public KeysetWrapper(LinkServiceHolder linkServiceHolder) {
        this.type = 16;
        this.delegate = linkServiceHolder;
    }

    public KeysetWrapper(UpdateRequest updateRequest) {
        this.type = 19;
        this.delegate = updateRequest;
    }

    public KeysetWrapper(LinkRequest linkRequest) {
        this.type = 20;
        this.delegate = linkRequest;
    }

    public KeysetWrapper(ECPublicKey eCPublicKey) {
        this.type = 13;
        this.delegate = eCPublicKey;
    }

    public KeysetWrapper(RevokeRequest revokeRequest) {
        this.type = 21;
        this.delegate = revokeRequest;
    }

    /**
     * Type 3 gets the HashMap that the event-buffer methods need. Types 6, 25 and 28 keep a null
     * delegate, and every other value gets an empty ArrayDeque.
     */
    public KeysetWrapper(int i) {
        this.type = i;
        if (i != 3) {
            if (i != 6) {
                if (i != 25) {
                    if (i != 28) {
                        this.delegate = new ArrayDeque<>();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        this.delegate = new HashMap<>();
    }

    /**
     * Returns a type-26 wrapper around a newly built RemoteConfigFetcher.
     */
    public static KeysetWrapper createDefault() {
        return new KeysetWrapper(new RemoteConfigFetcher(8));
    }

    /**
     * Parses the envelope proto from the input source, decrypts its encrypted keyset with empty
     * associated data and parses the result as a Keyset. An empty ciphertext and a keyset with no
     * keys both give "empty keyset"; a keyset that does not parse gives the corrupted-key-material
     * error.
     */
    public static final KeysetWrapper decryptKeyset(androidx.appcompat.widget.z_2 inputSource, KeysetCipher keysetCipher) throws CharConversionException, FileNotFoundException, GeneralSecurityException {
        Keyset keyset;
        KeysetProto parseFrom = KeysetProto.parseFrom(inputSource.p(), ExtensionRegistry.getEmptyRegistry());
        if (parseFrom.getEncryptedKeyset().size() != 0) {
            try {
                keyset = Keyset.parseFrom(keysetCipher.decrypt(parseFrom.getEncryptedKeyset().toByteArray(), new byte[0]), ExtensionRegistry.getEmptyRegistry());
                if (keyset.getKeyCount() <= 0) {
                    throw new GeneralSecurityException("empty keyset");
                }
            } catch (zzaae unused) {
                throw new GeneralSecurityException("invalid keyset, corrupted key material");
            }
        } else {
            throw new GeneralSecurityException("empty keyset");
        }
        return new KeysetWrapper(keyset);
    }

    /**
     * Requests a token for the given access token; the TokenCallback continues the flow with the
     * wrapper, callbacks, token and task source. A null resultCallbacks fails before any request
     * is sent.
     */
    public static void requestToken(KeysetWrapper keysetWrapper, ResultCallbacks resultCallbacks, Token token, TaskSource taskSource, Callback callback) {
        Objects.requireNonNull(resultCallbacks, "null reference");
        String str = token.accessToken;
        KeyRequest keyRequest = new KeyRequest(str, 3);
        ((Client) keysetWrapper.delegate).requestToken(keyRequest, new TokenCallback(keysetWrapper, callback, resultCallbacks, token, taskSource));
    }

    /**
     * A response counts as failed if its failed flag is set or its error message is non-empty. The
     * flag takes precedence and yields status 17012; otherwise the status comes from the message.
     * Failures go to the service together with the credential, email and tenant id. Successful
     * responses sign in with a new bearer Token built from the response's refresh token, access
     * token and expiry.
     */
    public static void handleTokenResponse(KeysetWrapper keysetWrapper, TokenResponse tokenResponse, ResultCallbacks resultCallbacks, Callback callback) {
        if (tokenResponse.failed || !TextUtils.isEmpty(tokenResponse.errorMessage)) {
            Credential credential = tokenResponse.getCredential();
            String email = tokenResponse.email;
            String tenantId = tokenResponse.tenantId;
            Status status = tokenResponse.failed ? new Status(17012, (String) null) : StatusFactory.fromMessage(tokenResponse.errorMessage);
            ResultParcel resultParcel = new ResultParcel(status, credential, email, tenantId);
            try {
                resultCallbacks.service.onFailureWithCredential(resultParcel);
            } catch (RemoteException e) {
                LogHelper logger = resultCallbacks.logger;
                Object[] args = new Object[0];
                Log.e(logger.tag, logger.format("RemoteException when sending failure result with credential", args), e);
            }
            return;
        }
        keysetWrapper.signIn(new Token(tokenResponse.refreshToken, tokenResponse.accessToken, Long.valueOf(tokenResponse.expiresIn), "Bearer"), tokenResponse.rawUserInfo, tokenResponse.providerId, tokenResponse.isNewUser, tokenResponse.getCredential(), resultCallbacks, callback);
    }

    /**
     * Signs in with no raw user info and no credential; str becomes the provider id.
     */
    public static void deliverToken(KeysetWrapper keysetWrapper, Token token, String str, Boolean bool, ResultCallbacks resultCallbacks, Callback callback) {
        keysetWrapper.signIn(token, (String) null, str, bool, (Credential) null, resultCallbacks, callback);
    }

    /**
     * All five arguments are checked for null before the client is called, so a bad argument fails
     * before any request is sent.
     */
    public static void sendRequest(KeysetWrapper keysetWrapper, ResultCallbacks resultCallbacks, Token token, RequestData requestData, TaskSource taskSource, Callback callback) {
        Objects.requireNonNull(resultCallbacks, "null reference");
        Objects.requireNonNull(token, "null reference");
        Objects.requireNonNull(requestData, "null reference");
        Objects.requireNonNull(taskSource, "null reference");
        Objects.requireNonNull(callback, "null reference");
        ((Client) keysetWrapper.delegate).signWithProvider(taskSource, new SignRequest(keysetWrapper, taskSource, requestData, resultCallbacks, token, callback));
    }

    /**
     * A token string that parses to a valid token is returned through the callback at once without
     * a request. Otherwise its refresh token is used to fetch providers, and the adapter forwards
     * the result to the callback. An empty string fails the precondition check.
     */
    public void resolveProvider(String str, Callback<Token> callback) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
        Token fromString = Token.fromString(str);
        if (fromString.isValid()) {
            callback.onSuccess(fromString);
            return;
        }
        ProviderRequest providerRequest = new ProviderRequest(fromString.refreshToken);
        ((Client) this.delegate).fetchProviders(providerRequest, new ProviderCallbackAdapter(callback));
    }

    /**
     * The ListenerAdapter links the reply to this wrapper and the result callbacks; both arguments
     * must be non-null.
     */
    public void sendCredential(EmailRequest emailRequest, ResultCallbacks resultCallbacks) {
        Objects.requireNonNull(emailRequest, "null reference");
        Objects.requireNonNull(resultCallbacks, "null reference");
        ((Client) this.delegate).sendEmail(emailRequest, (Callback) new ListenerAdapter(this, resultCallbacks, 1));
    }

    /**
     * Requests a token for the access token and hands the reply to SignInCallback. The argument
     * order changes there: str2, the provider id, comes before str, the raw user info, as
     * handleTokenResponse passes them.
     */
    public void signIn(Token token, String str, String str2, Boolean bool, Credential credential, ResultCallbacks resultCallbacks, Callback callback) {
        Objects.requireNonNull(token, "null reference");
        Objects.requireNonNull(callback, "null reference");
        Objects.requireNonNull(resultCallbacks, "null reference");
        String str3 = token.accessToken;
        KeyRequest keyRequest = new KeyRequest(str3, 3);
        ((Client) this.delegate).requestToken(keyRequest, new SignInCallback(callback, str2, str, bool, credential, resultCallbacks, token));
    }

    /**
     * Both arguments must be non-null; the reply reaches the result callbacks through a
     * ReplyAdapter.
     */
    public void submit(SignRequest signRequest, ResultCallbacks resultCallbacks) {
        Objects.requireNonNull(signRequest, "null reference");
        Objects.requireNonNull(resultCallbacks, "null reference");
        ((Client) this.delegate).submitSignRequest(signRequest, (Callback) new ReplyAdapter(resultCallbacks, 3));
    }

    /**
     * Encrypts the serialized keyset with empty associated data, then decrypts and parses it again
     * and compares the result with the original, so a cipher that cannot round-trip is caught
     * before anything is written. On success the envelope gets the ciphertext and the keyset info
     * and goes to the writer's onKeysetReceived.
     */
    public void writeEncrypted(KeysetWriter keysetWriter, KeysetCipher keysetCipher) throws IOException, GeneralSecurityException {
        Keyset keyset = (Keyset) this.delegate;
        byte[] encrypt = keysetCipher.encrypt(keyset.toByteArray(), new byte[0]);
        try {
            if (!Keyset.parseFrom(keysetCipher.decrypt(encrypt, new byte[0]), ExtensionRegistry.getEmptyRegistry()).equals(keyset)) {
                throw new GeneralSecurityException("cannot encrypt keyset");
            }
        } catch (zzaae unused) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
        Builder newBuilder = KeysetProto.newBuilder();
        ByteString copyFrom = ByteString.copyFrom(encrypt);
        if (newBuilder.built) {
            newBuilder.copyOnWrite();
            newBuilder.built = false;
        }
        KeysetProto.setCiphertext((KeysetProto) newBuilder.instance, copyFrom);
        KeyInfo keysetInfo = KeysetInfo.getKeysetInfo(keyset);
        if (newBuilder.built) {
            newBuilder.copyOnWrite();
            newBuilder.built = false;
        }
        KeysetProto.setKeysetInfo((KeysetProto) newBuilder.instance, keysetInfo);
        keysetWriter.onKeysetReceived((KeysetProto) newBuilder.build());
    }

    @Override
    public void onKeysetReceived(KeysetProto keysetProto) {
        throw null;
    }

    /**
     * Remote-config role (type 26), produced by createDefault.
     */
    public KeysetWrapper(RemoteConfigFetcher remoteConfigFetcher) {
        this.type = 26;
        this.delegate = remoteConfigFetcher;
    }
}
