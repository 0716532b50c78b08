// Stand-in for rxlifecycle2's AndroidLifecycle: hands over to the served rxlifecycle4 one (AndroidX lifecycle, RxJava 3).
package com.trello.lifecycle2.android.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle4.LifecycleProvider;

public final class AndroidLifecycle {
    private AndroidLifecycle() {
    }

    public static LifecycleProvider<Lifecycle.Event> createLifecycleProvider(LifecycleOwner owner) {
        return com.trello.lifecycle4.android.lifecycle.AndroidLifecycle.createLifecycleProvider(owner);
    }
}
