/*
 * Turns the server's share-list JSON into EfunShareEntity objects. It fills defaults for missing
 * fields and shortens each statistics URL. Only a response with code "1000" produces a list. A
 * "shares" array that is absent or malformed ends parsing through the JSONException handler.
 */
package com.talnora.gameshare.utils;

import android.util.Log;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.gameshare.entity.EfunShareEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EfunJsonUtil {
	/**
	 * 解析分享列表
	 * @param jsonData
	 * @return 分享列表，無數據時為null
	 */
	public static List<EfunShareEntity> parseShareJson(String jsonData,String urlString,String inviteCode){
		// Stays null unless code is "1000", so null stands for every no-data case, including an
		// empty jsonData.
		List<EfunShareEntity> shareList =null;
		if(EfunStringUtil.isEmpty(jsonData)){
			return null;
		}
		try {
			EfunLogUtil.logD("jsonData:"+jsonData);
			JSONObject json=new JSONObject(jsonData);
			String code=json.optString("code", "");
			if("1000".equals(code)){
				// getJSONArray throws when "shares" is missing, and the catch below then returns
				// null.
				JSONArray shares = json.getJSONArray("shares");
				if(shares!=null){
					// The list is created before the loop, so a JSONException on element i returns
					// the entries parsed before it.
					shareList = new ArrayList<EfunShareEntity>();
					for (int i = 0; i < shares.length(); i++) {
						JSONObject share = shares.getJSONObject(i);
						String context=share.optString("context","");
						String shareCode=share.optString("shareCode", "");
						String prctureName=share.optString("prctureName", "");
						String pictureUrl=share.optString("pictureUrl", "");
						String orderid=share.optString("orderid", "");
						String mark=share.optString("mark", "");
						String resrtictionsServers=share.optString("resrtictionsServers", "");
						String statisticalUrl = share.optString("statisticalUrl", "");
						EfunShareEntity shareEntity = new EfunShareEntity();
						
						// The invite code is prefixed with no separator: invite "AB" and context
						// "Hi" give "ABHi"; with the manager's default "" the context is
						// unchanged.
						shareEntity.setShareContext(inviteCode+context);
						shareEntity.setShareCode(shareCode);
						shareEntity.setShareImageName(prctureName);
						shareEntity.setShareImageUrl(pictureUrl);
						// A missing or empty mark becomes -1; otherwise it is parsed as an int, so
						// "3" gives 3.
						if(EfunStringUtil.isNotEmpty(mark)){
							shareEntity.setMark(Integer.valueOf(mark));
						}else{
							shareEntity.setMark(-1);
						}
						// A missing orderid becomes 0, which places such entries by 0 when sorted
						// with compareTo.
						if(EfunStringUtil.isNotEmpty(orderid)){
							shareEntity.setOrderid(Integer.valueOf(orderid));
						}else{
							shareEntity.setOrderid(0);
						}
						shareEntity.setResrtictionsServers(resrtictionsServers);
						String shortUrl = GoogleUrlShortener.getShortUrl(statisticalUrl+urlString);//统计地址拼接url后转为短链接
						shareEntity.setStatisticalUrl(shortUrl);
						EfunLogUtil.logD(shareEntity.toString());
						shareList.add(shareEntity);
					}
				}
			}
		} catch (JSONException e) {
			Log.e("efun", "error msg:"+e.getMessage());
			e.printStackTrace();
		}
		
		return shareList;
	}
}
