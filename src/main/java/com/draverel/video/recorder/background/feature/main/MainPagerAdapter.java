/*
 * Pager adapter backed by a list of fragments: addFragment appends a page, getCount reports the
 * list size and getItem returns the fragment at that index, so pages must be added before the
 * pager asks for them.
 */
package com.draverel.video.recorder.background.feature.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are left to the base class.
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside the list makes ArrayList throw IndexOutOfBoundsException.
        return this.fragments.get(position);
    }

    public final void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
