// Stand-in for the EaseUI chat kit: its entry point. init sets up the IM client once (true the first time,
// false when already done), counts the app's started activities, and holds the user profile provider,
// the notifier and the settings.
package com.hyphenate.easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static EaseUI instance = new EaseUI();

    private boolean inited;
    private int startedActivities;
    private EaseNotifier notifier;
    private EaseUserProfileProvider userProfileProvider;
    private final EaseSettingsProvider settingsProvider = () -> true;

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public interface EaseSettingsProvider {
        boolean isSpeakerOpened();
    }

    public static EaseUI getInstance() {
        return instance;
    }

    /** Forgets the set-up (a new process); for tests. */
    public static void reset() {
        instance = new EaseUI();
    }

    public synchronized boolean init(Context context, EMOptions options) {
        if (inited) {
            return false;
        }
        inited = true;
        Context app = context.getApplicationContext();
        EMClient.getInstance().init(app, options);
        notifier = new EaseNotifier(app);
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return true;
    }

    /** True while an activity of the app is started (on screen). */
    public boolean hasForegroundActivies() {
        return startedActivities > 0;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProfileProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }
}
