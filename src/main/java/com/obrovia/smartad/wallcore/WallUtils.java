package com.obrovia.smartad.wallcore;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Handy utilities to be used by the various ads classes.
 */
public class WallUtils {
	/**
	 * getZero() 
	 * @return integer value set to 0
	 */
	
	public static int getZero() {
		return 0;
	}
	/**
	 * getNetworkOperatorName(Context) 
	 * @param context
	 * @return string value of the network operator name
	 */
	
	public static String getNetworkOperatorName(Context context) {
		TelephonyManager telephonyManager = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
		// Empty when there is no telephony service, so the op parameter is still sent.
		if (telephonyManager == null)
		      return "";
		return telephonyManager.getNetworkOperatorName();
	}

	/**
	 * getScreenDimension(Context, boolean) 
	 *  
	 * @param context
	 * @param getHeight flag to set height or width
	 * @return screen width (or height) in pixels
	 */
	public static int getScreenDimension(Context context, boolean getHeight) {
		// The context must be an Activity; the cast below throws ClassCastException for any other
		// Context.
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return (getHeight) ? metrics.heightPixels : metrics.widthPixels;
	}
	
	/**
	 * String buildWallUrl
	 * @param appContext
	 * @param url
	 * @param appId
	 * @param advertisingId
	 * @return URL-formatted string containing user data 
	 */
	public static String buildWallUrl(Context appContext, String url, String appId, String advertisingId) {
		// Values are appended without encoding; normalizeUrl later quotes illegal characters such
		// as spaces.
		url += "?mmdappid=" + appId;
		url += "&wallv=10";
		url += "&plt=android";
		url += "&op=" + WallUtils.getNetworkOperatorName(appContext);
		url += "&dw=" + WallUtils.getScreenDimension(appContext, false);
		url += "&dh=" + WallUtils.getScreenDimension(appContext, true);
		url += "&or=" + appContext.getResources().getConfiguration().orientation;
		url += "&osv=" + Build.VERSION.SDK_INT;
		url += "&lang=" + Locale.getDefault().getLanguage();
		url += "&country=" + Locale.getDefault().getCountry();
		
		Location myLocation = LocationHelper.findLastKnownLocation(appContext); 
		// lat and long are sent only when some provider has a cached fix.
		if(myLocation != null) {
			url += "&lat=" + myLocation.getLatitude();
			url += "&long=" + myLocation.getLongitude();
		}
		url += "&manuf=" + Build.MANUFACTURER;
		url += "&model=" + Build.MODEL;
		url += "&did=" + DeviceIdProvider.getDeviceId(appContext);
		url += "&gaid=" + advertisingId;
		return url;
	}
	
	/**
	 * Converts a URL string to its canonical form.
	 * @param url The URL.
	 * @return The normalized url or empty string if any error occurs during the URL processing.
	 */
	public static String normalizeUrl(String url) {
		String normalizedUrl;
		try {
			URL aURL = new URL(url);
			// The multi-argument URI constructor percent-encodes characters that are illegal in
			// each component, so a space becomes %20.
			URI uri = new URI(aURL.getProtocol(), aURL.getUserInfo(), aURL.getHost(), aURL.getPort(), aURL.getPath(), aURL.getQuery(), aURL.getRef());
			// Throws for a URI that cannot form a URL, which leads to the empty-string result.
			aURL = uri.toURL();
			normalizedUrl = uri.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// An empty URL makes fetchRemoteFile fail and return null.
			normalizedUrl = "";
		} 
		return normalizedUrl;
	}
	
