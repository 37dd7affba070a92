/*
 * Feeds a pager from two parallel lists, taking page titles from items and page fragments from
 * fragments at the same index. The page count follows items alone, so fragments must hold at least
 * as many entries as items. Either setter swaps in its list and calls notifyDataSetChanged so the
 * pager refreshes.
 */
package com.syrefen.aikeyboard.biz.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> items;

    public MyPagerAdapter(FragmentManager fm,List<Fragment> fragments,List<String> items) {
        super(fm);
        this.fragments=fragments;
        this.items=items;
    }





    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
