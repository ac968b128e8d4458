/*
 * Defines the numeric request codes and a request/response pair that subclasses use to drive SDK
 * screens. Creating a Request or a Response stores that object in a static field, so the most
 * recently built one of each is shared by every SdkManager. Subclasses implement sdkRequest and
 * startSdkRequest and may record the last call in tempContext and tempRequest, which
 * repeatSdkRequest replays. sdkNotifyChange copies the latest request's type into the latest
 * response's status, and that response's Observers are notified.
 */
package com.talnora.tc.control;

import android.content.Context;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

import java.util.Observable;

/**
 * CallBack Manager
 * 
 * 
 */
public abstract class SdkManager {

    /** Request sent to the SDK */
    public static class Request {

        /** Login-type */
        public static final int REQUEST_LOGIN_EFUN = 1;
        /**
         * Codes run from 1 to 30 with each value used once; they are matched only as plain ints,
         * so a new code needs an unused number.
         */
        public static final int REQUEST_LOGIN_MAC = 2;
        public static final int REQUEST_LOGIN_FACEBOOK = 3;
        @Deprecated
        public static final int REQUEST_LOGIN_BIG_PLAYER = 4;

        /** Register-type */
        public static final int REQUEST_REGISTER = 5;
        /** reset-password */
        public static final int REQUEST_RESET_PASSWORD = 6;
        /** forget-password */
        public static final int REQUEST_RETRIEVE_PASSWORD = 7;
        /** 綁定MAC */
        public static final int REQUEST_BIND_MAC = 8;
        /** 綁定FB */
        public static final int REQUEST_BIND_FACEBOOK = 9;
        /** 返回按鈕 */
        public static final int REQUEST_BACK = 10;
        /** 登入yahoo */
        public static final int REQUEST_LOGIN_YAHOO = 11;
        /** 綁定yahoo */
        public static final int REQUEST_BIND_YAHOO = 12;
        /** 登入google */
        public static final int REQUEST_LOGIN_GOOGLE = 13;
        /** 綁定google */
        public static final int REQUEST_BIND_GOOGLE = 14;
        /** 公告 */
        public static final int REQUEST_ANNOUNCEMENT = 15;
        /** 綁定baha */
        public static final int REQUEST_BIND_BAHA = 16;
        /** 登入baha */
        public static final int REQUEST_LOGIN_BAHA = 17;
        /** 激活時的彈窗 */
        public static final int REQUEST_ACTIVATION = 18;
        /** Check third party who can login */
        public static final int REQUEST_CHECK_LOGIN_WAYS = 19;
        public static final int REQUEST_ACTIVITY_DESTROY = 20;
        public static final int REQUEST_AUTH = 21;
        public static final int REQUEST_GET_AUTHCODE = 22;
        /** 免登入FB帳號 */
        public static final int AUTO_LOGIN_FB = 23;
        /** 免登入google帳號 */
        public static final int AUTO_LOGIN_GOOGLE = 24;
        /** 免登入baha帳號 */
        public static final int AUTO_LOGIN_BAHA = 25;
        // 取得email验证码
        public static final int REQUEST_GET_EMAIL_AUTH = 26;
        public static final int REQUEST_LOGIN_PLATFORM_APP=27;
        public static final int AUTO_LOGIN_PLATFORM_APP=28;
        public static final int REQUEST_GET_AUTHCODE_REGISTER=29;
        
        /** 免登入efun帳號 */
        public static final int AUTO_LOGIN_EFUN = 30;

        /**
         * Stored and returned as the same array reference; nothing here reads or checks its length
         * or contents.
         */
        private String[] contentValues;
        private RequestLinstener requestLinstener;

        /**
         * Defaults to 0, which matches none of the codes above until setRequestType is called.
         */
        private int requestType;

        /**
         * Every new Request replaces the static mRequest, so sdkNotifyChange reports the newest
         * Request built, whether or not it was ever passed to sdkRequest.
         */
        public Request() {
            mRequest = this;
        }

        /**
         * Returns this so calls can be chained, as in new Request().setRequestType(REQUEST_BACK).
         */
        public Request setContentValues(String[] contentValues) {
            this.contentValues = contentValues;
            return this;
        }

        public String[] getContentValues() {
            return contentValues;
        }

        public Request setRequestType(int type) {
            this.requestType = type;
            return this;
        }

        public int getRequestType() {
            return requestType;
        }

        /**
         * Callback taking a single boolean; this class only stores and returns it and never calls
         * it.
         */
        public interface RequestLinstener {
            public void onRequestResult(boolean state);
        }

        public void setRequestLinstener(RequestLinstener linstener) {
            requestLinstener = linstener;
        }

        public RequestLinstener getRequestLinstener() {
            return requestLinstener;
        }
    }

    public static class Response extends Observable {

        /**
         * -1 matches no request code, so it marks a Response that has not yet received a status.
         */
        private int status = -1;

        /**
         * As with Request, each new Response replaces the static mResponse that sdkNotifyChange
         * writes to.
         */
        public Response() {
            mResponse = this;
        }

        /**
         * Returns the same instance and creates nothing.
         */
        public Response newstance() {
            return this;
        }

        public int getStatus() {
            return status;
        }

        /**
         * java.util.Observable only notifies after setChanged, so dropping that call would
         * silently skip observers; notification runs even when the new status equals the old one.
         */
        public void setStatus(int status) {
            this.status = status;
            setChanged();
            notifyObservers();
        }
    }

    public static OnEfunLoginListener getEfunLoginListener() {
        return mEfunLoginListener;
    }

    public static void setEfunLoginListener(
            OnEfunLoginListener mEfunLoginListener) {
        SdkManager.mEfunLoginListener = mEfunLoginListener;
    }

    private static OnEfunLoginListener mEfunLoginListener;
    private static Request mRequest;
    private static Response mResponse;
    /**
     * Protected so subclasses can save the last context and request; both stay null until a
     * subclass assigns them.
     */
    protected static Request tempRequest;
    protected static Context tempContext;

    public abstract void sdkRequest(Context context, Request request);

    protected abstract void startSdkRequest(Context context, Request request);

    public abstract String sdkClauseContent(Context context);

    /**
     * Does nothing unless both a Request and a Response have been built. Example: after new
     * Request().setRequestType(REQUEST_BACK), the Response's status becomes 10 and its observers
     * run.
     */
    public void sdkNotifyChange() {
        if (mResponse != null)
            if (mRequest != null)
                mResponse.setStatus(mRequest.requestType);
    }

    /**
     * Replays with the saved context and request; if no subclass has set them, startSdkRequest
     * receives nulls.
     */
    public void repeatSdkRequest() {
        startSdkRequest(tempContext, tempRequest);
    }
}
