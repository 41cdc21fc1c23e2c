/*
 * Shows the signed-in user's profile header above two tabs, progress and daily goal. onCreate sets
 * up the toolbar and fills the header from the FirebaseAuth current user, using the launcher icon
 * for anonymous users. It then builds a ViewPager2 with labelled tabs and jumps to the daily goal
 * tab when the "opendaily" extra is true. The currentUser field stored there is read by
 * onCreateOptionsMenu to offer a logout menu only to non-anonymous users, and choosing logout
 * opens a confirmation dialog.
 */
package com.zaltario.smartwordapp.zaltario.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.zaltario.smartwordapp.zaltario.R;

import app.wordlist.TabPagerAdapter;
import app.goals.DailyGoalFragment;
import app.goals.ProgressFragment;
import app.handlers.ConfirmDialogClickListener;
import app.handlers.DialogDismissListener;
import app.tasks.TaskHandler;

import java.util.ArrayList;

public class UserProfileInfo extends AppCompatActivity {
    public static final int DEFAULT_TAB = 0;
    /**
     * Set in onCreate and read by onCreateOptionsMenu. A null or anonymous user gets no logout
     * menu.
     */
    public FirebaseUser currentUser;
    public ImageView userImage;
    public TextView userName, userMail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_info);

        //Widget Loading
        Toolbar mToolbar = findViewById(R.id.toolbar);
        userImage = findViewById(R.id.user_image);
        userName = findViewById(R.id.user_name);
        userMail = findViewById(R.id.user_mail);
        // Defaults to false when the extra is absent, which keeps the first tab selected.
        boolean openDaily = getIntent().getBooleanExtra("opendaily", false);


        /*
         * Custom toolbar handling
         */
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // A null title leaves the toolbar showing only the up arrow, with the profile header
            // below carrying the identity.
            actionBar.setTitle(null);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        //User Info loading
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // The launcher icon is both the loading placeholder and the fallback on a failed load.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);

        if (currentUser != null) {
            // Each provider entry overwrites the name, mail and image, so the last entry in
            // getProviderData wins. For an anonymous user only the image is set, and name and mail
            // keep their layout text.
            for (UserInfo user : currentUser.getProviderData()) {
                if (currentUser.isAnonymous()) {
                    Glide.with(UserProfileInfo.this)
                            .load(R.mipmap.ic_launcher)
                            .apply(options)
                            .into(userImage);
                } else {
                    userName.setText(user.getDisplayName());
                    userMail.setText(user.getEmail());
                    Glide.with(UserProfileInfo.this)
                            .load(user.getPhotoUrl())
                            .apply(options)
                            .into(userImage);
                }

            }
        }

        /*
         * Tabs
         */
        ViewPager2 pager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        // The two lists are parallel: the fragment at position i is labelled by title i, so both
        // must be added in the same order.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> tabTitles = new ArrayList<>();
        fragmentList.add(new ProgressFragment());
        fragmentList.add(new DailyGoalFragment(false, false, false, null));

        tabTitles.add(getString(R.string.yourprog));
        tabTitles.add(getString(R.string.dailygoal));

        TabPagerAdapter adapter = new TabPagerAdapter(this, fragmentList);

        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws IllegalStateException when the pager has no adapter.
        pager.setAdapter(adapter);

        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, new TaskHandler(tabTitles));
        // attach creates one tab per adapter item, with titles supplied by the TaskHandler
        // strategy, and keeps the TabLayout and pager in sync from then on.
        mediator.attach();

        // Moves the tab indicator to the pager's current item, which is 0 on a fresh start, before
        // any openDaily jump to index 1.
        tabLayout.setScrollPosition(pager.getCurrentItem(), 0.0F, true, true);

        // if daily goal activity is requested, open it
        if (openDaily) {
            // Open "Daily Goal" tab.
            pager.setCurrentItem(1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (currentUser != null && !currentUser.isAnonymous()) {
            getMenuInflater().inflate(R.menu.profile_menu, menu);
        }
        // Returning true always shows the menu. It is simply empty when no profile_menu was
        // inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            final Dialog dialog = new Dialog(UserProfileInfo.this, R.style.SWDialogNoPadding);
            // requestWindowFeature has to come before setContentView, or the dialog window rejects
            // the feature request.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.general_dialog);
            dialog.setCanceledOnTouchOutside(true);

            Button yesButton = dialog.findViewById(R.id.dialog_yes_btn);
            Button noButton = dialog.findViewById(R.id.dialog_no_btn);

            TextView tv_dialog = dialog.findViewById(R.id.dialog_text);
            tv_dialog.setText(R.string.logout_prompt);

            // The yes button gets both the activity and the dialog, while the no button gets the
            // dialog and the value 8.
            yesButton.setOnClickListener(new ConfirmDialogClickListener(this, dialog));
            noButton.setOnClickListener(new DialogDismissListener(dialog, 8));
            dialog.show();
        } else {
            // Every item other than logout, including the toolbar up arrow, is treated as back.
            getOnBackPressedDispatcher().onBackPressed();
        }

        // The superclass is still called after handling, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }
}
