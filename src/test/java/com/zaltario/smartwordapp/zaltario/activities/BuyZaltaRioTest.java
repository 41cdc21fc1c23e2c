/*
 * Tests the Plus subscription path under Robolectric: where the buy screen is offered, how it
 * pages and prices its plans, and how a held purchase is shown and remembered.
 * BillingService.setTestAnswer sets what the billing stub hands back, with plan details as its
 * first list and purchases as its second. The @After reset empties both lists, so each test starts
 * unpaid. Screens are reached the app's way through userAtMain, and flags are written to the
 * preferences file named by logged_in.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingService;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.dialogs.EarnEnergyDialog;
import billing.BillingResults;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BuyZaltaRioTest {

    /**
     * The application context is enough for strings, preferences and intents, so none of these
     * need a running activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void unpaidAgain() {
        // This runs after every test, whether it passes or fails, so a purchase set in one test
        // can't leave the next one paid.
        BillingService.setTestAnswer(Collections.emptyList(), Collections.emptyList());
    }

    @Test
    public void buyButtonAndLoopOfferOpenPlansThatPageThroughUnpaid() throws Exception {
        MainActivity main = AppHost.launch(MainActivity.class, userAtMain());
        assertEquals(View.VISIBLE, main.buyButton.getVisibility());
        assertEquals(View.GONE, main.plusLogo.getVisibility());
        main.findViewById(R.id.buy_sw_btn).performClick();

        BuyZaltaRio buy = AppHost.launch(BuyZaltaRio.class, AppHost.nextStarted(main));
        List<Integer> pages = new ArrayList<>();
        // Six samples are taken three seconds apart, with the first read before any idling. The
        // expected 0,1,2,3,4,0 shows the pager moves one page every three seconds and wraps back
        // to 0 after the fifth page.
        for (int i = 0; i < 6; i++) {
            pages.add(buy.viewPager.getCurrentItem());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 0), pages);
        assertEquals(View.GONE, buy.progressView.getVisibility());
        assertEquals(View.VISIBLE, buy.plansView.getVisibility());
        // With the empty answer left by @After no plans arrive, so the notice reads
        // billing_unavailable and paynow stays disabled.
        assertEquals(context.getString(R.string.billing_unavailable), buy.subscriptionNotice.getText().toString());
        assertFalse(buy.findViewById(R.id.paynow).isEnabled());

        // Setting user_has_finished_once to true and loop_open_count to 2 puts WordLoop in the
        // state that the comment below relies on.
        prefs().edit().putBoolean(context.getString(R.string.user_has_finished_once), true)
                .putInt(context.getString(R.string.loop_open_count), 2).commit();
        ActivityController<WordLoop> loop = Robolectric.buildActivity(WordLoop.class, new Intent(context, WordLoop.class)).setup();
        AppHost.settle();
        // The third open's interstitial finds no ad, so the next resume offers Plus
        loop.pause().resume();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_sw_btn).performClick();
        // The dialog's buy button must start BuyZaltaRio and also finish the loop screen.
        assertEquals(BuyZaltaRio.class.getName(), AppHost.nextStarted(loop.get()).getComponent().getClassName());
        assertTrue(loop.get().isFinishing());
    }

    /** The purchases that MainActivity's sync finds decide plus on the screens that read the stored flag, WordLoop's here. */
    @Test
    public void aHeldSubscriptionIsShownAndRememberedForTheOtherScreens() throws Exception {
        // MainActivity is kept as a controller so it can be paused and resumed later, and that
        // resume is what reruns its purchase sync.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, userAtMain()).setup();
        AppHost.settle();
        // Zero energy points make WordLoop open EarnEnergyDialog and pause, which is the unpaid
        // baseline for the later check.
        prefs().edit().putBoolean(context.getString(R.string.user_has_finished_once), true)
                .putInt(context.getString(R.string.energy_points), 0).commit();
        WordLoop loop = AppHost.launch(WordLoop.class, new Intent(context, WordLoop.class));
        assertTrue(ShadowDialog.getLatestDialog() instanceof EarnEnergyDialog);
        assertTrue(loop.paused);

        // A purchase in state 0 is the same case that the last test expects to close the buy
        // screen.
        BillingService.setTestAnswer(Collections.emptyList(), Collections.singletonList(purchase(0)));
        main.pause().resume();
        AppHost.settle();
        assertEquals(View.VISIBLE, main.get().plusLogo.getVisibility());
        assertEquals(View.GONE, main.get().buyButton.getVisibility());
        // A fresh WordLoop reads the stored flag. With Plus it is not paused, hides its energy
        // count and adds nothing to loopLayout.
        loop = AppHost.launch(WordLoop.class, new Intent(context, WordLoop.class));
        assertFalse(loop.paused);
        assertEquals(View.GONE, loop.energyPoints.getVisibility());
        assertEquals(0, loop.loopLayout.getChildCount());

        // Without a billing connection the remembered state stands.
        new PurchaseStateListener(main.get()).a(BillingResults.SERVICE_UNAVAILABLE);
        assertEquals(View.VISIBLE, main.get().plusLogo.getVisibility());
    }

    @Test
    public void storeAnswerShowsPricesButPayingEndsUnpaid() throws Exception {
        // Three plans are answered, and their prices are shown verbatim from the JSON, comma
        // decimals and euro sign included.
        BillingService.setTestAnswer(Arrays.asList(plan("plus_1_month", "1,99 €"), plan("plus_3_months", "4,99 €"),
                plan("plus_12_months", "14,99 €")), Collections.emptyList());
        BuyZaltaRio buy = AppHost.launch(BuyZaltaRio.class, new Intent(context, BuyZaltaRio.class));
        assertEquals("1,99 € 4,99 € 14,99 €", buy.month1Price.getText() + " " + buy.month3Price.getText() + " " + buy.month12Price.getText());
        // With no plan tapped, the notice describes the 12-month plan, as
        // format(subscription_notice, "14,99 €", "12"). Tapping the 3-month plan rewrites it with
        // "4,99 €" and "3".
        assertEquals(String.format(context.getString(R.string.subscription_notice), "14,99 €", "12"), buy.subscriptionNotice.getText().toString());
        buy.findViewById(R.id.buy_3month).performClick();
        assertEquals(String.format(context.getString(R.string.subscription_notice), "4,99 €", "3"), buy.subscriptionNotice.getText().toString());

        // The test learns that the purchase was turned down only from the BillingClient log line,
        // and the screen must stay open afterwards.
        buy.findViewById(R.id.paynow).performClick();
        AppHost.settle();
        assertTrue(loggedByBilling("Unable to buy item, Error response code: 3"));
        assertFalse(buy.isFinishing());
    }

    @Test
    public void payingNeedsEveryPlanAnswered() throws Exception {
        // Only two of the three plans are answered. The 3-month price still shows, but paying for
        // the 1-month plan never reaches the log line for building a buy intent.
        BillingService.setTestAnswer(Arrays.asList(plan("plus_1_month", "1,99 €"), plan("plus_3_months", "4,99 €")),
                Collections.emptyList());
        BuyZaltaRio buy = AppHost.launch(BuyZaltaRio.class, new Intent(context, BuyZaltaRio.class));
        assertEquals("4,99 €", buy.month3Price.getText().toString());
        buy.findViewById(R.id.buy_1month).performClick();
        buy.findViewById(R.id.paynow).performClick();
        AppHost.settle();
        assertFalse(loggedByBilling("Constructing buy intent"));
    }

    @Test
    public void heldSubscriptionClosesTheOfferButAPendingOneDoesNot() throws Exception {
        // Each launch reads the answer set just before it: with state 4 the screen must stay open,
        // and with state 0 it must finish at once.
        BillingService.setTestAnswer(Collections.emptyList(), Collections.singletonList(purchase(4)));
        assertFalse(AppHost.launch(BuyZaltaRio.class, new Intent(context, BuyZaltaRio.class)).isFinishing());
        BillingService.setTestAnswer(Collections.emptyList(), Collections.singletonList(purchase(0)));
        assertTrue(AppHost.launch(BuyZaltaRio.class, new Intent(context, BuyZaltaRio.class)).isFinishing());
    }

    private static SkuDetails plan(String id, String price) throws Exception {
        // The details are built from JSON carrying only productId, type and price, and id and
        // price are pasted in unescaped.
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"" + price + "\"}");
    }

    private static Purchase purchase(int state) throws Exception {
        // Every purchase is the acknowledged plus_1_month one with token "t"; only purchaseState
        // changes between calls.
        return new Purchase("{\"productId\":\"plus_1_month\",\"purchaseToken\":\"t\",\"purchaseState\":" + state
                + ",\"acknowledged\":true}", "");
    }

    private static boolean loggedByBilling(String text) {
        // Scans the log entries under the BillingClient tag for a substring. It returns false when
        // the tag logged nothing, so absence checks pass in that case too.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private android.content.SharedPreferences prefs() {
        return context.getSharedPreferences(context.getString(R.string.logged_in), Context.MODE_PRIVATE);
    }

    /** Guest sign-in, the languages the language screens store, and Categories' pick: the app's way to MainActivity. */
    private Intent userAtMain() throws Exception {
        // commit writes the values at once, so they are stored before Categories reads them.
        AppHost.guestLearning("de", "en").commit();
        // Level 1 is passed to Categories, and its next button then starts MainActivity. That
        // intent is returned without launching it, so callers can either launch it or build a
        // controller from it.
        Categories categories = AppHost.launch(Categories.class, new Intent(context, Categories.class)
                .putExtra(context.getString(R.string.usr_lang_lvl), 1));
        categories.nextButton.performClick();
        return AppHost.nextStarted(categories);
    }
}
