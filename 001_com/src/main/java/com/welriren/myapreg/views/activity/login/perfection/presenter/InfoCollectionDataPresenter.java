/*
 * Stores the info-collection activity, a Context and an OKCallback, all handed to its constructor,
 * as private fields for the presenter to use.
 */
package com.welriren.myapreg.views.activity.login.perfection.presenter;

import android.content.Context;

import com.welriren.myapreg.views.activity.login.perfection.InfoCollectionActivity;
import com.welriren.mylib.net.OKCallback;

public class InfoCollectionDataPresenter {

    private InfoCollectionActivity activity;

    private Context context;

    private OKCallback okCallback;



    public InfoCollectionDataPresenter(InfoCollectionActivity activity, Context context, OKCallback okCallback) {
        this.activity = activity;
        this.context = context;
        this.okCallback = okCallback;
    }


}
