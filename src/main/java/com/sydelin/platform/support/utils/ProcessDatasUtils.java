/*
 * Each public method filters the configuration list stored in GameToPlatformParamsSaveUtil by type
 * at call time, so there is no caching. A change to the stored list shows up on the next call.
 * "shop" and "sysInfo" are each offered as a full list, a title array and a first entry.
 */
package com.sydelin.platform.support.utils;

import com.sydelin.platform.bean.ConfigInfoBean;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;

import java.util.ArrayList;

/**
 * The pages of each screen from the platform's configuration, told apart by type: "summary",
 * "csFaq", "csOnline", "shop" and "sysInfo". A list is null when the configuration has none of
 * its type; titles are then empty.
 */
public class ProcessDatasUtils {

	private static ArrayList<ConfigInfoBean> of(String type) {
		ArrayList<ConfigInfoBean> list = new ArrayList<ConfigInfoBean>();
		ArrayList<ConfigInfoBean> all = GameToPlatformParamsSaveUtil.getInstanse().getConfigInfos();
		// A null configuration list is treated as empty instead of failing.
		for (int i = 0; all != null && i < all.size(); i++) {
			if (type.equals(all.get(i).getType())) {
				list.add(all.get(i));
			}
		}
		// An empty match becomes null, so callers must check for null, not for size 0.
		return list.isEmpty() ? null : list;
	}

	private static ConfigInfoBean first(String type) {
		ArrayList<ConfigInfoBean> list = of(type);
		// This is the first match in configuration order, or null when there is none.
		return list == null ? null : list.get(0);
	}

	private static String[] titles(String type) {
		ArrayList<ConfigInfoBean> list = of(type);
		// A null list yields a zero-length array, so titles are never null.
		String[] titles = new String[list == null ? 0 : list.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = list.get(i).getTitle();
		}
		return titles;
	}

	public static ArrayList<ConfigInfoBean> getSummaryFunctions() { return of("summary"); }
	public static String[] getSummaryTitles() { return titles("summary"); }
	public static ConfigInfoBean getCsOnlineInfo() { return first("csOnline"); }
	public static ArrayList<ConfigInfoBean> getCSSQAInfos() { return of("csFaq"); }
	public static String[] getCSSAQTitles() { return titles("csFaq"); }
	public static ConfigInfoBean getPersonShopInfo() { return first("shop"); }
	public static ConfigInfoBean getPersonSysEmailInfo() { return first("sysInfo"); }
	public static ArrayList<ConfigInfoBean> getShopFunctions() { return of("shop"); }
	public static ArrayList<ConfigInfoBean> getSysInfoFunctions() { return of("sysInfo"); }
	public static String[] getShopTitles() { return titles("shop"); }
	public static String[] getSysInfoTitles() { return titles("sysInfo"); }
}
