/*
 * Robolectric tests for the UserFeedback screen. Five stars open the app's Play Store page and
 * finish the screen without asking for a message. A low rating asks for more text, but sending
 * again within the gap after "last_feedback" shows the wait notice, keeps the send button and
 * writes nothing to the Firestore "feedback" collection. The open helper signs in anonymously and
 * settles before launching, so the screen has a user.
 */
package com.zaltario.smartwordapp.zaltario.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.auth.FirebaseAuth;
import com.zaltario.smartwordapp.zaltario.AppHost;
import com.zaltario.smartwordapp.zaltario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserFeedbackTest {

    @Test
    public void fiveStarsOpenTheStorePageInsteadOfAMessage() throws Exception {
        UserFeedback feedback = open();
        feedback.findViewById(R.id.star5).performClick();
        Intent store = AppHost.nextStarted(feedback);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + feedback.getPackageName(), store.getDataString());
        assertEquals(View.GONE, feedback.findViewById(R.id.tell_more).getVisibility());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackWithinTheGapWaitsAndIsNotStored() throws Exception {
        UserFeedback feedback = open();
        // Marks the last feedback as sent one minute ago, which falls inside the gap.
        feedback.preferences.edit().putLong("last_feedback", System.currentTimeMillis() - 60_000L).apply();
        feedback.findViewById(R.id.star2).performClick();
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.tell_more).getVisibility());
        feedback.findViewById(R.id.send).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.wait10min).getVisibility());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.send).getVisibility());
        // Queries the collection after settling; zero documents shows that the send stored
        // nothing.
        Task<QuerySnapshot> stored = feedback.feedbackStore.firestore.collection("feedback").get();
        AppHost.settle();
        assertEquals(0, stored.getResult().size());
    }

    private static UserFeedback open() throws Exception {
        AppHost.installProviders();
        FirebaseAuth.getInstance().signInAnonymously();
        AppHost.settle();
        return AppHost.launch(UserFeedback.class, new Intent(RuntimeEnvironment.getApplication(), UserFeedback.class));
    }
}
