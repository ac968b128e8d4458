/*
 * Declares integer request-type codes and one BaseResponse-returning method per code, each taking
 * a BaseRequest. RequestDao switches on a bean's type against these codes to choose the matching
 * call. The trailing picture group of codes, from 711 to 724, has no declared method and no case
 * in RequestDao's switch.
 */
package com.sydelin.platform.http.dao;

import com.sydelin.platform.http.request.BaseRequest;
import com.sydelin.platform.http.response.BaseResponse;

public interface Request {

    /**
     * Has no case in RequestDao, so a bean of this type leaves the shared response bean unchanged;
     * HttpController also passes -1 to setStatus before the real type.
     */
    public static final int REQ_LOCAL_DATA = -1;
    /**
     * 悬浮按钮配置
     */
    public static final int REQ_FLOAT_CONTROL = 9;

    /**
     * Interface methods are implicitly public and abstract, and every field here is implicitly
     * public static final, so the explicit modifiers change nothing.
     */
    public BaseResponse<?> floatControl(BaseRequest bean);
    /**
     * Declared between floatControl and MemberInfo, but RequestDao pairs this code with
     * MemberInfo.
     */
    public static final int REQ_MEMBER = 2;

    /**
     * 获取详细个人信息
     */
    public BaseResponse<?> MemberInfo(BaseRequest bean);

    /**
     * 平台点数（平台币、咻点、消费咻点）
     **/
    public static final int REQ_PLATFORM_POINT = 21;

    public BaseResponse<?> getPlatformPoint(BaseRequest bean);

    /**
     * 本机与平台账号绑定
     **/
    public static final int REQ_MAC_BIND_EFUN = 22;

    public BaseResponse<?> macBindEfun(BaseRequest bean);

    /**
     * 签到领取奖励
     **/
    public static final int REQ_SIGNIN_GETREWARD = 23;

    public BaseResponse<?> getSigninReward(BaseRequest bean);

    /**
     * 个人中心头像上传到服务器
     **/
    public static final int REQ_PERSON_UPLOAD_USER_HEAD = 31;

    /**
     * Kept apart from REQ_UPLOAD_PIC (91); RequestDao routes 31 to upLoadHeadPic and 91 to
     * upLoadPicToServer.
     */
    public BaseResponse<?> upLoadHeadPic(BaseRequest bean);

    /**
     * 发送短信验证码(型态，如发送绑定号码，则为1;发送修改手机，则为2;发送忘记密码，则为3;发送后台修改密码，则为4)
     **/
    public static final int REQ_SEND_PHONE_VCODE = 32;

    public BaseResponse<?> sendVcodeByPhone(BaseRequest bean);

    /**
     * 发送邮箱验证码(邮件型态：发送修改邮箱，则为1;发送绑定邮箱，则为2;发送取回已删除邮箱，则为3;发送忘记密码，则为4;发送后台修改密码，则为5)
     **/
    public static final int REQ_SEND_EMAIL_VCODE = 33;

    public BaseResponse<?> sendVcodeByEmail(BaseRequest bean);

    /**
     * 绑定手机
     **/
    public static final int REQ_BIND_PHONE = 34;

    public BaseResponse<?> bindPhone(BaseRequest bean);

    /**
     * 领取绑定礼包奖励
     **/
    public static final int REQ_GET_GIFT_AFTER_BIND_PHONE = 35;

    /**
     * Separate from REQ_BIND_PHONE; RequestDao calls getGiftAfterBind only for this code, so
     * binding and claiming the reward are two requests.
     */
    public BaseResponse<?> getGiftAfterBind(BaseRequest bean);

    /**
     * 绑定邮箱
     **/
    public static final int REQ_BIND_EMAIL_BY_VCODE = 36;

    public BaseResponse<?> bindEmailByVcode(BaseRequest bean);

    /**
     * 礼包列表
     **/
    public static final int REQ_GIFT_LIST = 41;

    /**
     * Codes 41 to 45 form the gift group, and each one is dispatched to its own method.
     */
    public BaseResponse<?> getGiftList(BaseRequest bean);

    /**
     * 领取礼包序号
     **/
    public static final int REQ_GET_GIFT_SERIAL = 42;

    public BaseResponse<?> getGiftSerial(BaseRequest bean);

    /**
     * 礼包内序号是否有新序号
     **/
    public static final int REQ_NEW_GIFT_STATUS = 43;

    public BaseResponse<?> giftNewStatus(BaseRequest bean);

    /**
     * 礼包内序号列表
     **/
    public static final int REQ_GIFT_SERIAL_LIST = 44;

    public BaseResponse<?> giftSerialList(BaseRequest bean);

    /**
     * 礼包内单项序号列表
     **/
    public static final int REQ_GIFT_SINGLE = 45;

