/*
 * Requests a URL and derives a file name from its ETag header. The request runs on a background
 * thread, and on the main thread the result goes either to the ETag listener or, when it is null,
 * to the failure listener.
 */
package com.meldelix.download;

import android.os.AsyncTask;

import com.meldelix.utils.MeldelixLog;

import java.net.HttpURLConnection;
import java.net.URL;

class EtagFetchTask extends AsyncTask<Void, Integer, String>
{
	final String url;
	final EtagFetcher fetcher;

	final EtagListener etagListener;// 获取到ETag时回调
	final NetworkFailureListener failureListener;// 获取失败时回调

	EtagFetchTask(EtagFetcher etagFetcher, String url,
			EtagListener etagListener, NetworkFailureListener failureListener)
	{
		this.fetcher = etagFetcher;
		this.url = url;
		this.etagListener = etagListener;
		this.failureListener = failureListener;
	}

	protected String fetchEtag(Void[] paramArrayOfVoid)
	{
		String str = null;
		try
		{
			HttpURLConnection localHttpURLConnection = (HttpURLConnection) new URL(
					this.url).openConnection();
			// Only the connect step is bounded, at five seconds; reading has no timeout set.
			localHttpURLConnection.setConnectTimeout(5000);
			localHttpURLConnection.setRequestMethod("GET");
			// Reading a header sends the request. Quotes are stripped and ".apk" appended, e.g.
			// "\"abc123\"" becomes abc123.apk. A missing header returns null, and the resulting
			// NullPointerException is caught below.
			str = localHttpURLConnection.getHeaderField("ETag").replace("\"",
					"")
					+ ".apk";

			MeldelixLog.i("NetConnetion::" + url);
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			// Any failure, including a missing ETag, ends as null and so reaches the failure
			// listener.
			str = null;
		}
		return str;
	}

	protected void handleResult(String result)
    {
		// A non-null name goes to etagListener only, and a null one to failureListener only; a
		// missing listener silently drops the result.
		if(result!=null)
		{
			if(etagListener!=null)
			{ 
				etagListener.onEtagReceived(result);
			}
		}else if(failureListener!=null)
		{
			failureListener.onNetworkFailure();
		}
		super.onPostExecute(result);
    }
	
	@Override
    protected String doInBackground(Void[] paramArrayOfVoid)
    {
	      return fetchEtag(paramArrayOfVoid);
    }

    @Override
    protected void onPostExecute(String paramString)
    {
       handleResult(paramString);
    }
	
}
