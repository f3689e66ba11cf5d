/*
 * OK-button handler for the alert dialog built in FullscreenChromeClient.onJsAlert; confirming the
 * JsResult releases the page's waiting alert() call.
 */
package com.obrovia.smartad.controls;

import android.content.DialogInterface;
import android.webkit.JsResult;

class AlertConfirmListener implements android.content.DialogInterface.OnClickListener {
    final FullscreenChromeClient owner;
    final JsResult result;

    AlertConfirmListener(FullscreenChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
