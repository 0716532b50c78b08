/*
 * Base fragment that gives subclasses a lifecycle-bound Rx transformer, optional EventBus
 * registration and a loading dialog. A subclass either returns a layout id from contentLayout,
 * which onCreateView inflates, binds with ButterKnife and follows with initialize, or builds its
 * own view. The dialog is created in onViewCreated. The show and dismiss methods do nothing while
 * isActivityAlive is false or before the dialog exists.
 */
package com.welriren.mylib.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welriren.mylib.view.LoadingHelper;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    protected LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    private Unbinder unbinder;
    public Context fragmentContext;
    private Dialog progress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        if (useEventBus()) {
            // Registered here and again in onViewCreated when needed, because onDestroyView
            // unregisters, so a fragment whose view is rebuilt re-registers.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentLayout() != 0) {
            View view = inflater.inflate(contentLayout(), container, false);
            unbinder = ButterKnife.bind(this, view);
            // initialize runs after binding, so bound fields are usable in it, but before
            // onViewCreated, so the loading dialog does not exist yet on the first creation.
            initialize();
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentContext = view.getContext();
        progress = LoadingHelper.create(getContext());
        // The isRegistered check keeps the registration made in onCreate from being repeated,
        // since EventBus rejects a second register of the same subscriber.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected LifecycleTransformer bindToLife() {
        return lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    private int runningNum;

    public void showLoadingNum() {
        if (!isActivityAlive()) {
            return;
        }
        if (progress == null) {
            return;
        }
        // For example, two overlapping requests: the first call makes the count 1 and shows the
        // dialog, and the second makes it 2 and leaves it showing.
        runningNum++;
        if (runningNum == 1 && !progress.isShowing()) {
            progress.show();
        }
    }

    public void dismissLoadingNum() {
        if (!isActivityAlive()) {
            return;
        }
        if (progress == null) {
            return;
        }
        // The count never goes below zero, so an extra dismiss cannot make the next show need two
        // calls before the dialog appears.
        if (runningNum > 0) runningNum--;
        if (runningNum == 0 && progress.isShowing()) {
            progress.dismiss();
        }
    }

    protected void showLoading() {
        if (!isActivityAlive()) {
            return;
        }
        if (progress != null && !progress.isShowing()) {
            progress.show();
        }
    }

    protected void dismissLoading() {
        if (!isActivityAlive()) {
            return;
        }
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    protected boolean isActivityAlive() {
        try {
            if (getActivity() != null) {
                // Only a finishing or destroyed activity gives false. With no activity attached,
                // or if the lookup throws, it returns true and callers go on.
                return !getActivity().isFinishing() && !getActivity().isDestroyed();
            }
        } catch (Exception e) {
        }
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage event) {
    }

    public boolean useEventBus() {
        return false;
    }

    // Not abstract: older subclasses build their view in onCreateView and leave these out.
    public int contentLayout() { return 0; }

    /**
     * Hook called from onCreateView only when contentLayout returns a non-zero layout.
     */
    public void initialize() { }

}