	/**
	 * Checks if the Internet connection is available.
	 * @param appContext
	 * @return True if network connection is available. Otherwise, false.
	 */
	public static boolean isNetworkAvailable(Context appContext) {
		ConnectivityManager conManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conManager==null)
			return false;
		if (conManager.getActiveNetworkInfo()==null)
			return false;
		// Requires both available and connected, so a network that is still connecting counts as
		// unavailable.
		return conManager.getActiveNetworkInfo().isAvailable() && conManager.getActiveNetworkInfo().isConnected();
		
	}
	
	/** The method to be called later, if the API is detected. */
	private static final Method overridePendingTransitionMethod 
		= WallUtils.findOverridePendingTransition();

	/**
	 * Finds the version-specific 
	 * {@link Activity#overridePendingTransition(int, int)} method.
	 * @return The method from {@link Activity} or null if not found.
	 */
	public static Method findOverridePendingTransition() {
	    // Looked up once at class load. Null means the Activity class lacks the method, and the
	    // wrapper then does nothing.
	    Method method = null;
	    try {
	        method = 
	              Activity.class.getMethod("overridePendingTransition", int.class, int.class);
	    } catch (final SecurityException e) {
	    } catch (final NoSuchMethodException e) {
	    }
	    return method;
	}
	
	/**
	 * Enables animations on Activity transition.
	 */
	public static void overridePendingTransition(Activity mainAct,
			int enterAnim, int exitAnim) {
		// Does nothing when the method was not found, so callers need no version check.
		if(overridePendingTransitionMethod != null) {
			try {
			    overridePendingTransitionMethod.invoke(mainAct, enterAnim, exitAnim);
			} catch (final IllegalArgumentException e) {
			        e.printStackTrace();
			} catch (final IllegalAccessException e) {
			    e.printStackTrace();
			} catch (final InvocationTargetException e) {
			        e.printStackTrace();
			}
		}
	}	
	
	/**
	 * Every WallPrefs read and write uses this name, and changing it loses the stored showup time.
	 */
	public static String getPrefsName() {
		return "MGDPrefs";
	}
	
	
	/**Fetch a remote file (normally, an HTML page)
	 * @param url - fully qualified remote filename
	 * @return a ByteArrayOutputStream containing the remote file or null if there was an error.
	 */
	public static ByteArrayOutputStream fetchRemoteFile(String url) {
	HttpResponse response = null;
	ByteArrayOutputStream remoteFile = null;
	System.out.println("Fetching file " + url);
	HttpClient client = new DefaultHttpClient();
	try {
	    HttpGet request = new HttpGet(url);
	    request.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/536.5 (KHTML, like Gecko) Chrome/19.0.1084.52 Safari/536.5");
	    // Gzip is requested explicitly, so the body must be unwrapped below when the server
	    // honours it.
	    request.addHeader("Accept-Encoding", "gzip");
	    HttpContext localContext = new BasicHttpContext();
	    response = client.execute(request, localContext);
	    System.out.println("Response status: " + response.getStatusLine().getStatusCode());
	    // Any final status other than 200 yields null.
	    if (response.getStatusLine().getStatusCode() == 200) {
	    	String charset = getContentCharset(response.getEntity());
	    	// Falls back to UTF-8 when Content-Type has no charset parameter.
	    	if (charset==null)
	    		charset = "UTF8";
	        InputStream in = response.getEntity().getContent();   
	        Header contentEncoding = response.getFirstHeader("Content-Encoding");
	        if (contentEncoding!=null) {
	        	String ceStr = contentEncoding.getValue();
	        	// Only gzip is decoded; any other Content-Encoding is read as is.
	        	if (ceStr.equalsIgnoreCase("gzip"))
	        		in = new GZIPInputStream(in);
	        }
	    	InputStreamReader isr = new InputStreamReader(in, charset);
	        BufferedReader in2 = new BufferedReader(isr);           
	        String line;
	        // Only handed back once the whole file has been read
	        ByteArrayOutputStream fileBuffer = new ByteArrayOutputStream();
	        // readLine strips line endings. Each line is re-terminated with the platform separator
	        // and re-encoded as UTF-8 whatever the source charset, so "a\r\nb" becomes "a\nb\n" on
	        // Android.
	        while((line = in2.readLine()) != null) {
	            fileBuffer.write((line+System.getProperty("line.separator")).getBytes("UTF8"));
	        }
	        in2.close();
	        fileBuffer.close();
	        remoteFile = fileBuffer;
	    } else {
	    	System.err.println("Failed to get remote file: "+url);
	    }
	} catch (ClientProtocolException e) {
		System.err.println(e);
	} catch (IOException e) {
		System.err.println(e);
	} catch (IllegalArgumentException e) {
		System.err.println(e);
	} catch (IllegalStateException e) {
		System.err.println(e);
	} catch (Exception e) {
		System.err.println(e);
	} finally {
		// Runs on every path, since each call builds its own client.
		client.getConnectionManager().shutdown();
	}
	// Null covers a non-200 status and every exception, including a bad or empty URL.
	return remoteFile;
	}
	
	public static String getContentCharset(final HttpEntity entity) {
        if (entity == null) {
            // Throws instead of returning null; in fetchRemoteFile the catch turns this into a
            // null result.
            throw new IllegalArgumentException("HTTP entity may not be null");
        }
         
        String charset = null;
        if (entity.getContentType() != null) {
            HeaderElement values[] = entity.getContentType().getElements();
            if (values.length > 0) {
                // Only the first Content-Type element is read: "text/html; charset=ISO-8859-1"
                // gives ISO-8859-1.
                NameValuePair param = values[0].getParameterByName("charset");
                if (param != null) {
                    charset = param.getValue();
                }
            }
        }
        return charset;
    }

}
