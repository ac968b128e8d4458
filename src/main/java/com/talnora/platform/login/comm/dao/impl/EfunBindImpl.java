/*
 * Deprecated account bind: after checkUserAndPwd, posts the buildBind fields to
 * standard_accountBind.shtml and returns the reply as a JSON string. EfunBindImpl2 builds the same
 * fields but posts them to thirdLogin_accountBind.shtml.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.Map;

/**
 * 帐号绑定
 */
@Deprecated
public class EfunBindImpl extends EfunBaseLoginDao {

    @Override
    public String efunRequestServer() throws EfunException {
        super.efunRequestServer();
        String result = null;
        if (parameters == null) {
            return result;
        }
        EfunLogUtil.logD(parameters.toString());
        // 先校验登录名和密码
        result = checkUserAndPwd(parameters);
        // An error string from checkUserAndPwd is returned unchanged, and no request is made.
        if (result != null) {
            return result;
        }
        Map<String, String> nameValuePairs = EfunParamsBuilder.buildBind(parameters);
        if (nameValuePairs != null) {
            String url = "standard_accountBind.shtml";
            result = EfunJSONUtil.efunTransformToJSONStr(doRequest(url, nameValuePairs));
        }
        return result;
    }

}
