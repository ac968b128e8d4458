/*
 * Hosts the game as a Cocos2d-x activity: onCreate inflates a layout found by name, wires the GL
 * surface view, text field and video frame, registers the instance in the static sharedAres and
 * starts the network listener. Static entry points and the native declarations connect Java with
 * the native "game" library; UI work is posted through sharedAres with runOnUiThread, while calls
 * into native code from callbacks go through runOnGLThread. Lifecycle callbacks are passed on to
 * mst, with MPAgent flushed on pause, stop and quit. The back key picks between a named native
 * global function, a quit dialog and sending the app to the home screen.
 */
package com.telnovo.ares;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meldelix.core.Meldelix;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class ares extends Cocos2dxActivity {
	
	/**
	 * Static handle set in onCreate; the static methods and runnables reach the activity through
	 * it, so they throw NullPointerException if called before onCreate, except showProgress, which
	 * checks for null.
	 */
	private static ares sharedAres = null;
	
	public BasePlatformTool mPlatformTool;
	
	public Bundle sharedData;
	
	public ProgressDialog mDialog;
	
	/**
	 * A non-empty value makes directQuit open it with ACTION_VIEW before finishing; the empty
	 * string skips that step.
	 */
	public String openUrlbeforeQuit = ""; 
	private NetworkConnectivityListener mNetworkListener;
	public String networkStatus = "none";
	
	/**
	 * Read by onBackKeyPressed: "quit" shows the quit dialog, and any other value, including
	 * "hide", sends the app home.
	 */
	public String backButtonAction;
	
	/**
	 * When non-empty, takes priority over backButtonAction, and the back key calls the native
	 * global function with this name instead. It must not be null, since its length is read first.
	 */
	public String luaCallbackOnClickBackButton;
	
	public Meldelix mst = Meldelix.getInstance(); 

	public ActivityResultListener activityResultListener = null;

	static {
        // Loads the native library when the class is initialised, before any native method below
        // can be called.
        System.loadLibrary("game");
    }

	private Cocos2dxGLSurfaceView mGLView;
    
	private Handler progressBarHandler;
	 
	private FrameLayout loadingFrame;
	
	/**
	 * Nesting counter for showProgress: each show request adds one, each hide takes one away, and
	 * the frame is hidden only at zero. Example: show, show, hide leaves 1, so the frame stays
	 * visible.
	 */
	public int loadingShowCount = 0;

	private Context mCon = this;

	private Resources rs;
	
	private String packageName;
    
	int id_loadingFrame;
	
	int id_loadingImage;

	/**
	 * Returns true when ANDROID_ID is null or empty, or Build.PRODUCT is exactly "google_sdk" or
	 * "sdk"; any other product name counts as a device.
	 */
	public boolean isEmulator() {
		boolean flag;
		flag = false;
		String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		Log.d("ares", "ANDROID_ID: " + id);
		Log.d("ares", "Build.PRODUCT: " + Build.PRODUCT);
		flag = TextUtils.isEmpty(id) || "google_sdk".equals(Build.PRODUCT) || "sdk".equals(Build.PRODUCT);
		return flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The check runs right after super.onCreate, so on a match the process ends before any
		// view or listener is set up.
		if ( isEmulator() ) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		// full screen Flag
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // requestWindowFeature above must come before setContentView, which follows below, or the
	    // framework throws.
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    rs = getResources();
		packageName = getPackageName(); 
		
		// Ids are looked up by name at run time; getIdentifier returns 0 for a missing name, and
		// findViewById then returns null.
		id_loadingFrame = rs.getIdentifier("loadingFrame", "id", packageName);
		id_loadingImage = rs.getIdentifier("loadingImage", "id", packageName);
		
		sharedData = new Bundle();
		
		backButtonAction = "quit";
		luaCallbackOnClickBackButton = "";
 
		// Define a layout for games.
		setContentView(rs.getIdentifier("game_demo", "layout", packageName));
		
		// Fills the mGLSurfaceView field declared by Cocos2dxActivity; the view comes from the
		// inflated layout, so setContentView must run first.
		mGLSurfaceView = (Cocos2dxGLSurfaceView) findViewById(rs.getIdentifier("game_gl_surfaceview", "id", packageName));
		// Requests an EGL config with RGB 5-6-5, no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		mGLSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		
		mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
		mGLSurfaceView.setCocos2dxEditText((Cocos2dxEditText) findViewById(
				rs.getIdentifier("textField", "id", packageName)));
		
		super.setVideoView((FrameLayout)findViewById(rs.getIdentifier("video", "id", packageName)));
		loadingFrame = (FrameLayout) findViewById(id_loadingFrame);
	 	
	 	// Registered before the network listener and platform tool are created, so code reached
	 	// from them can already use getSharedAres.
	 	setSharedAres(this);
	 	
	 	mNetworkListener = new NetworkConnectivityListener();
		mNetworkListener.startListening(this);
 
	 	mPlatformTool = new BasePlatformTool();
	 	// The tool keeps a back reference to this activity; doPlatformAction passes strings to it.
	 	mPlatformTool.sharedAres = this;
	 	mDialog = new ProgressDialog(this);  
	    mDialog.setMessage("Loading...");  
	    mDialog.setCancelable(false); // 设置是否可以通过点击Back键取消  
        
        // Created on the main thread's looper, so handleMessage runs on the UI thread. It reads
        // booleans "visible" and "showBackgroundImage" from the message Bundle; missing keys read
        // as false, which hides the frame.
        progressBarHandler = new Handler() {  
            @Override  
            public void handleMessage(Message msg) {  
            	boolean visible = msg.getData().getBoolean("visible");
            	boolean showBackgroundImage = msg.getData().getBoolean("showBackgroundImage");
                Log.d("ares", "\n\nprogress bar handler: " + visible);
                FrameLayout frameLayout = (FrameLayout) findViewById(id_loadingFrame);
                if (visible) {
                	frameLayout.setVisibility(View.VISIBLE);
                	if (showBackgroundImage) {
                		sharedAres.findViewById(id_loadingImage).setVisibility(View.VISIBLE);
                	} else {
                		ares.sharedAres.findViewById(id_loadingImage).setVisibility(View.GONE);
                	}
                } else {
                	frameLayout.setVisibility(View.GONE);
                }
            }  
        };
        mst.onCreate(this, savedInstanceState);
	}
	
	public void showProgress(int style) {
		// 1 shows the loading frame, 2 shows it with the loading image, anything else hides both
	    // If no instance is registered yet, the request is dropped silently and the count is not
	    // changed.
	    if (sharedAres != null) {
			sharedAres.runOnUiThread(new Runnable() {
			  @Override
			  public void run() {
				  boolean checkShowCount = true;
				  if (style == 1) {
				      // Shows are counted even when the frame is already visible, so each show
				      // needs a matching hide.
				      ares.sharedAres.loadingShowCount++;
					  if (!checkShowCount || (ares.sharedAres.loadingShowCount > 0)) {
						  ares.sharedAres.findViewById(id_loadingFrame).setVisibility(View.VISIBLE);
					  }
				  } else if (style == 2) {
					  ares.sharedAres.loadingShowCount++;
					  if (!checkShowCount || (ares.sharedAres.loadingShowCount > 0)) {
						  ares.sharedAres.findViewById(id_loadingFrame).setVisibility(View.VISIBLE);
						  ares.sharedAres.findViewById(id_loadingImage).setVisibility(View.VISIBLE);
					  }
				  } else {
					  // The count is clamped at zero, so extra hides cannot push it negative.
					  // Example: count 1, hide, hide gives 0, and a later show gives 1 and makes
					  // the frame visible again.
					  ares.sharedAres.loadingShowCount--;
					  if (ares.sharedAres.loadingShowCount < 0) {
						  ares.sharedAres.loadingShowCount = 0;
					  }
					  if (!checkShowCount || (ares.sharedAres.loadingShowCount == 0)) {
						  ares.sharedAres.findViewById(id_loadingFrame).setVisibility(View.GONE);
						  ares.sharedAres.findViewById(id_loadingImage).setVisibility(View.GONE);
					  }
				  }
			  }
			});  
	    }  
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        mst.onPause();
        MPAgent.flush();
        Log.i("ares" ,"ares in onPause  ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mst.onResume();
        Log.i("ares", "ares in onResume");
    }
    
    @Override
	protected void onStart() {
    	super.onStart();
    	mst.onStart();
	}
    
    @Override
	protected void onRestart() {
    	super.onRestart();
    	// Pairs with stopListening in onStop; the first start happens in onCreate, so each stop is
    	// followed by one restart.
    	mNetworkListener.startListening(this);
	}
    
    @Override
	protected void onStop() { 
    	super.onStop();
    	mst.onStop();
    	MPAgent.flush();
    	// Listening is stopped here and restarted in onRestart when the activity returns
    	// without re-creation.
    	mNetworkListener.stopListening();
	}
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	mst.onDestroy();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	mst.onConfigurationChanged(newConfig);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	mst.onNewIntent(intent);
    }
	
	static public ares getSharedAres()  
	{ 
		return sharedAres;  
	}  
		
	static public void setSharedAres(ares pAres)  
	{   
	  	sharedAres = pAres;
	}  
	
	public void directQuit()
	{
		// finish only schedules teardown and the process is killed at once afterwards, so
		// mst.onDestroy is called here directly rather than left to onDestroy.
		getSharedAres().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The viewer activity is started before finish, while this activity is still
				// alive.
				if (getSharedAres().openUrlbeforeQuit.length() >0) {
					Uri uri = Uri.parse(getSharedAres().openUrlbeforeQuit);
					Intent it =new Intent(Intent.ACTION_VIEW,uri);   
					getSharedAres().startActivity(it);
				}
				
				MPAgent.flush();
  				getSharedAres().finish();
  				mst.onDestroy();
				android.os.Process.killProcess(android.os.Process.myPid()); 
			}
		});
	}
	
	public void askQuit()
	{
		getSharedAres().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Texts come from string resources looked up by name; a missing name gives id 0
				// and getString throws Resources.NotFoundException.
				String titleString = getStringFromXML("quit_title", "string");
				String contString = getStringFromXML("quit_message", "string");
				String leftString = getStringFromXML("quit_yes", "string");
				String rightString = getStringFromXML("quit_no", "string");
				
				AlertDialog.Builder builder = new AlertDialog.Builder(ares.getSharedAres()).
						setTitle(titleString).
						setMessage(contString).
						setPositiveButton(leftString, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The positive button goes straight to directQuit, which ends the
								// process.
								directQuit();
								
							}
						}).
						setNegativeButton(rightString, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The dialog dismisses itself after the click, so returning just
								// closes it and the game keeps running.
								return;
							}
						});
				Dialog dialog = builder.create();
				dialog.show();
			}
		});
		
	}
	
	public void switchToBackground()
	{
		getSharedAres().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Starts the home screen as a new task, which moves the game to the background
				// without finishing it.
				Intent setIntent = new Intent("android.intent.action.MAIN");
				setIntent.addCategory("android.intent.category.HOME");
				setIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ares.getSharedAres().startActivity(setIntent);
			}
		});
	}
	
	public void onBackKeyPressed() 
	{
		if (luaCallbackOnClickBackButton.length() > 0) {
			nativeExecuteGlobalFunction(luaCallbackOnClickBackButton);
		} else if (backButtonAction.equals("quit")) {
        	askQuit();
		} else if (backButtonAction.equals("hide")) {
        	switchToBackground();
		} else {
			// Any unknown action falls back to the same behaviour as "hide".
			switchToBackground();
		}
	}
	
	private String getStringFromXML(String strName, String defType) {
		Resources res = getResources();
		int id = res.getIdentifier(strName, defType, 
				getSharedAres().getPackageName());
		return getString(id);
	}
	
	public static String doPlatformAction(String input){
		// Copies the input into a new string before passing it to the platform tool and returns
		// its result unchanged; a null input throws.
		String inputStr = String.copyValueOf(input.toCharArray());
		return getSharedAres().mPlatformTool.doAction(inputStr);
	}
	
	public static boolean isMethodSupported(String str)
	{
		// Returns false for any name; the argument is only copied and dropped, and a null argument
		// throws.
		String.copyValueOf(str.toCharArray());
		return false;
	}
	
	public static native void nativeExecuteFuncMeldelixCallback(int evtId, String str);
	public static native void nativeExecuteFunctionByHandler(int functionHandler);
	public static native void nativeExecuteFunctionByHandlerWithString(int functionHandler, String str);
	public static native void nativeExecuteGlobalFunction(String functionName);
	public static native void nativeExecuteGlobalFunctionWithString(String functionName, String str);
	
	public static native void nativePurgeCacheData();
	
	/*
	 * Memory Warning
	 */
	@Override
    public void onLowMemory() {
        super.onLowMemory();

        // Asks the native side to drop cached data when the system reports low memory.
        nativePurgeCacheData();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mst.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		mst.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public static void platformToolCallback(String str) {
		getSharedAres().runOnGLThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public static void meldelixCallback(final int evtId, final String str) {
		// Moves to the GL thread before calling into native code, so the native callback runs on
		// the rendering thread; evtId and str are final so the runnable can capture them.
		getSharedAres().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				ares.nativeExecuteFuncMeldelixCallback(evtId, str);
			}
		});
	}
}
