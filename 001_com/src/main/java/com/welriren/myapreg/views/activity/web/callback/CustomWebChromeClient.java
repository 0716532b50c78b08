/*
 * Chrome client for WebViewActivity. It passes full-screen video, page titles and load progress to
 * the activity's UI, and asks the user before granting a page's permission requests. When the page
 * opens a file input, onShowFileChooser saves the page's callback in uploadFiles and starts the
 * app's image picker through WebViewJsPresenter. The activity must forward its onActivityResult
 * here so the picked photo URIs, or null on cancel, reach that callback. The callback is cleared
 * after it is used, so only one pick can be pending at a time.
 */
package com.welriren.myapreg.views.activity.web.callback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.views.activity.web.WebViewActivity;
import com.welriren.myapreg.views.activity.web.presenter.WebViewJsPresenter;

import java.util.ArrayList;

public class CustomWebChromeClient extends WebChromeClient {
    private WebViewActivity activity;
    /**
     * The page's pending file callback, set by onShowFileChooser and reset to null after one value
     * is delivered.
     */
    private ValueCallback<Uri[]> uploadFiles;
    private ProgressBar mProgressBar;

    public CustomWebChromeClient(WebViewActivity activity,ProgressBar progressBar) {
        this.activity = activity;
        this.mProgressBar=progressBar;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        activity.showFullVideoView(view);
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        activity.cancelFullVideoView();
        super.onHideCustomView();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Passes the current URL along with the title so the activity can decide what heading to
        // show.
        activity.setH5Title(view.getUrl(),title);
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // Asks the user before granting the resources the page asks for
        new AlertDialog.Builder(activity)
                .setMessage(request.getOrigin() + "\n" + TextUtils.join("\n", request.getResources()))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Grants every resource in the request at once, or denies all of them,
                        // with no choice per resource.
                        request.grant(request.getResources());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.deny();
                    }
                })
                .show();
    }

    /**
     * The filePathCallback is not stored, so onActivityResult delivers only to a callback saved by
     * onShowFileChooser.
     */
    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        openFileChooseProcess();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        uploadFiles = filePathCallback;
        openFileChooseProcess();
        // Returning true tells the WebView that this client will call filePathCallback later.
        return true;
    }

    private void openFileChooseProcess() {
        new WebViewJsPresenter(activity,activity).selectImgView();
    }

    /**
     * Acts only on RESULT_OK with the picker's request code, or on RESULT_CANCELED with any code.
     * On OK with null data or no photo list it returns early and leaves uploadFiles pending.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == activity.getBean().getRequestCodeChoose()) {
                if (null == data) {
                    return;
                }
                // Reads the photo list the picker library returns under this key.
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (null == photos) {
                    return;
                }

                // Three picked photos give an array of three URIs in the order they were picked.
                Uri[] results = new Uri[photos.size()];

                for (int i = 0; i < photos.size(); i++) {
                    results[i] = photos.get(i).uri;
                }

                // The callback is nulled after use, so a later result cannot deliver to the same
                // page input twice.
                if (null != uploadFiles) {
                    uploadFiles.onReceiveValue(results);
                    uploadFiles=null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (null != uploadFiles) {
                // Sending null tells the page that nothing was chosen, which frees its file input
                // for another try.
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    private void openImageFile() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(i, "Choose"), activity.getBean().getRequestCodeChoose());
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        /*当WebView加载一个网页的时候，通过这个方法回传webview的当前进度newProgress；*/
        /*loading结束后*/
        if (mProgressBar!=null){
            // A value of 40 shows the bar if it was hidden and sets it to 40, and 100 hides it
            // until the next load reports less.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() == View.GONE)
                    /*非loading状态显示*/
                    mProgressBar.setVisibility(View.VISIBLE);
                /*更新进度值*/
                mProgressBar.setProgress(newProgress);
            }
        }

        super.onProgressChanged(view, newProgress);
    }
}
