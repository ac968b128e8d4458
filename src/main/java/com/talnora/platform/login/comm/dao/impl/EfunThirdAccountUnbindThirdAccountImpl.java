/*
 * Unbinds a third-party account: after the base-class step, a non-null value from checkEfunUserId
 * is returned as the result. Otherwise the map from EfunParamsBuilder.build_third_unbindThird is
 * posted to third_unbindThird.shtml and the reply is converted to a JSON string.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.Map;

public class EfunThirdAccountUnbindThirdAccountImpl extends EfunBaseLoginDao{

	@Override
	public String efunRequestServer() throws EfunException {
		String result = null;
		super.efunRequestServer();
		if(super.parameters != null){
			EfunLogUtil.logD(super.parameters.toString());
			
			if(checkEfunUserId(super.parameters)!=null){
				result = checkEfunUserId(super.parameters);
			}else{
				
				Map<String,String> nameValuePairs = EfunParamsBuilder.build_third_unbindThird(super.parameters);
				// A null map, like null parameters, leaves result null with nothing sent.
				if(nameValuePairs!=null){
					String resultJson = super.doRequest("third_unbindThird.shtml",nameValuePairs);
					result = EfunJSONUtil.efunTransformToJSONStr(resultJson);
				}
			}
		}
		return result;
	}}
