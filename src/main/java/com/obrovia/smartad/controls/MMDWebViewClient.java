/*
 * Page client for the compound web view. It keeps only links that match the owner's homeUrl inside
 * the web view and sends every other link to an outside app. On a load error it replaces the page
 * with a small inline error page or blank content, chosen by the owner's showErrors flag.
 */
package com.obrovia.smartad.controls;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MMDWebViewClient extends WebViewClient {
    public ProgressDialog progressDialog = null;

    final MMDCompoundWebView owner;

    public MMDWebViewClient (MMDCompoundWebView owner, Activity hostActivity) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished (WebView view, String url) {
        super.onPageFinished(view, url);
        System.out.println("onPageFinished: " + url);
    }

    @Override
    public boolean shouldOverrideUrlLoading (WebView view, String url) {
        System.out.println("shouldOverrideUrlLoading " + url);

        // homeUrl starts as the empty string, and the match uses exact equals. A URL that differs
        // from it only by a trailing slash is therefore sent outside.
        if (url.equals(owner.homeUrl)) {
            view.loadUrl(url);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                owner.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }

        // Always true, so the WebView never loads a link on its own; the home case reloads it
        // explicitly above.
        return true;
    }

    @Override
    public void onReceivedError (WebView view, int errorCode,
                                 String description, String failingUrl) {
        System.out.println("onReceivedError: " + errorCode);

        if (owner.showErrors) {
            String html = "";

            html += "<html><head><style type=\"text/css\">";
            html += "body {background-color:white;font-size:15px;color:gray;line-height:25px;}";
            html += "</style></head><body>";
            html += "<table width='100%' height='100%'><tr><td align='center'>";
            html += "Page not found";
            html += "</td></tr></table>";
            html += "</body></html>";

            owner.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            owner.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        }

        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
