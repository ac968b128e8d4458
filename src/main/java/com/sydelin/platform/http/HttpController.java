/*
 * Runs one RequestProxy through execute() or an array of them through executeAll(). In each
 * command callback it stores the returned ResponseProxy and updates that proxy's status so an
 * optional StatusObserver can follow it. A single result lands in mResponse, and array results
 * land in mResponses at the request's own index.
 */
package com.sydelin.platform.http;

import android.content.Context;

import com.sydelin.platform.http.task.Commend;
import com.sydelin.platform.http.task.CommendCallBack;
import com.sydelin.platform.support.callback.StatusObserver;

public class HttpController {

    private Context mContext;

    /**
     * Set only by the three-argument constructor; execute() uses it without a null check.
     */
    private RequestProxy mRequest;

    private RequestProxy[] mRequests;

    private StatusObserver mObserver;

    /**
     * Stays null until the callback from execute() has run.
     */
    private ResponseProxy mResponse;

    private ResponseProxy[] mResponses;

    public HttpController(Context context) {
        mContext = context;
    }

    public HttpController(Context context, StatusObserver observer) {
        mContext = context;
        mObserver = observer;
    }

    public HttpController(Context context, RequestProxy request, StatusObserver observer) {
        mContext = context;
        mRequest = request;
        mObserver = observer;
    }

    public HttpController(Context context, RequestProxy[] request, StatusObserver observer) {
        mContext = context;
        mRequests = request;
        mObserver = observer;
    }

    /**
     * A null argument keeps the constructor's array; if that is null too, mRequests.length throws.
     */
    public void executeAll(RequestProxy[] request) {
        if (request != null)
            mRequests = request;
        mResponses = new ResponseProxy[mRequests.length];
        for (int i = 0; i < mRequests.length; i++) {
            // A final copy of the index, so each callback fills its own slot; for example, the
            // third request's result goes to mResponses[2].
            final int count = i;
            mRequests[i].execute(new CommendCallBack() {
                @Override
                public void cmdCallBack(Commend cmd) {
                    /*
                     * 必须先给出基类型，再解析设置之后的具体基类型返回值
                     * */
                    mResponses[count] = cmd.getResponse();
                    // Status goes to -1 before the observer is attached, so the observer is
                    // registered only for the following setStatus with the request type.
                    mResponses[count].setStatus(-1);
                    if (mObserver != null) {
                        mResponses[count].addObserver(mObserver);
                    }
                    mResponses[count].setStatus(mRequests[count].getRequestBean().getReqType());
                }
            });
        }
    }

    public void execute() {
        mRequest.execute(new CommendCallBack() {
            @Override
            public void cmdCallBack(Commend cmd) {
                /*
                 * 必须先给出基类型，再解析设置之后的具体基类型返回值
                 * */
                mResponse = cmd.getResponse();
                // Same order as in executeAll: -1 first, then the observer, then the bean's
                // request type.
                mResponse.setStatus(-1);
                if (mObserver != null) {
                    mResponse.addObserver(mObserver);
                }
                mResponse.setStatus(mRequest.getRequestBean().getReqType());
            }
        });
    }

    public RequestProxy getRequest() {
        return mRequest;
    }

    public RequestProxy[] getRequests() {
        return mRequests;
    }

    public ResponseProxy getResponse(){
        return mResponse;
    }
}
