/*
 * Shows a subscription paywall: a pager that cycles five feature pages on a timer, three plan
 * tiles and a pay button that starts a Play Billing purchase. Each onResume builds a new
 * BillingSetup. When its setup callback reports code 0, a TaskHandler-backed Single runs on the io
 * scheduler, and its Boolean, delivered on the main thread, either closes the screen or starts a
 * "subs" details query for the ids in R.array.plans_ids. Plan taps set selectedPlan and read
 * skuDetailsById through getSelectedSkuDetails, so Pay and the notice text only work once that map
 * is filled. Pay builds the buy-intent request inline, waits up to 5000 ms for a bundle and starts
 * ProxyBillingActivity with it, while u acknowledges completed purchases.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import adapters.PagesAdapter;

import app.billing.BillingSetup;
import app.billing.Logger2;

import callbacks.AcknowledgeCallback;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.rd.PageIndicatorView;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.enums.Plans;

import e2.f_2;
import e2.h_2;
import e2.m_2;
import e2.n_2;
import e2.p_2;

import androidx.appcompat.app.AppCompatActivity;

import app.signals.x5_2;

import app.tasks.TaskHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the close button, the three plan tiles and Pay, all registered
 * in onCreate, and implements u for purchase results.
 */
public class BuyZaltaRio extends AppCompatActivity implements View.OnClickListener, h_2 {

    public static final int INITIAL_PAGE = 0;

    public View oneMonthView, threeMonthView, twelveMonthView;
    public TextView month1Price, month3Price, month12Price, discountPlanLabel, subscriptionNotice;
    public Handler handler;
    /**
     * Index of the page the auto-scroll runnable shows next; it wraps to 0 at the adapter's page
     * count.
     */
    public int pageIndex = 0;
    public ViewPager viewPager;

    public x5_2 purchaseListener;
    public Logger2 logger;
    public View plansView, progressView;
    /**
     * Defaults to the twelve-month plan, so Pay without tapping a tile buys the item for
     * planIds.get(2) once details are loaded.
     */
    public Plans selectedPlan = Plans.TWELVE_MONTHS;
    /**
     * Set from R.array.plans_ids when the purchased check returns false. getSelectedSkuDetails
     * reads positions 0, 1 and 2 for one, three and twelve months, so the array needs at least
     * three ids in that order or get throws IndexOutOfBoundsException.
     */
    public List<String> planIds;
    /**
     * Created empty in onCreate and keyed by plan id; getSelectedSkuDetails ignores it until it
     * holds at least as many entries as Plans has values.
     */
    public Map<String, SkuDetails> skuDetailsById;
    /**
     * Replaced on every onResume. onBackPressed, the close button and a true purchased check each
     * call endConnection on the current instance.
     */
    public BillingSetup billingManager;

    /**
     * Maps selectedPlan to a fixed index in planIds and looks that id up in the map. If Plans had
     * three values and only two details were loaded, this returns null even for a plan whose
     * details are present; an id missing from the map also yields null.
     */
    public final SkuDetails getSelectedSkuDetails() {
        if (planIds != null && skuDetailsById != null && skuDetailsById.size() >= Plans.values().length) {
            switch (selectedPlan) {
                case ONE_MONTH:
                    return skuDetailsById.get(planIds.get(0));
                case THREE_MONTHS:
                    return skuDetailsById.get(planIds.get(1));
                case TWELVE_MONTHS:
                    return skuDetailsById.get(planIds.get(2));
            }
        }
        // Reached when either collection is unset, the size guard fails, or selectedPlan is a
        // value the switch does not cover.
        return null;
    }

    /**
     * Each plan click calls this first and then marks its own tile, so exactly one tile, plus the
     * discount label for the twelve-month plan, ends up selected.
     */
    public final void resetPlanSelection() {
        oneMonthView.setBackground(getDrawable(R.drawable.item_unselected_bg));
        threeMonthView.setBackground(getDrawable(R.drawable.item_unselected_bg));
        twelveMonthView.setBackground(getDrawable(R.drawable.item_unselected_bg));
        discountPlanLabel.setBackground(getDrawable(R.drawable.discount_plan_label_unselected));
    }

