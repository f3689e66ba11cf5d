/*
 * Download listener for the compound web view that does not download in the app. It passes each
 * download URL to whatever activity handles an ACTION_VIEW intent for it.
 */
package com.obrovia.smartad.controls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

class DownloadHandler implements DownloadListener {
    final MMDCompoundWebView view;

    DownloadHandler(MMDCompoundWebView view) {
        this.view = view;
    }

    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, final String mimetype,
                                long contentLength) {

        Log.v("SampleBuilder", "Download request type=" + mimetype + " URL=" + url);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        try {
            // Uses the compound view's stored context. If no app can view the URL, the exception
            // is printed and the download is dropped.
            view.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
