/*
 * Robolectric tests of the login screen and the account flows it starts: guest sign-in, Google and
 * Facebook sign-in, a QA build's stored account, linking a guest to a Google account, and the
 * legal links. Each test starts the app or the login screen through open, which builds the
 * activity with setup and then drains the main looper; idle is called again after each action that
 * goes through Firebase Auth. The sign-in screens themselves never run: pressGoogle and
 * facebookAnswers take the intent the login screen started for a result and feed back a result
 * built in the test, by googleResult or from the Facebook request. Outcomes are read from the next
 * started screen, the logged_in preferences, the stored categories and the database files.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import app.handlers.LegalLinkSpan;
import app.words.CategoryEntry;
import app.words.CategoryRepository;
import e9.f_2;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void guestGetsAStoredUidAndReachesTheLearnLanguageStep() throws Exception {
        LoginActivity login = startApp();

        login.findViewById(R.id.guest_login).performClick();
        idle();

        Intent next = AppHost.nextStarted(login);
        assertEquals(LanguageSelector.class.getName(), next.getComponent().getClassName());
        // A guest goes straight to choosing the language to learn, flagged by select_learn.
        assertTrue(next.getBooleanExtra("select_learn", false));
        f_2 user = FirebaseAuth.getInstance().f;
        assertTrue(user.w1());
        assertEquals(user.v1(), context().getSharedPreferences("com.google.firebase.auth.api.Store",
                Context.MODE_PRIVATE).getString("current", null));
        SharedPreferences prefs = loggedIn();
        // Guest sign-in turns guest_enabled off and stores en as mother language, while the learn
        // language stays unset.
        assertFalse(prefs.getBoolean("guest_enabled", true));
        assertNull(prefs.getString("learnlang", null));
        assertEquals("en", prefs.getString("motherlang", null));
        // Back at the login screen the guest option is gone.
        LoginActivity again = open(LoginActivity.class, new Intent(context(), LoginActivity.class));
        assertEquals(View.GONE, again.guestLoginButton.getVisibility());
    }

    @Test
    public void guestOptionIsHiddenWhenAWordDatabaseExists() throws Exception {
        AppHost.installProviders();
        // An empty file named word_database_x in the app's databases folder is enough to hide both
        // the guest button and orView.
        File dir = new File(context().getApplicationInfo().dataDir, "databases");
        dir.mkdirs();
        new File(dir, "word_database_x").createNewFile();

        LoginActivity login = open(LoginActivity.class, new Intent(context(), LoginActivity.class));

        assertEquals(View.GONE, login.guestLoginButton.getVisibility());
        assertEquals(View.GONE, login.orView.getVisibility());
    }

    @Test
    @Config(shadows = TestUserBuild.class)
    public void testUserBuildSignsInTheStoredAccountOnlyWithItsPassword() throws Exception {
        AppHost.installProviders();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        LoginActivity withoutAccount = open(LoginActivity.class, new Intent(context(), LoginActivity.class));
        // Without a stored account, the test-user build starts no screen.
        assertNull(AppHost.nextStarted(withoutAccount));
        assertNull(auth.f);

        // An account is created with email and password, and idle lets its task finish before uid
        // is read.
        auth.createUserWithEmailAndPassword("qa.account@mail.example", "TEST_PASSWORD_PLACEHOLDER");
        idle();
        String uid = auth.f.v1();
        auth.e();
        LoginActivity login = open(LoginActivity.class, new Intent(context(), LoginActivity.class));

        // With the account stored, the login screen goes on to the language selector by itself.
        assertEquals(LanguageSelector.class.getName(), AppHost.nextStarted(login).getComponent().getClassName());
        assertEquals(uid, auth.f.v1());
        assertFalse(auth.f.w1());
    }

    @Test
    public void googleAccountFromTheSignInScreenSignsInANamedUserAndACancelShowsTheFormAgain() throws Exception {
        LoginActivity login = startApp();

        // The first press is cancelled: nothing starts and the form comes back in place of the
        // progress view.
        ShadowActivity.IntentForResult cancelled = pressGoogle(login);
        shadowOf(login).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(AppHost.nextStarted(login));
        assertNull(FirebaseAuth.getInstance().f);
        assertEquals(View.VISIBLE, login.loginForm.getVisibility());
        assertEquals(View.GONE, login.progressForm.getVisibility());

        ShadowActivity.IntentForResult request = pressGoogle(login);
        assertEquals(9001, request.requestCode);
        // The second press is answered with an account whose ID token carries subject g-1.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, googleResult("g-1", "Ann"));
        idle();

        assertEquals(LanguageSelector.class.getName(), AppHost.nextStarted(login).getComponent().getClassName());
        f_2 user = FirebaseAuth.getInstance().f;
        assertFalse(user.w1());
        assertEquals("google.com", user.t1().get(1).j1());
        assertEquals("Ann", user.t1().get(0).c1());
    }

    @Test
    public void facebookTokenFromTheLoginScreenSignsInTheSameNamedUserEachTime() throws Exception {
        LoginActivity login = startApp();

        // Each call answers with a new token for the same Facebook user id, fb-user-1, so the
        // second sign-in lands on the same user as the first.
        facebookAnswers(login, "fb-token-1");
        assertEquals(LanguageSelector.class.getName(), AppHost.nextStarted(login).getComponent().getClassName());
        f_2 user = FirebaseAuth.getInstance().f;
        assertEquals("facebook.com", user.t1().get(1).j1());
        facebookAnswers(login, "fb-token-2");
        assertEquals(user.v1(), FirebaseAuth.getInstance().f.v1());
    }

    @Test
    public void linkingAGuestKeepsTheUidAndMarksTheGuestsCategories() throws Exception {
        // A signed-in guest with one category; both languages are then stored so MainActivity has
        // them.
        String guest = guestWithACategory();
        loggedIn().edit().putString(context().getString(R.string.learnlang), "es")
                .putString(context().getString(R.string.motherlang), "en").commit();
        // setup drives MainActivity through create, start and resume, and idle then runs what it
        // posted.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class)).setup();
        idle();
        // The sign-in text on the main screen starts the login screen that links the account.
        main.get().signInText.performClick();

        LoginActivity login = linkWithGoogle(AppHost.nextStarted(main.get()), "g-2", "Bob");

        f_2 user = FirebaseAuth.getInstance().f;
        // Linking keeps the value the guest had, as returned by guestWithACategory, rather than
        // making a new user.
        assertEquals(guest, user.v1());
        assertFalse(user.w1());
        assertTrue(login.isFinishing());
        // After linking, the stored category carries the Google display name in label and the
        // guest's value in sourceText.
        CategoryEntry category = CategoryRepository.getInstance(login).categoryDao.getAll().get(0);
        assertEquals("Bob", category.label);
        assertEquals(guest, category.sourceText);
        // Pausing and resuming the main screen refreshes it: the sign-in text hides and the
        // account's name shows.
        main.pause().resume();
        assertEquals(View.GONE, main.get().signInText.getVisibility());
        assertEquals("Bob", main.get().userNameText.getText().toString());
    }

    @Test
    public void linkingAnAccountOfAnotherUserSignsItInAndRenamesTheGuestsDatabase() throws Exception {
        AppHost.installProviders();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.d(new e9.i_2("g-3", null));
        idle();
        String owner = auth.f.v1();
        auth.e();
        // The guest is created after owner was recorded, with a category so that the guest's
        // database exists.
        String guest = guestWithACategory();

        // With close_after_login set, the login screen is expected to finish after linking, as the
        // last assertion checks.
        LoginActivity login = linkWithGoogle(new Intent(context(), LoginActivity.class)
                .putExtra("close_after_login", true), "g-3", "Cy");

        // Google subject g-3 already belongs to owner, so linking signs owner in instead of
        // keeping the guest.
        assertEquals(owner, auth.f.v1());
        File dir = new File(context().getApplicationInfo().dataDir, "databases");
        // The guest's word database file is renamed to owner's name: the new file exists and the
        // old one is gone.
        assertTrue(new File(dir, "word_database_" + owner).exists());
        assertFalse(new File(dir, "word_database_" + guest).exists());
        assertTrue(login.isFinishing());
    }

    @Test
    public void legalTextLinksOpenThePrivacyPolicyAndTheTerms() throws Exception {
        LoginActivity login = startApp();
        TextView legal = login.findViewById(R.id.legal_accept_txt);
        // The legal text holds exactly two LegalLinkSpans, the first for the privacy policy and
        // the second for the terms.
        LegalLinkSpan[] links = ((Spanned) legal.getText()).getSpans(0, legal.length(), LegalLinkSpan.class);
        assertEquals(2, links.length);

        // Each click opens a dialog whose WebView loads a page from the app's assets.
        links[0].onClick(legal);
        assertEquals("file:///android_asset/Privacy_policy.html", shownPage());
        links[1].onClick(legal);
        assertEquals("file:///android_asset/Terms_of_use.html", shownPage());
    }

    /** A build with R.bool.test_user set, as the QA build has it. */
    @Implements(Resources.class)
    public static class TestUserBuild extends ShadowResources {
        @RealObject
        private Resources real;

        @Implementation
        protected boolean getBoolean(int id) {
            // Only test_user is forced true; every other id goes through the @Direct reflector to
            // the real Resources.getBoolean, which calling real.getBoolean here would not reach,
            // since the shadow intercepts that call.
            return id == R.bool.test_user || reflector(ResourcesReflector.class, real).getBoolean(id);
        }
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        boolean getBoolean(int id);
    }

    /** The launcher of a fresh install opens the login screen. */
    private static LoginActivity startApp() throws Exception {
        AppHost.installProviders();
        // The launcher is started as the system would for a home-screen tap, with ACTION_MAIN and
        // CATEGORY_LAUNCHER.
        launcherActivity launcher = open(launcherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return open(LoginActivity.class, AppHost.nextStarted(launcher));
    }

    /** Presses the Google button; gives the sign-in screen's intent, which the app starts for a result. */
    private static ShadowActivity.IntentForResult pressGoogle(LoginActivity login) {
        login.findViewById(R.id.google_sign_in_button).performClick();
        // Reads the plain started-screen record once, so later nextStarted checks in a test do not
        // see the sign-in screen's intent.
        AppHost.nextStarted(login);
        // The intent that went out for a result, with its request code, is what the test answers.
        return shadowOf(login).getNextStartedActivityForResult();
    }

    /** Presses the Facebook button; Facebook's login screen answers with a token of one person. */
    private static void facebookAnswers(LoginActivity login, String token) {
        login.findViewById(R.id.facebook_sign_in_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(64206, started.requestCode);
        // The login screen's own request is taken back out of the started intent, so the answer
        // matches its application id and permissions.
        LoginClient.Request request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")
                .getParcelable("request");
        // fb-user-1 is fixed for every token, which makes repeated answers come from one person.
        AccessToken answer = new AccessToken(token, request.getApplicationId(), "fb-user-1",
                request.getPermissions(), null, null, null, null, null, null);
        // Wrapped as the token result the login screen reads under its result key.
        Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result",
                LoginClient.Result.createTokenResult(request, answer));
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, data);
        idle();
    }

    /** What the Google sign-in screen hands back: the account with an ID token naming the user. */
    private static Intent googleResult(String subject, String name) throws Exception {
        // For subject g-1 the claims begin {"sub":"g-1", …}. Only the middle part of the token is
        // this JSON, base64url-encoded without padding, between the fixed segments h and s.
        String claims = "{\"sub\":\"" + subject + "\",\"name\":\"" + name + "\"}";
        String idToken = "h." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".s";
        // The account is created from a JSON string holding the subject as id, that token, the
        // display name and an expiration time of 0.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"" + subject + "\",\"tokenId\":\""
                + idToken + "\",\"displayName\":\"" + name + "\",\"expirationTime\":\"0\","
                + "\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}");
        // Put under googleSignInAccount, the extra the Google sign-in result uses for the account.
        return new Intent().putExtra("googleSignInAccount", account);
    }

    /** A guest who picked languages and has one category (the guest's database exists). */
    private static String guestWithACategory() throws Exception {
        AppHost.installProviders();
        // The guest is an anonymous Firebase user, and idle lets the sign-in task finish before
        // the category is stored.
        FirebaseAuth.getInstance().signInAnonymously();
        idle();
        CategoryEntry category = new CategoryEntry();
        category.extId = "c1";
        category.translation = "Trips";
        // blockingAwait makes sure the insert has completed before the method returns.
        CategoryRepository.getInstance(context()).categoryDao.insertAll(Collections.singletonList(category))
                .blockingAwait();
        return FirebaseAuth.getInstance().f.v1();
    }

    /** The login screen that MainActivity's sign-in link opens to link the account; Google answers. */
    private static LoginActivity linkWithGoogle(Intent toLogin, String subject, String name) throws Exception {
        LoginActivity login = open(LoginActivity.class, toLogin);
        // Presses Google and at once answers the pending request with the built account.
        shadowOf(login).receiveResult(pressGoogle(login).intent, Activity.RESULT_OK, googleResult(subject, name));
        idle();
        return login;
    }

    private static String shownPage() {
        // The latest dialog must hold the webview; its last loaded URL is the page shown.
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        assertNotNull(page);
        return shadowOf(page).getLastLoadedUrl();
    }

    private static SharedPreferences loggedIn() {
        return context().getSharedPreferences("logged_in", Context.MODE_PRIVATE);
    }

    /** Starts the screen as the system would for this intent, and runs what it posted. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what the app posted to the main thread (the Auth stand-in completes its tasks there). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