    /**
     * Inflates with a null root, so the view comes back unattached and can be handed to the pager
     * adapter.
     */
    public final View inflatePage(int resId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the inflater service is unavailable, a blank View takes the page's slot so the page
        // list keeps its length.
        if (inflater != null)
            return inflater.inflate(resId, null);
        else
            return new View(this);
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first; the billing connection is ended afterwards.
        super.onBackPressed();
        billingManager.endConnection();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Ends the billing connection before finishing, matching what onBackPressed does.
        if (id == R.id.close_btn) {
            billingManager.endConnection();
            finish();
        } else if (id == R.id.buy_1month) {
            selectedPlan = Plans.ONE_MONTH;
            resetPlanSelection();
            oneMonthView.setBackground(getDrawable(R.drawable.item_selected_bg));

            // The notice updates only when this plan's details are available; otherwise the
            // previous text stays. It is formatted with skuDetails.a() and the month count as a
            // string.
            SkuDetails skuDetails = getSelectedSkuDetails();
            if (skuDetails != null) {
                subscriptionNotice.setText(String.format(this.getString(R.string.subscription_notice), skuDetails.a(), "1"));
            }
        } else if (id == R.id.buy_3month) {
            selectedPlan = Plans.THREE_MONTHS;
            resetPlanSelection();
            threeMonthView.setBackground(getDrawable(R.drawable.item_selected_bg));

            SkuDetails skuDetails = getSelectedSkuDetails();
            if (skuDetails != null) {
                subscriptionNotice.setText(String.format(this.getString(R.string.subscription_notice), skuDetails.a(), "3"));
            }
        } else if (id == R.id.buy_12month) {
            selectedPlan = Plans.TWELVE_MONTHS;
            resetPlanSelection();
            twelveMonthView.setBackground(getDrawable(R.drawable.item_selected_bg));
            discountPlanLabel.setBackground(getDrawable(R.drawable.discount_plan_label));

            SkuDetails skuDetails = getSelectedSkuDetails();
            if (skuDetails != null) {
                subscriptionNotice.setText(String.format(this.getString(R.string.subscription_notice), skuDetails.a(), "12"));
            }
        } else if (id == R.id.paynow) {
            // Pay does nothing while getSelectedSkuDetails returns null, for example before plan
            // details are loaded.
            SkuDetails skuDetails = getSelectedSkuDetails();
            if (skuDetails != null) {
                // The BillingSetup's context must be an Activity, or this cast throws
                // ClassCastException. That Activity's intent supplies PROXY_PACKAGE and it starts
                // ProxyBillingActivity below.
                Activity myActivity = (Activity) billingManager.context;
                BillingClient myBillingClient = billingManager.billingClient;
                // Holds the one selected item. The checks that follow are written for any list;
                // with one non-null element none of them throw, and the multi-item checks are
                // skipped.
                ArrayList<SkuDetails> input_mySkuDetails = new ArrayList<SkuDetails>();
                input_mySkuDetails.add(skuDetails);
                if (input_mySkuDetails.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                int input_mySkuDetailsSize = input_mySkuDetails.size();
                for (int i = 0; i < input_mySkuDetailsSize; i++) {
                    if (input_mySkuDetails.get(i) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                // For several items, every c() and d() must match the first item's, unless either
                // c() equals play_pass_subs.
                if (input_mySkuDetails.size() > 1) {
                    String mySkuType = ((SkuDetails)input_mySkuDetails.get(0)).c();
                    int input_mySkuDetailsSize3 = input_mySkuDetails.size();
                    for (int i = 0; i < input_mySkuDetailsSize3; i++) {
                        SkuDetails skuDetails3 = (SkuDetails)input_mySkuDetails.get(i);
                        if (!mySkuType.equals("play_pass_subs") && !skuDetails3.c().equals("play_pass_subs") && !mySkuType.equals(skuDetails3.c())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }

                    String myPackageName = ((SkuDetails)input_mySkuDetails.get(0)).d();
                    int input_mySkuDetailsSize4 = input_mySkuDetails.size();
                    for (int i = 0; i < input_mySkuDetailsSize4; i++) {
                        SkuDetails skuDetails4 = (SkuDetails)input_mySkuDetails.get(i);
                        if (!mySkuType.equals("play_pass_subs") && !skuDetails4.c().equals("play_pass_subs") && !myPackageName.equals(skuDetails4.d())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }

                // Request fields: f holds the items, a is true when the first item's d() is
                // non-empty, and every other field is left null, zero or false.
                e2.e_2 myBillingFlowPara = new e2.e_2();
                myBillingFlowPara.f             = input_mySkuDetails;
                myBillingFlowPara.a             = !((SkuDetails)input_mySkuDetails.get(0)).d().isEmpty();
                myBillingFlowPara.b             = null;
                myBillingFlowPara.c             = null;
                myBillingFlowPara.d             = null;
                myBillingFlowPara.e             = 0;
                myBillingFlowPara.g             = false;

                BillingClientImpl clientIntent;

                clientIntent = (BillingClientImpl) myBillingClient;

                // When clientIntent.a() returns false, m_2.l is passed to clientIntent.c and
                // nothing is launched.
                if (!clientIntent.a()) {
                    clientIntent.c(m_2.l);

                }else {
                    String newAppleParentheses = "";
                    // Works on a copy of the item list; the first item supplies the type string
                    // and is the item passed to the request objects below.
                    ArrayList<SkuDetails> v2InputSkuDetails = new ArrayList<>(myBillingFlowPara.f);
                    boolean mCrk = false;
                    SkuDetails vcrk = (SkuDetails)v2InputSkuDetails.get(0);
                    String crkAskType = ((SkuDetails)v2InputSkuDetails.get(0)).c();
                    // A "subs" item needs clientIntent.h; without it m_2.n is reported and the
                    // flow stops.
                    if (crkAskType.equals("subs") && !clientIntent.h) {
                        x6.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                        clientIntent.c(m_2.n);

                    }else {
                        // Any non-default extra field marks the request as needing extra-parameter
                        // support. With the fields set above only a can be true, so a first item
                        // with a non-empty d() needs clientIntent.j, otherwise m_2.g is reported.
                        if (myBillingFlowPara.g || myBillingFlowPara.b != null || myBillingFlowPara.d != null || myBillingFlowPara.e != 0 || myBillingFlowPara.a) {
                            mCrk = true;
                        }

                        if (mCrk && !clientIntent.j) {
                            x6.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                            clientIntent.c(m_2.g);

                        } else if (v2InputSkuDetails.size() > 1 && !clientIntent.o) {
                            x6.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                            clientIntent.c(m_2.o);
                        }else {
                            String myBytes;
                            int i;
                            // Joins each item's String.valueOf text with ", " between entries, so
                            // two items give "A, B". The result is used only in log lines.
                            for (i = 0; i < v2InputSkuDetails.size(); ++i) {
                                myBytes = String.valueOf(newAppleParentheses);
                                String skuText = String.valueOf(v2InputSkuDetails.get(i));
                                newAppleParentheses = (new StringBuilder(myBytes.length() + skuText.length())).append(myBytes).append(skuText).toString();
                                if (i < v2InputSkuDetails.size() - 1) {
                                    newAppleParentheses = String.valueOf(newAppleParentheses).concat(", ");
                                }
                            }

                            myBytes = crkAskType;
                            // These lengths only pre-size the builder: 41 is the length of
                            // "Constructing buy intent for " (28) plus ", item type: " (13).
                            i = String.valueOf(newAppleParentheses).length();
                            int kisQ = myBytes.length();
                            x6.a_2.e("BillingClient", (new StringBuilder(41 + i + kisQ)).append("Constructing buy intent for ").append(newAppleParentheses).append(", item type: ").append(myBytes).toString());
                            Future mLhsCurrencyIcon;
                            // With clientIntent.j a full extras bundle is built and sent through
                            // e2.t_2. Without it e2.p_2 gets only the client, the first item and
                            // the type.
                            if (clientIntent.j) {
                                // mCrk is reused to hold clientIntent.k. Together with
                                // clientIntent.p it decides enablePendingPurchases, and it also
                                // chooses the version value when the first branch there does not
                                // apply.
                                mCrk = clientIntent.k;
                                boolean isBinder = clientIntent.p;
                                // Extras passed along with the buy intent request
                                Bundle mAddresses = e2.b_2.a("playBillingLibraryVersion", clientIntent.b);
                                int otherFlowPara = myBillingFlowPara.e;
                                if (otherFlowPara != 0) {
                                    mAddresses.putInt("prorationMode", otherFlowPara);
                                }

                                if (!TextUtils.isEmpty(myBillingFlowPara.b)) {
                                    mAddresses.putString("accountId", myBillingFlowPara.b);
                                }

                                if (!TextUtils.isEmpty(myBillingFlowPara.d)) {
                                    mAddresses.putString("obfuscatedProfileId", myBillingFlowPara.d);
                                }

                                if (myBillingFlowPara.g) {
                                    mAddresses.putBoolean("vr", true);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    mAddresses.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                }

                                if (!TextUtils.isEmpty(myBillingFlowPara.c)) {
                                    mAddresses.putString("oldSkuPurchaseToken", myBillingFlowPara.c);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    mAddresses.putString("oldSkuPurchaseId", null);
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    mAddresses.putString("paymentsPurchaseParams", null);
                                }

                                // Added only when clientIntent.k and clientIntent.p are both true.
                                if (mCrk && isBinder) {
                                    mAddresses.putBoolean("enablePendingPurchases", true);
                                }

                                // Four parallel lists get one entry per item, in list order, and
                                // each has a flag recording whether any item gave a non-empty or
                                // non-zero value; a list is sent only when its flag is set. The
                                // token list instead skips empty values, so it can be shorter than
                                // the item list.
                                ArrayList<String> productsDetailsSize = new ArrayList<>();
                                ArrayList<String> subscriptionNamespaceGravityEast = new ArrayList<>();
                                ArrayList<String> hasUpdateItemsCurrency = new ArrayList<>();
                                ArrayList<Integer> subscriptionT = new ArrayList<>();
                                ArrayList<String> itemsM = new ArrayList<>();
                                boolean hideAdsNotifyStatic = false;
                                boolean subscriptionState= false;
                                int itemLeftCount = 0;
                                boolean left_item = false;
                                int i_d = 0;

                                for(int family = v2InputSkuDetails.size(); i_d < family; ++i_d) {
                                    SkuDetails i_goodsC = (SkuDetails)v2InputSkuDetails.get(i_d);
                                    // Reads the item's JSON field b. A missing key gives an empty
                                    // string from optString, so that item adds no token.
                                    if (!i_goodsC.b.optString("skuDetailsToken").isEmpty()) {
                                        productsDetailsSize.add(i_goodsC.b.optString("skuDetailsToken"));
                                    }

                                    String goodsExceedNumber = i_goodsC.a;
                                    String slotC = "";

                                    // offer_id_token is parsed from the item's raw string a.
                                    // Invalid JSON leaves it empty rather than failing the
                                    // purchase.
                                    try {
                                        slotC = (new JSONObject(goodsExceedNumber)).optString("offer_id_token");
                                    } catch (JSONException e) {
                                    }

                                    String hasUpdateLeftItems = i_goodsC.b.optString("offer_id");
                                    int isExceedNumber = i_goodsC.b.optInt("offer_type");
                                    String hasUpdateSlot = i_goodsC.b.optString("serializedDocid");
                                    subscriptionNamespaceGravityEast.add(slotC);
                                    hideAdsNotifyStatic |= !TextUtils.isEmpty(slotC);
                                    hasUpdateItemsCurrency.add(hasUpdateLeftItems);
                                    subscriptionState |= !TextUtils.isEmpty(hasUpdateLeftItems);
                                    subscriptionT.add(isExceedNumber);
                                    // itemLeftCount works as a flag: any non-zero offer_type sets
                                    // it to 1, and it stays 1 for the rest of the loop.
                                    itemLeftCount |= isExceedNumber != 0 ? 1 : 0;
                                    left_item|= !TextUtils.isEmpty(hasUpdateSlot);
                                    itemsM.add(hasUpdateSlot);
                                }

                                if (!productsDetailsSize.isEmpty()) {
                                    mAddresses.putStringArrayList("skuDetailsTokens", productsDetailsSize);
                                }

                                // Offer id tokens need clientIntent.m; without it m_2.h is
                                // reported and onClick returns before any request is submitted.
                                if (hideAdsNotifyStatic) {
                                    if (!clientIntent.m) {
                                        clientIntent.c(m_2.h);
                                        return;
                                    }

                                    mAddresses.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", subscriptionNamespaceGravityEast);
                                }

                                if (subscriptionState) {
                                    mAddresses.putStringArrayList("SKU_OFFER_ID_LIST", hasUpdateItemsCurrency);
                                }

                                if (itemLeftCount != 0) {
                                    mAddresses.putIntegerArrayList("SKU_OFFER_TYPE_LIST", subscriptionT);
                                }

                                if (left_item) {
                                    mAddresses.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", itemsM);
                                }

                                // i_d is reused as a flag. It is 1 only when the first item's d()
                                // is non-empty and skuPackageName was added, and it feeds the
                                // version choice below.
                                i_d = 0;
                                if (!TextUtils.isEmpty(vcrk.d())) {
                                    mAddresses.putString("skuPackageName", vcrk.d());
                                    i_d = 1;
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    mAddresses.putString("accountName", null);
                                }

                                // Items after the first go into additionalSkus and
                                // additionalSkuTypes from their b() and c(). The first item
                                // reaches the request through vcrk instead.
                                if (v2InputSkuDetails.size() > 1) {
                                    ArrayList<String> forward = new ArrayList<>(v2InputSkuDetails.size() - 1);
                                    ArrayList<String> forward_list = new ArrayList<>(v2InputSkuDetails.size() - 1);

                                    for(int compensationNum = 1; compensationNum < v2InputSkuDetails.size(); ++compensationNum) {
                                        forward.add(((SkuDetails)v2InputSkuDetails.get(compensationNum)).b());
                                        forward_list.add(((SkuDetails)v2InputSkuDetails.get(compensationNum)).c());
                                    }

                                    mAddresses.putStringArrayList("additionalSkus", forward);
                                    mAddresses.putStringArrayList("additionalSkuTypes", forward_list);
                                }

                                // A PROXY_PACKAGE extra on the launching Activity's intent is
                                // forwarded along with that package's versionName. When
                                // PackageManager cannot find the package, the literal "package not
                                // found" is sent instead.
                                if (!TextUtils.isEmpty(myActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String mlhElementName = myActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                                    mAddresses.putString("proxyPackage", mlhElementName);

                                    try {
                                        mAddresses.putString("proxyPackageVersion", clientIntent.e.getPackageManager().getPackageInfo(mlhElementName, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        mAddresses.putString("proxyPackageVersion", "package not found");
                                    }
                                }

                                int verLhsC;
                                // Picks the integer given to e2.t_2: 15 when clientIntent.n holds
                                // and skuPackageName was set, else 9 when clientIntent.k holds,
                                // else 7 or 6 from field g. g is false here, so the last case
                                // gives 6.
                                if (clientIntent.n && i_d != 0) {
                                    verLhsC = 15;
                                }else if (clientIntent.k) {
                                    verLhsC = 9;
                                }else {
                                    verLhsC = myBillingFlowPara.g ? 7 : 6;
                                }

                                // The future returned here is awaited immediately below, so the
                                // request and the wait form one sequence inside onClick.
                                mLhsCurrencyIcon = clientIntent.e(new e2.t_2(clientIntent, verLhsC, vcrk, crkAskType, myBillingFlowPara, mAddresses), 5000L, null, clientIntent.c);

                            }else {
                                mLhsCurrencyIcon = clientIntent.e(new p_2(clientIntent, vcrk, crkAskType), 5000L, null, clientIntent.c);
                            }

                            try {
                                // Blocks the click handler's thread, which Android runs on the
                                // main thread, for up to 5000 ms while waiting for the bundle.
                                Bundle buyIntentBundle = (Bundle)mLhsCurrencyIcon.get(5000L, TimeUnit.MILLISECONDS);
                                // A non-zero code from x6.a_2.a is copied, with its message, into
                                // a new f_2 and passed to clientIntent.c instead of launching.
                                int responseCode = x6.a_2.a(buyIntentBundle, "BillingClient");
                                String responseMessage = x6.a_2.d(buyIntentBundle, "BillingClient");
                                if (responseCode != 0) {
                                    x6.a_2.f("BillingClient", (new StringBuilder(52)).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                                    f_2 errorResult = new f_2();
                                    errorResult.a = responseCode;
                                    errorResult.b = responseMessage;
                                    clientIntent.c(errorResult);
                                    return;
                                }

                                // The BUY_INTENT PendingIntent is put unchanged into an explicit
                                // intent for ProxyBillingActivity, started from the BillingSetup's
                                // Activity rather than directly from this one.
                                PendingIntent pendingIntent = (PendingIntent)buyIntentBundle.getParcelable("BUY_INTENT");


                                Intent secondActivityIntent = new Intent(myActivity, ProxyBillingActivity.class);
                                secondActivityIntent.putExtra("BUY_INTENT", pendingIntent);
                                myActivity.startActivity(secondActivityIntent);
                            } catch (TimeoutException | CancellationException e) {
                                // A timeout or cancelled wait reports m_2.m. The 68 covers the two
                                // fixed log fragments: 50 characters before the item text and 18
                                // after it.
                                int notifyItemsC = String.valueOf(newAppleParentheses).length();
                                x6.a_2.f("BillingClient", (new StringBuilder(68 + notifyItemsC)).append("Time out while launching billing flow: ; for sku: ").append(newAppleParentheses).append("; try to reconnect").toString());
                                clientIntent.c(m_2.m);
                                return;
                            } catch (Exception e) {
                                // Any other exception during the wait, response parsing or
                                // activity start reports m_2.l. The fixed text here is one
                                // character longer, hence 69.
                                int skuTextLength = String.valueOf(newAppleParentheses).length();
                                x6.a_2.f("BillingClient", (new StringBuilder(69 + skuTextLength)).append("Exception while launching billing flow: ; for sku: ").append(newAppleParentheses).append("; try to reconnect").toString());
                                clientIntent.c(m_2.l);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_smart_word);

        logger = Logger2.getInstance(this);

        purchaseListener = new x5_2(this, 7);
        // Starts empty, so plan tiles and Pay do nothing until details are stored.
        skuDetailsById = new HashMap<>();

        View closeBtn = findViewById(R.id.close_btn);
        viewPager = findViewById(R.id.viewPager);
        PageIndicatorView pageIndicator = findViewById(R.id.pageIndicatorView);
        Button paynow = findViewById(R.id.paynow);

        oneMonthView = findViewById(R.id.buy_1month);
        threeMonthView = findViewById(R.id.buy_3month);
        twelveMonthView = findViewById(R.id.buy_12month);
        month1Price = findViewById(R.id.month1_price);
        month3Price = findViewById(R.id.month3_price);
        month12Price = findViewById(R.id.month12_price);
        discountPlanLabel = findViewById(R.id.discount_plan_label);
        subscriptionNotice = findViewById(R.id.subscription_notice);
        plansView = findViewById(R.id.plans);
        progressView = findViewById(R.id.progress);

        handler = new Handler();

        // Five feature layouts become the pages, in this order; the adapter's count is what bounds
        // the auto-scroll index.
        PagesAdapter walletPetPagerAdapter = new PagesAdapter();
        ArrayList<View> pages = new ArrayList<>();
        pages.add(inflatePage(R.layout.no_ads_page));
        pages.add(inflatePage(R.layout.unlimited_food_page));
        pages.add(inflatePage(R.layout.offline_mode_page));
        pages.add(inflatePage(R.layout.more_efficient_page));
        pages.add(inflatePage(R.layout.sup_free_edu_page));
        // Clears first so the adapter holds exactly these pages, even if it started with some.
        walletPetPagerAdapter.pages.clear();
        if (!pages.isEmpty()) {
            walletPetPagerAdapter.pages.addAll(pages);
        }
        // Notify the pager and its observers that the pages changed
        walletPetPagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(walletPetPagerAdapter);

        closeBtn.setOnClickListener(this);
        oneMonthView.setOnClickListener(this);
        threeMonthView.setOnClickListener(this);
        twelveMonthView.setOnClickListener(this);
        paynow.setOnClickListener(this);

        pageIndicator.setAnimationType(zb.a_2.THIN_WORM);
        // Cycles through the feature pages every 3 seconds
        final Runnable Update = new Runnable() {
            public void run() {
                // Shows pageIndex, then advances it, wrapping at the page count; with five pages
                // the sequence is 0, 1, 2, 3, 4, 0. Each run reposts itself with a 3000 ms delay.
                viewPager.setCurrentItem(pageIndex);
                pageIndex++;
                if (pageIndex >= walletPetPagerAdapter.getCount()) pageIndex = 0;
                handler.postDelayed(this, 3000);
            }

        };
        // The first run happens at once, showing page 0; after that, each run schedules the next.
        handler.post(Update);
    }

    @Override
    public void onResume() {
        super.onResume();

        billingManager =  null;

        // Passes this activity and a callback. Only a result code of 0 in a starts the purchased
        // check; any other code leaves the plans without details.
        billingManager = new BillingSetup(this, new e2.d_2() {
            @Override
            public void a(f_2 billingResult) {
                if (billingResult.a == 0) {
                    BillingSetup billingSetup = billingManager;
                    Objects.requireNonNull(billingSetup);

                    // The TaskHandler built from billingSetup supplies the Single's Boolean. Work
                    // runs on the io scheduler and the result is observed on the main thread.
                    Single checkPurchased = Single.create(new TaskHandler(billingSetup)).subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    SingleObserver purchasedObserver = new SingleObserver() {
                        @Override
                        public void onSubscribe(Disposable d) { }

                        @Override
                        public void onSuccess(Object v) {
                            // True ends the billing connection and closes this screen.
                            if ((Boolean) v) {
                                billingManager.endConnection();
                                BuyZaltaRio.this.finish();
                            }
                            // Not purchased yet: query the subscription plans
                            else {
                                // Reloads ids from resources on every false result, replacing any
                                // earlier planIds list.
                                planIds = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.plans_ids)));
                                BillingSetup billingSetup = billingManager;
                                // myHandler wraps this activity and goes to both e2.q_2 and
                                // e2.j_2. When no future comes back, its target is read back as
                                // BuyZaltaRio.
                                TaskHandler myHandler = new TaskHandler(BuyZaltaRio.this);
                                Objects.requireNonNull(billingSetup);
                                ArrayList<String> parametersMap = new ArrayList<>(planIds);
                                BillingClientImpl muController1 = (BillingClientImpl) billingSetup.billingClient;
                                // When muController1.a() is false, e2.c_2.a receives this
                                // activity, m_2.l and a null list, and no query is sent.
                                if (!muController1.a()) {
                                    e2.c_2.a(BuyZaltaRio.this, m_2.l, null);

                                }else if (TextUtils.isEmpty("subs")) {
                                    x6.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                                    e2.c_2.a(BuyZaltaRio.this, m_2.f, null);
                                }else {
                                    // Every id must be non-empty; a blank entry in plans_ids
                                    // throws IllegalArgumentException from inside onSuccess.
                                    ArrayList<n_2> testHandlerBool = new ArrayList<>();

                                    for (String iqLhsCurrencyIcon : parametersMap) {
                                        if (TextUtils.isEmpty(iqLhsCurrencyIcon)) {
                                            throw new IllegalArgumentException("SKU must be set.");
                                        }

                                        testHandlerBool.add(new n_2(iqLhsCurrencyIcon));
                                    }

                                    // Submits the "subs" query for all ids with a 30000 ms
                                    // argument. On a null future, the client's d() result is
                                    // passed to e2.c_2.a with the handler's target activity.
                                    Future localC = muController1.e(new e2.q_2(muController1, "subs", testHandlerBool, myHandler), 30000L, new e2.j_2(myHandler), muController1.b());
                                    if (localC == null) {
                                        f_2 iqBillingToken2 = muController1.d();
                                        e2.c_2.a((BuyZaltaRio) myHandler.target, iqBillingToken2, null);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) { }
                    };
                    // If subscribing fails with anything other than a NullPointerException,
                    // Exceptions.throwIfFatal rethrows fatal errors first. Other errors are
                    // wrapped in a new NullPointerException with the original as cause.
                    Objects.requireNonNull(purchasedObserver, "observer is null");
                    // Deliver the result on the main thread scheduler
                    try {
                        checkPurchased.observeOn(mainScheduler).subscribe(purchasedObserver);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        NullPointerException subscribeError = new NullPointerException("subscribeActual failed");
                        subscribeError.initCause(e);
                        throw subscribeError;
                    }
                }
            }

            @Override
            public void b() { }
        }, this);
    }

    /**
     * Code 0 with a non-null list handles each purchase in turn. Code 0 with a null list falls
     * through to the last branch and is logged as an error with code 0.
     */
    @Override
    public void u(f_2 billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                BillingSetup billingSetup = billingManager;
                Objects.requireNonNull(billingSetup);
                // A purchase state of 4 means the purchase is still pending
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;

                // purchaseState is 2 only when the JSON value is 4. A missing value defaults to 1
                // and is handled like a completed purchase, while state 2 purchases are skipped
                // entirely.
                if (purchaseState == 1) {
                    // Logs purchase.a through the setup's store before the acknowledgement check,
                    // so already acknowledged purchases are logged too.
                    billingSetup.store.logInfo("Billing", purchase.a);
                    // A missing acknowledged field defaults to true, so only purchases explicitly
                    // marked false are acknowledged.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        JSONObject purchaseJson = purchase.c;
                        // Prefers token, then purchaseToken. JSONObject.optString returns an empty
                        // string for a missing key, and an empty token is caught by the isEmpty
                        // check below.
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        e2.a_2 params = new e2.a_2();
                        params.a = purchaseToken;

                        BillingClient myGoodBillingClientC = billingSetup.billingClient;
                        AcknowledgeCallback acknowledgeListener = AcknowledgeCallback.INSTANCE;
                        BillingClientImpl b2d = (BillingClientImpl)myGoodBillingClientC;
                        // Each failed precondition skips to the next purchase: client a() false,
                        // an empty token, or k false. Only the empty token is logged.
                        if (!b2d.a()) {
                            continue;
                        }

                        if (TextUtils.isEmpty(params.a)) {
                            x6.a_2.f("BillingClient", "Please provide a valid purchase token.");
                            continue;
                        }

                        if (!b2d.k) {
                            continue;
                        }

                        // p_2 here takes the client, the token params and
                        // AcknowledgeCallback.INSTANCE. The same instance goes to e2.j_2, with a
                        // 30000 ms argument.
                        p_2 goodWorkForMBillingClient = new p_2(b2d, params, acknowledgeListener);
                        Future myFinalFuture =  b2d.e(goodWorkForMBillingClient,  30000L, new e2.j_2(acknowledgeListener), b2d.b());
                        // On a null future only b2d.d() is called, and its result is discarded.
                        if (myFinalFuture == null) {
                            b2d.d();
                        }
                    }


                }
            }
        } else if (responseCode == 1) {
            // Code 1 and every other non-success code produce the same log line, with the code and
            // message.
            this.logger.logError("BuyZaltaRio", "billing error: code " + billingResult.a + " msg:" + billingResult.b);
        } else {
            this.logger.logError("BuyZaltaRio", "billing error: code " + billingResult.a + " msg:" + billingResult.b);
        }
    }
}
