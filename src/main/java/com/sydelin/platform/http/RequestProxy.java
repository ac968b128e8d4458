/*
 * Holds a context and a BaseRequest. It runs itself by wrapping this object in a new CommendImpl
 * with the caller's callback and handing that to the CommendExecute singleton's asynExecute.
 */
package com.sydelin.platform.http;

import android.content.Context;

import com.sydelin.platform.http.request.BaseRequest;
import com.sydelin.platform.http.task.CommendCallBack;
import com.sydelin.platform.http.task.CommendExecute;
import com.sydelin.platform.http.task.CommendImpl;

public class RequestProxy {

    private BaseRequest mReqBean;
    public Context mContext;

    public RequestProxy(Context context) {
        mContext = context;
    }

    public Context getContext(){
        return mContext;
    }

    /**
     * Returns this so the setter can be chained; set the bean before execute(), because
     * HttpController reads its request type in the callback.
     */
    public RequestProxy setRequestBean(BaseRequest bean) {
        mReqBean = bean;
        return this;
    }

    public BaseRequest getRequestBean() {
        return mReqBean;
    }

    public void execute(CommendCallBack callBack) {
        CommendImpl cmdImpl = new CommendImpl(this);
        cmdImpl.setCallback(callBack);
        CommendExecute.getInstance().asynExecute(cmdImpl);
    }
}
