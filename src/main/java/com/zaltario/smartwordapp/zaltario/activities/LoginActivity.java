package com.zaltario.smartwordapp.zaltario.activities;

import android.accounts.Account;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultRegistryOwner;

import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.LoggingBehavior;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginTargetApp;
import com.facebook.login.q_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.views.NotificationView;

import database.ActionTask;

import e9.c_2;
import e9.f_2;
import e9.g0_2;
import e9.i_2;
import e9.r_2;

import g3.h_2;
import g3.z_2;

import g9.a0_2;
import g9.f0_2;

import h7.g_2;
import h7.j_2;

import app.handlers.LegalLinkSpan;
import app.handlers.LoginCompleteListener;

import app.signals.jw1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import app.words.CategoryRepository;

import app.billing.AppUtils;
import app.billing.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import s6.eb_2;
import s6.gb_2;
import s6.oc_2;
import s6.ta_2;

import sync.LinkLangsFunction;

import u3.x_2;

public class LoginActivity extends Activity
        implements View.OnClickListener {

    public Logger2 logger;
    public View loginForm;
    public View progressForm;
    public q5.a_2 googleSignInClient;
    public FirebaseAuth firebaseAuth;
    public h_2 callbackManager;
    /**
     * Read from the close_after_login extra in onCreate. It selects linking and closing instead of
     * signing in.
     */
    public boolean closeAfterLogin = false;
    public NotificationView notificationView;
    public View orView;
    public String idToken = "";
    public SharedPreferences loggedInPrefs;
    public Button guestLoginButton;

    public static final int defaultIntValue;

    static {
        defaultIntValue = 0;
    }

    public final void signInWithCredential(c_2 providerData) {
        f_2 currentUser = firebaseAuth.f;
        // With no current user, or when w1() is false, no request is started and no listener is
        // attached.
        if (currentUser != null && currentUser.w1()) {

            idToken = currentUser.v1();
            //Link accounts here
            FirebaseAuth.getInstance(currentUser.x1()).j(currentUser, providerData).b(this,
                    new ActionTask(this,providerData));
        }
    }

    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        if (logger.enabled)
            Log.d("SWLog: LoginActivity", "firebaseAuthWithGoogle: " + acct.s);
        i_2 credential = new i_2(acct.t, null);
        // When the screen was opened to link an account, the Google credential is linked to the
        // current user instead of being used to sign in.
        if (closeAfterLogin)
            signInWithCredential(credential);
        else {
            firebaseAuth.d(credential).b(this,
                        new LoginCompleteListener(this, 1));
        }
    }

    /**
     * Completes the login: links the stored languages to the account,
     * or continues to the language selection
     */
    public final void finishLogin() {
        // The success message is shown on both the linking path and the normal path.
        notificationView.showMessage(this.getString(R.string.login_successful), 2);
        if (closeAfterLogin) {
            f_2 currentUser = firebaseAuth.f;
            if (currentUser != null) {
                // provider ends up as the c1() of the last profile in t1(). With no profiles it
                // stays "".
                String provider = "";
                for (r_2 profile : currentUser.t1()) {
                    provider = profile.c1();
                }
                CategoryRepository repository = CategoryRepository.getInstance(this);
                String uid = currentUser.v1();
                Iterable languages = repository.dao.getAll();
                Objects.requireNonNull(languages, "source is null");
                LinkLangsFunction linkLangs = new LinkLangsFunction(repository, provider, uid);
                jd.b_2 completion = new jd.b_2<>();
                // Link every stored language, then block until all links are done
                try {
                    // Each stored language goes through linkObserver one at a time. Iterator
                    // failures and null items are passed to a(e) instead of being thrown, and the
                    // loop stops as soon as iteration.t is set.
                    nd.a_2 linkObserver = new nd.a_2<>(completion, linkLangs, false);
                    try {
                        gd.c_2 emptyDisposable = gd.c_2.INSTANCE;
                        iterate:
                        {
                            Iterator iterator;
                            boolean hasNext;
                            try {
                                iterator = languages.iterator();
                                hasNext = iterator.hasNext();
                            } catch (Throwable e) {
                                jw1.h(e);
                                linkObserver.c(emptyDisposable);
                                linkObserver.a(e);
                                break iterate;
                            }
                            if (hasNext) {
                                nd.b_2 iteration = new nd.b_2<>(linkObserver, iterator);
                                linkObserver.c(iteration);
                                boolean more;
                                do {
                                    // t is checked both before and after each item, so the loop
                                    // stops between items and never skips the final b() without
                                    // reason.
                                    if (iteration.t) {
                                        break iterate;
                                    }
                                    Object item;
                                    try {
                                        item = iteration.s.next();
                                        Objects.requireNonNull(item, "The iterator returned a null value");
                                    } catch (Throwable e) {
                                        jw1.h(e);
                                        iteration.r.a(e);
                                        break iterate;
                                    }
                                    iteration.r.e(item);
                                    if (iteration.t) {
                                        break iterate;
                                    }
                                    try {
                                        more = iteration.s.hasNext();
                                    } catch (Throwable e) {
                                        jw1.h(e);
                                        iteration.r.a(e);
                                        break iterate;
                                    }
                                } while (more);
                                if (!iteration.t) {
                                    iteration.r.b();
                                }
                            } else {
                                // With no stored languages, the observer is completed at once with
                                // the empty disposable and nothing is linked.
                                linkObserver.c(emptyDisposable);
                                linkObserver.b();
                            }
                        }
                    } catch (NullPointerException e) {
                        // A NullPointerException passes through unchanged. Any other Throwable is
                        // rethrown as a NullPointerException with the original kept as its cause.
                        throw e;
                    } catch (Throwable e) {
                        jw1.h(e);
                        ud.a_2.c(e);
                        NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    jw1.h(e);
                    ud.a_2.c(e);
                    NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    wrapped.initCause(e);
                    throw wrapped;
                }
                // finish() is reached only after completion.e() returns. The activity therefore
                // closes only once the linking step has been waited on.
                completion.e();
                finish();
            }
        } else {
            // This is stored so that onResume hides the guest option from then on.
            loggedInPrefs.edit().putBoolean(getString(R.string.guest_enabled),false).apply();
            loggedInPrefs.edit().putString(null, getString(R.string.motherlang)).apply();
            loggedInPrefs.edit().putString(null, getString(R.string.learning)).apply();

            // Start new activity
            AppUtils.onLogin(this);
            // The language selector opens with select_learn set. This activity is not finished,
            // and its progress view is hidden.
            Intent intent = new Intent(this, LanguageSelector.class);
            intent.putExtra("select_learn", true);
            startActivity(intent);
            showProgress(false);
        }
    }

    /**
     * Shows a circle that spins instead of stuff for the user
     * because that's not really fun
     * @param show boolean indication if this should show
     */
    public final void showProgress(boolean show) {
        // Exactly one of the two forms is visible at any time.
        progressForm.setVisibility((show) ? View.VISIBLE : View.GONE);
        loginForm.setVisibility((show) ? View.GONE : View.VISIBLE);

    }

    /**
     * Provides the result for CallbackManager (Facebook) and GoogleSignIn
     * @param requestCode The request code
     * @param resultCode The result code
     * @param data The data from the intent
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Progress is shown for every result. A request code other than 9001 or 64206 leaves it
        // shown.
        showProgress(true);
        notificationView.showMessage(getString(R.string.connecting), 1);
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == 9001) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            b6.a_2 signInLogger = r5.l_2.a;
            q5.b_2 result;
            // A null intent counts as an internal error. A returned account counts as success even
            // without a status, and a missing status with no account becomes an internal error.
            if (data == null) {
                result = new q5.b_2(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
                if (account != null) {
                    result = new q5.b_2(account, Status.RESULT_SUCCESS);
                } else {
                    if (status == null) {
                        status = Status.RESULT_INTERNAL_ERROR;
                    }
                    result = new q5.b_2(null, status);
                }
            }

            Status status = result.r;
            GoogleSignInAccount account = result.s;
            // Success needs both a successful status and a non-null account. Otherwise the task
            // carries the status as a failure.
            g_2<GoogleSignInAccount> task = status.isSuccess() && account!=null
                    ? j_2.e(account)
                    : j_2.d(y5.b_2.a(status));
            try {
                // A failed task throws ApiException here, which hides the progress view and shows
                // the login error.
                GoogleSignInAccount account2 = task.p(ApiException.class);
                firebaseAuthWithGoogle(account2);
            } catch (ApiException e) {
                logger.logError("LoginActivity", "Google sign in failed:" + e);
                notificationView.showMessage(getString(R.string.login_error), 4);
                showProgress(false);
            }
        } else if (requestCode == 64206) {
            //Facebook login
            callbackManager.a(requestCode, resultCode, data);
        }
    }



    @Override
    public void onBackPressed() {
        // For a normal login, back closes every activity in the task. When opened to link an
        // account, back returns to the caller.
        if (! closeAfterLogin) {
            this.finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets the initial view
     * @param savedInstanceState savedInstance state as required by Android
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        logger = Logger2.getInstance(this);
        // Grab Views
        loginForm = findViewById(R.id.login_form);
        progressForm = findViewById(R.id.login_prog_form);
        View googleSignInButton = findViewById(R.id.google_sign_in_button);
        View facebookSignInButton = findViewById(R.id.facebook_sign_in_button);
        TextView legalAcceptText = (TextView) findViewById(R.id.legal_accept_txt);
        ImageView loadingAnim = (ImageView) findViewById(R.id.loading_animation);

        notificationView = (NotificationView) findViewById(R.id.notificationview);

        loadingAnim.setBackgroundResource(R.drawable.loading_animation);
        guestLoginButton = (Button) findViewById(R.id.guest_login);
        orView = findViewById(R.id.or);

        loggedInPrefs = getSharedPreferences(
                getString(R.string.logged_in),
                Context.MODE_PRIVATE);
        //If a word database already exists, hide the guest login
        String path = getApplicationInfo().dataDir + "/databases";

        // Any file whose path contains "word_database" counts. A missing databases directory makes
        // listFiles return null and leaves the guest option visible.
        boolean dbFileExists = false;
        File file = new File(path);
        File[] files = file.listFiles();
        if(files!=null)
            for(File f : files) {
                if (f.getAbsolutePath().contains("word_database")) {
                    dbFileExists = true;
                    break;
                }
            }

        if (dbFileExists) {
            guestLoginButton.setVisibility(View.GONE);
            orView.setVisibility(View.GONE);
        }

        ((AnimationDrawable) loadingAnim.getBackground()).start();

        // Defaults to false, meaning a normal login that continues to language selection rather
        // than linking and closing.
        closeAfterLogin = getIntent().getBooleanExtra("close_after_login",false);

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        // An ID token for the web client is requested as well.
        GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaults, "null reference");
        HashSet<Scope> scopes = new HashSet<>(defaults.s);
        boolean serverAuthCodeRequested = defaults.v;
        boolean forceCodeForRefreshToken = defaults.w;
        String serverClientId = defaults.x;
        Account account = defaults.t;
        String hostedDomain = defaults.y;
        Map<Integer, r5.a_2> extensions = GoogleSignInOptions.u1(defaults.z);
        String logSessionId = defaults.A;
        String webClientId = getString(R.string.default_web_client_id);
        Preconditions.checkNotEmpty(webClientId);
        // A server client id already set in the defaults must equal the web client id. If not, an
        // IllegalArgumentException stops onCreate.
        Preconditions.checkArgument(serverClientId == null || serverClientId.equals(webClientId),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.D);
        if (scopes.contains(GoogleSignInOptions.G)) {
            Scope scope = GoogleSignInOptions.F;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.E);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions,
                logSessionId);

        googleSignInClient = new q5.a_2(this, gso);

        // Initialize Firebase Auth
        firebaseAuth = FirebaseAuth.getInstance();

        googleSignInButton.setOnClickListener(this);
        facebookSignInButton.setOnClickListener(this);
        guestLoginButton.setOnClickListener(this);
        progressForm.setOnClickListener(this);//Devour click events
        callbackManager = new u3.d_2();

        LoginManager loginManager = LoginManager.getInstance();
        h_2 manager = callbackManager;
        g3.i_2 facebookCallback = new g3.i_2<d4.f_2>() {
            @Override
            public void c(FacebookException error) {
                Log.w("SWLog: LoginActivity",error);
                showProgress(false);
                notificationView.showMessage("Error: "+error.toString(), 4);
            }

            @Override
            public void a() {
                if (logger.enabled)
                    Log.d("SWLog: LoginActivity","Facebook cancel");
                notificationView.showMessage("Cancel", 1);
                showProgress(false);
            }

            @Override
            public void b(d4.f_2 result) {
            }
        };
        // Register the callback for the Facebook login request code
        if (!(manager instanceof u3.d_2)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        u3.d_2 managerImpl = (u3.d_2) manager;
        // Both here and in onClick the key comes from u.g_2.i(1), so the callback registered here
        // shares a key with the one registered at click time.
        int requestCode = u.g_2.i(1);
        d4.d_2 loginCallback = new d4.d_2(loginManager, facebookCallback);
        managerImpl.a.put(requestCode, loginCallback);

        String privacyPolicy = getString(R.string.privacy_policy);
        String terms = getString(R.string.useterms);
        String privacyPolicyUrl = getString(R.string.privacy_policy_url);
        String termsUrl = getString(R.string.terms_use_url);
        String privacy = String.format(getString(R.string.privacy_policy_link), privacyPolicyUrl,
                privacyPolicy);
        String thetermsUse = String.format(getString(R.string.terms_use_link), termsUrl, terms);
        String termsMessage = String.format(getString(R.string.terms),
                privacy, getString(R.string.and), thetermsUse);
        CharSequence sequence = Html.fromHtml(termsMessage);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            // Replace each plain link with a clickable span handled by the app
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            strBuilder.setSpan(new LegalLinkSpan(this, span, this), start, end, flags);
            strBuilder.removeSpan(span);
        }
        legalAcceptText.setText(strBuilder);
        legalAcceptText.setMovementMethod(LinkMovementMethod.getInstance());


        // This runs only when the test_user resource flag is true. It signs in with the fixed
        // account as soon as the screen opens and reports through LoginCompleteListener with code
        // 0.
        if (getResources().getBoolean(R.bool.test_user)) {
            FirebaseAuth auth = firebaseAuth;
            Preconditions.checkNotEmpty("qa.account@mail.example");
            Preconditions.checkNotEmpty("TEST_PASSWORD_PLACEHOLDER");
            ta_2 authApi = auth.e;
            y8.c_2 app = auth.a;
            String tenantId = auth.i;
            g0_2 authCallback = new g0_2(auth);
            oc_2 request = new gb_2("qa.account@mail.example", "TEST_PASSWORD_PLACEHOLDER", tenantId);
            request.e(app);
            request.c(authCallback);
            authApi.a(request)
                .b(this,
                    new LoginCompleteListener(this, 0));
        }

    }

    /**
     * When a facebook or google login button is clicked, this gets the ball rollin'
     * @param v The View that was clicked
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.google_sign_in_button) {
            LoginManager.getInstance().logOut();
            googleSignInClient.f();
            q5.a_2 client = googleSignInClient;
            Context context = client.a;
            int signInType = client.g();
            // The sign-in type picks the intent. For example, type 3 gives mode 2, the APPAUTH
            // fallback action. Type 4 gives mode 3, the plain intent, and any other nonzero type
            // gives the NO_IMPL action.
            int mode = signInType - 1;
            if (signInType == 0) {
                throw null;
            }
            Intent signInIntent;
            if (mode != 2) {
                if (mode != 3) {
                    GoogleSignInOptions options = client.d;
                    r5.l_2.a.a("getNoImplementationSignInIntent()");
                    signInIntent = r5.l_2.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                } else {
                    signInIntent = r5.l_2.a(context, client.d);
                }
            } else {
                GoogleSignInOptions options = client.d;
                r5.l_2.a.a("getFallbackSignInIntent()");
                signInIntent = r5.l_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            }
            // 9001 must match the Google branch in onActivityResult.
            startActivityForResult(signInIntent, 9001);
        } else if (v.getId()==R.id.facebook_sign_in_button) {
            LoginManager.getInstance().logOut();
            googleSignInClient.f();
            LoginManager loginManager = LoginManager.getInstance();
            // Only read permissions may be requested. A publish or manage permission throws before
            // any request is built.
            Collection<String> permissions = Arrays.asList("email", "public_profile");
            if (permissions != null) {
                for (String permission : permissions) {
                    if (LoginManager.isPublishPermission(permission)) {
                        throw new FacebookException(String.format(
                                "Cannot pass a publish or manage permission (%s) to a request for read authorization",
                                permission));
                    }
                }
            }
            // A random UUID string is 36 characters with hyphens and no spaces, so this check
            // always passes.
            String nonce = UUID.randomUUID().toString();
            // The nonce must not be empty and must not contain spaces
            if (nonce.length() == 0 || le.j_2.m(nonce, ' ', 0, false, 6) >= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            HashSet<String> permissionSet = permissions != null ? new HashSet<>(permissions) : new HashSet<>();
            // openid is always requested on top of the listed permissions.
            permissionSet.add("openid");
            Set<String> requestedPermissions = Collections.unmodifiableSet(permissionSet);
            if (this instanceof ActivityResultRegistryOwner) {
                Log.w(LoginManager.c,
                        "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
            }
            LoginClient.Request request = new LoginClient.Request(1,
                    Collections.unmodifiableSet(new HashSet<>(requestedPermissions)), DefaultAudience.FRIENDS,
                    "rerequest", g3.k_2.c(), UUID.randomUUID().toString(), LoginTargetApp.FACEBOOK, nonce);
            request.w = g3.a_2.b();
            request.A = null;
            request.B = false;
            request.D = false;
            request.E = false;
            x_2.f(this, "activity");
            LoginLogger loginLogger = LoginManager.a_2.a(this);
            if (loginLogger != null) {
                String eventName = request.D ? "foa_mobile_login_start" : "fb_mobile_login_start";
                if (!z3.a_2.b(loginLogger)) {
                    try {
                        Bundle bundle = LoginLogger.b(request.v);
                        try {
                            JSONObject extras = new JSONObject();
                            extras.put("login_behavior", "NATIVE_WITH_FALLBACK");
                            extras.put("request_code", LoginClient.i());
                            extras.put("permissions", TextUtils.join(",", request.s));
                            extras.put("default_audience", request.t.toString());
                            extras.put("isReauthorize", request.w);
                            String facebookVersion = loginLogger.c;
                            if (facebookVersion != null) {
                                extras.put("facebookVersion", facebookVersion);
                            }
                            LoginTargetApp targetApp = request.C;
                            if (targetApp != null) {
                                extras.put("target_app", targetApp.r);
                            }
                            // If building the JSON fails, the bundle is logged without the extras
                            // entry.
                            bundle.putString("6_extras", extras.toString());
                        } catch (JSONException ignored) {
                        }
                        h3.r_2 eventsLogger = loginLogger.a;
                        HashSet<LoggingBehavior> behaviors = g3.k_2.a;
                        if (z_2.c()) {
                            eventsLogger.a.f(eventName, null, bundle);
                        }
                    } catch (Throwable e) {
                        // Any failure while logging is handed to z3.a_2.a, so the login attempt
                        // still goes ahead.
                        z3.a_2.a(e, loginLogger);
                    }
                }
            }
            int requestCode = u.g_2.i(1);
            q_2 startCallback = new q_2(loginManager);
            Map<Integer, u3.d_2.a_2> staticCallbacks = u3.d_2.b;
            synchronized (u3.d_2.class) {
                synchronized (u3.d_2.c) {
                    Map<Integer, u3.d_2.a_2> callbacks = u3.d_2.b;
                    Integer key = requestCode;
                    // The start callback is added only if no callback is registered for this key
                    // yet. Repeated clicks keep the first one.
                    if (!callbacks.containsKey(key)) {
                        callbacks.put(key, startCallback);
                    }
                }
            }
            Intent facebookIntent = new Intent();
            facebookIntent.setClass(g3.k_2.b(), FacebookActivity.class);
            facebookIntent.setAction(u.g_2.m(request.r));
            Bundle requestBundle = new Bundle();
            requestBundle.putParcelable("request", request);
            facebookIntent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
            boolean started = false;
            // The intent is started only if it resolves. If it does not resolve, or starting it
            // fails, the error is reported to loginManager and a FacebookException is thrown out
            // of onClick.
            if (g3.k_2.b().getPackageManager().resolveActivity(facebookIntent, 0) != null) {
                try {
                    startActivityForResult(facebookIntent, LoginClient.i());
                    started = true;
                } catch (ActivityNotFoundException ignored) {
                }
            }
            if (!started) {
                FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                loginManager.c(this, LoginClient.Result.Code.ERROR, null, exception, false, request);
                throw exception;
            }
        } else if (v.getId()==R.id.guest_login) {
            notificationView.showMessage(getString(R.string.connecting), 1);
            showProgress(true);
            f_2 user = firebaseAuth.f;
            // A user who is already signed in with w1() true goes straight to finishLogin, without
            // a new request.
            if (user==null || !user.w1()) {
                FirebaseAuth auth = firebaseAuth;
                f_2 existingUser = auth.f;
                g_2 task;
                if (existingUser != null && existingUser.w1()) {
                    f0_2 anonymousUser = (f0_2) auth.f;
                    anonymousUser.A = false;
                    task = j_2.e(new a0_2(anonymousUser));
                } else {
                    ta_2 authApi = auth.e;
                    y8.c_2 app = auth.a;
                    g0_2 authCallback = new g0_2(auth);
                    String tenantId = auth.i;
                    oc_2 request = new eb_2(tenantId);
                    request.e(app);
                    request.c(authCallback);
                    task = authApi.a(request);
                }
                task.b(this,
                        new LoginCompleteListener(this, 2));
            } else {
                finishLogin();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // guest_enabled defaults to true. finishLogin writes false, so after a login the guest
        // option stays hidden on return.
        if (!loggedInPrefs.getBoolean(getString(R.string.guest_enabled),true)) {
            guestLoginButton.setVisibility(View.GONE);
            orView.setVisibility(View.GONE);
        }
    }
}
