/*
 * Reports a request's outcome by an int method code. Success passes back the response; failure,
 * timeout, no data and no connection pass back the request.
 */
package com.sydelin.platform.support.callback;

import com.sydelin.platform.http.request.BaseRequest;
import com.sydelin.platform.http.response.BaseResponse;

public interface ExecuteResult {
    void onSuccess(int method, BaseResponse<?> response);

    void onFailure(int method, BaseRequest request);

    void onTimeout(int method, BaseRequest request);

    void onNoData(int method, BaseRequest request);

    void unConnected(int method, BaseRequest request);
}
