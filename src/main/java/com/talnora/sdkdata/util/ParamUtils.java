/*
 * Flattens one or more parameter objects into a JSONArray holding a single JSONObject of their
 * fields. parseJsonStr gets field names by reflection through getFiledNames, drops those that
 * filterFiledName rejects for the action, renames each one through changeFiledName, reads it
 * through its public getter and adjusts the value with changeFiledValue. Fields of all the objects
 * go into the same JSONObject, so a later object's field replaces an earlier one that has the same
 * key.
 */
package com.talnora.sdkdata.util;

import android.util.Log;

import com.talnora.sdkdata.constants.Constant;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParamUtils {

	public static final String TAG = "jvn";
	/**
	 * Null objects are skipped, so with no non-null objects the result is [{}]. putOpt drops a
	 * null value, so a field whose value is still null after changeFiledValue does not appear.
	 */
	public static JSONArray parseJsonStr(String action, Object... objs) {
		JSONArray ja = new JSONArray();
		JSONObject jo = new JSONObject();
		for (Object obj : objs) {
            if (obj != null) {
				
				ArrayList<String> arrayList = getFiledNames(action, new ArrayList<String>(), obj.getClass());
				for (String ls : arrayList) {
					if(!filterFiledName(action, ls)){
						try {
							String filedName = changeFiledName(ls);
							Object filedValue = changeFiledValue(ls, getFieldValueByName(ls, obj));
							jo.putOpt(filedName, filedValue);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
            }
		}
		ja.put(jo);
		return ja;
	}
	
	
	/**
	 * Returns true for a field that should be left out. Callback and status-flag names and
	 * serialVersionUID are always dropped. For actions other than the five platform exit,
	 * foreground, background and logout actions, more fields are dropped: internal flags, runtime
	 * fields such as shadow$_klass_, language except for GAME_CONFIG, and roleLevel for
	 * INVITATION. For those five actions, only remark and creditId are dropped as well. For
	 * example, a field named language under PAY is dropped.
	 */
	private static boolean filterFiledName(String action, String ls) {
		return ls.equalsIgnoreCase("efunCallBack")
				|| ls.equalsIgnoreCase("serialVersionUID") 
				|| ls.equalsIgnoreCase("LoginSuccess") 
				|| ls.equalsIgnoreCase("LogoutChangeServer") 
				|| ls.equalsIgnoreCase("LogoutChangeRole") 
				|| ls.equalsIgnoreCase("ToBackgroundByHome") 
				|| ls.equalsIgnoreCase("ToGameFromBackground") 
				|| ls.equalsIgnoreCase("ExitGameApp") 
				|| ls.equalsIgnoreCase("LoginSuccessChangeServer") 
				|| ls.equalsIgnoreCase("LoginSuccessChangeRole") 
				||(!action.equalsIgnoreCase(Constant.PLATFORMEXITGAMEAPP[0])
				&&!action.equalsIgnoreCase(Constant.PLATFORMTOGAMEFROMBACKGROUND[0])
				&&!action.equalsIgnoreCase(Constant.PLATFORMTOBACKGROUNDBYHOME[0])
				&&!action.equalsIgnoreCase(Constant.PLATFORMLOGOUTCHANGESERVER[0])
				&&!action.equalsIgnoreCase(Constant.PLATFORMLOGOUTCHANGEROLE[0])
					?ls.equalsIgnoreCase("isLocalPicture")
						||(!action.equalsIgnoreCase(Constant.GAME_CONFIG[0])&&ls.equalsIgnoreCase("language"))
						|| (action.equalsIgnoreCase(Constant.INVITATION[0]) && ls.equalsIgnoreCase("roleLevel"))
						|| ls.equalsIgnoreCase("shadow$_klass_")
						|| ls.equalsIgnoreCase("shadow$_monitor_")
						|| ls.equalsIgnoreCase("isAutoLogin")
						|| ls.equalsIgnoreCase("isShowNotice")
						|| ls.equalsIgnoreCase("childEvent")
					:ls.equalsIgnoreCase("remark")||ls.equalsIgnoreCase("creditId"));
	}


	/*
	 * 获取字段名，进行翻译
	 */
	private static String changeFiledName(String un_filedName) {
		
		// A match in EN_PARAMS_NAME, ignoring case, appends "," and the CN_PARAMS_NAME entry at
		// the same index. For example, if "roleId" matched at index 2, it would become "roleId,"
		// followed by entry 2. Names with no match are returned unchanged.
		String filedName = un_filedName;
		if(Constant.EN_PARAMS_NAME != null && Constant.CN_PARAMS_NAME != null){
			String[] en_filedName = Constant.EN_PARAMS_NAME;
			String[] cn_filedName = Constant.CN_PARAMS_NAME;
			
			for (int i = 0; i < en_filedName.length; i++) {
				if(en_filedName[i].equalsIgnoreCase(filedName)){
					filedName = filedName + "," +cn_filedName[i];
				}
			}
			return filedName;
		}

		return filedName;
		
	}
	
	
	/*
	 * 获取字段对应的值
	 */
	private static Object changeFiledValue(String filedName,Object filedValue) {
		Object result = filedValue;
		// A null value, or the "" that getFieldValueByName returns on failure, becomes "" for
		// fields listed in EN_PARAMS_NAME, so those fields still appear in the JSON.
		if(filedValue == null || filedValue == ""){
			if(Constant.EN_PARAMS_NAME != null){
				String[] en_filedName = Constant.EN_PARAMS_NAME;
				
				for (int i = 0; i < en_filedName.length; i++) {
					if(en_filedName[i].equalsIgnoreCase(filedName)){
						result ="";
						return result;
					}
				}
			}

		}
		
		// 将platformStatu状态码转换为说明文字
		if(filedName.equalsIgnoreCase("platformStatu")){
			// platformStatu codes 1 to 8, compared as text, become their description; for example,
			// 3 gives the change-role logout text. Other values pass through unchanged.
			if(String.valueOf(filedValue).equalsIgnoreCase("1")){
				result = "创建登陆成功";
			}else if(String.valueOf(filedValue).equalsIgnoreCase("2")){
				result = "登出切换服务器";
			}else if(String.valueOf(filedValue).equalsIgnoreCase("3")){
				result = "登出切换角色";
			}else if(String.valueOf(filedValue).equalsIgnoreCase("4")){
				result = "点击home后台运行";
			}else if(String.valueOf(filedValue).equalsIgnoreCase("5")){
				result = "打开后台运行的游戏";
			}else if(String.valueOf(filedValue).equalsIgnoreCase("6")){
				result = "退出app";
			}else if(String.valueOf(filedValue).equalsIgnoreCase("7")){
				result = "切换服务器登入";
			}else if(String.valueOf(filedValue).equalsIgnoreCase("8")){
				result = "切换角色登入";
			}
		}

		return result;
		
	}

	private static Object getFieldValueByName(String fieldName, Object o) {
		try {
			// The getter name is built by upper-casing the first letter, so roleId is read through
			// getRoleId, and getMethod finds only public methods. Any failure, such as a missing
			// getter or an exception thrown by it, prints a message and returns "".
			String firstLetter = fieldName.substring(0, 1).toUpperCase();
			String getter = "get" + firstLetter + fieldName.substring(1);
			Method method = o.getClass().getMethod(getter, new Class[]{});
			return method.invoke(o, new Object[]{});
		} catch (Exception e) {
			System.out.println("属性值null");
			return "";
		}
	}

	// 获得字段名(递归)
	public static ArrayList<String> getFiledNames(String action, ArrayList<String> list, Class cls) {

		// Collects the fields of every visibility that are declared on the class itself. For PAY,
		// the three login-success actions and INVITATION, it also adds parent-class fields. Names
		// are appended to the given list, which is then returned.
		Field[] fields = cls.getDeclaredFields();
		for (Field field: fields) {
			list.add(field.getName());
		}

		if (action.equalsIgnoreCase(Constant.PAY[0])
				|| action.equalsIgnoreCase(Constant.PLATFORMLOGINSUCCESS[0])
				|| action.equalsIgnoreCase(Constant.PLATFORMLOGINSUCCESSCHANGESERVER[0])
				|| action.equalsIgnoreCase(Constant.PLATFORMLOGINSUCCESSCHANGEROLE[0])
				|| action.equalsIgnoreCase(Constant.INVITATION[0])
		){
			getParentFiledNames(action, list, cls.getSuperclass());
		}
		return list;
	}

	private static ArrayList<String> getParentFiledNames(String action, ArrayList<String> list, Class cls) {
		Field[] fields = cls.getDeclaredFields();
		for (Field field: fields){
			list.add(field.getName());
		}

		// INVITATION keeps climbing until no superclass remains, while the other actions add only
		// the one parent level.
		if(cls.getSuperclass()!=null && action.equalsIgnoreCase(Constant.INVITATION[0])){
			getParentFiledNames(action, list, cls.getSuperclass());
		}

		return list;
	}

	/*
	 * 判断app当前包含的sdk是否包含AdvertUtil
	 */
	public static boolean hasAdvertUtil() {

		// Reports whether that class can be loaded by name; when it is found, Class.forName also
		// initializes it.
		try {
			Class.forName("com.talnora.os.ads.AdvertUtil");
			return true;
		} catch (ClassNotFoundException e) {
			Log.i("jvn", "AdvertUtil 不存在");
			return false;
		}
	}
}
