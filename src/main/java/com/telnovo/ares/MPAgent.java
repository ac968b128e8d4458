/*
 * Forwards analytics calls to an MPMetrics instance, running each call through the shared ares
 * object's runOnUiThread. sharedAPIWithToken must come first, because it stores sharedAres; every
 * other method except flush returns without doing anything while sharedAres is null. Property sets
 * come from PCToHashMap by index, so callers fill a map there and pass its index here.
 */
package com.telnovo.ares;

import com.mixpanel.android.mpmetrics.MPMetrics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class MPAgent {
	/**
	 * Set to true inside the posted runnable, and only after the MPMetrics instance exists; flush
	 * checks this flag rather than sharedAres.
	 */
	public static boolean isInited = false;
	private static MPMetrics sharedAPI;
	private static ares sharedAres =null;

    /**
     * The instance is created only once, so a later call with another token keeps the first
     * instance but still refreshes sharedAres.
     */
    public static void sharedAPIWithToken(String apiToken){
		sharedAres = ares.getSharedAres();
		if (sharedAres !=null){
			final String token = apiToken;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if (sharedAPI ==null){
						sharedAPI = MPMetrics.getInstance(ares.getSharedAres(), token);
					}
					isInited = true;
				}
			});
		}
    }
    
    public static void registerSuperProperties(int hashMapIndex){
    	if (sharedAres != null){
			final int hashMapCount = hashMapIndex;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// The map is read when the runnable runs. When called from the same thread,
					// earlier PCToHashMap.setObject writes have already been applied, since both
					// go through runOnUiThread in call order.
					HashMap<String, String> hashMap = PCToHashMap.getOneHashMap(hashMapCount);
					JSONObject properties = new JSONObject(hashMap);
					sharedAPI.registerSuperProperties(properties);
				}	
			});
    	}
	}

    public static void identifyUser(String identity){
		if (sharedAres !=null){
			final String identifyUser = identity;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					sharedAPI.identify(identifyUser);
				}
			});
		}
    }
    

    public static void trackNameOnly(String event){
		if (sharedAres !=null){
			final String eventName = event;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					sharedAPI.track(eventName, null);
				}
			});
		}
    }
	
	public static void track(String event,int hashMapIndex){	
    	if (sharedAres != null){
			final String eventName = event;
			final int hashMapCount = hashMapIndex;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// The map's string values become the event properties, so {level=3} is sent as
					// {"level":"3"}, with a string rather than a number.
					HashMap<String, String> hashMap = PCToHashMap.getOneHashMap(hashMapCount);
					JSONObject properties = new JSONObject(hashMap);
					sharedAPI.track(eventName, properties);
				}	
			});
    	}
	}

	public static void setUserProperties(int hashMapIndex){
		if (sharedAres != null){
			final int hashMapCount = hashMapIndex;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					HashMap<String, String> hashMap = PCToHashMap.getOneHashMap(hashMapCount);
					JSONObject properties = new JSONObject(hashMap);
					sharedAPI.set(properties);
				}	
			});
		}
	}
	
	/**
	 * The value comes first, then the key it is stored under.
	 */
	public static void setUserProperty(String property, String key){	
    	if (sharedAres != null){
			final String propertyValue = property;
			final String propertyKey = key;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					sharedAPI.set(propertyKey, propertyValue);
				}	
			});
    	}
	}

	
	public static void setUserProperty(int property, String key){	
    	if (sharedAres != null){
			final int propertyValue = property;
			final String propertyKey = key;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					sharedAPI.set(propertyKey, propertyValue);
				}	
			});
    	}
	}

	
	public static void setUserProperty(float property, String key){	
    	if (sharedAres != null){
			final float propertyValue = property;
			final String propertyKey = key;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					sharedAPI.set(propertyKey, propertyValue);
				}	
			});
    	}
	}
	
	public static void incrementUserProperties(int hashMapIndex){
		if (sharedAres != null){
			final int hashMapCount = hashMapIndex;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// Every value must be a decimal integer string. "5" adds 5 to its key, while
					// "2.5" or "" makes Integer.parseInt throw inside the runnable, after any
					// earlier entries were already applied.
					HashMap<String, String> hashMap = PCToHashMap.getOneHashMap(hashMapCount);
					Iterator<Map.Entry<String,String>> iter = hashMap.entrySet().iterator();
					while(iter.hasNext()){
						Map.Entry<String, String> entry = iter.next();
						String key = entry.getKey();
						String val = entry.getValue();
						int longVal = Integer.parseInt(val);
						sharedAPI.increment(key, longVal); 
					}
				}	
			});
		}
	}

	public static void incrementUserPropertyWithKey(String key){
		if (sharedAres != null){
			final String propertyKey = key;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					sharedAPI.increment(propertyKey,1L);
				}	
			});
		}
	}
	
	/**
	 * The amount is cast to int, which drops the fraction toward zero: 2.7 adds 2 and -1.5 adds
	 * -1, so any amount between -1 and 1 adds nothing.
	 */
	public static void incrementUserPropertyWithKey(String key, float amount){
		if (sharedAres != null){
			final String propertyKey = key;
			final float propertyAmount = amount;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					sharedAPI.increment(propertyKey, (int)propertyAmount);
				}	
			});
		}
	}
	
	public static void incrementUserPropertyWithKey(String key, int amount){
		if (sharedAres != null){
			final String propertyKey = key;
			final int propertyAmount = amount;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					sharedAPI.increment(propertyKey, propertyAmount);
				}	
			});
		}
	}
	
	/**
	 * Unlike the other methods, this calls flushAll directly on the caller's thread instead of
	 * posting it. It only does so once the runnable from sharedAPIWithToken has run.
	 */
	public static void flush(){
    	if (isInited) { 
    		sharedAPI.flushAll();
    	}
	}

	public static void flushEvents(){
		if (sharedAres != null){
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					sharedAPI.flushEvents();
				}	
			});
		}

	}
	
	public static void flushPeople(){
		if (sharedAres != null){
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					sharedAPI.flushPeople();
				}	
			});
		}

	}	
}
