/*
 * Builds one launch-statistics record and sends it as a GET request. The constructor collects game
 * code, a package-area string resource, device identifiers, OS and package version and several
 * fixed values into an insertion-ordered map. It then joins only the values, separated by "|",
 * into postData. execute appends that string to a fixed statistics address, and the reply is kept
 * for getResponse. Fields are told apart only by their position in the joined string, so the
 * insertion order below is the record layout.
 */
package com.talnora.tc.command;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.http.HttpRequest;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.tc.constant.ParamsConstant;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 打点 App启动
 *
 */
public class LaunchStatisticCmd extends EfunCommand implements ParamsConstant {
    private static final long serialVersionUID = 1l;

    private String preferedUrl;
    private String result;
    private Map<String,String> params;
    private StringBuilder postData;

    public LaunchStatisticCmd(Context mContext,String uid,String operationType){

        String gameCode = EfunResConfiguration.getGameCode(mContext);
        String packageArea = EfunResourceUtil.findStringByName(mContext, "efunPackageArea");
        // A missing package area is only logged; whatever value was found is still placed in the
        // record.
        if (TextUtils.isEmpty(packageArea)) {
            EfunLogUtil.logE("packageArea 沒有設置");
        }
        String fromType = "sdk";
        String module = "";
        String operationType1 = operationType;
        String uid1 = uid;
        String mac = EfunLocalUtil.getLocalMacAddress(mContext);
        String imei = EfunLocalUtil.getLocalImeiAddress(mContext);
        String idfa = "";
        String cfuuid ="";
        String deviceType = EfunLocalUtil.getDeviceType();
        String systemVersion = EfunLocalUtil.getOsVersion();
        String version = "android";
        String packageVersion = EfunLocalUtil.getVersionName(mContext);
        String platform = "tw";

        // LinkedHashMap keeps insertion order, which fixes each field's position in the
        // pipe-joined record.
        params = new LinkedHashMap<String, String>();
        params.put("gameCode",gameCode);
        params.put("packageArea",packageArea);
        params.put("fromType",fromType);
        params.put("module",module);
        params.put("operationType",operationType1);
        params.put("uid",uid1);
        params.put("mac",mac);
        params.put("imei",imei);
        params.put("idfa",idfa);
        params.put("cfuuid",cfuuid);
        params.put("deviceType",deviceType);
        params.put("systemVersion",systemVersion);
        params.put("version",version);
        params.put("packageVersion",packageVersion);
        params.put("platform",platform);
        postData = new StringBuilder();
        // The keys are dropped and only the values are written. For example, game code "g" and
        // package area "a" start the record as "g|a|sdk||", where the empty module leaves two
        // pipes in a row.
        Iterator<Map.Entry<String,String>> it = params.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry<String, String> postParam = it.next();
            postData.append(postParam.getValue()).append("|");
        }
        // Removes the trailing "|" left by the loop. There are always fifteen entries, so the
        // buffer is never empty here.
        postData.deleteCharAt(postData.length()-1);
        EfunLogUtil.logI("LaunchStatisticCmd params:"+postData.toString());
    }
    @Override
	public void execute() throws Exception {
        String query_url="http://dc.stats.example/pf_statgame.shtml?";
        // The joined values make up the whole query string as they are, with no key=value pairs.
        String get_url=query_url +postData;
        EfunLogUtil.logD("LaunchStatisticCmd URL:" + get_url);
        // The body returned by the GET is stored as the response.
        result = HttpRequest.get(get_url);
	}

	@Override
	public String getResponse() {
		return result;
	}

	public String getPreferedUrl() {
		return preferedUrl;
	}

	public void setPreferedUrl(String mPreferedUrl) {
		this.preferedUrl = mPreferedUrl;
	}

}