    public BaseResponse<?> getGiftSingleItem(BaseRequest bean);

    /**
     * 攻略使用空间
     **/
    public static final int REQ_GAME_INFO = 50;

    public BaseResponse<?> csGameInfos(BaseRequest bean);

    /**
     * 玩家提问
     **/
    public static final int REQ_CS_ASK = 51;

    public BaseResponse<?> csAsk(BaseRequest bean);

    /**
     * [新問題回覆]狀態
     **/
    public static final int REQ_NEW_REPLY_STATUS = 62;

    /**
     * Valued 62 although it sits among the 5x customer-service codes; RequestDao matches on the
     * constant, and Java rejects duplicate case labels, so every handled code must stay unique.
     */
    public BaseResponse<?> csNewReplyStatus(BaseRequest bean);

    /**
     * 新回覆/舊問題的列表
     **/
    public static final int REQ_CS_NEW_OR_OLD_QS_LIST = 53;

    public BaseResponse<?> newOrOldReplyList(BaseRequest bean);


    /**
     * 問題詳細內容
     **/
    public static final int REQ_CS_QUESTION_DETAIL = 54;

    public BaseResponse<?> csQuestionDetail(BaseRequest bean);

    /**
     * 系统未读消息
     **/
    public static final int REQ_SYSTEM_UNREAD_MESSAGE = 61;

    public BaseResponse<?> checkUnReadMsg(BaseRequest bean);

    /**
     * 对问题回覆进行重问
     **/
    public static final int REQ_CS_REPLY_ASK = 55;

    public BaseResponse<?> csReplyReAsk(BaseRequest bean);

    /**
     * 玩家对客服本次回覆评分
     **/

    public static final int REQ_CS_PLAY_SCORE_CS_REPLY = 56;

    public BaseResponse<?> playerScoreCsReply(BaseRequest bean);

    /**
     * 檢查序號狀態
     **/
    public static final int REQ_GIFT_SERIAL_STATUS = 63;

    /**
     * Distinct from REQ_NEW_GIFT_STATUS (43); RequestDao sends 63 to giftSerialNewStatus and 43 to
     * giftNewStatus.
     */
    public BaseResponse<?> giftSerialNewStatus(BaseRequest bean);

    /**
     * 上传图片到服务器
     **/
    public static final int REQ_UPLOAD_PIC = 91;

    public BaseResponse<?> upLoadPicToServer(BaseRequest bean);

    /**
     * 获取平台个配置信息txt文件内容
     **/
    public static final int REQ_TXT_PLATFORM_CONFIG_INFOS = 92;

    /**
     * The three text-file codes 92, 93 and 94 each map to their own method in RequestDao.
     */
    public BaseResponse<?> getPlatformConfigInfosOfText(BaseRequest bean);

    /**
     * 获取电话区域码txt文件内容
     **/
    public static final int REQ_TXT_PHONE_AREA_CODE = 93;

    public BaseResponse<?> getPhoneAreaCodeOfText(BaseRequest bean);

    /**
     * 获取玩家区域txt文件内容
     **/
    public static final int REQ_TXT_PLAYER_AREA = 94;

    public BaseResponse<?> getPlayerAreaOfText(BaseRequest bean);

    /**
     * 获取限时活动来源
     **/
    public static final int REQ_LIMITED_ACTIVITY = 95;

    /**
     * This is the highest code handled by RequestDao's switch; the constants declared after it are
     * not dispatched there.
     */
    public BaseResponse<?> limitedActivity(BaseRequest bean);




    /********************************相机，相册 start*********************************************/
    /**
     * 调用相机,数据从找地方拿
     **/
    public static final int TAKE_A_PICTURE = 714;

    /**
     * 调用系统图库
     **/
    public static final int SELECT_A_PICTURE = 715;

    /**
     * 获取相册返回data
     **/
    public static final int SET_PICTURE = 716;

    /**
     * 处理拍照返回
     **/
    public static final int REQ_PIC_PHOTO_CAMERA_RETURN = 724;
    /**
     * 打开相册点击后处理
     **/
    public static final int SET_ALBUM_PICTURE_KITKAT = 717;

    /**
     * 4.4以上，SkitKat 剪切
     **/
    public final static int SELECET_A_PICTURE_AFTER_KIKAT = 718;

    /**
     * 调用相机
     **/
    public final static int REQ_PIC_TAKE_PHOTO_CAMERA = 723;
    /**
     * 得到手机图库
     **/
    public static final int REQ_PIC_ASK_FROM_PHONE = 711;
    /**
     * 从缩略图得到原图
     **/
    public static final int REQ_PIC_ASK_FROM_THUMB = 712;
    /**
     * 剪切原图
     **/
    public static final int REQ_PIC_ASK_CUT = 713;


    /** 相机，相册 end **/
}
