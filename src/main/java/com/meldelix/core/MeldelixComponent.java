/*
 * Base class for pluggable components. It holds a name, type, version and string config, a
 * reference to the Meldelix instance, and a callback that is set later through setMcb. Every
 * lifecycle hook has an empty default, so subclasses override only what they need. At construction
 * it records the names of methods declared by the runtime class, and isMethodSupported checks
 * against those names.
 */
package com.meldelix.core;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class MeldelixComponent implements MeldelixLifecycle {

    protected String compType;
    private String compName;
    private String compVersion;

    private HashMap<String, String>  cfg;

    /**
     * Captured as each component is constructed, before the constructor body runs.
     */
    protected Meldelix mst = Meldelix.getInstance();

    protected ArrayList<String> supportedMethodList = new ArrayList<String>();

    protected MeldelixCallBacker mcb;

    public MeldelixComponent(){
        // this.getClass() is the runtime subclass, and getDeclaredMethods leaves out inherited
        // methods. Only methods that the class itself declares or overrides are recorded, and
        // overloads add the same name more than once.
        final Method[] methods = this.getClass().getDeclaredMethods();

        for(int i = 0 ; i < methods.length ; i++){
            supportedMethodList.add(methods[i].getName());
        }
    }

    public String getCfg(String key) {
        // Before setCfg is called, every key reads as an empty string. After it, a key missing
        // from the map returns null.
        if(cfg != null){
            return cfg.get(key);
        }
        else{
            return "";
        }
    }

    public String getCompName() {
        return compName;
    }

    public String getCompType() {
        return compType;
    }

    public String getCompVersion() {
        return compVersion;
    }

    public void init(){};

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public void setCfg(HashMap<String, String> cfg) {
        this.cfg = cfg;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public void setCompType(String compType) {
        this.compType = compType;
    }

    public void setCompVersion(String compVersion) {
        this.compVersion = compVersion;
    }

    public boolean isMethodSupported(String methodName) {
        // Matching is by exact name only, so any overload with that name counts as supported.
        return supportedMethodList.contains(methodName);
    }

    public void setMcb(MeldelixCallBacker mcb){
        this.mcb = mcb;
    }

    public void userInfoChanged(HashMap<String, String> ui){

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

	@Override
	public void initApp(Application application) {

	}
}
