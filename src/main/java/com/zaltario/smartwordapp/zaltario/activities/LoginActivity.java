/*
 * Runs the sign-in screen, where the user can choose Google, Facebook or guest login and the
 * result is handed to FirebaseAuth. onCreate wires the views, the Google client, the Facebook
 * callback and the clickable legal text. onClick starts each flow, and onActivityResult routes
 * provider results back into firebaseAuthWithGoogle or the Facebook callback. The
 * close_after_login intent extra, kept in closeAfterLogin, picks between two modes. In one, a
 * credential goes through signInWithCredential and finishLogin links stored categories and closes.
 * In the other, the credential signs in directly and finishLogin resets language preferences and
 * opens LanguageSelector.
 */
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

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.LoginTargetApp;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.views.NotificationView;

import database.ActionTask;

import e9.c_2;
import e9.f_2;
import e9.g0_2;
import e9.i_2;
import e9.r_2;

import g9.a0_2;
import g9.f0_2;

import app.handlers.LegalLinkSpan;
import app.handlers.LoginCompleteListener;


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

public class LoginActivity extends Activity
        implements View.OnClickListener {

    /**
     * Its enabled flag gates the debug log lines in this class; errors go through logError.
     */
    public Logger2 logger;
    public View loginForm;
    public View progressForm;
    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth firebaseAuth;
    public CallbackManager callbackManager;
    /**
     * Set once in onCreate from the intent. It decides whether credentials are linked or used to
     * sign in, what finishLogin does, and how back behaves.
     */
    public boolean closeAfterLogin = false;
    public NotificationView notificationView;
    public View orView;
    /**
     * Assigned from v1() of firebaseAuth.f just before the link call in signInWithCredential.
     */
    public String idToken = "";
    /**
     * Preferences file named by R.string.logged_in. finishLogin writes the guest_enabled flag and
     * the two language keys here, and onResume reads the flag.
     */
    public SharedPreferences loggedInPrefs;
    public Button guestLoginButton;

    public static final int defaultIntValue;

    static {
        defaultIntValue = 0;
    }

    /**
     * Acts only when firebaseAuth.f is non-null and its w1() check holds. Otherwise the call
     * returns without starting any task or callback.
     */
    public final void signInWithCredential(c_2 providerData) {
        f_2 currentUser = firebaseAuth.f;
        if (currentUser != null && currentUser.w1()) {

            idToken = currentUser.v1();
            //Link accounts here
            FirebaseAuth.getInstance(currentUser.x1()).j(currentUser, providerData).addOnCompleteListener(this,
                    new ActionTask(this,providerData));
        }
    }

    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        if (logger.enabled)
            Log.d("SWLog: LoginActivity", "firebaseAuthWithGoogle: " + acct.getId());
        // The account's ID token is wrapped with a null second argument. The same object is either
        // linked or passed to firebaseAuth.d, depending on closeAfterLogin.
        i_2 credential = new i_2(acct.getIdToken(), null);
        if (closeAfterLogin)
            signInWithCredential(credential);
        else {
            // The listener's second argument is 1 on the Google path; the Facebook, guest and test
            // paths use 3, 2 and 0.
            firebaseAuth.d(credential).addOnCompleteListener(this,
                        new LoginCompleteListener(this, 1));
        }
    }

    /**
     * Completes the login: links the stored languages to the account,
     * or continues to the language selection
     */
    public final void finishLogin() {
        notificationView.show(this.getString(R.string.login_successful), 2);
        // In link mode, every stored category is passed through LinkLangsFunction and the activity
        // then closes. If firebaseAuth.f is null, only the success notification is shown.
        if (closeAfterLogin) {
            f_2 currentUser = firebaseAuth.f;
            if (currentUser != null) {
                String provider = "";
                // Only the last profile's c1() value survives the loop. An empty collection leaves
                // provider as the empty string.
                for (r_2 profile : currentUser.t1()) {
                    provider = profile.c1();
                }
                CategoryRepository repository = CategoryRepository.getInstance(this);
                String uid = currentUser.v1();
                Iterable languages = repository.categoryDao.getAll();
                // A null result from getAll() throws a NullPointerException here, before any
                // linking starts.
                Objects.requireNonNull(languages, "source is null");
                LinkLangsFunction linkLangs = new LinkLangsFunction(repository, provider, uid);
                // blockingGet below waits on this observer until the link chain signals completion
                // or error.
                io.reactivex.internal.observers.BlockingMultiObserver completion = new io.reactivex.internal.observers.BlockingMultiObserver<>();
                // Link every stored language, then block until all links are done
                try {
                    // Each category from the iterator is mapped through linkLangs into work whose
                    // end is reported to completion.
                    rx.flatmap.FlatMapCompletableObserver linkObserver = new rx.flatmap.FlatMapCompletableObserver<>(completion, linkLangs, false);
                    try {
                        io.reactivex.internal.disposables.EmptyDisposable emptyDisposable = io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
                        // Any break out of this labeled block skips the final onComplete, so a
                        // cancel or error ends the stream exactly once.
                        iterate:
                        {
                            Iterator iterator;
                            boolean hasNext;
                            // If the iterator or its first hasNext throws, the observer must still
                            // get onSubscribe before onError. The empty disposable fills that
                            // slot.
                            try {
                                iterator = languages.iterator();
                                hasNext = iterator.hasNext();
                            } catch (Throwable e) {
                                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                                linkObserver.onSubscribe(emptyDisposable);
                                linkObserver.onError(e);
                                break iterate;
                            }
                            // An empty category list subscribes and completes at once, so
                            // blockingGet returns immediately and the activity finishes with
                            // nothing linked.
                            if (hasNext) {
                                rx.flatmap.IteratorSource iteration = new rx.flatmap.IteratorSource<>(linkObserver, iterator);
                                linkObserver.onSubscribe(iteration);
                                boolean more;
                                do {
                                    // Cancellation is checked before each pull and again after
                                    // each onNext, so a disposal raised during onNext stops the
                                    // loop before another item is read.
                                    if (iteration.cancelled) {
                                        break iterate;
                                    }
                                    Object item;
                                    try {
                                        item = iteration.iterator.next();
                                        // A null category is turned into onError instead of being
                                        // passed downstream.
                                        Objects.requireNonNull(item, "The iterator returned a null value");
                                    } catch (Throwable e) {
                                        io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                                        iteration.downstream.onError(e);
                                        break iterate;
                                    }
                                    iteration.downstream.onNext(item);
                                    if (iteration.cancelled) {
                                        break iterate;
                                    }
                                    try {
                                        more = iteration.iterator.hasNext();
                                    } catch (Throwable e) {
                                        io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                                        iteration.downstream.onError(e);
                                        break iterate;
                                    }
                                } while (more);
                                // Completion is sent only if nothing cancelled during the last
                                // item.
                                if (!iteration.cancelled) {
                                    iteration.downstream.onComplete();
                                }
                            } else {
                                linkObserver.onSubscribe(emptyDisposable);
                                linkObserver.onComplete();
                            }
                        }
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                        io.reactivex.plugins.RxJavaPlugins.onError(e);
                        NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    io.reactivex.plugins.RxJavaPlugins.onError(e);
                    NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    wrapped.initCause(e);
                    throw wrapped;
                }
                // Blocks the thread that called finishLogin until every link has finished, and
                // only then closes the activity.
                completion.blockingGet();
                finish();
            }
        } else {
            // Setting guest_enabled to false is what makes onResume hide the guest button later.
            // The two language keys are cleared so they are chosen again.
            loggedInPrefs.edit().putBoolean(getString(R.string.guest_enabled),false).apply();
            loggedInPrefs.edit().putString(getString(R.string.motherlang), null).apply();
            loggedInPrefs.edit().putString(getString(R.string.learnlang), null).apply();

            // Start new activity
            AppUtils.saveMotherLanguage(this);
            Intent intent = new Intent(this, LanguageSelector.class);
            // The select_learn extra is set to true for LanguageSelector.
            intent.putExtra("select_learn", true);
            startActivity(intent);
            // Restores the form so the buttons are visible again if the user returns to this
            // screen.
            showProgress(false);
        }
    }

    /**
     * Shows a circle that spins instead of stuff for the user
     * because that's not really fun
     * @param show boolean indication if this should show
     */
    public final void showProgress(boolean show) {
        // The two views always get opposite visibility, so exactly one of them shows.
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
        // The spinner and connecting notice appear for every result code. Only the Google failure
        // branch below hides them again within this method.
        showProgress(true);
        notificationView.show(getString(R.string.connecting), 1);
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == 9001) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            // A null intent counts as an internal error. A returned account counts as success even
            // without a status, and a missing status with no account becomes an internal error.
            // Success needs both a successful status and a non-null account. Otherwise the task
            // carries the status as a failure.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when the task failed; otherwise the account goes
                // on to firebaseAuthWithGoogle.
                GoogleSignInAccount account2 = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account2);
            } catch (ApiException e) {
                logger.logError("LoginActivity", "Google sign in failed:" + e);
                notificationView.show(getString(R.string.login_error), 4);
                showProgress(false);
            }
        } else if (requestCode == 64206) {
            //Facebook login
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }



    @Override
    public void onBackPressed() {
        // Outside link mode, finishAffinity also closes the activities beneath this one in the
        // task, so back cannot get past the login. In link mode, back returns to the caller as
        // usual.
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

        // Opened before the database check so onResume and finishLogin can rely on it.
        loggedInPrefs = getSharedPreferences(
                getString(R.string.logged_in),
                Context.MODE_PRIVATE);
        //If a word database already exists, hide the guest login
        String path = getApplicationInfo().dataDir + "/databases";

        // listFiles returns null when the databases directory is missing, which leaves
        // dbFileExists false. Any file whose absolute path contains word_database counts as a
        // match.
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

        // When a match is found, both the guest button and the separator between the login options
        // are hidden.
        if (dbFileExists) {
            guestLoginButton.setVisibility(View.GONE);
            orView.setVisibility(View.GONE);
        }

        ((AnimationDrawable) loadingAnim.getBackground()).start();

        // Defaults to false when the extra is absent, which gives the sign-in mode.
        closeAfterLogin = getIntent().getBooleanExtra("close_after_login",false);

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        // An ID token for the web client is requested as well.
        GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
        String webClientId = getString(R.string.default_web_client_id);
        // Requesting the ID token is what gives firebaseAuthWithGoogle a token to wrap into a
        // credential.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(defaults)
                .requestIdToken(webClientId)
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Initialize Firebase Auth
        firebaseAuth = FirebaseAuth.getInstance();

        googleSignInButton.setOnClickListener(this);
        facebookSignInButton.setOnClickListener(this);
        guestLoginButton.setOnClickListener(this);
        // The progress form takes taps so they don't reach the hidden form. onClick has no branch
        // for its id, so those taps do nothing.
        progressForm.setOnClickListener(this);//Devour click events
        callbackManager = CallbackManager.Factory.create();

        // The Facebook SDK must be initialised before LoginManager is used.
        FacebookSdk.sdkInitialize(getApplicationContext());
        LoginManager loginManager = LoginManager.getInstance();
        FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onError(FacebookException error) {
                // A failed Facebook login hides the spinner and shows the exception text.
                Log.w("SWLog: LoginActivity",error);
                showProgress(false);
                notificationView.show("Error: "+error.toString(), 4);
            }

            @Override
            public void onCancel() {
                if (logger.enabled)
                    Log.d("SWLog: LoginActivity","Facebook cancel");
                // A cancelled Facebook login shows a short notice and restores the form.
                notificationView.show("Cancel", 1);
                showProgress(false);
            }

            @Override
            public void onSuccess(LoginResult result) {
                // The access token becomes a credential: linked to the current user in link
                // mode, otherwise used to sign in.
                c_2 credential = FacebookAuthProvider.getCredential(result.getAccessToken().getToken());
                // Link mode goes through signInWithCredential; otherwise the credential signs in
                // directly, with listener code 3.
                if (closeAfterLogin)
                    signInWithCredential(credential);
                else
                    firebaseAuth.d(credential).addOnCompleteListener(LoginActivity.this,
                            new LoginCompleteListener(LoginActivity.this, 3));
            }
        };
        // Register the callback for the Facebook login request code
        loginManager.registerCallback(callbackManager, facebookCallback);

        String privacyPolicy = getString(R.string.privacy_policy);
        String terms = getString(R.string.useterms);
        String privacyPolicyUrl = getString(R.string.privacy_policy_url);
        String termsUrl = getString(R.string.terms_use_url);
        // The URL and label fill the privacy_policy_link format, the terms link is built the same
        // way, and both are inserted into the terms string. Html.fromHtml then turns the anchors
        // into URLSpans.
        String privacy = String.format(getString(R.string.privacy_policy_link), privacyPolicyUrl,
                privacyPolicy);
        String thetermsUse = String.format(getString(R.string.terms_use_link), termsUrl, terms);
        String termsMessage = String.format(getString(R.string.terms),
                privacy, getString(R.string.and), thetermsUse);
        CharSequence sequence = Html.fromHtml(termsMessage);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        // Each URLSpan keeps its exact range and flags but is swapped for a LegalLinkSpan built
        // from it. The original span is removed so that only the new one handles the tap.
        for (URLSpan span : urls) {
            // Replace each plain link with a clickable span handled by the app
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            strBuilder.setSpan(new LegalLinkSpan(this, span, this), start, end, flags);
            strBuilder.removeSpan(span);
        }
        legalAcceptText.setText(strBuilder);
        // Without LinkMovementMethod the TextView would not pass taps on to the spans.
        legalAcceptText.setMovementMethod(LinkMovementMethod.getInstance());


        // When the test_user boolean resource is true, a request with a fixed email and password
        // plus the tenant id from auth.i is sent through auth.e. Its completion reaches the
        // listener with code 0.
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
                .addOnCompleteListener(this,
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
        // Both providers are signed out first so that neither keeps an earlier session when the
        // new flow starts.
        if (v.getId()==R.id.google_sign_in_button) {
            LoginManager.getInstance().logOut();
            googleSignInClient.signOut();
            // The result comes back in onActivityResult under this same code.
            startActivityForResult(googleSignInClient.getSignInIntent(), 9001);
        } else if (v.getId()==R.id.facebook_sign_in_button) {
            LoginManager.getInstance().logOut();
            googleSignInClient.signOut();
            LoginManager loginManager = LoginManager.getInstance();
            Collection<String> permissions = Arrays.asList("email", "public_profile");
            // The email and public_profile read permissions are requested. The result returns
            // through onActivityResult to callbackManager and then to facebookCallback.
            loginManager.logInWithReadPermissions(this, permissions);
        } else if (v.getId()==R.id.guest_login) {
            notificationView.show(getString(R.string.connecting), 1);
            showProgress(true);
            f_2 user = firebaseAuth.f;
            // If a non-null firebaseAuth.f already passes its w1() check, the guest path goes
            // straight to finishLogin.
            if (user==null || !user.w1()) {
                FirebaseAuth auth = firebaseAuth;
                f_2 existingUser = auth.f;
                Task task;
                if (existingUser != null && existingUser.w1()) {
                    f0_2 anonymousUser = (f0_2) auth.f;
                    anonymousUser.A = false;
                    task = Tasks.forResult(new a0_2(anonymousUser));
                } else {
                    ta_2 authApi = auth.e;
                    y8.c_2 app = auth.a;
                    g0_2 authCallback = new g0_2(auth);
                    String tenantId = auth.i;
                    // The request is built from the tenant id, bound to auth.a and the callback,
                    // and sent through auth.e.
                    oc_2 request = new eb_2(tenantId);
                    request.e(app);
                    request.c(authCallback);
                    task = authApi.a(request);
                }
                // Listener code 2 marks the guest path.
                task.addOnCompleteListener(this,
                        new LoginCompleteListener(this, 2));
            } else {
                finishLogin();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing guest_enabled key counts as true, so the guest button is hidden only after
        // finishLogin has stored false.
        if (!loggedInPrefs.getBoolean(getString(R.string.guest_enabled),true)) {
            guestLoginButton.setVisibility(View.GONE);
            orView.setVisibility(View.GONE);
        }
    }
}
