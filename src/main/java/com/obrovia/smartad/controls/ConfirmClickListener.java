/*
 * OK-button handler for the dialog from FullscreenChromeClient.onJsConfirm; confirming the
 * JsResult makes the page's confirm() call return true.
 */
package com.obrovia.smartad.controls;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final FullscreenChromeClient owner;
    final JsResult result;

    ConfirmClickListener(FullscreenChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
