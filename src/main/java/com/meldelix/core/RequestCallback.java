/*
 * The three outcomes of an API request: a success response, an error response, or a failure with
 * no response.
 */
package com.meldelix.core;

import com.meldelix.model.ApiResponse;

public interface RequestCallback {
    void onSuccess(ApiResponse response);

    void onError(ApiResponse response);

    void onFail();
}
