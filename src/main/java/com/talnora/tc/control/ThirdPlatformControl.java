/*
 * Lazily created shared holder for login-screen settings: one int per back, login or bind button
 * holding an Android View visibility value, three EfunFunctionBean references, and a static list
 * of platform strings. Callers set values once and read them later through instance(). The
 * visibility fields default to 0, which is View.VISIBLE, except the two Yahoo fields, which start
 * as View.GONE.
 */
package com.talnora.tc.control;

import android.view.View;

import com.talnora.tc.bean.EfunFunctionBean;

import java.util.ArrayList;

/**
 * 控制第三方平台
 */
public class ThirdPlatformControl {
	/**
	 * Created on the first instance() call; the same object is returned after that.
	 */
	private static ThirdPlatformControl control;
	private int isBackIVVisible;
	private int isGoogleBtnVisible; // google
	private int isYahooBtnVisible=View.GONE; 
	private int isMacBtnVisible;  //mac
	private int isFacebookBtnVisible;  //facebook
	private  int isBahaBtnVisible;  //baha
	private int isBindFacebookBtnVisible; // BIND FACEBOOK
	private int isBindMacBtnVisible;  //BIND MAC
	private int isBindYahooBtnVisible=View.GONE;  //BIND YAHOO
	private int isBindGoogleBtnVisible;  //BIND GOOGLE
	private int isBindBahaBtnVisible;  //BIND BAHA
	private EfunFunctionBean officialWebsiteBean=null;
	private EfunFunctionBean fbWebsiteBean=null;
	private EfunFunctionBean bahaWebsiteBean=null;
	/**
	 * Static and created together with the first instance, so it is shared by every caller of
	 * instance().
	 */
	private static ArrayList<String> platformList;
	/**
	 * Builds the object and the empty platform list on first use; later calls return the same
	 * object.
	 */
	public static ThirdPlatformControl instance(){
		if(control==null){
			control=new ThirdPlatformControl();
			platformList=new ArrayList<String>();
		}
		return control;
	}
	/**
	 * 设置第三方登录开关
	 * @param platform
	 */
	public void setPlatformList(ArrayList<String> platform){
		// Replaces the contents rather than the list, so references from getPlatformList stay
		// valid. Elements are copied, so later changes to the caller's list do not show here, and
		// passing null leaves the list empty.
		platformList.clear();
		if(platform!=null)
		platformList.addAll(platform);
	}
	
	
	/**
	 * 获取第三方登录开关数据
	 * @return ArrayList<String> functionBean
	 */
	public ArrayList<String> getPlatformList(){
		// Returns the shared list itself, not a copy, so any change a caller makes affects every
		// other reader.
		return platformList;
	}

	/**
	 * Each visibility getter and setter stores whatever int it is given without checking; values
	 * are meant to be View.VISIBLE, View.INVISIBLE or View.GONE.
	 */
	public int getIsBackIVVisible() {
		return isBackIVVisible;
	}
	public void setIsBackIVVisible(int isBackIVVisible) {
		this.isBackIVVisible = isBackIVVisible;
	}
	
	public int getIsGoogleBtnVisible() {
		return isGoogleBtnVisible;
	}
	public void setIsGoogleBtnVisible(int isGoogleBtnVisible) {
		this.isGoogleBtnVisible = isGoogleBtnVisible;
	}
	public int getIsYahooBtnVisible() {
		return isYahooBtnVisible;
	}
	public void setIsYahooBtnVisible(int isYahooBtnVisible) {
		this.isYahooBtnVisible = isYahooBtnVisible;
	}
	public int getIsMacBtnVisible() {
		return isMacBtnVisible;
	}
	public void setIsMacBtnVisible(int isMacBtnVisible) {
		this.isMacBtnVisible = isMacBtnVisible;
	}
	public int getIsFacebookBtnVisible() {
		return isFacebookBtnVisible;
	}
	public void setIsFacebookBtnVisible(int isFacebookBtnVisible) {
		this.isFacebookBtnVisible = isFacebookBtnVisible;
	}
	public int getIsBahaBtnVisible() {
		return isBahaBtnVisible;
	}
	public void setIsBahaBtnVisible(int isBahaBtnVisible) {
		this.isBahaBtnVisible = isBahaBtnVisible;
	}
	
	/**
	 * The bind-button fields are kept apart from the login-button fields, so a platform can be
	 * shown for login and hidden for binding.
	 */
	public int getIsBindFacebookBtnVisible() {
		return isBindFacebookBtnVisible;
	}
	public void setIsBindFacebookBtnVisible(int isBindFacebookBtnVisible) {
		this.isBindFacebookBtnVisible = isBindFacebookBtnVisible;
	}

	public int getIsBindMacBtnVisible() {
		return isBindMacBtnVisible;
	}
	public void setIsBindMacBtnVisible(int isBindMacBtnVisible) {
		this.isBindMacBtnVisible = isBindMacBtnVisible;
	}
	public int getIsBindYahooBtnVisible() {
		return isBindYahooBtnVisible;
	}
	public void setIsBindYahooBtnVisible(int isBindYahooBtnVisible) {
		this.isBindYahooBtnVisible = isBindYahooBtnVisible;
	}
	public int getIsBindGoogleBtnVisible() {
		return isBindGoogleBtnVisible;
	}
	public void setIsBindGoogleBtnVisible(int isBindGoogleBtnVisible) {
		this.isBindGoogleBtnVisible = isBindGoogleBtnVisible;
	}
	public int getIsBindBahaBtnVisible() {
		return isBindBahaBtnVisible;
	}
	public void setIsBindBahaBtnVisible(int isBindBahaBtnVisible) {
		this.isBindBahaBtnVisible = isBindBahaBtnVisible;
	}
	/**
	 * The three beans start as null and stay null until set; readers must handle that case.
	 */
	public EfunFunctionBean getOfficialWebsiteBean() {
		return officialWebsiteBean;
	}
	public void setOfficialWebsiteBean(EfunFunctionBean officialWebsiteBean) {
		this.officialWebsiteBean = officialWebsiteBean;
	}
	public EfunFunctionBean getFbWebsiteBean() {
		return fbWebsiteBean;
	}
	public void setFbWebsiteBean(EfunFunctionBean fbWebsiteBean) {
		this.fbWebsiteBean = fbWebsiteBean;
	}
	public EfunFunctionBean getBahaWebsiteBean() {
		return bahaWebsiteBean;
	}
	public void setBahaWebsiteBean(EfunFunctionBean bahaWebsiteBean) {
		this.bahaWebsiteBean = bahaWebsiteBean;
	}
	
}
