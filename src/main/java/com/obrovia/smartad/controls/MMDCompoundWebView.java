/*
 * Vertical LinearLayout that wraps one WebView and, when constructed, wires up its settings,
 * chrome client, page client and download listener. Both constructors store the context before
 * initView, because the WebView and both clients are built from it. initView casts the context to
 * Activity, so this view must be created in an Activity. The clients read context, homeUrl,
 * showErrors and webView back from this class.
 */
package com.obrovia.smartad.controls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MMDCompoundWebView extends LinearLayout {

	Context context;

	private boolean ready = true;
	protected boolean showErrors = true;
	private int touchSlop = 0;

	protected Paint borderPaint = null;
	protected Paint fillPaint = null;

	protected FullscreenChromeClient chromeClient = null;

	protected String homeUrl = "";
	
	WebView webView;
	
	public MMDCompoundWebView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public MMDCompoundWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	protected void initView() {
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		this.setPadding(1, 1, 1, 1);
		this.setOrientation(LinearLayout.VERTICAL);
		
		webView = new WebView(context);
		LayoutParams lay = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Weight 1 lets the web view take the layout's remaining vertical space despite
		// WRAP_CONTENT.
		lay.weight=1;
		this.addView(webView, lay);
		
		webView.getSettings( ).setJavaScriptEnabled( true );
		webView.getSettings().setPluginsEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// Any failure to find or invoke the method is swallowed, which leaves DOM storage at its
		// default.
		try {
			// Called by reflection so older platforms without the method are tolerated
			Method m = WebSettings.class.getMethod("setDomStorageEnabled", new Class[] { Boolean.TYPE });
			m.invoke(webView.getSettings(), true);
		} catch (SecurityException | NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException ex) {
		
		}
				
		this.chromeClient = new FullscreenChromeClient(this, (Activity) context);
		webView.setWebChromeClient(this.chromeClient);
		webView.setWebViewClient(new MMDWebViewClient(this, (Activity) context));
		webView.setDownloadListener(new DownloadHandler(this));
	}

	public WebView getWebView() { return webView; }

	/**
	 * Read by MMDWebViewClient.onReceivedError to choose between its error page and a blank page.
	 */
	public void setShowErrors(boolean show) { showErrors = show; }

}
