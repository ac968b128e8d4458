package com.sydelin.platform.http.response;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sydelin.platform.constant.Http;
import com.sydelin.platform.http.request.BaseRequest;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A parsed answer: the request it answers, an efun code (Http: SUCCESS, ERROR, TIMEOUNT,
 * NETWORK_UNCONNECTED) and the data a subclass reads from the JSON object, or from the raw text
 * of a GET.
 */
public abstract class BaseResponse<T> implements Serializable {
	/**
	 * Transient, because a Context cannot be serialized. After deserialization it is null, and
	 * isConnected then reports connected.
	 */
	private transient Context mContext;
	private BaseRequest mRequest;
	/**
	 * Stays ERROR until pares succeeds.
	 */
	private int efunCode = Http.ERROR;

	public abstract void setValues(Object object);

	public abstract T getData();

	public void setContext(Context context) {
		mContext = context;
	}

	public void pares(BaseRequest request, String response, boolean isTextGet) {
		mRequest = request;
		// A null or blank body is NETWORK_UNCONNECTED only when the device reports no active
		// connection; otherwise it is ERROR.
		if (response == null || response.trim().isEmpty()) {
			efunCode = isConnected() ? Http.ERROR : Http.NETWORK_UNCONNECTED;
			return;
		}
		try {
			// A text GET passes the raw string; otherwise the body must parse as a JSON object.
			// Any exception from parsing or setValues gives ERROR.
			setValues(isTextGet ? response : new JSONObject(response));
			efunCode = Http.SUCCESS;
		} catch (Exception e) {
			efunCode = Http.ERROR;
		}
	}

	private boolean isConnected() {
		ConnectivityManager cm = mContext == null ? null : (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// With no Context or ConnectivityManager, the network is taken as connected.
		return cm == null || info != null && info.isConnected();
	}

	public BaseRequest getRequestBean() {
		return mRequest;
	}

	public int getEfunCode() {
		return efunCode;
	}

	/**
	 * True until setValues has stored data.
	 */
	public boolean isHasNoData() {
		return getData() == null;
	}
}
