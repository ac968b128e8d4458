/*
 * Performs a third-platform login through buildThirdPlat2 and third_thirdPlateLogin.shtml. After
 * the base-class step, an empty third plate id returns emptyReturn() with no request. Otherwise
 * the map is posted and the reply is converted to a JSON string.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;
import com.talnora.platform.login.comm.utils.LoinStringUtil;

import java.util.Map;

public class EfunThirdPlatImpl2 extends EfunBaseLoginDao{

	@Override
	public String efunRequestServer() throws EfunException {

		String result = null;
		super.efunRequestServer();
		if(super.parameters != null){
			EfunLogUtil.logD(super.parameters.toString());
			if(LoinStringUtil.isEmpty(super.parameters.getThirdPlateId())){
				result = emptyReturn();
			}else{
			
				Map<String,String> nameValuePairs = EfunParamsBuilder.buildThirdPlat2(super.parameters);
				// Null parameters or a null map leave result null, so callers must handle a null
				// return.
				if(nameValuePairs!=null){
					String resultJson = super.doRequest("third_thirdPlateLogin.shtml",nameValuePairs);
					result = EfunJSONUtil.efunTransformToJSONStr(resultJson);
				}
			}
		}
		return result;
	}
}
