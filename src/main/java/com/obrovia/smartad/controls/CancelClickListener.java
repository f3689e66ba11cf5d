/*
 * Cancel-button handler for the dialog from FullscreenChromeClient.onJsConfirm; cancelling the
 * JsResult makes the page's confirm() call return false.
 */
package com.obrovia.smartad.controls;

import android.content.DialogInterface;
import android.webkit.JsResult;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    final FullscreenChromeClient owner;
    final JsResult result;
    CancelClickListener(FullscreenChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
