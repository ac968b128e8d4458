package com.meldelix.download;

public class EtagFetcher
{
	/**
	 * The constructor starts the fetch. Results arrive later through the listeners.
	 */
	public EtagFetcher(String url, EtagListener etagListener,
			NetworkFailureListener networkFailureListener)
	{
		new EtagFetchTask(this, url, etagListener, networkFailureListener)
				.execute(new Void[0]);
	}
}
