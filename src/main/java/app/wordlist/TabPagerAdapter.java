/*
 * Serves a fixed list of prebuilt fragments to ViewPager2. The page count is the list size, so
 * list order is page order.
 */
package app.wordlist;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;

    public TabPagerAdapter(@NonNull FragmentActivity activity, ArrayList<Fragment> fragments ) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself, not a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
