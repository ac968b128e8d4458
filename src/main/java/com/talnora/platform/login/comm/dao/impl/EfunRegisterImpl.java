/*
 * Sends a registration request: after the base-class step, a non-null value from checkUserAndPwd
 * is returned as the result. Otherwise the map from EfunParamsBuilder.buildRegister is posted to
 * standard_register.shtml and the reply is converted to a JSON string.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.Map;

public class EfunRegisterImpl extends EfunBaseLoginDao{ 


	@Override
	public String efunRequestServer() throws EfunException {
		String result = null;
		super.efunRequestServer();
		if(super.parameters != null){
			EfunLogUtil.logD(super.parameters.toString());
			
			if(checkUserAndPwd(super.parameters)!=null){
				result = checkUserAndPwd(super.parameters);
			}else{
				
				Map<String,String> nameValuePairs = EfunParamsBuilder.buildRegister(super.parameters);
				// A null map, like null parameters, leaves result null and sends no request.
				if(nameValuePairs!=null){
					String resultJson = super.doRequest("standard_register.shtml",nameValuePairs);
					result = EfunJSONUtil.efunTransformToJSONStr(resultJson);
				}
			}
		
		}
		return result;
	}}
