/*
 * Feeds a pager with fragments taken straight from a caller-owned list. getCount reports the
 * list's current size and getItem returns the fragment at that index, so the list must hold one
 * fragment per page.
 */
package com.welriren.myapreg.views.adapter.home.menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The adapter keeps the same list instance it is given, so the page count follows that list.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> datas;

    public FragmentAdapter(FragmentManager manager, List<Fragment> data) {
        super(manager);
        this.datas = data;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside 0..size-1 throws from List.get, and the pager only asks for positions
        // below getCount.
        return datas.get(position);
    }
}
