/*
 * One class serves four callback interfaces. Each constructor fixes kind and stores its two
 * collaborators untyped in target and arg, and each callback casts them back to the types its
 * constructor took. A callback is therefore only meant for an instance built by the matching
 * constructor, because any other instance fails at the cast. No callback reads kind.
 */
package s4;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.mlkit.nl.translate.b_2;
import com.zaltario.smartwordapp.zaltario.R;
import com.zaltario.smartwordapp.zaltario.activities.MainActivity;
import com.zaltario.smartwordapp.zaltario.views.EnergyPointsView;

import java.util.List;
import java.util.Set;

import app.billing.BillingSetup;
import app.billing.Logger2;
import app.billing.Translator;
import app.dialogs.RewardedAdLoader;
import app.handlers.DialogActionListener;
import app.handlers.DialogDismissListener;
import app.words.CategoryEntry;
import io.reactivex.SingleEmitter;

/**
 * MainActivity's task listeners, chosen by constructor: kind 0 downloads the translation models
 * of the mother and learning languages that are not on the device yet; kind 1 offers to add the
 * shared category that was fetched for a category link, or reports that it could not be fetched;
 * kind 2 adds a rewarded ad's reward to the energy points; kind 3 answers BillingSetup's purchases
 * query.
 */
public final class g_2 implements OnSuccessListener<Set<b_2>>, OnCompleteListener<DocumentSnapshot>,
        OnUserEarnedRewardListener, PurchasesResponseListener {
    /**
     * Set once by each constructor, 0 through 3, in the same order as the callbacks below.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public g_2(Translator translator, fb.d_2 modelManager) {
        kind = 0;
        target = translator;
        arg = modelManager;
    }

    public g_2(MainActivity activity, String catId) {
        kind = 1;
        target = activity;
        arg = catId;
    }

    public g_2(RewardedAdLoader loader, Logger2 logger) {
        kind = 2;
        target = loader;
        arg = logger;
    }

    public g_2(BillingSetup setup, SingleEmitter emitter) {
        kind = 3;
        target = setup;
        arg = emitter;
    }

    @Override
    public void onSuccess(Set<b_2> models) {
        Translator translator = (Translator) target;
        // For sourceLang and then targetLang, the whole set is scanned for a b_2 whose e equals
        // the code. When nothing matches, downloadModel is called once with a new b_2 of that
        // code. For example, a set matching only the target code leads to one call, for the
        // source.
        for (String code : new String[]{translator.sourceLang, translator.targetLang}) {
            boolean downloaded = false;
            for (b_2 model : models) {
                if (model.e.equals(code)) {
                    downloaded = true;
                }
            }
            if (!downloaded) {
                translator.downloadModel((fb.d_2) arg, new b_2(code));
            }
        }
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        MainActivity activity = (MainActivity) target;
        String catId = (String) arg;
        // A failed task and a missing document are handled alike: the error names catId and no
        // dialog opens.
        DocumentSnapshot document = task.isSuccessful() ? task.getResult() : null;
        if (document == null || !document.exists()) {
            activity.showCategoryError(catId);
            return;
        }
        // The fields CloudSync.uploadCategory writes
        CategoryEntry category = new CategoryEntry();
        category.extId = document.getString("ext_id");
        category.translation = document.getString("name");
        category.label = document.getString("author");
        // The creation time is stored in description as epoch milliseconds in text form.
        category.description = String.valueOf(document.getDate("cretaed").getTime());
        category.targetLanguage = document.getString("learnlang");
        category.sourceLanguage = document.getString("motherlang");
        category.sourceText = document.getString("usr_id");
        category.pinned = true;
        activity.notificationView.hide();

        Dialog dialog = new Dialog(activity, R.style.SWDialogNoPadding);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.general_dialog);
        TextView text = dialog.findViewById(R.id.dialog_text);
        Button yesButton = dialog.findViewById(R.id.dialog_yes_btn);
        Button noButton = dialog.findViewById(R.id.dialog_no_btn);
        // The prompt shows the category's name and author. Yes hands the filled entry to
        // DialogActionListener, and No goes to DialogDismissListener.
        text.setText(activity.getString(R.string.add_ext_cat_prompt, category.translation, category.label));
        yesButton.setOnClickListener(new DialogActionListener(activity, dialog, category));
        noButton.setOnClickListener(new DialogDismissListener(dialog, 10));
        dialog.show();
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        RewardedAdLoader loader = (RewardedAdLoader) target;
        EnergyPointsView energy = loader.dialog.energyView;
        // Adds the reward amount to the current points and saves the sum. For example, 20 points
        // and a reward of 5 store 25.
        energy.savePoints(energy.getPoints() + reward.getAmount());
        ((Logger2) arg).logInfo("AdsHelper", "User earned the reward: " + reward.getAmount());
    }

    /**
     * Kind 3: emits whether the user holds a purchased subscription (purchaseState 4 is pending);
     * a failed query counts as none.
     */
    @Override
    public void a(e2.f_2 billingResult, List<Purchase> purchases) {
        boolean subscribed = false;
        // The purchases list is read only when a is zero; any other value leaves subscribed false.
        if (billingResult.a == 0) {
            for (Purchase purchase : purchases) {
                // The |= keeps true once any purchase qualifies. A purchase with no purchaseState
                // defaults to 1 and so counts.
                subscribed |= purchase.c.optInt("purchaseState", 1) != 4;
            }
        }
        ((SingleEmitter) arg).onSuccess(subscribed);
    }
}
