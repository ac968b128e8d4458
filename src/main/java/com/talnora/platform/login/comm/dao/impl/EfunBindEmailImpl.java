/*
 * Binds an email in game. After checkUserAndPwd accepts the inherited parameters, it posts the
 * buildBindEmail fields to standard_bindEmail.shtml and returns the reply converted to a JSON
 * string.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.Map;

/**
 * 邮箱绑定（游戏内）
 */
public class EfunBindEmailImpl extends EfunBaseLoginDao {

    @Override
    public String efunRequestServer() throws EfunException {
        // Runs before parameters is checked, so the base method's work happens even when
        // parameters is null.
        super.efunRequestServer();
        String result = null;
        if (parameters == null) {
            return result;
        }
        EfunLogUtil.logD(parameters.toString());
        // 先校验登录名和密码
        result = checkUserAndPwd(parameters);
        if (result != null) {
            return result;
        }
        Map<String, String> nameValuePairs = EfunParamsBuilder.buildBindEmail(parameters);
        if (nameValuePairs != null) {
            String url = "standard_bindEmail.shtml";
            result = EfunJSONUtil.efunTransformToJSONStr(doRequest(url, nameValuePairs));
        }
        return result;
    }

}
