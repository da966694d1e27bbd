package com.draverel.video.recorder.background.feature.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.u;

import java.util.ArrayList;

/**
 * Pages appear in the order addFragment is called. The page count is the size of the list.
 */
public final class MainPagerAdapter extends u {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int c() {
        return this.fragments.size();
    }

    @Override
    public CharSequence e(int i) {
        return super.e(i);
    }

    @Override
    public Fragment p(int i) {
        // An index outside 0 to count minus one throws IndexOutOfBoundsException.
        Object obj = this.fragments.get(i);
        return (Fragment) obj;
    }

    /**
     * Fragments are only ever appended, never removed or reordered.
     */
    public final void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
