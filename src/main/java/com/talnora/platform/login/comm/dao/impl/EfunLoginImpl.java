/*
 * Sends a login request: after the base-class step, a non-null value from checkUserAndPwd is
 * returned unchanged. Otherwise the map from EfunParamsBuilder.buildLogin is posted to
 * standard_login.shtml and the reply is converted to a JSON string.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.Map;

public class EfunLoginImpl extends EfunBaseLoginDao{


	@Override
	public String efunRequestServer() throws EfunException {
		String result = null;
		super.efunRequestServer();
		if(super.parameters != null){
			EfunLogUtil.logD(super.parameters.toString());
			
			if(checkUserAndPwd(super.parameters)!=null){
				result = checkUserAndPwd(super.parameters);
			}else{
				
				Map<String,String> nameValuePairs = EfunParamsBuilder.buildLogin(super.parameters);
				// A null map, like null parameters, leaves result null and sends no request.
				if(nameValuePairs!=null){
					String resultJson = super.doRequest("standard_login.shtml",nameValuePairs);
					result = EfunJSONUtil.efunTransformToJSONStr(resultJson);
				}
			}
		}
		return result;
	}}
