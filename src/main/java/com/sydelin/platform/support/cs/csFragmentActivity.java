/*
 * Hosts a customer-service panel: it builds a centered box from inflated layouts, a side nav with
 * four tabs (FAQ, ask, reply, online), a second-level nav column and one FrameLayout where the
 * tab's fragment is shown. Each tab click goes through cutoverFragment, which picks the fragment,
 * sets the second-level nav with changeView and marks the chosen item with changeNavBg.
 * createSecondNavTitle builds the second-level lists and keeps their item views in mSAQViews or
 * mCsReplyViews so changeNavBg can find them. onResume asks the server for new replies when a user
 * is set, and shows a red point on the reply tab if there are any. In onCreate the views and title
 * arrays must exist before the listeners are set and the FAQ click is run.
 */
package com.sydelin.platform.support.cs;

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

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.utils.Const;
import com.sydelin.platform.http.dao.Request;
import com.sydelin.platform.AndroidScape;
import com.sydelin.platform.base.StackFragment;
import com.sydelin.platform.bean.ConfigInfoBean;
import com.sydelin.platform.http.RequestProxy;
import com.sydelin.platform.http.ResponseProxy;
import com.sydelin.platform.http.request.CsReplyStatusRequest;
import com.sydelin.platform.http.response.CsReplyStatusResponse;
import com.sydelin.platform.http.task.Commend;
import com.sydelin.platform.http.task.CommendCallBack;
import com.sydelin.platform.support.common.WebCommonFragment;
import com.sydelin.platform.support.cs.fragment.CsAskFragment;
import com.sydelin.platform.support.cs.fragment.CsReplyNewFragment;
import com.sydelin.platform.support.cs.fragment.CsReplyOldFragment;
import com.sydelin.platform.support.utils.ProcessDatasUtils;
import com.sydelin.platform.support.utils.Screen;
import com.sydelin.platform.support.utils.Transfer;
import com.sydelin.platform.utils.GameToPlatformParamsSaveUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class csFragmentActivity extends FragmentActivity {

	private RelativeLayout layoutBody;
	/**
	 * Only read and written through isCanOnBack and setCanOnBack; onBackPressed finishes the
	 * activity whatever its value.
	 */
	private boolean isCanOnBack = true;
	private FragmentManager manager;
	/**
	 * Holds "KEY_TO_FRAGMENT" mapped to the first page name; it goes into the StackFragment
	 * arguments and into the saved instance state under "KEY_COLLECTION".
	 */
	private HashMap<String, Object> map;
	private StackFragment stack = null;
	private Bundle bundle = null;
	private FrameLayout container;

	private View replyView;
	private LinearLayout bodyLayout;
	private View SAQView;

	private String[] SAQTitles;
	private String[] csReplyTitles;

	private View[] mSAQViews;
	private View[] mCsReplyViews;
	/**
	 * Static, so simulateClickTrans can reach it without an instance; each onCreate overwrites it
	 * with the reply tab of the newest activity.
	 */
	private static LinearLayout navReplyLay;
	private LinearLayout navFAQLay;
	private LinearLayout navAskLay;
	private LinearLayout navOnlineLay;
	private ImageView closeBtn;
	private LinearLayout navLayout;
	private String from;
	private LinearLayout secondNavLayout;
	private ArrayList<ConfigInfoBean> SAQBeans;
	private ConfigInfoBean onlineBean;
	private ImageView csReplyRedPoint;
	private RequestProxy newReplyStatuePro;
	/**
	 * The last CsAskFragment made by cutoverFragment; onActivityResult forwards selected results
	 * to it.
	 */
	private Fragment csFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout rootLayout = new LinearLayout(this);
		LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		rootLayout.setGravity(Gravity.CENTER);
		rootLayout.setLayoutParams(layParams);
		setContentView(rootLayout);

		onlineBean = ProcessDatasUtils.getCsOnlineInfo();
		SAQBeans = ProcessDatasUtils.getCSSQAInfos();
		SAQTitles = ProcessDatasUtils.getCSSAQTitles();
		View view = LayoutInflater.from(this).inflate(
				EfunResourceUtil.findLayoutIdByName(this,
						"efun_pd_fragment_base_container"), null);
		// layoutBody is taken out of the inflated tree and later added straight to rootLayout, so
		// the rest of the inflated view is shown only through it.
		layoutBody = (RelativeLayout) view.findViewById(EfunResourceUtil
				.findViewIdByName(this, "layout_body"));
		navLayout = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(this, "root_nav"));
		bodyLayout = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(this, "root_body"));
		secondNavLayout = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(this, "root_second_nav"));
		// The tab layout is attached under root_nav first, so the cs_nav_* and red point lookups
		// on view below can find those ids.
		navLayout.addView(LayoutInflater.from(this).inflate(
				EfunResourceUtil.findLayoutIdByName(this, "efun_pd_cs_nav"),
				null));

		navFAQLay = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(this, "cs_nav_faq"));
		navAskLay = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(this, "cs_nav_ask"));
		navReplyLay = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(this, "cs_nav_reply"));
		navOnlineLay = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(this, "cs_nav_online"));
		csReplyRedPoint = (ImageView)view.findViewById(EfunResourceUtil.findViewIdByName(this, "item_cs_reply_red_point"));

		closeBtn = (ImageView) view.findViewById(EfunResourceUtil.findViewIdByName(this, "title_close"));

		container = new FrameLayout(this);
		// The container gets the resource id "child_fragment", which is the id every fragment
		// transaction in this class replaces into.
		container.setId(EfunResourceUtil.findViewIdByName(
				csFragmentActivity.this, "child_fragment"));
		Log.e("platform", "id0:" + EfunResourceUtil.findViewIdByName(this, "child_fragment"));
		int[] screen = Screen.getAvailableScreen(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				screen[0], screen[1]);
		params.gravity = Gravity.CENTER;
		rootLayout.addView(layoutBody, params);

		RelativeLayout.LayoutParams paramsLandspace = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		bodyLayout.addView(container, paramsLandspace);

		// When no FAQ titles are configured, SAQView stays null and changeView clears the second
		// nav for the FAQ tab.
		if (SAQTitles != null && SAQTitles.length>0) {
			SAQView = createSecondNavTitle(SAQTitles);
		}

		csReplyTitles = new String[] {
				EfunResourceUtil.findStringByName(this, "efun_pd_cs_new_reply"),
				EfunResourceUtil.findStringByName(this, "efun_pd_cs_old_reply") };
		// csReplyTitles is assigned only after the FAQ list is built, so during that first call
		// its identity check in createSecondNavTitle cannot match.
		replyView = createSecondNavTitle(csReplyTitles);

		newReplyStatuePro = new RequestProxy(this);
		map = new HashMap<String, Object>();

		String to = "faq";
		stack = new StackFragment();
		manager = this.getSupportFragmentManager();
		// Puts the StackFragment into the container under tag "stack"; the performClick right
		// after replaces it with the FAQ fragment under the same tag.
		addFragment(to);
		addListeners();
		// Runs the FAQ listener so the first screen, the tab selection and the second nav are all
		// set the same way a user tap would set them.
		navFAQLay.performClick();

		// getUser() is checked for null here, as onResume does.
		if(GameToPlatformParamsSaveUtil.getInstanse().getUser() != null
				&& GameToPlatformParamsSaveUtil.getInstanse().getUser().getBaseInfo().isVip()) {
			// The online tab shows only for a signed-in user whose base info reports VIP.
			navOnlineLay.setVisibility(View.VISIBLE);
		} else {
			navOnlineLay.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		// Closes the whole activity; fragment back stack entries are not popped first.
		finish();
	}

	public boolean isCanOnBack() {
		return isCanOnBack;
	}

	public void setCanOnBack(boolean isCanOnBack) {
		this.isCanOnBack = isCanOnBack;
	}

	/**
	 * 判断指定tag的Fragment是否存在且当前不可见
	 *
	 * @return
	 */
	private boolean isVisible(String tag) {
		// Looks the tag up in the child manager of the fragment tagged "stack"; gives true only
		// when that fragment exists and is not visible, and false when it is absent.
		return ((StackFragment) manager.findFragmentByTag("stack"))
				.getChildFragmentManager().findFragmentByTag(tag) != null ? !((StackFragment) manager
						.findFragmentByTag("stack"))
						.getChildFragmentManager().findFragmentByTag(tag)
						.isVisible() : false;
	}

	public void addFragment(Fragment fragment, String tag) {
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Unlike cutoverFragment, this path adds the transaction to the back stack.
		ft.replace(EfunResourceUtil.findViewIdByName(
				csFragmentActivity.this, "child_fragment"), fragment, tag);
		ft.addToBackStack(null);
		ft.commit();
		Transfer.replaceFragment(this);
	}

	private void changeView(View view) {
		if(view == null) {
			// With null, the second nav is only cleared, as for the ask and online tabs.
			secondNavLayout.removeAllViews();
		} else {
			// Removing first detaches the view shown before, which lets SAQView or replyView be
			// added again later, since a view can have only one parent.
			secondNavLayout.removeAllViews();
			secondNavLayout.addView(view);
		}
	}

	public StackFragment getCurrentStackFragment() {
		// Returns whatever fragment holds the tag "stack"; cutoverFragment reuses that tag for
		// each page it shows.
		return (StackFragment) manager.findFragmentByTag("stack");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if(GameToPlatformParamsSaveUtil.getInstanse().getUser() != null) {
			// requestStatus reads the user's token, so it runs only when a user is set.
			requestStatus();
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
		// The HashMap goes in as a Serializable under the same key used for the StackFragment
		// arguments.
		outState.putSerializable("KEY_COLLECTION", map);
	}

	private void addListeners() {
		navFAQLay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tab listener shows its page and then selects its own tab and deselects the
				// other three.
				cutoverFragment("faq", 0);
				navFAQLay.setSelected(true);
				navAskLay.setSelected(false);
				navReplyLay.setSelected(false);
				navOnlineLay.setSelected(false);
			}
		});
		navAskLay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cutoverFragment("ask", 0);
				navFAQLay.setSelected(false);
				navAskLay.setSelected(true);
				navReplyLay.setSelected(false);
				navOnlineLay.setSelected(false);
			}
		});
		navReplyLay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cutoverFragment("reply_new", 0);
				navFAQLay.setSelected(false);
				navAskLay.setSelected(false);
				navReplyLay.setSelected(true);
				navOnlineLay.setSelected(false);

				// Opening replies hides the red point and clears the stored flag that
				// requestStatus sets.
				csReplyRedPoint.setVisibility(View.GONE);
				GameToPlatformParamsSaveUtil.getInstanse().setNewCsReplyStatus(false);
			}
		});
		navOnlineLay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cutoverFragment("online", 0);
				navFAQLay.setSelected(false);
				navAskLay.setSelected(false);
				navReplyLay.setSelected(false);
				navOnlineLay.setSelected(true);

			}
		});

		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void addFragment(String to) {
			// The target page name is put into the map before the bundle is built, so the
			// StackFragment gets it in its arguments.
			map.put("KEY_TO_FRAGMENT", to);
			if (bundle == null) {
				bundle = new Bundle();
			}
			bundle.putSerializable("KEY_COLLECTION", map);
			stack.setArguments(bundle);

			Log.e("platform", "id1:" + EfunResourceUtil.findViewIdByName(
					csFragmentActivity.this, "child_fragment"));

			FragmentTransaction ft = manager.beginTransaction();
			ft.replace(EfunResourceUtil.findViewIdByName(
					csFragmentActivity.this, "child_fragment"), stack, "stack");
			// Not added to the back stack, so the first page has no earlier state to go back to.
			ft.commit();
	}

	/**
	 * 切换当前的Fragment
	 *
	 * @param to
	 *            要切换到的界面
	 */
	private void cutoverFragment(String to,int i) {
		// The index i is used only for "web_common", where it picks the entry of SAQBeans; every
		// other page ignores it.
		Fragment newFragment = null;
		if (to.equals("faq")) {
			if(SAQBeans != null) {
				// The FAQ tab opens the URL of the first configured entry and selects the first
				// second-nav item; without entries an empty WebCommonFragment is shown.
				newFragment = new WebCommonFragment(Const.WebFromType.TYPE_CS_SAQ, SAQBeans.get(0).getUrl());
				changeNavBg(0, mSAQViews);
			} else {
				newFragment = new WebCommonFragment();
			}
			changeView(SAQView);
		} else if (to.equals("ask")) {
			newFragment = new CsAskFragment();
			// Kept so results from activities started by the ask page can be passed on to it.
			csFragment = newFragment;
			changeView(null);
		} else if (to.equals("reply_new")) {
			newFragment = new CsReplyNewFragment();
			// The reply tab always opens on new replies, so the first of the two reply items is
			// selected.
			changeNavBg(0, mCsReplyViews);
			changeView(replyView);
		} else if (to.equals("reply_old")) {
			newFragment = new CsReplyOldFragment();
			changeNavBg(1, mCsReplyViews);
			changeView(replyView);
		} else if (to.equals("online")) {
			if(onlineBean != null) {
				newFragment = new WebCommonFragment(Const.WebFromType.TYPE_CS_ONLINE, onlineBean.getUrl());
			} else {
				newFragment = new WebCommonFragment();
			}
			changeView(null);
		} else if(to.equals("web_common")) {
			if(SAQBeans != null) {
				// Example: with titles "A", "B", "C", tapping "B" gives i = 1, which loads
				// SAQBeans.get(1).getUrl() and selects the second item; SAQBeans is expected to be
				// in the same order as SAQTitles.
				newFragment = new WebCommonFragment(Const.WebFromType.TYPE_CS_SAQ, SAQBeans.get(i).getUrl());
				changeNavBg(0, mSAQViews);
			} else {
				newFragment = new WebCommonFragment();
			}
		}
		// Each page replaces the last one under the tag "stack" without a back stack entry, so
		// switching tabs adds no history.
		FragmentTransaction ft = manager.beginTransaction();
		ft.replace(EfunResourceUtil.findViewIdByName(
				csFragmentActivity.this, "child_fragment"), newFragment,"stack");
		ft.commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("platform", "============caAcitivity:result");
		// Forwards only these request codes, or result code 724, and only once the ask page has
		// been created.
		if(requestCode == 711 || requestCode == 712 || requestCode == 714 || requestCode == 715 || requestCode == 716 || requestCode == 717 || requestCode == 718 || resultCode == 724) {
			if(csFragment != null) {
				csFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * 创建导航栏标题
	 * @param titles
	 */
	private void createNavTitle(String[] titles) {
		// With no titles nothing is built or added.
		if (titles == null || titles.length <= 0) {
			return;
		}
		ScrollView mScrollView = new ScrollView(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		mScrollView.setLayoutParams(params);

		LinearLayout mNavLayout = new LinearLayout(this);
		ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mNavLayout.setOrientation(LinearLayout.VERTICAL);
		mScrollView.addView(mNavLayout, params1);
		for (int i = 0; i < titles.length; i++) {
			View view = LayoutInflater.from(this).inflate(
					EfunResourceUtil.findLayoutIdByName(this,
							"efun_pd_person_nav_base"), null);
			ImageView view1 = (ImageView) view.findViewById(EfunResourceUtil
					.findViewIdByName(this, "nav_item_icon"));
			TextView navTitle = (TextView) view.findViewById(EfunResourceUtil
					.findViewIdByName(this, "nav_item_title"));
			navTitle.setText(titles[i]);

			// The item listeners are empty, so taps on these items do nothing.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			mNavLayout.addView(view);
		}
		// The list is added below whatever navLayout already holds.
		navLayout.addView(mScrollView);
	}

	private View createSecondNavTitle(final String[] titles) {
		if (titles == null || titles.length <= 0) {
			return null;
		}
		// Builds a vertical list without a scroll bar, with one inflated item per title, and
		// returns it for changeView to show; null or empty titles give null.
		ScrollView view = new ScrollView(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		view.setLayoutParams(params);
		view.setVerticalScrollBarEnabled(false);
		LinearLayout mNavLayout = new LinearLayout(this);
		ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mNavLayout.setOrientation(LinearLayout.VERTICAL);
		view.addView(mNavLayout, params1);
		View view1;

		// Arrays are compared with equals, which is reference identity, so only the exact
		// SAQTitles or csReplyTitles arrays create and fill the matching item array.
		if(titles.equals(SAQTitles))
			mSAQViews = new View[SAQTitles.length];
		if(titles.equals(csReplyTitles))
			mCsReplyViews = new View[csReplyTitles.length];

		for (int i = 0; i < titles.length; i++) {
			final String title = titles[i];
			// Stored as a final copy so the click listener uses this item's own position.
			final int index = i;
			view1 = LayoutInflater.from(this).inflate(
					EfunResourceUtil.findLayoutIdByName(this,
							"efun_pd_fragment_base_second_nav_item"), null);

			TextView navTitle = (TextView) view1.findViewById(AndroidScape.E_id.nav_content);
			navTitle.setText(titles[i]);
			if(titles.equals(SAQTitles))
				mSAQViews[i] = view1;
			if(titles.equals(csReplyTitles))
				mCsReplyViews[i] = view1;
			view1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The tapped title is checked against the two reply strings and then against
					// every FAQ title, so one tap can act on both only if a FAQ title equals a
					// reply title.
					if (title.equals(EfunResourceUtil.findStringByName(csFragmentActivity.this, "efun_pd_cs_new_reply"))) {
						cutoverFragment("reply_new",0);
						changeNavBg(index, mCsReplyViews);
					} else if (title.equals(EfunResourceUtil.findStringByName(csFragmentActivity.this, "efun_pd_cs_old_reply"))){
						cutoverFragment("reply_old",0);
						changeNavBg(index, mCsReplyViews);
					}
					// 常见问题可能未配置
					for (int j = 0; SAQTitles != null && j < SAQTitles.length; j++) {
						if (title.equals(SAQTitles[j])) {
							cutoverFragment("web_common",index);
							changeNavBg(index, mSAQViews);
							break;
						}
					}

				}
			});
			mNavLayout.addView(view1);
		}
		return view;
	}

	/** 更改Nav中Icon背景 **/
	private void changeNavBg(int index, View[] views) {
		if (views == null || views.length <= 0) {
			return;
		}
		for (int j = 0; j < views.length; j++) {
			// Example: index 1 on two views deselects views[0] and selects views[1]; an index
			// outside the array leaves every item deselected.
			if (j == index) {
				views[j].setSelected(true);
			} else {
				views[j].setSelected(false);
			}
		}
	}

	public static void simulateClickTrans() {
		// Triggers the reply tab listener on the view stored by the last onCreate.
		navReplyLay.performClick();
	}

	private void requestStatus() {
		// Precondition: the user is set, as onResume checks before calling.
		CsReplyStatusRequest request = new CsReplyStatusRequest(GameToPlatformParamsSaveUtil.getInstanse().getUser().getToken());

		request.setReqType(Request.REQ_NEW_REPLY_STATUS);
		newReplyStatuePro.setRequestBean(request);
		newReplyStatuePro.execute(new CommendCallBack() {
			@Override
			public void cmdCallBack(Commend command) {
				ResponseProxy response = command.getResponse();
				if(response != null) {
					CsReplyStatusResponse statusResponse = (CsReplyStatusResponse) response.getBaseResponseBean();

					// Only code "1000" with a count above zero, for example count 3, turns the
					// flag and red point on; any other answer leaves both as they are, and only
					// the reply tab turns them off.
					if(statusResponse.getData().getCode().equals("1000") && statusResponse.getData().getCount() > 0) {
						GameToPlatformParamsSaveUtil.getInstanse().setNewCsReplyStatus(true);
						if(csReplyRedPoint != null) {
							csReplyRedPoint.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		});
	}
}
