/*
 * Lazily created, process-wide holder of the private mst_download SharedPreferences and one shared
 * editor. Each put, remove and clear call commits synchronously.
 */
package com.meldelix.download;

import android.content.Context;
import android.content.SharedPreferences;

public class DownloadPrefs {
	private static final String PREFS_NAME = "mst_download";
	private static DownloadPrefs instance;
	
	private Context context;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	
	private DownloadPrefs(Context _context){
		this.context = _context;
		this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		this.editor = this.prefs.edit();
	}
	
	public static DownloadPrefs getInstance(Context _context){
		// Only the context from the first call is kept; later calls ignore the context they pass.
		if(DownloadPrefs.instance == null){
			DownloadPrefs.instance = new DownloadPrefs(_context);
		}
		return DownloadPrefs.instance;
	}
	
	public void clear(){
		this.editor.clear().commit();
	}
	
	public void remove(String key) {
		this.editor.remove(key).commit();
	}
	
	public void put(String key, Object value) {
		// Only Boolean and String values are written. Any other type still triggers a commit but
		// stores nothing.
		if (value instanceof Boolean) {
			this.editor.putBoolean(key, ((Boolean) value).booleanValue());
		} else if (value instanceof String) {
			this.editor.putString(key, ((String) value));
		}
		this.editor.commit();
	}
}
