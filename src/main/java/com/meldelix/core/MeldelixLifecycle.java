/*
 * Lifecycle calls that every SDK component takes, following the game activity's own callbacks.
 */
package com.meldelix.core;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game activity's lifecycle, as each component receives it from Meldelix.
 */
public interface MeldelixLifecycle {
    /**
     * Meldelix calls this right before onCreate, with the activity's Application.
     */
    void initApp(Application application);

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Configuration newConfig);
}
