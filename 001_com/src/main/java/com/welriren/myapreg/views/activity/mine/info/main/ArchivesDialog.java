/*
 * Shows an explanatory dialog about the pregnancy archive at most once per install.
 * showDialogIfNeeded checks a saved flag and whether the same dialog is already attached, records
 * the flag and then shows it. The view is bound with ButterKnife, dismissed by its cancel button
 * and unbound when the view is destroyed.
 */
package com.welriren.myapreg.views.activity.mine.info.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welriren.myapreg.R;
import com.welriren.mylib.cache.CacheManager;

/**
 * 孕育档案说明弹窗：第一次进入档案页时提示点选档案卡可切换当前状态，之后不再显示
 */
public class ArchivesDialog extends DialogFragment {
    /**
     * The fragment tag used both to show the dialog and to find an instance that is already
     * attached.
     */
    private static final String TAG = "ArchivesDialog";
    private static final String KEY_SHOWN = "archivesDialogShown";
    private Unbinder unbinder;

    /**
     * 未显示过时弹出，并记下已显示
     */
    public static void showDialogIfNeeded(FragmentManager manager) {
        CacheManager cache = CacheManager.getInstance("archives");
        // Either a saved flag or an attached instance with this tag skips the dialog, so two calls
        // never stack two copies.
        if (cache.read(KEY_SHOWN, false) || manager.findFragmentByTag(TAG) != null) {
            return;
        }
        // The flag is saved before the dialog appears, so it counts as shown even if the user
        // leaves without dismissing it.
        cache.save(KEY_SHOWN, true);
        new ArchivesDialog().show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_archives, container, false);
        // The Unbinder is kept so onDestroyView can drop the view references bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.bCancel)
    public void onViewClicked(View view) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no view was ever created, in which case there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
