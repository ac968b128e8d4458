/*
 * Builds a full-screen panel from code: a top tab row, an optional vertical second-level list, and
 * a frame that hosts web fragments. onCreate inflates a base layout, adds one summary tab, builds
 * the second-level list from the summary titles, commits a StackFragment into the frame, then asks
 * the server for limited activities. A successful response appends one top tab per activity and
 * rebinds the tab listeners. Tab clicks go through cutoverFragment, which swaps the frame's
 * fragment for a WebCommonFragment showing the chosen URL and updates the selected states. When
 * the activity was opened with isSingleBindPhone, onDestroy fires the registered bind-phone
 * callback.
 */
package com.sydelin.platform.support.summary;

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

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.utils.Const;
import com.sydelin.platform.http.dao.Request;
import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.base.StackFragment;
import com.sydelin.platform.bean.ConfigInfoBean;
import com.sydelin.platform.http.RequestProxy;
import com.sydelin.platform.http.ResponseProxy;
import com.sydelin.platform.http.request.LimitedActivityRequest;
import com.sydelin.platform.http.response.LimitedActivityResponse;
import com.sydelin.platform.http.task.Commend;
import com.sydelin.platform.http.task.CommendCallBack;
import com.sydelin.platform.support.common.WebCommonFragment;
import com.sydelin.platform.support.summary.bean.LimitedItemBean;
import com.sydelin.platform.support.utils.AppUtils;
import com.sydelin.platform.support.utils.ProcessDatasUtils;
import com.sydelin.platform.support.utils.Screen;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class summaryFragmentActivity extends FragmentActivity {
	private ImageView closeBtn;
	private FrameLayout container;
	private LinearLayout navLayout, bodyLayout, secondNavLayout;
	private RelativeLayout layoutBody;
	private FragmentManager manager;
	private boolean isCanOnBack = true;
	/**
	 * Holds KEY_TO_FRAGMENT for the StackFragment's arguments; the same map is written to the
	 * saved state under KEY_COLLECTION.
	 */
	private HashMap<String, Object> map;

	private StackFragment stack = null;
	/**
	 * Top tab views in display order: entry 0 is the summary tab, and later entries are appended
	 * one per limited activity when the response arrives.
	 */
	private ArrayList<View> navTitlesView = new ArrayList<View>();

	/**
	 * cutoverFragment indexes this list with positions taken from summarySecondNav, so the two are
	 * read as parallel lists in the same order.
	 */
	private ArrayList<ConfigInfoBean> summaryBeans;
	private String[] summarySecondNav;
	private View summaryViewNav;
	private ArrayList<String> navTitles = new ArrayList<String>();

	private RequestProxy limitedReqPro;
	/**
	 * Stays null until a successful response arrives; top tab n (n ≥ 1) opens mList.get(n - 1).
	 */
	private ArrayList<LimitedItemBean> mList;

	/**
	 * Filled only when createSecondNavTitle is given the summarySecondNav array itself;
	 * changeNavBg highlights entries of it.
	 */
	private View[] mSumSecNavViews;

	/**
	 * Taken from the launching intent (default false); onDestroy checks it before firing the
	 * bind-phone callback.
	 */
	private boolean isSingleBindPhone = false;

	/**
	 * Created once and reused, so each addFragment call overwrites the same KEY_COLLECTION entry.
	 */
	private Bundle bundle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null) {
			isSingleBindPhone = getIntent().getBooleanExtra("isSingleBindPhone", false);
		}
		// 设置父容器
		LinearLayout rootLayout = new LinearLayout(this);
		LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.setGravity(Gravity.CENTER);
		rootLayout.setLayoutParams(layParams);
		setContentView(rootLayout);
		// 数据
		summaryBeans = ProcessDatasUtils.getSummaryFunctions();
		summarySecondNav = ProcessDatasUtils.getSummaryTitles();

		View view = LayoutInflater.from(this).inflate(
				EfunResourceUtil.findLayoutIdByName(this, "efun_pd_fragment_base_container"), null);

		layoutBody = (RelativeLayout) view.findViewById(EfunResourceUtil.findViewIdByName(this, "layout_body"));
		navLayout = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(this, "root_nav"));
		bodyLayout = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(this, "root_body"));
		secondNavLayout = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(this, "root_second_nav"));

		// 动态生成导航
		View summaryView = LayoutInflater.from(this).inflate(
				EfunResourceUtil.findLayoutIdByName(this, "efun_pd_summary_nav_item"), null);
		TextView navTitle = (TextView) summaryView.findViewById(EfunResourceUtil.findViewIdByName(this,
				"summary_nav_title"));
		String summaryTitle = EfunResourceUtil.findStringByName(this, "web_title_summary");
		navTitle.setText(summaryTitle);
		navLayout.addView(summaryView);
		navTitlesView.add(summaryView);
		// Preselected because the first fragment committed below targets "summary".
		summaryView.setSelected(true);
		navTitles.add(summaryTitle);
		closeBtn = (ImageView) view.findViewById(EfunResourceUtil.findViewIdByName(this, "title_close"));
		container = new FrameLayout(this);
		// The frame needs this id before any transaction runs, because addFragment and
		// cutoverFragment replace the view found by the same "child_fragment" id.
		container.setId(EfunResourceUtil.findViewIdByName(this, "child_fragment"));
		Log.e("platform", "id0:" + EfunResourceUtil.findViewIdByName(this, "child_fragment"));
		int[] screen = Screen.getAvailableScreen(this);
		// screen[0] and screen[1] set the body's width and height, so the panel fills only the
		// available screen area.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screen[0], screen[1]);
		params.gravity = Gravity.CENTER;
		rootLayout.addView(layoutBody, params);
		RelativeLayout.LayoutParams paramsLandspace = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		bodyLayout.addView(container, paramsLandspace);
		// 动态生成summary的二级导航
		summaryViewNav = createSecondNavTitle(summarySecondNav);
		limitedReqPro = new RequestProxy(this);

		map = new HashMap<String, Object>();

		String to;
		to = "summary";
		stack = new StackFragment();
		manager = getSupportFragmentManager();
		// Depends on map, stack and manager, which are all set above; calling it earlier would
		// fail on a null map or manager.
		addFragment(to);
		addListeners();
		// At this point only the summary tab exists, so this binds nothing yet; it is called again
		// after the response adds activity tabs.
		addBtnListeners();
		changeView(summaryViewNav);
		if (mSumSecNavViews != null && mSumSecNavViews.length > 0) {
			changeNavBg(0, mSumSecNavViews);
		}
		// Runs asynchronously; the activity tabs appear only when the callback runs.
		requestLimited();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	public boolean isCanOnBack() {
		return isCanOnBack;
	}

	public void setCanOnBack(boolean isCanOnBack) {
		this.isCanOnBack = isCanOnBack;
	}

	/**
	 * Returns true only when the child fragment with this tag exists and is not visible; a missing
	 * tag gives false.
	 */
	private boolean isVisible(String tag) {
		return ((StackFragment) manager.findFragmentByTag("stack")).getChildFragmentManager()
				.findFragmentByTag(tag) != null ? !((StackFragment) manager.findFragmentByTag("stack")).getChildFragmentManager()
				.findFragmentByTag(tag).isVisible() : false;
	}

	/**
	 * Both branches clear the area first, so at most one second-level list is shown at a time.
	 */
	private void changeView(View view) {
		if (view == null) {
			secondNavLayout.removeAllViews();
		} else {
			secondNavLayout.removeAllViews();
			secondNavLayout.addView(view);
		}
	}

	public StackFragment getCurrentStackFragment() {
		return (StackFragment) manager.findFragmentByTag("stack");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EfunLogUtil.logI("platform", "summaryFragmentAct-->destory");
		// Both conditions are needed: the callback fires only in single bind-phone mode and only
		// when one has been registered.
		if (isSingleBindPhone
				&& GameToPlatformParamsSaveUtil.getInstanse().getBindPhoneCallBack() != null) {
			EfunLogUtil.logI("platform", "limited-->callback");
			GameToPlatformParamsSaveUtil.getInstanse().getBindPhoneCallBack().callBack();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.i("platform", "======FragmentContainer:onSaveInstanceState");

		outState.putSerializable("KEY_COLLECTION", map);
	}

	private void addListeners() {
		closeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Clicking the summary tab opens summary index 0, the first summary bean's URL.
		if (navTitlesView != null && navTitlesView.size() > 0) {
			navTitlesView.get(0).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					cutoverFragment("summary", 0);
					chageTitleStatus(navTitlesView, 0);
				}
			});
		}
	}

	private void addBtnListeners() {
		// 动态添加导航元素的事件监听

		if (navTitlesView != null && navTitlesView.size() > 0) {
			Log.i("platform", "navTitlesView.size:" + navTitlesView.size());
			// Tab 0 is skipped because addListeners binds it. A second call replaces the existing
			// listeners on the activity tabs; for example, tab 2 opens mList.get(1).
			for (int i = 0; i < navTitlesView.size(); i++) {
				final int index = i;
				if (i != 0) {
					navTitlesView.get(i).setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							cutoverFragment("limited_activity", index - 1);
							chageTitleStatus(navTitlesView, index);
						}
					});
				}

			}
		}

	}

	/**
	 * Exactly one tab ends up selected; an index outside the list leaves every tab unselected.
	 */
	private void chageTitleStatus(ArrayList<View> mtitles, int i) {
		if (mtitles != null && mtitles.size() > 0) {
			for (int j = 0; j < mtitles.size(); j++) {
				if (j == i) {
					mtitles.get(j).setSelected(true);
				} else {
					mtitles.get(j).setSelected(false);
				}
			}
		}
	}

	/**
	 * The arguments are set before the commit, while the fragment is not yet attached. It is added
	 * under the tag "stack", which getCurrentStackFragment looks up.
	 */
	private void addFragment(String to) {
		map.put("KEY_TO_FRAGMENT", to);
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putSerializable("KEY_COLLECTION", map);
		stack.setArguments(bundle);
		Log.e("platform", "id1:" + EfunResourceUtil.findViewIdByName(this, "child_fragment"));
		FragmentTransaction ft = manager.beginTransaction();
		ft.replace(EfunResourceUtil.findViewIdByName(this, "child_fragment"), stack, "stack");
		ft.commit();
	}

	private void cutoverFragment(String to, int i) {
		Fragment newFragment = null;

		// For "summary", i picks both the bean URL and the highlighted second-level item, and the
		// summary list is shown. For "limited_activity", i picks the mList URL and the
		// second-level area is cleared. When the data is missing, an empty WebCommonFragment is
		// shown.
		if (to.equals("summary")) {
			if (summaryBeans != null) {
				newFragment = new WebCommonFragment(Const.WebFromType.TYPE_SUMMARY, summaryBeans.get(i).getUrl());
				changeNavBg(i, mSumSecNavViews);
			} else {
				newFragment = new WebCommonFragment();
			}
			changeView(summaryViewNav);
		} else if (to.equals("limited_activity")) {
			if (mList != null) {
				newFragment = new WebCommonFragment(Const.WebFromType.TYPE_LIMITY_ACTIVITY,
						mList.get(i).getActivityUrl());
			} else {
				newFragment = new WebCommonFragment();
			}
			changeView(null);

		}
		FragmentTransaction ft = manager.beginTransaction();
		// Reuses the tag "stack", so the new fragment takes the place of the previous one under
		// the same tag.
		ft.replace(EfunResourceUtil.findViewIdByName(this, "child_fragment"), newFragment, "stack");
		ft.commit();
	}

	/**
	 * Wraps a vertical LinearLayout in a ScrollView and adds one inflated item per title. Null or
	 * empty titles give null.
	 */
	private View createSecondNavTitle(final String[] titles) {
		if (titles != null && titles.length > 0) {
			ScrollView view = new ScrollView(this);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.setLayoutParams(params);
			view.setVerticalScrollBarEnabled(false);

			final LinearLayout mNavLayout = new LinearLayout(this);
			ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			mNavLayout.setOrientation(LinearLayout.VERTICAL);
			view.addView(mNavLayout, params1);
			// Array equals compares references, so this is true only when the very
			// summarySecondNav array is passed in, not a copy with the same contents.
			if (titles.equals(summarySecondNav)) {
				mSumSecNavViews = new View[summarySecondNav.length];
			}

			for (int i = 0; i < titles.length; i++) {
				final int index = i;
				View view1 = LayoutInflater.from(this).inflate(
						EfunResourceUtil.findLayoutIdByName(this, "efun_pd_fragment_base_second_nav_item"), null);
				TextView navTitle = (TextView) view1.findViewById(AndroidScape.E_id.nav_content);
				navTitle.setText(titles[i]);
				if (titles.equals(summarySecondNav)) {
					mSumSecNavViews[i] = view1;
				}
				view1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.e("platform", "index:" + index);
						// The clicked item's title is matched against the summary titles, and on a
						// match the clicked position index is opened. For example, clicking the
						// third item opens summaryBeans.get(2).
						for (int i = 0; i < summarySecondNav.length; i++) {
							if (titles[index].equals(summarySecondNav[i])) {
								cutoverFragment("summary", index);
								changeNavBg(index, mSumSecNavViews);
								break;
							}
						}
					}
				});
				mNavLayout.addView(view1);
			}
			return view;
		}
		return null;
	}

	/**
	 * Marks only position index as selected. A null or empty array is ignored, and an out-of-range
	 * index clears every selection.
	 */
	private void changeNavBg(int index, View[] views) {
		if (views != null && views.length > 0) {
			for (int i = 0; i < views.length; i++) {
				if (i == index) {
					views[i].setSelected(true);
				} else {
					views[i].setSelected(false);
				}
			}
		}
	}

	private void requestLimited() {

		// The request carries the stored server code and game code, the app version name, and the
		// fixed values "103" and "tw".
		LimitedActivityRequest request = new LimitedActivityRequest(GameToPlatformParamsSaveUtil
				.getInstanse().getServerCode(), "103", GameToPlatformParamsSaveUtil.getInstanse()
				.getGameCode(), AppUtils.getAppVersionName(this), "tw");
		request.setReqType(Request.REQ_LIMITED_ACTIVITY);
		limitedReqPro.setRequestBean(request);
		limitedReqPro.execute(new CommendCallBack() {

			@Override
			public void cmdCallBack(Commend command) {
				ResponseProxy response = command.getResponse();
				if (response != null) {
					LimitedActivityResponse limitedResponse = (LimitedActivityResponse) response
							.getBaseResponseBean();
					// Only the code "1000" leads to tabs being added; any other code leaves the
					// existing tabs and mList's use unchanged.
					if (limitedResponse.getData().getCode().equals("1000")) {
						mList = limitedResponse.getData().getResults();
						if (mList != null && mList.size() > 0) {
							// Tabs are appended in result order, so the tab at position n + 1
							// corresponds to mList.get(n).
							for (int i = 0; i < mList.size(); i++) {
								// nav
								View summaryView = LayoutInflater.from(summaryFragmentActivity.this).inflate(
										EfunResourceUtil.findLayoutIdByName(summaryFragmentActivity.this,
												"efun_pd_summary_nav_item"), null);
								TextView navTitle = (TextView) summaryView
										.findViewById(EfunResourceUtil.findViewIdByName(summaryFragmentActivity.this,
												"summary_nav_title"));
								navTitle.setText(mList.get(i).getActivityName());
								navLayout.addView(summaryView);
								navTitlesView.add(summaryView);
								navTitles.add(mList.get(i).getActivityName());
							}
							// Binds click listeners to the newly appended tabs; without this call
							// they would not respond to clicks.
							addBtnListeners();
						}
					}
				}
			}
		});
	}
}
