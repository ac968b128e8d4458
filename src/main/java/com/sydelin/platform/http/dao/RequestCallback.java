/*
 * Package-private contract that RequestDao implements to turn a RequestProxy into a ResponseProxy.
 */
package com.sydelin.platform.http.dao;

import com.sydelin.platform.http.RequestProxy;
import com.sydelin.platform.http.ResponseProxy;

interface  RequestCallback {

    /**每个Dao都必须按照此提供接口，对Request的调用必须通过此接口**/
    public ResponseProxy request(RequestProxy request);
}
