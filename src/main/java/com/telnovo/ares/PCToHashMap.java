/*
 * Keeps string maps under integer ids so other code can build property sets step by step and then
 * refer to them by id, as MPAgent does. Creation, removal and writes are posted through the shared
 * ares object's runOnUiThread, while getOneHashMap reads the SparseArray directly without posting.
 */
package com.telnovo.ares;

import android.util.SparseArray;

import java.util.HashMap;

public class PCToHashMap {

	private static SparseArray<HashMap<String, String>> instanceHash = new SparseArray<HashMap<String, String>>();
	/**
	 * Ids start at 1000 and must not decrease. After createOneHashMap(1005), a call with 1003 or
	 * 999 does nothing, while 1005 again replaces that map with an empty one.
	 */
	private static int lastHashMapCount = 1000;
    public static void createOneHashMap(int hashMapCount){
		if (hashMapCount >= lastHashMapCount){
			// This is raised before the null check on sharedAres, so an id is used up even when no
			// map gets created.
			lastHashMapCount = hashMapCount;
	    	ares sharedAres =ares.getSharedAres();
	    	if (sharedAres != null){
	    		final int num = hashMapCount;
	    		sharedAres.runOnUiThread(new Runnable(){
					@Override
					public void run() {
	    				HashMap<String, String> oneMap = new HashMap<String, String>();
	        			instanceHash.put(num, oneMap);
					}	
	    		});
	    	}
		}
    }

	public static void removeOneHashMap(int hashMapIndex){
		ares sharedAres =ares.getSharedAres();
		if (sharedAres != null){
			final int index = hashMapIndex;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// Only positive ids are removed; 0 and negative ids cause no change.
					if (index>0)
						instanceHash.remove(index);
				}
			});
		}
	}

    public static HashMap<String, String> getOneHashMap(int hashMapIndex){
    	return instanceHash.get(hashMapIndex);
    }

    public static void setObject(int hashMapIndex, String key, String value){
    	ares sharedAres =ares.getSharedAres();
    	if (sharedAres != null){
    		final int hashMapCount = hashMapIndex;
    		final String strKey = key;
    		final String strValue = value;
    		sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
		    		HashMap<String, String> oneMap = instanceHash.get(hashMapCount);
	    			// A write to an id with no map, whether never created or already removed, is
	    			// dropped silently.
	    			if (oneMap != null){
	    				oneMap.put(strKey, strValue);
	    			}												
				}
    			
    		});
    	}
    }

	public static void setObject(int hashMapIndex, String key, int value){
		ares sharedAres =ares.getSharedAres();
		if (sharedAres != null){
			final int hashMapCount = hashMapIndex;
			final String strKey = key;
			final int iValue = value;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					HashMap<String, String> oneMap = instanceHash.get(hashMapCount);
					if (oneMap != null){
						String strValue = Integer.toString(iValue);
						oneMap.put(strKey, strValue);
					}
				}

			});
		}
	}

	public static void setObject(int hashMapIndex, String key, float value){
		ares sharedAres =ares.getSharedAres();
		// The float is turned into text on the calling thread, so 1.5f becomes "1.5"; the int
		// version converts inside the runnable instead.
		String strValue = Float.toString(value);
		if (sharedAres != null){
			final int hashMapCount = hashMapIndex;
			final String strKey = key;
			final String m_strValue = strValue;
			sharedAres.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					HashMap<String, String> oneMap = instanceHash.get(hashMapCount);
					if (oneMap != null){
						oneMap.put(strKey, m_strValue);
					}
				}

			});
		}
	}

}
