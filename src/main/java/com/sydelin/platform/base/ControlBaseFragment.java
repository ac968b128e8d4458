/*
 * Wraps the subclass layout in a `FrameLayout` and lays a loading overlay (`CustomProgressDialog`)
 * over it below a top margin. Request outcomes are turned into overlay text or toasts.
 * `PageConfig` hooks steer the behaviour: `loadImmediately` decides whether the overlay starts
 * visible, `autoControlDoor` whether success hides it, and `controllRequest` which request types
 * get a toast instead. The base class's one-time `create` calls `initView`, `initDatas` and
 * `initListeners` in that order. When an error is written into a visible overlay, tapping the
 * overlay resends the failed request.
 */
package com.sydelin.platform.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.http.request.BaseRequest;
import com.sydelin.platform.http.response.BaseResponse;
import com.sydelin.platform.support.callback.PageConfig;
import com.sydelin.platform.support.utils.CustomProgressDialog;

public abstract class ControlBaseFragment extends BaseFragment implements PageConfig {

    /**
     * Hides the base class field of the same name; this frame is the view actually returned to the
     * framework.
     */
    protected FrameLayout containerView;
    protected CustomProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cache is keyed on the outer frame, and the base `onCreateView` is not called, so its
        // `childView` reuse is bypassed here.
        if (containerView == null) {
            if (getArguments() != null)
                mBundle = getArguments();
            childView = inflater.inflate(LayoutId(), container, false);
            // The content is added first and the overlay second, so the `FrameLayout` draws the
            // overlay on top of the content.
            containerView = new FrameLayout(getActivity());
            containerView.addView(childView,new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
            dialog = new CustomProgressDialog(getContext(), EfunResourceUtil.findStringByName(getContext(), "efun_pd_loading"), EfunResourceUtil.findAnimIdByName(getContext(),"frame"));

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
            // The top margin comes from the "e_size_110" dimension and leaves that strip of the
            // content uncovered by the overlay.
            params.setMargins(0,(int)getContext().getResources().getDimension(EfunResourceUtil.getResourcesIdByName(getContext(),"dimen","e_size_110")),0,0);
            containerView.addView(dialog,params);
            if (loadImmediately()) {
                dialog.setVisibility(View.VISIBLE);
            }else{
                dialog.setVisibility(View.GONE);
            }
            isAgain = false;
        } else {
            isAgain = true;
        }
        // As in the base class, a reused frame is detached from its old parent before being
        // returned.
        ViewGroup parentView = (ViewGroup) containerView.getParent();
        if (parentView != null) {
            parentView.removeView(containerView);
            isAgain = true;
        }
        return containerView;
    }


    @Override
    protected void create(@Nullable View view, Bundle bundle) {
        if(loadImmediately()){
            dialog.setVisibility(View.VISIBLE);
        }
        // Runs in this fixed order on the first inflation only, because the base class skips
        // `create` for reused views.
        initView(view);
        initDatas();
        initListeners();
        
    }

    @Override
    public void onSuccess(int requestType, BaseResponse<?> baseResponse) {
        // When `autoControlDoor` is false, the overlay stays up after success and the subclass
        // must hide it.
        if(autoControlDoor() && dialog.getVisibility() == View.VISIBLE){
            dialog.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(int requestType, BaseRequest baseRequest) {
        // Every non-success outcome goes through `completeDoor`, differing only in the string
        // resource shown.
        completeDoor(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pd_request_error"), baseRequest);
    }

    @Override
    public void onTimeout(int requestType, BaseRequest baseRequest) {
        completeDoor(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pd_timeout_error"), baseRequest);
    }

    @Override
    public void unConnected(int requestType, BaseRequest baseRequest) {
        completeDoor(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pd_network_error"), baseRequest);
    }

    @Override
    public void onNoData(int requestType, BaseRequest baseRequest) {
        completeDoor(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pd_empty_error"), baseRequest);
    }

    /**
     * Example: if `controllRequest` returns {3}, a failed request of type 3 hides the overlay and
     * shows a toast. Type 5 matches no entry and falls through to `showNotify`. A null array
     * always uses `showNotify`.
     */
    private void completeDoor(int message, BaseRequest baseRequest) {
        if(controllRequest() !=null){
                for(int i = 0;i<controllRequest().length;i++){
                    if(controllRequest()[i] == baseRequest.getReqType()){
                        if(dialog.getVisibility() == View.VISIBLE){
                            dialog.setVisibility(View.GONE);
                        }
                        Toast.makeText(getActivity(), getString(message), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            showNotify(message,baseRequest);
        }else{
            showNotify(message,baseRequest);
        }
    }

    /**
     * Changes the overlay only while it is visible; if it is hidden, the error produces no
     * feedback at all.
     */
    private void showNotify(int message,final BaseRequest baseRequest) {
        if (dialog.getVisibility() == View.VISIBLE) {
           dialog.setContent(getString(message));
           dialog.setOnClickListener(
                   new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // Retries via plain `requestData`; the overlay is already visible, so
                           // the retry's outcome lands in it again.
                           requestData(baseRequest);
                       }
                   }
           );
        }
    }
    
    /**
     * Default of null means no request type is reported by toast; subclasses return the request
     * types they want handled that way.
     */
    public int[] controllRequest(){
        return null;
    }

    public void requestDataWithDoor(BaseRequest request) {
        // Shows the overlay before sending, so that error callbacks find it visible and write
        // their message into it.
        if(dialog.getVisibility() == View.GONE){
            dialog.setVisibility(View.VISIBLE);
        }
        requestData(request);
    }

    public abstract void initView(View view);

    public abstract void initDatas();

    public abstract void initListeners();
}
