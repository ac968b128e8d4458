package com.talnora.core.task;

import android.os.AsyncTask;

/**
 * A request task: doInBackground runs on the thread pool, onPostExecute on the main thread.
 */
public abstract class EfunRequestAsyncTask extends AsyncTask<String, Integer, String> {

	public void asyncExcute() {
		// Uses the parallel pool instead of execute()'s serial one; a task can be started only
		// once.
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
