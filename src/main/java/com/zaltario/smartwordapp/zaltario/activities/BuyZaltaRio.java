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
import io.reactivex.schedulers.Schedulers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.rd.PageIndicatorView;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.enums.Plans;

import e2.f_2;
import e2.h_2;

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

public class BuyZaltaRio extends AppCompatActivity implements View.OnClickListener, h_2 {

    public static final int INITIAL_PAGE = 0;

    public View oneMonthView, threeMonthView, twelveMonthView;
    public TextView month1Price, month3Price, month12Price, discountPlanLabel, subscriptionNotice;
    public Handler handler;
    public int pageIndex = 0;
    public ViewPager viewPager;

    public x5_2 purchaseListener;
    public Logger2 logger;
    public View plansView, progressView;
    public Plans selectedPlan = Plans.TWELVE_MONTHS;
    public List<String> planIds;
    public Map<String, SkuDetails> skuDetailsById;
    public BillingSetup billingManager;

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
        return null;
    }

    public final void resetPlanSelection() {
        oneMonthView.setBackground(getDrawable(R.drawable.item_unselected_bg));
        threeMonthView.setBackground(getDrawable(R.drawable.item_unselected_bg));
        twelveMonthView.setBackground(getDrawable(R.drawable.item_unselected_bg));
        discountPlanLabel.setBackground(getDrawable(R.drawable.discount_plan_label_unselected));
    }

    public final View inflatePage(int resId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null)
            return inflater.inflate(resId, null);
        else
            return new View(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        billingManager.endConnection();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.close_btn) {
            billingManager.endConnection();
            finish();
        } else if (id == R.id.buy_1month) {
            selectedPlan = Plans.ONE_MONTH;
            resetPlanSelection();
            oneMonthView.setBackground(getDrawable(R.drawable.item_selected_bg));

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
            SkuDetails skuDetails = getSelectedSkuDetails();
            if (skuDetails != null) {
                Activity myActivity = (Activity) billingManager.context;
                BillingClient myBillingClient = billingManager.billingClient;
                myBillingClient.launchBillingFlow(myActivity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_smart_word);

        logger = Logger2.getInstance(this);

        purchaseListener = new x5_2(this, 7);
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

        PagesAdapter walletPetPagerAdapter = new PagesAdapter();
        ArrayList<View> pages = new ArrayList<>();
        pages.add(inflatePage(R.layout.no_ads_page));
        pages.add(inflatePage(R.layout.unlimited_food_page));
        pages.add(inflatePage(R.layout.offline_mode_page));
        pages.add(inflatePage(R.layout.more_efficient_page));
        pages.add(inflatePage(R.layout.sup_free_edu_page));
        walletPetPagerAdapter.pages.clear();
        if (!pages.isEmpty()) {
            walletPetPagerAdapter.pages.addAll(pages);
        }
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
                viewPager.setCurrentItem(pageIndex);
                pageIndex++;
                if (pageIndex >= walletPetPagerAdapter.getCount()) pageIndex = 0;
                handler.postDelayed(this, 3000);
            }

        };
        handler.post(Update);
    }

    @Override
    public void onResume() {
        super.onResume();

        billingManager =  null;

        billingManager = new BillingSetup(this, new e2.d_2() {
            @Override
            public void a(f_2 billingResult) {
                if (billingResult.a == 0) {
                    BillingSetup billingSetup = billingManager;
                    Objects.requireNonNull(billingSetup);

                    Single checkPurchased = Single.create(new TaskHandler(billingSetup)).subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    SingleObserver purchasedObserver = new SingleObserver() {
                        @Override
                        public void onSubscribe(Disposable d) { }

                        @Override
                        public void onSuccess(Object v) {
                            if ((Boolean) v) {
                                billingManager.endConnection();
                                BuyZaltaRio.this.finish();
                            }
                            // Not purchased yet: query the subscription plans
                            else {
                                planIds = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.plans_ids)));
                                BillingSetup billingSetup = billingManager;
                                TaskHandler myHandler = new TaskHandler(BuyZaltaRio.this);
                                Objects.requireNonNull(billingSetup);
                                ArrayList<String> parametersMap = new ArrayList<>(planIds);
                                billingSetup.billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(parametersMap).setType(BillingClient.SkuType.SUBS).build(), myHandler);
                            }
                        }

                        @Override
                        public void onError(Throwable e) { }
                    };
                    Objects.requireNonNull(purchasedObserver, "observer is null");
                    // Deliver the result on the main thread scheduler
                    checkPurchased.observeOn(mainScheduler).subscribe(purchasedObserver);
                }
            }

            @Override
            public void b() { }
        }, this);
    }

    @Override
    public void u(f_2 billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                BillingSetup billingSetup = billingManager;
                Objects.requireNonNull(billingSetup);
                // A purchase state of 4 means the purchase is still pending
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;

                if (purchaseState == 1) {
                    billingSetup.store.logInfo("Billing", purchase.a);
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        JSONObject purchaseJson = purchase.c;
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

                        BillingClient myGoodBillingClientC = billingSetup.billingClient;
                        AcknowledgeCallback acknowledgeListener = AcknowledgeCallback.INSTANCE;
                        myGoodBillingClientC.acknowledgePurchase(params, acknowledgeListener);
                    }


                }
            }
        } else if (responseCode == 1) {
            this.logger.logError("BuyZaltaRio", "billing error: code " + billingResult.a + " msg:" + billingResult.b);
        } else {
            this.logger.logError("BuyZaltaRio", "billing error: code " + billingResult.a + " msg:" + billingResult.b);
        }
    }
}
