/*
 * Keeps one inflated layout per fragment instance and reuses it whenever the view is recreated, so
 * `create` runs only after the first inflation. It also turns network replies into typed
 * callbacks. `requestData` wraps each request in a `RequestProxy` and passes the batch to a new
 * `HttpController` with a `FragmentStatusObserver`. When a response arrives and the fragment still
 * has an activity, the observer hands it to `completedResponse`, which picks one callback from the
 * response code. The callbacks do nothing here, so subclasses override only the outcomes they care
 * about.
 */
package com.sydelin.platform.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sydelin.platform.constant.Http;
import com.sydelin.platform.http.HttpController;
import com.sydelin.platform.http.RequestProxy;
import com.sydelin.platform.http.ResponseProxy;
import com.sydelin.platform.http.request.BaseRequest;
import com.sydelin.platform.http.response.BaseResponse;
import com.sydelin.platform.support.callback.ExecuteResult;
import com.sydelin.platform.support.callback.StatusObserver;
import com.sydelin.platform.support.utils.CustomProgressDialog;

import java.util.Observable;

/**
 * Fragment基类
 */
@SuppressLint("NewApi")
public abstract class BaseFragment extends Fragment implements ExecuteResult {
    /** 用于保存数据 */
    protected Bundle mBundle;
    /**
     * Cached root view, null until the first `onCreateView`; it outlives the fragment's view so
     * later `onCreateView` calls return the same instance.
     */
    protected View childView;
    protected FrameLayout containerView;
    /** 视图是否为复用的已创建视图 */
    @SuppressLint("NewApi")
    protected boolean isAgain;

    protected CustomProgressDialog progressDialog;

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // A null cache means first inflation; otherwise the existing view and its state are
        // returned without inflating again.
        if (childView == null) {
            // Arguments are captured only on the first inflation, so `mBundle` keeps the bundle
            // seen at that moment.
            if (getArguments() != null)
                mBundle = getArguments();
            childView = inflater.inflate(LayoutId(), container, false);
            isAgain = false;
        } else {
            isAgain = true;
        }
        // A reused view may still be attached to the previous container; it must be detached
        // before it is returned, or adding it to the new parent throws IllegalStateException.
        // Any cached view, attached or not, is a reused view.
        ViewGroup parentView = (ViewGroup) childView.getParent();
        if (parentView != null) {
            parentView.removeView(childView);
            isAgain = true;
        }
        return childView;
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // `onActivityCreated` runs after `onCreateView` has set `isAgain`, so subclass setup in
        // `create` happens once, for the freshly inflated view only.
        if (!isAgain)
            create(childView, mBundle);
    }

    /**
     * 设置Layout id
     */
    protected abstract int LayoutId();

    /**
     * Receives the cached root view and the argument bundle, which is null when the fragment was
     * given no arguments.
     */
    protected abstract void create(@Nullable View view, Bundle bundle);

    /**
     * Dispatches on the response code. For example, `SUCCESS` with `isHasNoData` true calls
     * `onNoData` with the request bean, and `TIMEOUNT` calls `onTimeout`. A code matching none of
     * the four constants fires no callback.
     */
    private void completedResponse(BaseResponse<?> response) {
        int requestType = response.getRequestBean().getReqType();
        if (response.getEfunCode() == Http.SUCCESS) {
            if (response.isHasNoData()) {
                onNoData(requestType, response.getRequestBean());
            } else {
                onSuccess(requestType, response);
            }
        } else {
            if (response.getEfunCode() == Http.ERROR) {
                onFailure(requestType, response.getRequestBean());
            } else if (response.getEfunCode() == Http.TIMEOUNT) {
                onTimeout(requestType, response.getRequestBean());
            } else if (response.getEfunCode() == Http.NETWORK_UNCONNECTED) {
                unConnected(requestType, response.getRequestBean());
            }
        }
    }

    /**
     * Default outcome handlers are empty so that subclasses need override only the ones they use.
     */
    @Override
    public void onSuccess(int requestType, BaseResponse<?> baseResponse) {
    }

    @Override
    public void onFailure(int requestType, BaseRequest baseRequest) {
    }

    @Override
    public void onTimeout(int requestType, BaseRequest baseRequest) {
    }

    @Override
    public void onNoData(int requestType, BaseRequest baseRequest) {
    }

    @Override
    public void unConnected(int requestType, BaseRequest baseRequest) {
    }

    /**
     * 默认请求数据
     *
     */
    @SuppressLint("NewApi")
    public void requestData(BaseRequest[] requests) {
        // Builds one proxy per request in the same order, each bound to the current activity; an
        // empty array gives the controller an empty batch.
        RequestProxy[] mRequests = new RequestProxy[requests.length];
        for (int i = 0; i < mRequests.length; i++) {
            mRequests[i] = new RequestProxy(getActivity()).setRequestBean(requests[i]);
        }
        // A new controller and observer are created on every call, so separate calls do not share
        // them.
        HttpController mHttpController = new HttpController(getActivity(), new FragmentStatusObserver());
        mHttpController.executeAll(mRequests);
    }
    
    /**
     * Convenience overload that sends a single request as a one-element batch.
     */
    public void requestData(BaseRequest request){
        requestData(new BaseRequest[]{request});
    }
    /**
     * 事件接收类
     */
    protected class FragmentStatusObserver extends StatusObserver {

        @Override
        @SuppressLint("NewApi")
        public void update(Observable observable, Object data) {
            // After the fragment is detached, `getActivity()` is null and the response is dropped,
            // so no callback touches a fragment without an activity.
            if (getActivity() != null) {
                // The cast requires that the observed object is always a `ResponseProxy`.
                BaseResponse<?> bean = ((ResponseProxy) observable).getBaseResponseBean();
                completedResponse(bean);
            }
        }
    };

}
