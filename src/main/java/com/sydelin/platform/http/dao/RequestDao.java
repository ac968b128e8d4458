/*
 * Answers a RequestProxy by reading its bean's request type, calling the RequestImpl method for
 * that type and storing the returned BaseResponse in a single ResponseProxy. The instance creates
 * that proxy once and returns it on every call. Consecutive calls on one instance therefore return
 * the same proxy, each overwriting its bean, while a type with no case leaves the previous bean in
 * place.
 */
package com.sydelin.platform.http.dao;

import android.content.Context;

import com.sydelin.platform.http.RequestProxy;
import com.sydelin.platform.http.ResponseProxy;
import com.sydelin.platform.http.request.BaseRequest;

public class RequestDao implements RequestCallback {

    /**
     * Performs each typed call and is built from the constructor's context.
     */
    private RequestImpl mImpl;
    /**
     * Protected and shared across calls, so a subclass sees the bean from the latest request.
     */
    protected ResponseProxy mResponse;

    /**
     * Creates one RequestImpl and one ResponseProxy per DAO, and both live as long as this
     * instance.
     */
    public RequestDao(Context context) {
        mImpl = new RequestImpl(context);
        mResponse = new ResponseProxy();
    }

    @Override
    public ResponseProxy request(RequestProxy request) {
        // The bean must be non-null, because the next line calls getReqType on it and would throw.
        BaseRequest bean = request.getRequestBean();
        int type = request.getRequestBean().getReqType();
        // Each case passes the same bean to the like-named RequestImpl method and wraps the
        // result; for example, a bean whose type is 21 (REQ_PLATFORM_POINT) goes to
        // getPlatformPoint.
        switch (type) {
            case Request.REQ_FLOAT_CONTROL:
                mResponse.setBaseResponseBean(mImpl.floatControl(bean));
                break;
            case Request.REQ_MEMBER:
                mResponse.setBaseResponseBean(mImpl.MemberInfo(bean));
                break;
            case Request.REQ_PLATFORM_POINT:
                mResponse.setBaseResponseBean(mImpl.getPlatformPoint(bean));
                break;
            case Request.REQ_MAC_BIND_EFUN:
                mResponse.setBaseResponseBean(mImpl.macBindEfun(bean));
                break;
            case Request.REQ_SIGNIN_GETREWARD:
                mResponse.setBaseResponseBean(mImpl.getSigninReward(bean));
                break;
            case Request.REQ_PERSON_UPLOAD_USER_HEAD:
                mResponse.setBaseResponseBean(mImpl.upLoadHeadPic(bean));
                break;
            case Request.REQ_SEND_PHONE_VCODE:
                mResponse.setBaseResponseBean(mImpl.sendVcodeByPhone(bean));
                break;
            case Request.REQ_SEND_EMAIL_VCODE:
                mResponse.setBaseResponseBean(mImpl.sendVcodeByEmail(bean));
                break;
            case Request.REQ_BIND_PHONE:
                mResponse.setBaseResponseBean(mImpl.bindPhone(bean));
                break;
            case Request.REQ_GET_GIFT_AFTER_BIND_PHONE:
                mResponse.setBaseResponseBean(mImpl.getGiftAfterBind(bean));
                break;
            case Request.REQ_BIND_EMAIL_BY_VCODE:
                mResponse.setBaseResponseBean(mImpl.bindEmailByVcode(bean));
                break;
            case Request.REQ_GIFT_LIST:
                mResponse.setBaseResponseBean(mImpl.getGiftList(bean));
                break;
            case Request.REQ_GET_GIFT_SERIAL:
                mResponse.setBaseResponseBean(mImpl.getGiftSerial(bean));
                break;
            case Request.REQ_NEW_GIFT_STATUS:
                mResponse.setBaseResponseBean(mImpl.giftNewStatus(bean));
                break;
            case Request.REQ_GIFT_SERIAL_LIST:
                mResponse.setBaseResponseBean(mImpl.giftSerialList(bean));
                break;
            case Request.REQ_GIFT_SINGLE:
                mResponse.setBaseResponseBean(mImpl.getGiftSingleItem(bean));
                break;
            case Request.REQ_GAME_INFO:
                mResponse.setBaseResponseBean(mImpl.csGameInfos(bean));
                break;
            case Request.REQ_CS_ASK:
                mResponse.setBaseResponseBean(mImpl.csAsk(bean));
                break;

            // Case order does not follow the numeric codes, and 62 sits among the 5x cases; since
            // every case breaks, reordering them changes nothing.
            case Request.REQ_NEW_REPLY_STATUS:
                mResponse.setBaseResponseBean(mImpl.csNewReplyStatus(bean));
                break;
            case Request.REQ_CS_NEW_OR_OLD_QS_LIST:
                mResponse.setBaseResponseBean(mImpl.newOrOldReplyList(bean));
                break;
            case Request.REQ_CS_QUESTION_DETAIL:
                mResponse.setBaseResponseBean(mImpl.csQuestionDetail(bean));
                break;
            case Request.REQ_SYSTEM_UNREAD_MESSAGE:
                mResponse.setBaseResponseBean(mImpl.checkUnReadMsg(bean));
                break;
            case Request.REQ_CS_REPLY_ASK:
                mResponse.setBaseResponseBean(mImpl.csReplyReAsk(bean));
                break;
            case Request.REQ_CS_PLAY_SCORE_CS_REPLY:
                mResponse.setBaseResponseBean(mImpl.playerScoreCsReply(bean));
                break;
            case Request.REQ_GIFT_SERIAL_STATUS:
                mResponse.setBaseResponseBean(mImpl.giftSerialNewStatus(bean));
                break;
            case Request.REQ_UPLOAD_PIC:
                mResponse.setBaseResponseBean(mImpl.upLoadPicToServer(bean));
                break;
            case Request.REQ_TXT_PLATFORM_CONFIG_INFOS:
                mResponse.setBaseResponseBean(mImpl.getPlatformConfigInfosOfText(bean));
                break;
            case Request.REQ_TXT_PHONE_AREA_CODE:
                mResponse.setBaseResponseBean(mImpl.getPhoneAreaCodeOfText(bean));
                break;
            case Request.REQ_TXT_PLAYER_AREA:
                mResponse.setBaseResponseBean(mImpl.getPlayerAreaOfText(bean));
                break;
            case Request.REQ_LIMITED_ACTIVITY:
                mResponse.setBaseResponseBean(mImpl.limitedActivity(bean));
                break;
            // Reached by REQ_LOCAL_DATA (-1), the picture codes 711 to 724 and any unknown value;
            // no bean is set, so the proxy holds whatever the previous call or its construction
            // left.
            default:
        }
        // Returns the shared field rather than a new proxy, so a caller holding an earlier result
        // sees it change on the next request.
        return mResponse;
    }

}
