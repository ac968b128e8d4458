/*
 * Performs a third-platform login, marked deprecated. After the base-class step, an empty third
 * plate id yields emptyReturn() without any request. Otherwise the map from
 * EfunParamsBuilder.buildThirdPlat is posted to standard_thirdPlateLogin.shtml and the reply is
 * converted to a JSON string.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;
import com.talnora.platform.login.comm.utils.LoinStringUtil;

import java.util.Map;

@Deprecated
public class EfunThirdPlatImpl extends EfunBaseLoginDao{

	
	
	@Override
	public String efunRequestServer() throws EfunException {

		String result = null;
		super.efunRequestServer();
		if(super.parameters != null){
			EfunLogUtil.logD(super.parameters.toString());
			if(LoinStringUtil.isEmpty(super.parameters.getThirdPlateId())){
				result = emptyReturn();
			}else{
			
				Map<String,String> nameValuePairs = EfunParamsBuilder.buildThirdPlat(super.parameters);
				// Null parameters or a null map leave result null.
				if(nameValuePairs!=null){
					String resultJson = super.doRequest("standard_thirdPlateLogin.shtml",nameValuePairs);
					result = EfunJSONUtil.efunTransformToJSONStr(resultJson);
				}
			}
		}
		return result;
	}}
