/*
 * Spreads a goods list over up to three StoreItemFragment pages. Each page is built from the whole
 * list together with its page index and the goods type. getCount grows with the list size in steps
 * of three and stops at three, and getItem creates the fragment for a given page index.
 */
package com.belvodex.activity.store.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvodex.activity.store.StoreItemFragment;
import com.belvodex.entity.Goods;

import java.util.ArrayList;

public class StoreViewPagerAdapter extends FragmentPagerAdapter {

    private StoreItemFragment itemFragment1;
    private StoreItemFragment itemFragment2;
    private StoreItemFragment itemFragment3;
    /**
     * Must be set through the three-argument constructor. The one-argument constructor leaves it
     * null, and getCount then throws NullPointerException.
     */
    private ArrayList<Goods> mData = null;
    private int good_type;

    public StoreViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public StoreViewPagerAdapter(FragmentManager supportFragmentManager, ArrayList<Goods> mData, int good_type) {
        super(supportFragmentManager);
        this.mData = mData;
        this.good_type = good_type;
    }

    @Override
    public int getCount() {
        // Sizes 0 to 3 give one page, 4 to 6 give two, and 7 or more give three, so 5 goods give 2
        // pages and 12 goods still give 3.
        if (mData.size() <= 3) {
            return 1;
        } else if (mData.size() <= 6) {
            return 2;
        } else if (mData.size() <= 9) {
            return 3;
        }
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // newInstance is called on a throwaway instance and receives the full list with
                // page index 0, 1 or 2. Each field holds the fragment most recently created for
                // its page.
                itemFragment1 = new StoreItemFragment().newInstance(mData, 0, good_type);
                return itemFragment1;
            case 1:
                itemFragment2 = new StoreItemFragment().newInstance(mData, 1, good_type);
                return itemFragment2;
            case 2:
                itemFragment3 = new StoreItemFragment().newInstance(mData, 2, good_type);
                return itemFragment3;
            default:
                // Positions above 2 do not arise, because getCount returns at most 3.
                return null;
        }
    }

}
