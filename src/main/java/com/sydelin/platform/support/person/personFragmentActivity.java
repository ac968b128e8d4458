/*
 * Hosts a personal-center screen with a top bar of five sections (person info, gift center, gift
 * serial, shop, system info), a secondary column of sub-page titles for shop and system info, and
 * a container where the chosen section's fragment is swapped in. onCreate builds the view tree
 * from inflated layouts, loads shop and system-info config from ProcessDatasUtils, installs a
 * StackFragment, wires the listeners and clicks the person row so it shows first. onResume sends
 * three status requests whose callbacks show red dots and set flags on the shared
 * GameToPlatformParamsSaveUtil singleton, and opening a section hides its dot and clears its flag.
 * The nav rows and one dot sit in static fields so the static helpers at the bottom can switch or
 * re-enable sections from outside, and onDestroy releases them.
 */
package com.sydelin.platform.support.person;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.sydelin.platform.utils.Const;
import com.sydelin.platform.http.dao.Request;
import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.base.StackFragment;
import com.sydelin.platform.bean.ConfigInfoBean;
import com.sydelin.platform.http.RequestProxy;
import com.sydelin.platform.http.ResponseProxy;
import com.sydelin.platform.http.request.CheckUnReadMsgRequest;
import com.sydelin.platform.http.request.GiftNewStatusRequest;
import com.sydelin.platform.http.request.GiftSerialNewStatusRequest;
import com.sydelin.platform.http.response.GiftNewStatusResponse;
import com.sydelin.platform.http.response.GiftSerialNewStatusResponse;
import com.sydelin.platform.http.response.SysInfoNewStatusResponse;
import com.sydelin.platform.http.task.Commend;
import com.sydelin.platform.http.task.CommendCallBack;
import com.sydelin.platform.support.common.WebCommonFragment;
import com.sydelin.platform.support.person.fragment.GiftCenterFragment;
import com.sydelin.platform.support.person.fragment.GiftSerialFragment;
import com.sydelin.platform.support.person.fragment.PersonFragment;
import com.sydelin.platform.support.utils.ProcessDatasUtils;
import com.sydelin.platform.support.utils.Screen;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class personFragmentActivity extends FragmentActivity{
	private ImageView closeBtn;
	/**
	 * Static so the static helpers can reach them without an instance; they are set in onCreate
	 * and cleared in onDestroy only by the instance whose context owns them.
	 */
	private static LinearLayout navPersonLay,navGiftCenterLay,navGiftSerialLay,navShopLay,navSysInfoLay;
	private static ImageView giftSerialRedPoint;
	
	/**
	 * Instance fields, shown from network callbacks behind null checks and hidden when their
	 * section is opened.
	 */
	private ImageView giftRedPoint,sysInfoRedPoint;
	
	
	/**
	 * The PersonFragment most recently made by cutoverFragment; onActivityResult forwards results
	 * to it, and it stays null until the person row is first clicked.
	 */
	private Fragment personFragment;
	private LinearLayout navLayout;
	private LinearLayout bodyLayout;
   private RelativeLayout layoutBody;
	private String from;
	/**
	 * When non-empty, each list is read by the same position as its titles array, so tapping the
	 * third shop title loads shopInfos.get(2).getUrl(); titles and infos must line up.
	 */
	private ArrayList<ConfigInfoBean> shopInfos,sysInfos;
	/**
	 * Single-page fallbacks, used only when the matching list is null or empty.
	 */
	private ConfigInfoBean shopBean,sysInfoBean;
	private String[] shopTitles,sysInfoTitles;
	/**
	 * Secondary-nav scroll views built once in onCreate and put into secondNavLayout by
	 * changeView; each stays null when its list is empty.
	 */
	private View sysInfoView,shopView;
	private LinearLayout secondNavLayout;
	/**
	 * Item views in title order, filled by createSecondNavTitle so changeNavBg can mark one of
	 * them selected.
	 */
	private View[] mShopViews,mSysInfoViews;
	/**
	 * The first three serve the checks in requestStatus; the fourth serves the query sent when the
	 * gift serial row is clicked, so it never shares a proxy with them.
	 */
	private RequestProxy newGiftStatuePro,newSysInfoStatuePro,newGiftSerialPro,newGiftSerialPro1;
	private FrameLayout container;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout rootLayout=new LinearLayout(this);
	    LinearLayout.LayoutParams layParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	    rootLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	    rootLayout.setLayoutParams(layParams);
	    setContentView(rootLayout);
		
		shopBean=ProcessDatasUtils.getPersonShopInfo();
		sysInfoBean=ProcessDatasUtils.getPersonSysEmailInfo();
		shopInfos=ProcessDatasUtils.getShopFunctions();
		sysInfos=ProcessDatasUtils.getSysInfoFunctions();
		shopTitles=ProcessDatasUtils.getShopTitles();
		sysInfoTitles=ProcessDatasUtils.getSysInfoTitles();
		// Only its layout_body child is shown; it is added to rootLayout below with screen-sized
		// params.
		View view=LayoutInflater.from(this).inflate(EfunResourceUtil.findLayoutIdByName(this, "efun_pd_fragment_base_container"), null);
		layoutBody=(RelativeLayout)view.findViewById(EfunResourceUtil.findViewIdByName(this, "layout_body"));
		navLayout=(LinearLayout)view.findViewById(EfunResourceUtil.findViewIdByName(this, "root_nav"));
		bodyLayout=(LinearLayout)view.findViewById(EfunResourceUtil.findViewIdByName(this, "root_body"));
		secondNavLayout=(LinearLayout)view.findViewById(EfunResourceUtil.findViewIdByName(this, "root_second_nav"));
       
	    //创建工具条
		View titleBar=LayoutInflater.from(this).inflate(EfunResourceUtil.findLayoutIdByName(this,"efun_pd_person_nav"), null);
		navLayout.addView(titleBar);
		// These lookups go through view rather than titleBar, and they find the rows because
		// titleBar was just added under navLayout, which is inside view.
		navPersonLay=(LinearLayout)view.findViewById(EfunResourceUtil.findViewIdByName(this,"person_nav_person"));
		navGiftCenterLay=(LinearLayout)view.findViewById(EfunResourceUtil.findViewIdByName(this, "person_nav_giftcenter"));
		navGiftSerialLay=(LinearLayout)view.findViewById(EfunResourceUtil.findViewIdByName(this, "person_nav_giftserial"));
		navShopLay=(LinearLayout)view.findViewById(EfunResourceUtil.findViewIdByName(this, "person_nav_shop"));
		navSysInfoLay=(LinearLayout)view.findViewById(EfunResourceUtil.findViewIdByName(this, "person_nav_sysinfo"));
		giftRedPoint=(ImageView)view.findViewById(EfunResourceUtil.findViewIdByName(this, "item_giftcenter_red_point"));
		giftSerialRedPoint=(ImageView)view.findViewById(EfunResourceUtil.findViewIdByName(this, "item_giftserial_red_point"));
		sysInfoRedPoint=(ImageView)view.findViewById(EfunResourceUtil.findViewIdByName(this, "item_sysinfo_red_point"));
		
		//title_close
		closeBtn=(ImageView)view.findViewById(EfunResourceUtil.findViewIdByName(this, "title_close"));
		
		// The container takes the id of the "child_fragment" resource, so every transaction in
		// addFragment and cutoverFragment that replaces by that id targets this frame.
		container=new FrameLayout(this);
		container.setId(EfunResourceUtil.findViewIdByName(this, "child_fragment"));
		Log.e("platform", "id0:"+EfunResourceUtil.findViewIdByName(this, "child_fragment"));
		
		int[] screen=Screen.getAvailableScreen(this);
		// getAvailableScreen is read as width at [0] and height at [1] to size the body.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(screen[0], screen[1]);
		//Landscape需要制定这个
		params.gravity=Gravity.CENTER;
		rootLayout.addView(layoutBody, params);
		
		RelativeLayout.LayoutParams paramsLandspace=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		bodyLayout.addView(container, paramsLandspace);
		// The secondary nav exists only when a list has entries; otherwise the tab falls back to
		// the single bean in cutoverFragment.
		if(shopInfos!=null&&shopInfos.size()>0){
			shopView=createSecondNavTitle(shopTitles);
		}
		if(sysInfos!=null&&sysInfos.size()>0){
			sysInfoView=createSecondNavTitle(sysInfoTitles);
		}
		// Created here, before onResume, because requestStatus uses them on the first resume.
		newGiftStatuePro=new RequestProxy(this);
		newSysInfoStatuePro=new RequestProxy(this);
		newGiftSerialPro=new RequestProxy(this);
		newGiftSerialPro1=new RequestProxy(this);
		// The map carries KEY_TO_FRAGMENT into the StackFragment arguments and is also written out
		// in onSaveInstanceState.
		map=new HashMap<String, Object>();
		String to="u_info";
		stack=new StackFragment();
		manager=this.getSupportFragmentManager();
		// Installs the StackFragment first; the performClick at the end then replaces the
		// container content with a PersonFragment through cutoverFragment.
		addFragment(to);
		addListeners();
		
		// With login type "mac" and an unbound account, only the person row stays enabled;
		// macBindSucessTrans turns the other four back on.
		if(GameToPlatformParamsSaveUtil.getInstanse().getLoginType().equals("mac")
				&&!GameToPlatformParamsSaveUtil.getInstanse().getUser().getUserInfo().isBindEfunAccount()){
			//未绑定账号的mac用户只能使用个人信息页
			navPersonLay.setEnabled(true);
			navGiftCenterLay.setEnabled(false);
			navGiftSerialLay.setEnabled(false);
			navShopLay.setEnabled(false);
			navSysInfoLay.setEnabled(false);
		}
		//默认显示personfragment

		navPersonLay.performClick();
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// requestStatus reads getUser().getToken(), so it runs only once a user exists.
		if(GameToPlatformParamsSaveUtil.getInstanse().getUser()!=null){
			//如果已经登录了。则去请求礼品和说明的最新状态
			requestStatus();
		}
	}
	private StackFragment stack = null;
	private boolean isCanOnBack = true;
	private HashMap<String, Object> map;
	private FragmentManager manager;
	
	public boolean isCanOnBack() {
		return isCanOnBack;
	}
	public void setCanOnBack(boolean isCanOnBack) {
		this.isCanOnBack = isCanOnBack;
	}
	
	/**
	 * Returns false both when the tag is absent and when its fragment is showing; the lookup goes
	 * through the child manager of the fragment tagged "stack".
	 */
	private boolean isVisible(String tag) {
		// 该tag的fragment存在于stack中但未显示时返回true
		if (((StackFragment) manager.findFragmentByTag("stack")).getChildFragmentManager().findFragmentByTag(tag) != null) {
			return (!(((StackFragment) manager.findFragmentByTag("stack")).getChildFragmentManager().findFragmentByTag(tag).isVisible()));
		}
		return false;
	}

	
	public StackFragment getCurrentStackFragment() {
		return (StackFragment) manager.findFragmentByTag("stack");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("platform", "ondestory=============");
		// A newer instance may already have written its own views into the statics, so only the
		// instance whose views they are clears them.
		if(navPersonLay!=null&&navPersonLay.getContext()==this){
			navPersonLay=null;
			navGiftCenterLay=null;
			navGiftSerialLay=null;
			navShopLay=null;
			navSysInfoLay=null;
			giftSerialRedPoint=null;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	@Override
	public void onBackPressed() {
		// Blanks four stored values in "platform.db" before finishing; the close button does the
		// same steps, so the two paths must stay in step.
		EfunDatabase.saveSimpleInfo(this, "platform.db", "bindName", "");
		EfunDatabase.saveSimpleInfo(this, "platform.db", "bindPwd", "");
		EfunDatabase.saveSimpleInfo(this, "platform.db", "phoneStr", "");
		EfunDatabase.saveSimpleInfo(this, "platform.db","bindEfunVcode","");
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.i("platform", "======FragmentContainer:onSaveInstanceState");
		// Saved under the same KEY_COLLECTION key that addFragment uses for the StackFragment
		// arguments.
		outState.putSerializable("KEY_COLLECTION", map);
	}

	/**
	 * Each row listener switches content first, then sets the selected state on all five rows so
	 * exactly one is selected.
	 */
	private void addListeners() {

		navPersonLay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cutoverFragment("u_info",0);
				navPersonLay.setSelected(true);
				navGiftCenterLay.setSelected(false);
				navGiftSerialLay.setSelected(false);
				navShopLay.setSelected(false);
				navSysInfoLay.setSelected(false);
			}
		});
		navGiftCenterLay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cutoverFragment("gift_center",0);
				navPersonLay.setSelected(false);
				navGiftCenterLay.setSelected(true);
				navGiftSerialLay.setSelected(false);
				navShopLay.setSelected(false);
				navSysInfoLay.setSelected(false);
				//设置保存本地的最新礼品时间
				giftRedPoint.setVisibility(View.GONE);
				// Stores the current time in ms under the user's uid; requestStatus compares it
				// with the server's result to decide whether the gift dot shows again.
				EfunDatabase.saveSimpleInfo(personFragmentActivity.this, "platform.db", GameToPlatformParamsSaveUtil.getInstanse().getUid(), System.currentTimeMillis()+"");
				GameToPlatformParamsSaveUtil.getInstanse().setNewGiftStatus(false);
			}
		});
		navGiftSerialLay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cutoverFragment("gift_serial",0);
				navPersonLay.setSelected(false);
				navGiftCenterLay.setSelected(false);
				navGiftSerialLay.setSelected(true);
				navShopLay.setSelected(false);
				navSysInfoLay.setSelected(false);
				giftSerialRedPoint.setVisibility(View.GONE);
				//去请求giftSerial的状态
				querGiftSerialStaStus();
				GameToPlatformParamsSaveUtil.getInstanse().setNewStatusOfGiftSelf(false);
				
			}
		});
		navShopLay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cutoverFragment("shop",0);
				navPersonLay.setSelected(false);
				navGiftCenterLay.setSelected(false);
				navGiftSerialLay.setSelected(false);
				navShopLay.setSelected(true);
				navSysInfoLay.setSelected(false);
			}
		});
		navSysInfoLay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cutoverFragment("sys_info",0);
				navPersonLay.setSelected(false);
				navGiftCenterLay.setSelected(false);
				navGiftSerialLay.setSelected(false);
				navShopLay.setSelected(false);
				navSysInfoLay.setSelected(true);
				sysInfoRedPoint.setVisibility(View.GONE);
				GameToPlatformParamsSaveUtil.getInstanse().setNewSysInfoStatus(false);
			}
		});
		closeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same four blanked values as onBackPressed, then finish.
				EfunDatabase.saveSimpleInfo(personFragmentActivity.this, "platform.db", "bindName", "");
				EfunDatabase.saveSimpleInfo(personFragmentActivity.this, "platform.db", "bindPwd", "");
				EfunDatabase.saveSimpleInfo(personFragmentActivity.this, "platform.db", "phoneStr", "");
				EfunDatabase.saveSimpleInfo(personFragmentActivity.this, "platform.db","bindEfunVcode","");
				finish();
			}
		});
		
	}

	private Bundle bundle = null;

	/**
	 * Called once from onCreate; the bundle is created lazily and reused, and the target tag
	 * travels inside the map under KEY_TO_FRAGMENT.
	 */
	private void addFragment(String to) {
		// 添加StackFragment并传入要显示的fragment
		map.put("KEY_TO_FRAGMENT", to);
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putSerializable("KEY_COLLECTION", map);
		stack.setArguments(bundle);
		Log.e("platform", "id1:"+EfunResourceUtil.findViewIdByName(this, "child_fragment"));
		FragmentTransaction ft = manager.beginTransaction();
		ft.replace(EfunResourceUtil.findViewIdByName(this, "child_fragment"), stack, "stack");
		ft.commit();
	}
	
	/**
	 * Builds a fresh fragment for the tag and shows or clears the secondary nav; i picks the shop
	 * or system-info sub-page, and the row listeners pass 0 so the first sub-page opens. For
	 * "shop", three shop entries and i=1 give the second URL, the second item highlighted and
	 * shopView shown; an empty list with shopBean set gives that bean's URL and no secondary nav;
	 * with neither, WebCommonFragment's no-argument form is used.
	 */
	private void cutoverFragment(String to,int i) {
		//切换显示的fragment
			Fragment newFragment = null;
			if (to.equals("u_info")) {
				newFragment = new PersonFragment();
				personFragment=newFragment;
				changeView(null);
			} else if(to.equals("gift_center")){
				newFragment = new GiftCenterFragment();
				changeView(null);
			} else if(to.equals("gift_serial")){
				newFragment = new GiftSerialFragment();
				changeView(null);
			}else if (to.equals("shop")) {
				if(shopInfos!=null&&shopInfos.size()>0){
					// i must be below shopInfos.size(), or get throws.
					newFragment= new WebCommonFragment(Const.WebFromType.TYPE_PERSON_SHOP, shopInfos.get(i).getUrl());
					changeNavBg(i,mShopViews);
					changeView(shopView);
				}else if(shopBean!=null){
					newFragment= new WebCommonFragment(Const.WebFromType.TYPE_PERSON_SHOP, shopBean.getUrl());
					changeView(null);
				}else{
					newFragment= new WebCommonFragment();
					changeView(null);
				}
				
			} else if (to.equals("sys_info")) {
				if(sysInfos!=null&&sysInfos.size()>0){
					// Same three-way choice as shop, using the system-info list, bean and views.
					newFragment= new WebCommonFragment(Const.WebFromType.TYPE_PERSON_SYS, sysInfos.get(i).getUrl());
					changeNavBg(i,mSysInfoViews);
					changeView(sysInfoView);
				}else  if(sysInfoBean!=null){
					newFragment= new WebCommonFragment(Const.WebFromType.TYPE_PERSON_SYS, sysInfoBean.getUrl());
					changeView(null);
				}else{
					newFragment= new WebCommonFragment();
					changeView(null);
				}
			} 
			// Replaces whatever the container holds, under the tag "stack", so the previous
			// section's fragment is removed.
			FragmentTransaction ft = manager.beginTransaction();
			ft.replace(EfunResourceUtil.findViewIdByName(this, "child_fragment"), newFragment, "stack");
			ft.commit();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("platform", "============caAcitivity:result");
		//这些请求码的结果转发给PersonFragment处理
		if (requestCode == 711
				|| requestCode == 712
				|| requestCode == 714
				|| requestCode == 715
				|| requestCode == 716
				|| requestCode == 717
				|| requestCode == 718 || resultCode == 724) {
			if (personFragment != null) {
				personFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	/**
	 * Builds a non-scrolling-bar ScrollView holding a vertical list with one inflated item per
	 * title, and returns null for a null or empty array. Which view array gets filled is decided
	 * by titles.equals, which for arrays compares references, so only the exact shopTitles or
	 * sysInfoTitles field matches.
	 */
	private View createSecondNavTitle(final String[] titles){
		if(titles!=null&&titles.length>0){
			ScrollView view=new ScrollView(this);
			ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			view.setLayoutParams(params);
			view.setVerticalScrollBarEnabled(false);
			LinearLayout mNavLayout=new LinearLayout(this);
			ViewGroup.LayoutParams params1=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			mNavLayout.setOrientation(LinearLayout.VERTICAL);
			view.addView(mNavLayout,params1);
			if(titles.equals(shopTitles)){
				mShopViews=new View[shopTitles.length];
			}
			if(titles.equals(sysInfoTitles)){
				mSysInfoViews=new View[sysInfoTitles.length];
			}
			for (int i = 0; i < titles.length; i++) {
				final int index=i;
				View itemView=LayoutInflater.from(this).inflate(EfunResourceUtil.findLayoutIdByName(this, "efun_pd_fragment_base_second_nav_item"), null);
				// The text view is found by a fixed id from AndroidScape rather than by a name
				// lookup like the other views.
				TextView navTitle = (TextView) itemView.findViewById(AndroidScape.E_id.nav_content);
				
				navTitle.setText(titles[i]);
				if(titles.equals(shopTitles)){
					mShopViews[i]=itemView;
				}
				if(titles.equals(sysInfoTitles)){
					mSysInfoViews[i]=itemView;
				}
				// Decides between shop and system info by matching the item's text against
				// shopTitles first, so a title in both arrays is treated as shop; index is the
				// position in the array the item was built from, and shopTitles must be non-null
				// when an item is clicked.
				itemView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						//判断点击的是个shop的menu还是sysinfo的menu
						for (int i = 0; i < shopTitles.length; i++) {
							if(titles[index].equals(shopTitles[i])){
								cutoverFragment("shop", index);
								changeNavBg(index,mShopViews);
								return;
							}
						}
						for (int j = 0; j < sysInfoTitles.length; j++) {
							if (titles[index].equals(sysInfoTitles[j])) {
								cutoverFragment("sys_info", index);
								changeNavBg(index,mSysInfoViews);
								return;
							}
						}
					}
				});
				mNavLayout.addView(itemView);
			}
			return view;
		}
		return null;
		
	}
	
	/**
	 * Marks views[index] selected and the rest not; with three views and index 1 only the middle
	 * one is selected, an out-of-range index leaves none selected, and a null or empty array is
	 * ignored.
	 */
	private void changeNavBg(int index,View views[]){
		if (views != null && views.length > 0) {
			for (int j = 0; j < views.length; j++) {
				if(j == index){
					views[j].setSelected(true);
				} else{
					views[j].setSelected(false);
				}
			}
		}
	}
	/**
	 * Clearing first detaches the stored view, so the same shopView or sysInfoView can be added
	 * again on the next switch.
	 */
	private void changeView(View view){
		if(view==null){
			secondNavLayout.removeAllViews();
		}else{
			secondNavLayout.removeAllViews();
			secondNavLayout.addView(view);
		}
	}
	
	/**
	 * The static helpers work on views set in onCreate(). Before that runs and after onDestroy()
	 * they are null, and each helper then leaves the views alone.
	 */
	public static void simulateClickTrans(){
		if(navGiftSerialLay!=null){
			navGiftSerialLay.performClick();
		}
	}
	/**
	 * Only navPersonLay is checked because all five rows are set together in onCreate and cleared
	 * together in onDestroy; the click then selects and shows the person section.
	 */
	public static void macBindSucessTrans(){
		if(navPersonLay==null){
			return;
		}
		navGiftCenterLay.setEnabled(true);
		navGiftSerialLay.setEnabled(true);
		navShopLay.setEnabled(true);
		navSysInfoLay.setEnabled(true);
		navPersonLay.performClick();
	}
	public static void refreshGiftSerial(){
		// The flag is set even when no screen is open; the dot is shown only when its view exists.
		GameToPlatformParamsSaveUtil.getInstanse().setNewStatusOfGiftSelf(true);
		if(giftSerialRedPoint!=null){
			giftSerialRedPoint.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Each callback acts only on a non-null response whose code is "1000"; any other code leaves
	 * the dots and flags unchanged.
	 */
	private void requestStatus(){
		GiftNewStatusRequest request=new GiftNewStatusRequest();
		// Three request types are passed to the proxies. Each check uses its own
		// RequestProxy so the three can run independently.
		request.setReqType(Request.REQ_NEW_GIFT_STATUS);
		newGiftStatuePro.setRequestBean(request);
		newGiftStatuePro.execute(new CommendCallBack() {
			
			@Override
			public void cmdCallBack(Commend command) {
				ResponseProxy response=command.getResponse();
				if(response!=null){
					GiftNewStatusResponse giftsStatusResponse=(GiftNewStatusResponse)response.getBaseResponseBean();
					
					if(giftsStatusResponse.getData().getCode().equals("1000")){
						//正确回调
						String oldTimeStr=EfunDatabase.getSimpleString(personFragmentActivity.this, "platform.db", GameToPlatformParamsSaveUtil.getInstanse().getUid());
						
						// With no stored time for this uid, because the gift center was never
						// opened, no dot is shown. With a stored 5000 and a server result of 6000
						// the dot shows; with 6000 stored it does not.
						if(!EfunStringUtil.isEmpty(oldTimeStr)){
							long oldTime=Long.parseLong(oldTimeStr);
							if(oldTime<giftsStatusResponse.getData().getResult()){
								//代表有新礼品
								GameToPlatformParamsSaveUtil.getInstanse().setNewGiftStatus(true);
								if(giftRedPoint!=null){
									giftRedPoint.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				}
			}
		});
		//查询新的说明和活动的状态
		CheckUnReadMsgRequest msgRequest=new CheckUnReadMsgRequest(GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken());
		msgRequest.setReqType(Request.REQ_SYSTEM_UNREAD_MESSAGE);
		newSysInfoStatuePro.setRequestBean(msgRequest);
		newSysInfoStatuePro.execute(new CommendCallBack() {
			
			@Override
			public void cmdCallBack(Commend command) {
				ResponseProxy response=command.getResponse();
				if(response!=null){
					SysInfoNewStatusResponse statusResponse=(SysInfoNewStatusResponse)response.getBaseResponseBean();
					if(statusResponse.getData().getCode().equals("1000")){
						// Any one of the three counts above zero is enough to show the dot.
						if(statusResponse.getData().getEvent()>0||statusResponse.getData().getGuide()>0||statusResponse.getData().getNotice()>0){
							//说明有新的。要显示红点了
							GameToPlatformParamsSaveUtil.getInstanse().setNewSysInfoStatus(true);
							if(sysInfoRedPoint!=null){
								sysInfoRedPoint.setVisibility(View.VISIBLE);
							}
							
						}
					}
					
				}
				
			}
		});
		//查询新的gift的兑换码状态
		GiftSerialNewStatusRequest newSerialReq=new GiftSerialNewStatusRequest(GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken(), "q");
		newSerialReq.setReqType(Request.REQ_GIFT_SERIAL_STATUS);
		newGiftSerialPro.setRequestBean(newSerialReq);
		newGiftSerialPro.execute(new CommendCallBack() {
			
			@Override
			public void cmdCallBack(Commend command) {
				ResponseProxy response=command.getResponse();
				if(response!=null){
					GiftSerialNewStatusResponse baseResponseBean=(GiftSerialNewStatusResponse)response.getBaseResponseBean();
					if(baseResponseBean.getData().getCode().equals("1000")){
						
						// A result above zero shows the serial dot, which stays until the row is
						// clicked or refreshGiftSerial runs again.
						if(baseResponseBean.getData().getResult()>0){
							//说明有新的。要显示红点了
							GameToPlatformParamsSaveUtil.getInstanse().setNewStatusOfGiftSelf(true);
							if(giftSerialRedPoint!=null){
								giftSerialRedPoint.setVisibility(View.VISIBLE);
							}
							
						}
					}
				}
			}
		});
	}
	
	private void querGiftSerialStaStus(){
		// Uses the same request type as the onResume check, but with "u" and on its own fourth
		// proxy.
		GiftSerialNewStatusRequest newSerialReq=new GiftSerialNewStatusRequest(GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken(), "u");
		newSerialReq.setReqType(Request.REQ_GIFT_SERIAL_STATUS);
		newGiftSerialPro1.setRequestBean(newSerialReq);
		newGiftSerialPro1.execute(new CommendCallBack() {
			
			@Override
			public void cmdCallBack(Commend command) {
				ResponseProxy response=command.getResponse();
				if(response!=null){
					GiftSerialNewStatusResponse baseResponseBean=(GiftSerialNewStatusResponse)response.getBaseResponseBean();
				}
			}
		});
	}
	
}
