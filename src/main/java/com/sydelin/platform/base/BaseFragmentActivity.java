/*
 * Routes the back key for an activity that hosts a `StackFragment` under the tag "stack". Back
 * pops that fragment's child back stack when its "summary" or "u_info" child exists but is not
 * visible; otherwise it finishes the activity. `setCanOnBack(false)` makes back do nothing at all.
 */
package com.sydelin.platform.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * FragmentActivity基类
 *
 */
public class BaseFragmentActivity extends FragmentActivity {

    private boolean isCanOnBack = true;
    private FragmentManager manager;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Cached here because `onBackPressed` and both lookups below depend on it.
        manager = getSupportFragmentManager();
    }

    @Override
    public void onBackPressed() {
        if (isCanOnBack) {
            if (isVisible("summary") || isVisible("u_info")) {
                getCurrentStackFragment().goBack();
            } else {
                finish();
            }
        }
    }

    public boolean isCanOnBack() {
        return isCanOnBack;
    }

    public void setCanOnBack(boolean isCanOnBack) {
        this.isCanOnBack = isCanOnBack;
    }

    /**
     * Returns true only when the child with this tag exists and is not visible; a missing child
     * gives false. It requires a fragment tagged "stack" to be present.
     */
    private boolean isVisible(String tag) {
        return ((StackFragment)manager.findFragmentByTag("stack")).getChildFragmentManager().findFragmentByTag(tag) != null ? !((StackFragment)manager.findFragmentByTag("stack"))
                .getChildFragmentManager().findFragmentByTag(tag).isVisible() : false;
    }

    public StackFragment getCurrentStackFragment() {
        return (StackFragment)manager.findFragmentByTag("stack");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
