/*
 * Connects the game's activity to the SDK components listed in MeldelixConfig.COMPONENTS. The game
 * calls onCreate first: it stores the activity, loads each component by class name and runs its
 * initApp and onCreate in list order. It then shows the splash. After that, each of the activity's
 * lifecycle calls is passed on to every loaded component. postRequestOnUi adds the common fields
 * to a request and starts an ApiRequest on the UI thread. The shared instance holds the activity,
 * the progress helper and the current role for the components to use.
 */
package com.meldelix.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.meldelix.android.R;
import com.meldelix.basic.core.BasicSDK;
import com.meldelix.download.DownLoadService;
import com.meldelix.utils.MeldelixLog;
import com.meldelix.widgets.CustomDialogBuilder;
import com.meldelix.widgets.MeldelixDownloadDialogActivity;
import com.meldelix.widgets.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Joins the game activity to the SDK components (MeldelixConfig.COMPONENTS): builds them when the
 * game starts, forwards the activity's lifecycle to each, and carries the game server's requests.
 */
public class Meldelix {

    /**
     * Created on first use by getInstance; the activity and the components come later from
     * onCreate.
     */
    static Meldelix instance;

    public Activity gameAct;

    public ProgressDialogHelper mstPd;

    /** The role the game last sent (role_id, role_name, level, sec...). */
    public HashMap<String, String> mstUser;

    MeldelixAccountComp accountComp;

    MeldelixShareComp shareComp;

    MeldelixComponent adstatComp;

    /**
     * Only the components loaded in onCreate and any added through setMstShareComp are in this
     * list, and only they receive lifecycle and user-info calls.
     */
    private final ArrayList<MeldelixComponent> comps = new ArrayList<MeldelixComponent>();

    public static Meldelix getInstance() {
        if (instance == null) {
            instance = new Meldelix();
        }
        return instance;
    }

    public void init(MeldelixCallBacker mcb) {
        // gameAct must already be set by onCreate, otherwise this call throws a
        // NullPointerException.
        gameAct.runOnUiThread(new InitRunnable(this, mcb));
    }

    public MeldelixAccountComp getMstAccountComp() {
        return accountComp;
    }

    public MeldelixShareComp getMstShareComp() {
        return shareComp;
    }

    public void setMstShareComp(MeldelixShareComp shareComp) {
        this.shareComp = shareComp;
        // A share component added after onCreate missed that component onCreate, but it gets every
        // later forwarded call.
        comps.add(shareComp);
    }

    public HashMap<String, String> getCompConfig(String compName) {
        return MeldelixConfig.COMP_CONFIG.get(compName);
    }

    /** The channel the game is published on: the manifest's MST_CPS_SOURCE. */
    public String getChannelInfo() {
        return BasicSDK.getInstance().getMeldelixPackage().getCpsSource();
    }

    public void exitGame() {
        // The activity is finished and then the whole process is killed, so nothing runs after
        // this call.
        gameAct.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Offers the update at url; a forced one can't be declined and downloads in a dialog. */
    public void showUpdateDialog(String msg, final String url, final boolean force) {
        CustomDialogBuilder builder = new CustomDialogBuilder(gameAct).setTitle(R.string.mst_update_title)
                .setMessageText(msg).setCancelable(!force)
                .setPositiveButton(R.string.mst_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A forced update opens the download dialog activity. An optional one
                        // starts the background DownLoadService instead, so the game keeps
                        // running.
                        Intent intent = new Intent(gameAct, force ? MeldelixDownloadDialogActivity.class : DownLoadService.class);
                        intent.putExtra("path", url);
                        if (force) {
                            gameAct.startActivity(intent);
                        } else {
                            gameAct.startService(intent);
                        }
                    }
                });
        if (!force) {
            // Only optional updates get a cancel button; together with setCancelable(!force), this
            // means a forced update can only be accepted.
            builder.setNegativeButton(R.string.mst_cancel, null);
        }
        builder.create().show();
    }

    /**
     * Posts params, with the game's app id, version, channel and device id, to api; cb hears the
     * answer on the UI thread.
     */
    public void postRequestOnUi(final String api, final HashMap<String, String> params, final RequestCallback cb,
            final boolean showProgress) {
        // These keys are written into the caller's own map, so they replace any values the caller
        // set under the same keys.
        params.put("app_id", MeldelixConfig.APP_ID);
        params.put("version_code", "" + BasicSDK.getInstance().getMeldelixPackage().getVersionCode());
        params.put("channel", "" + getChannelInfo());
        params.put("device_id", "" + BasicSDK.getInstance().getDeviceID());
        gameAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The request is built on the UI thread, so the progress dialog it may show is
                // created there; the network call itself runs on ApiRequest's own thread.
                new ApiRequest(Meldelix.this, api, params, cb, showProgress).request();
            }
        });
    }

    void userInfoChanged(HashMap<String, String> userInfo) {
        // Each component sees the new role in list order.
        for (MeldelixComponent c : comps) {
            c.userInfoChanged(userInfo);
        }
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        gameAct = activity;
        BasicSDK.getInstance().initApplication(activity.getApplication());
        // Clearing first stops a recreated activity from loading every component a second time.
        comps.clear();
        // These defaults keep the getters from returning null when no configured class is an
        // account component; they are not added to comps.
        accountComp = new MeldelixAccountComp();
        shareComp = new MeldelixShareComp();
        adstatComp = new MeldelixComponent();
        for (String name : MeldelixConfig.COMPONENTS) {
            try {
                // Each name must be a MeldelixComponent with a public no-argument constructor. A
                // missing class or a failing constructor is logged, and that component is skipped.
                MeldelixComponent c = (MeldelixComponent) Class.forName(name).newInstance();
                comps.add(c);
                if (c instanceof MeldelixAccountComp) {
                    // If several classes are account components, the last one in COMPONENTS takes
                    // the account calls.
                    accountComp = (MeldelixAccountComp) c;
                }
            } catch (Exception e) {
                MeldelixLog.e("component " + name + " not loaded: " + e);
            }
        }
        // Initialization runs only after every class is loaded, so no component is created while
        // another is still being set up.
        for (MeldelixComponent c : comps) {
            c.initApp(activity.getApplication());
            c.onCreate(savedInstanceState);
        }
        // The splash is built after the components and shows over the activity.
        new MeldelixSplash(activity);
    }

    public void onStart() {
        // This and the forwarders below pass each lifecycle call to every loaded component, in
        // load order.
        for (MeldelixComponent c : comps) {
            c.onStart();
        }
    }

    public void onResume() {
        for (MeldelixComponent c : comps) {
            c.onResume();
        }
    }

    public void onPause() {
        for (MeldelixComponent c : comps) {
            c.onPause();
        }
    }

    public void onStop() {
        for (MeldelixComponent c : comps) {
            c.onStop();
        }
    }

    public void onDestroy() {
        for (MeldelixComponent c : comps) {
            c.onDestroy();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (MeldelixComponent c : comps) {
            c.onConfigurationChanged(newConfig);
        }
    }

    public void onNewIntent(Intent intent) {
        for (MeldelixComponent c : comps) {
            c.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (MeldelixComponent c : comps) {
            c.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Every component sees every permission result, so each one must check the request code
     * itself.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (MeldelixComponent c : comps) {
            c.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
