/*
 * Inflates the smad_main layout into a plain activity and takes the MMDCompoundWebView and its
 * inner WebView. Through Robolectric shadows it then drives the clients the control installed on
 * that WebView. Link and download handling must open view intents, load errors show a "Page not
 * found" page or a blank one, JavaScript alert and confirm dialogs complete their JsResult, and a
 * custom view is shown fullscreen in landscape and later removed with everything restored.
 */
package com.obrovia.smartad.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.obrovia.smartad.LayoutIds;
import com.obrovia.smartad.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MMDCompoundWebViewTest {
	private Activity activity;
	private MMDCompoundWebView control;
	private WebView webView;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The layout supplies the control under ViewIds.webView. setUp runs before each test, so
		// every test starts with a fresh activity and control.
		activity.setContentView(LayoutIds.smad_main);
		control = (MMDCompoundWebView) activity.findViewById(ViewIds.webView);
		webView = control.getWebView();
	}

	/**
	 * getNextStartedActivity takes started intents off a queue in order. Each call checks the next
	 * one, so the links test's two calls consume the link intent and then the download intent.
	 */
	private void assertViewIntentFor(String url) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void linksAndDownloadsOpenAViewIntent() {
		// A true return means the WebView does not load the link itself; the URL is handed to a
		// view intent instead.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://shop.example/offer"));
		assertViewIntentFor("http://shop.example/offer");

		// Even an APK download with a package MIME type and 1024 bytes is only passed on as a view
		// intent for its URL.
		shadowOf(webView).getDownloadListener().onDownloadStart("http://shop.example/app.apk", "agent", "", "application/vnd.android.package-archive", 1024);
		assertViewIntentFor("http://shop.example/app.apk");
	}

	@Test
	public void loadErrorShowsPageNotFoundOrABlankPage() {
		// -2 is WebViewClient.ERROR_HOST_LOOKUP. With errors shown, the loaded data contains "Page
		// not found"; after setShowErrors(false), the same error loads empty data.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", "http://shop.example/");
		assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Page not found"));

		control.setShowErrors(false);
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", "http://shop.example/");
		assertEquals("", shadowOf(webView).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void javaScriptDialogsAnswerTheirResult() {
		// A one-element array lets the anonymous receiver write a value the test can read.
		final boolean[] confirmed = { false };
		JsResult alert = new JsResult(new JsResult.ResultReceiver() {
			@Override
			public void onJsResultComplete(JsResult result) {
				confirmed[0] = result.getResult();
			}
		});
		// A true return means the client shows the dialog itself. Clicking the positive button
		// confirms the result, and idling the main looper runs the click's posted work so the
		// receiver sees true.
		assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "http://shop.example/", "Hello", alert));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hello", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(confirmed[0]);

		JsResult confirm = new JsResult(null);
		// The negative button must cancel the confirm result, which the shadow records as
		// cancelled.
		assertTrue(shadowOf(webView).getWebChromeClient().onJsConfirm(webView, "http://shop.example/", "Sure?", confirm));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(confirm).wasCancelled());
	}

	@Test
	public void customViewIsShownFullscreenAndHiddenAgain() {
		WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
		ViewGroup root = (ViewGroup) control.getRootView();
		// The root's first child is the activity's content, which must hide while the custom view
		// is shown.
		View content = root.getChildAt(0);
		FrameLayout video = new FrameLayout(activity);
		final boolean[] hidden = { false };

		// The callback records whether the control called onCustomViewHidden when hiding.
		chrome.onShowCustomView(video, () -> hidden[0] = true);
		assertEquals(View.GONE, content.getVisibility());
		assertSame(root, video.getParent());
		// Showing the custom view requests landscape and sets the fullscreen flag.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		// Hiding must undo every step of showing: it detaches the video, shows the content,
		// returns to user orientation, clears the flag and calls the callback.
		chrome.onHideCustomView();
		assertNull(video.getParent());
		assertEquals(View.VISIBLE, content.getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(hidden[0]);
	}
}
