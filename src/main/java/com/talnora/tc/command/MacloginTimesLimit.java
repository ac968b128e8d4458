/*
 * Decides whether a login without registration may go ahead, based on how many such logins have
 * been counted. The constructor starts the decision straight away. A stored count of zero is
 * treated as no local record, so the count is fetched from the server asynchronously through
 * EfunHasBindEfunCmd. Otherwise the stored count goes directly to selectAction. Counts 0 to 4 log
 * in directly, 5 to 9 let the player choose between binding and logging in, and 10 or more offer
 * only binding. The result reaches the caller only through the MacLoginControl callbacks, and the
 * stored count is raised only when a login goes ahead.
 */
package com.talnora.tc.command;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.platform.login.comm.execute.EfunHasBindEfunCmd;
import com.talnora.tc.util.res.drawable.EfunDynamicHelper;
import com.talnora.tc.util.res.drawable.EfunUiHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 免注册登陆次数控制
 */
public class MacloginTimesLimit {
    private Context context;
    private MacLoginControl control;
    private String partner;
    /**
     * code, loginTimes, message and userName are filled from the server reply inside the command
     * callback.
     */
    private String code;
    private String loginTimes;
    private String message;
    private String userName;

    /**
     * The fields are assigned before allowMacLogin because the server path reads context and
     * partner from the fields, not from the arguments.
     */
    public MacloginTimesLimit(Context mContext, String partner, MacLoginControl control) {
        this.context = mContext;
        this.partner = partner;
        this.control = control;
        allowMacLogin(mContext, partner, control);
    }

    public void allowMacLogin(Context context, String partner, MacLoginControl control) {
        int count = EfunUiHelper.getMacLoginTimes(context);
        EfunLogUtil.logI("efun MacloginTimesLimit---->maclogincount:" + count);
        // Zero is read as "no local record", so only then is the server asked; any other value is
        // trusted as the local count.
        if (count == 0) {// 本地没有记录
            EfunLogUtil.logI("本地没有登录记录，查询服务端");
            checkMacLoginTimesfromServer();
        } else {
            selectAction(count);
        }
    }

    private void checkMacLoginTimesfromServer() {
        // 调用接口,查询服务端登录的次数
        String preLoginUrl = EfunDynamicHelper.getEfunLoginPreferredUrl(context);
        String spaLoginUrl = EfunDynamicHelper.getEfunLoginSpareUrl(context);
        // The command is built for the partner and given a progress message plus the preferred and
        // spare login addresses. It runs asynchronously, so the decision happens later in the
        // callback.
        EfunHasBindEfunCmd mEfunHasBindEfunCmd = new EfunHasBindEfunCmd(context, partner);
        mEfunHasBindEfunCmd.setCommandMsg(context.getString(EfunResourceUtil.findStringIdByName(context, "progress_msg")));
        mEfunHasBindEfunCmd.setPreferredUrl(preLoginUrl);
        mEfunHasBindEfunCmd.setSparedUrl(spaLoginUrl);
        mEfunHasBindEfunCmd.setCallback(new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand command) {
                String response = command.getResponse();

                if (!TextUtils.isEmpty(response)) {
                    JSONObject mjson = null;
                    // If the reply is not valid JSON, the fields keep their earlier values (null
                    // on first use). A null code then falls through to the last branch of
                    // controlLoginbyServer.
                    try {
                        mjson = new JSONObject(response);
                        code = mjson.optString("code");
                        loginTimes = mjson.optString("loginTimes");
                        message = mjson.optString("message");
                        userName = mjson.optString("userName");
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    EfunLogUtil.logI("message:" + message + "  code:" + code + "  loginTimes：" + loginTimes);
                    controlLoginbyServer(code, loginTimes, userName);
                } else {
                    // On an empty reply, only a toast is shown; neither macLogin nor macBind is
                    // called.
                    Toast.makeText(context, EfunResourceUtil.findStringIdByName(context, "notify_internet_time_out"), Toast.LENGTH_SHORT).show();
                    EfunLogUtil.logE("EfunHasBindEfunCmd--->response为空");
                }
            }
        });

        EfunCommandExecute.getInstance().asynExecute(context, mEfunHasBindEfunCmd);

    }


    private void controlLoginbyServer(String code, String loginTimes, String userName) {
        // Code "1015" shows a notice with the returned user name filled into the resource string.
        // Closing it only dismisses the dialog and calls neither callback.
        if ("1015".equals(code)) {
            String tips = String.format(EfunResourceUtil.findStringByName(context, "hint_bind_free_already_bind"), userName);
            new AlertDialog.Builder(context).setMessage(tips)
                    .setPositiveButton(EfunResourceUtil.findStringByName(context, "hint_confirm"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else if ("1000".equals(code)) {
            // Code "1000" parses loginTimes with Integer.valueOf, so a non-numeric value throws
            // NumberFormatException. A parsed count goes through the same thresholds as a local
            // one.
            int count  = Integer.valueOf(loginTimes);
            EfunLogUtil.logI("efun MacloginTimesLimit未绑定，查询次数成功");
            EfunLogUtil.logI("efun MacloginTimesLimit---->maclogincount:" + count);
            selectAction(count);
        } else {
            EfunLogUtil.logI("efun MacloginTimesLimit查询免注册登陆次数失败");
            // Any other code stores a count of 1 and logs in. Because the stored count is no
            // longer zero, later checks skip the server.
            EfunUiHelper.setMacLoginTimes(context, 1);
            control.macLogin();
        }
    }

    /**
     * A negative count matches no branch, so nothing is shown and no callback runs.
     */
    private void selectAction(int count) {
        // For example, a count of 3 stores 4 and logs in directly.
        if (count >= 0 && count < 5) {
            EfunLogUtil.logI("MacloginTimesLimit---->maclogincount:" + count + "  直接登录");
            EfunUiHelper.setMacLoginTimes(context, count + 1);
            control.macLogin();
        } else if (count >= 5 && count < 10) {
            EfunLogUtil.logI("MacloginTimesLimit---->maclogincount:" + count + "  弹窗提示，玩家可选择");
            // The next count is captured in a final local so the button listener can store it
            // later. A count of 7 stores 8 only if the player picks login.
            final int nextCount = count + 1;
            new AlertDialog
                    .Builder(context)
                    .setMessage(EfunResourceUtil.findStringByName(context, "hint_bind_free_first"))
                    .setPositiveButton(EfunResourceUtil.findStringByName(context, "hint_bind_free_go_bind"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing to bind leaves the stored count unchanged.
                            control.macBind();
                        }
                    }).setNegativeButton(EfunResourceUtil.findStringByName(context, "hint_bind_free_go_login"), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EfunUiHelper.setMacLoginTimes(context, nextCount);
                            control.macLogin();
                        }
                    }).show();

        } else if (count >= 10) {
            // From 10 upward the dialog has only the bind button, so this path never calls
            // macLogin.
            EfunLogUtil.logI("MacloginTimesLimit---->maclogincount:" + count + "  弹窗，强制使用免注册绑定");
            new AlertDialog
                    .Builder(context)
                    .setMessage(EfunResourceUtil.findStringByName(context, "hint_bind_free_second"))
                    .setPositiveButton(EfunResourceUtil.findStringByName(context, "hint_bind_free_go_bind"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            control.macBind();
                        }
                    }).show();

        }
    }


    /**
     * Implemented by the caller to receive the decision: macLogin to continue with the login,
     * macBind to go to binding.
     */
    public interface MacLoginControl {
        void macLogin();

        void macBind();

    }
}
