/*
 * Shows page JavaScript alerts and confirms as native dialogs, and puts custom views such as video
 * full screen. onShowCustomView hides the children of the owner's root view, adds the custom view,
 * forces landscape and sets the fullscreen flag. hideCustomView undoes each of those steps, then
 * reports back through the saved callback. A non-null rootContainer marks that a custom view is
 * up; until a show sets it, hideCustomView does nothing.
 */
package com.obrovia.smartad.controls;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class FullscreenChromeClient extends WebChromeClient {

    protected ProgressDialog progressDialog = null;
    protected CustomViewCallback customViewCallback;
    protected boolean customViewShown = false;
    protected ViewGroup rootContainer = null;
    protected View customView = null;
    protected ViewGroup parentContainer = null;

    final MMDCompoundWebView owner;
    public FullscreenChromeClient(MMDCompoundWebView owner, Activity hostActivity) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Returning true tells the WebView that the dialog is handled here, so the page's
        // confirm() waits until OK or Cancel settles the JsResult.
        new AlertDialog.Builder(view.getContext()).setTitle("").setMessage(message).setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, result)).setNegativeButton(android.R.string.cancel, new CancelClickListener(this, result)).create().show();

        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(view.getContext()).setTitle("").setMessage(message).setPositiveButton(android.R.string.ok, new AlertConfirmListener(this, result)).setCancelable(false).create().show();

        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public void onShowCustomView (View view, CustomViewCallback callback) {
        // The callback is saved even when the view is not a FrameLayout, but only FrameLayout
        // views are shown; any other view is ignored.
        customViewCallback = callback;

        if (view instanceof FrameLayout) {
            customView = view;
            Activity activity = (Activity)owner.getContext();

            rootContainer = (ViewGroup)owner.getRootView();
            // The existing children are hidden, not removed, so hideCustomView can show them again
            // with their state intact. The custom view is added after this loop, so it stays
            // visible.
            for (int i = 0; i < rootContainer.getChildCount(); i++) {
                rootContainer.getChildAt(i).setVisibility(View.GONE);
            }

            rootContainer.addView(customView);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(params);

            customViewShown = true;
        }
    }

    @Override
    public void onHideCustomView() {
        System.out.println("onHideCustomView");
        hideCustomView();
    }

    @SuppressLint("NewApi")
    public void hideCustomView() {
        System.out.println("hideCustomView");

        if (rootContainer != null) {
            Activity activity = (Activity)owner.getContext();

            rootContainer.removeView(customView);
            for (int i = 0; i < rootContainer.getChildCount(); i++) {
                rootContainer.getChildAt(i).setVisibility(View.VISIBLE);
            }

            // SCREEN_ORIENTATION_USER hands orientation back to the user's setting; it does not
            // restore whatever orientation was requested before the show.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(params);

            // Cleared before the callback runs, so a second hide call that arrives later finds
            // null and returns early.
            rootContainer = null;
            customViewShown = false;
            customViewCallback.onCustomViewHidden();
        }
    }
}
