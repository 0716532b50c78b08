/*
 * Keeps a list of fragments for one container and switches which one is visible, using blankj
 * FragmentUtils with either an activity's support fragment manager or a fragment's child manager.
 * Each constructor stores the starting index before adding, because addFragments uses it to choose
 * the fragment shown first. showFragment then changes visibility within the stored list, and
 * removeAll empties both the list and the manager.
 */
package com.welriren.myapreg.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment 基础封装
 * MntFragmentUtils
 */
public class MntFragmentUtils {
    /**
     * Index into mFragments of the fragment meant to be visible; it is stored even when it is out
     * of range.
     */
    private int curIndex = 0;
    private FragmentManager fragmentManager = null; // fragmentManager 管理
    private List<Fragment> mFragments = new ArrayList<>(); // fragment list

    /**
     * new fragmentManager
     * @param containerRes 容器
     */
    public MntFragmentUtils(AppCompatActivity activity, int containerRes, int curIndex, Fragment... mFragment) {
        this.curIndex = curIndex;
        fragmentManager = activity.getSupportFragmentManager();
        addFragments(containerRes, mFragment);
    }

    public MntFragmentUtils(Fragment activity, int containerRes, int curIndex, Fragment... mFragment) {
        this.curIndex = curIndex;
        fragmentManager = activity.getChildFragmentManager();
        addFragments(containerRes, mFragment);
    }

    public MntFragmentUtils(AppCompatActivity activity, int containerRes, Fragment... mFragment) {
        this(activity, containerRes, 0, mFragment);
    }

    public MntFragmentUtils(Fragment activity, int containerRes, Fragment... mFragment) {
        this(activity, containerRes, 0, mFragment);
    }

    public void addFragments(int containerRes, Fragment[] mFragment) {
        if (mFragment != null && mFragment.length > 0) {
            for (int i = 0; i < mFragment.length; i++) {
                mFragments.add(mFragment[i]);
            }
            // With an index past the end, the fragments stay in the list but nothing is added to
            // the manager, so nothing appears in the container.
            if (curIndex >= mFragments.size()) {
                return;
            }
            FragmentUtils.add(fragmentManager, mFragments, containerRes, null, curIndex);
        }
    }

    /**
     * 切换显示 fragment
     */
    public void showFragment(int curIndex) {
        this.curIndex = curIndex;
        // curIndex has already been stored, so getCurIndex reports the out-of-range value even
        // though the visible fragment did not change.
        if (curIndex >= mFragments.size()) {
            return;
        }
        FragmentUtils.showHide(curIndex, mFragments);
    }

    /**
     * 获取Fragment列表
     */
    public List<Fragment> getFragments() {
        // Reads from the manager rather than mFragments, so the result can include fragments this
        // class never added.
        return fragmentManager != null ? FragmentUtils.getFragments(fragmentManager) : null;
    }

    /**
     * 移除所有 fragment
     */
    public void removeAll() {
        mFragments.clear();
        if (fragmentManager != null) {
            FragmentUtils.removeAll(fragmentManager);
        }
    }

    /**
     * 当前index
     * @return
     */
    public int getCurIndex() {
        return curIndex;
    }
}
