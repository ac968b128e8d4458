/*
 * Runs the invite-and-reward screen, which a player can use only after Facebook login and an
 * account bind succeed. onCreate loads the share settings, then chains Facebook login, a
 * business-id request and an asynchronous bind command, and builds the UI only when the bind
 * returns code "1000" or "1006". After that, onClick switches between four lazily created tab
 * fragments and handles Facebook and LINE sharing. Each share goes through two steps: sharing
 * stores a "yes" pending flag in the local "efun.invite" store, and a later tap claims the reward
 * from the server. The static fullFriends object carries the player's identity into every request,
 * and initView clears stale pending flags by end date and by uid.
 */
package com.talnora.invite.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnora.core.beans.InviteConfigBean;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.invite.entity.FacebookFriend;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.entity.RewardList;
import com.talnora.invite.listener.FbInviteFeedCallback;
import com.talnora.invite.service.FriendService;
import com.talnora.invite.task.TaskExcuter;
import com.talnora.invite.task.cmd.ClaimFBShareRewardCmd;
import com.talnora.invite.task.cmd.ClaimLineShareRewardCmd;
import com.talnora.invite.task.cmd.FbBindCmd;
import com.talnora.invite.task.cmd.GetRewardListCmd;
import com.talnora.invite.task.response.ClaimFBShareGiftRespinse;
import com.talnora.invite.task.response.ClaimLineShareGiftRespinse;
import com.talnora.invite.task.response.FbBindResponse;
import com.talnora.invite.task.response.GetRewardListResponse;
import com.talnora.invite.ui.fragment.InviteFragment;
import com.talnora.invite.ui.fragment.RewardRecordFragment;
import com.talnora.invite.ui.fragment.SendRewardFragment;
import com.talnora.invite.ui.fragment.TaskRewardfragment;
import com.talnora.invite.ui.view.InviteView;
import com.talnora.invite.ui.view.base.BaseButtonView;
import com.talnora.tc.ui.view.ChildContent;
import com.talnora.invite.utils.FBControls;
import com.facebook.efun.EfunFacebookProxy;
import com.facebook.efun.EfunProfilePictureView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteActivity extends FragmentActivity implements View.OnClickListener {
	private Button inviteBtn;
	private Button sentBtn;
	private Button taskRewardBtn;
	private Button recordRewardBtn;
	private ImageView invite_ima;
	private ImageView send_ima;
	private ImageView task_ima;
	private ImageView email_ima;
	private BaseButtonView zanbtn;
	private BaseButtonView infoBtn;
	private InviteView inviteViewActivity;
	private EfunProfilePictureView headIv;
	private FragmentManager manager;
	private FragmentTransaction transaction;
	private ChildContent childContent;

	private ImageView shre_img, line_img, closeIma;
	private TextView fbTextView, inviteCountPlayer, lineTextView;

	/**
	 * Sends the share-claim and reward-list requests; each call takes fullFriends and a callback
	 * that runs when the command finishes.
	 */
	private FriendService fservice = new FriendService();
	/**
	 * Loading dialog built in initView and shown around claim and reward-list requests; it is
	 * separate from the local dialog in onCreate that covers login and binding.
	 */
	private ProgressDialog dialog;
	/**
	 * The three share values are filled in onCreate, from the config bean first and from string
	 * resources when empty, and fbShare and the LINE share use them.
	 */
	private String shareUrl = null;
	private String ShareContent = null;
	private String fbiconUrl = null;
	private InviteConfigBean bean;
	
	private String TAG = "InviteActivity";

	/**
	 * One cached fragment per tab class, filled lazily by startFragment; showFragment walks every
	 * entry to decide which one is visible.
	 */
	private Map<Class, Fragment> fragmentMap = new HashMap<Class, Fragment>();
	/**
	 * Maps each tab's fragment class to its indicator image. It is filled in initView, so
	 * changeButtonPressed has nothing to iterate before that call.
	 */
	private Map<Class, ImageView> buttonMap = new HashMap<Class, ImageView>();
	private DisplayImageOptions options;
	private Drawable gameicon;
	/**
	 * uid comes from the launching intent; shareReward and lineshreReward mirror the stored
	 * pending flags, which hold "yes" while a reward waits to be claimed and the empty string
	 * otherwise.
	 */
	private String uid, shareReward, lineshreReward;

	/**
	 * These are assigned only in the bind success callback, before the first tab is shown, because
	 * startFragment copies them into each new fragment's arguments.
	 */
	private String gamecode;
	private String appid;
	private String roleId;
	private String roleName;
	private String servercode;
	/**
	 * Static and rebuilt on every onCreate with the current uid; every request in this class
	 * receives it.
	 */
	public static FullFriends fullFriends;

	private String isCopy = null;
	/**
	 * Hold the last serial returned by a claim when the activity code resource equals
	 * "SerialFbRank"; showCopy displays it.
	 */
	public static String fbserial, lineserial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before any content view is set; the content is set
		// only later, in the bind callback.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		inviteViewActivity = new InviteView(this);

		// The proxy has to exist and the SDK has to be initialized before fbLogin below, and
		// FBControls is handed the same instance.
		efp = new EfunFacebookProxy(this);
		efp.initFbSdk(this);

		final Intent it = getIntent();
		uid = it.getStringExtra("uid");
		FBControls.instance().setEfunFacebookProxy(efp);
		fullFriends = new FullFriends(this, uid);
		// This local dialog covers login, business-id lookup and binding. Only the bind callback
		// dismisses it; the failure paths close the activity instead.
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("Loading...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		dialog.show();
		// Each of the three values falls back to its own resource string on its own, so a config
		// bean that has a share URL but no content still gets the default description.
		bean = EfunDynamicUrl.getInviteConfigBean(InviteActivity.this);
		if (bean != null) {
			ShareContent = bean.getFbShareContent();
			shareUrl = bean.getFbShareUrl();
			fbiconUrl = bean.getFbIconUrl();
		}
		if (TextUtils.isEmpty(shareUrl)) {
			shareUrl = EfunResourceUtil.findStringByName(
					InviteActivity.this, "efun_invite_share_url");
		}
		
		if (TextUtils.isEmpty(ShareContent)) {
			ShareContent = EfunResourceUtil.findStringByName(
					InviteActivity.this, "efun_invite_share_description");
		}
		
		if (TextUtils.isEmpty(fbiconUrl)) {
			fbiconUrl = EfunResourceUtil.findStringByName(
					InviteActivity.this, "efun_invite_share_image");
		}

		// Login, business-id lookup and bind run as a chain of nested callbacks; a failure at any
		// step finishes the activity, so no partial UI is ever shown.
		efp.fbLogin(this, new EfunFacebookProxy.EfunFbLoginCallBack() {

			@Override
			public void onSuccess(final EfunFacebookProxy.User user) {
				efp.requestBusinessId(InviteActivity.this, new EfunFacebookProxy.EfunFbBusinessIdCallBack() {
					
					@Override
					public void onSuccess(String businessId) {
						Log.d(TAG, "requestBusinessId :" + businessId);
						// The business id is stored locally before the bind request starts.
						EfunDatabase.saveSimpleInfo(InviteActivity.this,
								"Efun.db", 
								"EFUN_APP_BUSINESS_IDS",
								businessId);
						EfunCommandCallBack mCallBack;
						mCallBack = new EfunCommandCallBack() {
							public void cmdCallBack(EfunCommand paramEfunCommand) {
								try {
									dialog.dismiss();
									FbBindCmd mFbBindCmd = FbBindCmd.class
											.cast(paramEfunCommand);
									FbBindResponse mFbBindResponse = mFbBindCmd.mFbBindResponse;
									Toast.makeText(InviteActivity.this,
											mFbBindResponse.getMessage(),
											Toast.LENGTH_SHORT).show();
									// 1006 is accepted as well as 1000
									if (mFbBindResponse.getCode().equals("1000") || mFbBindResponse.getCode().equals("1006")) {
										
										// Role and server extras are read from the intent only
										// now, so they are set just before startFragment copies
										// them into fragment arguments.
										gamecode = EfunResConfiguration
												.getGameCode(InviteActivity.this);
										appid = EfunResConfiguration
												.getApplicationId(InviteActivity.this);
										roleId = it.getStringExtra("roleid");
										roleName = it
												.getStringExtra("rolename");
										servercode = it
												.getStringExtra("servercode");
										// Kept for initdata, which loads the profile picture for
										// this id.
										fbId = user.getUserId().toString();
		
										FacebookFriend friend = new FacebookFriend();
										friend.setRoleid(roleId);
										friend.setFbid(user.getUserId());
										friend.setServerid(servercode);
										friend.setEfunuid(uid);
										// Role, Facebook id, server and uid go into fullFriends
										// here, before any claim or reward-list request is sent
										// with it.
										fullFriends.setMes(friend);
										Log.i("efuns", "oncreate get intent extra:"
												+ user.getUserId());
		
										Log.d("efun", "oncreate get intent extra");
		
										it.getExtras().getSerializable(
												"externalInterface");
										it.getSerializableExtra("externalInterface");
		
										initImageLoader();
		
										manager = getSupportFragmentManager();
										transaction = manager.beginTransaction();
										childContent = inviteViewActivity
												.getChildContent();
										// The content view is set only after a successful bind.
										// The order matters: initView reads views from
										// inviteViewActivity, changeButtonPressed needs the
										// buttonMap that initView fills, and initdata uses headIv
										// and the dialog that initView creates.
										setContentView(inviteViewActivity);
										initView();
										changeButtonPressed(InviteFragment.class);
										initdata();
		
										PackageManager packageManager = null;
										ApplicationInfo applicationInfo = null;
										try {
											packageManager = getApplicationContext()
													.getPackageManager();
											applicationInfo = packageManager
													.getApplicationInfo(
															getPackageName(), 0);
										} catch (final PackageManager.NameNotFoundException e) {
										}
										gameicon = packageManager
												.getApplicationIcon(applicationInfo);
									} else {
										// Any other code closes the activity after the server
										// message is shown.
										InviteActivity.this.finish();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						};
						// The bind runs asynchronously, and the callback above handles its result.
						new TaskExcuter(InviteActivity.this,
								new FbBindCmd(InviteActivity.this, fullFriends, mCallBack,
										user.getUserId().toString()))
								.asyncExcute();
					}
					
					@Override
					public void onError() {
						// If the business id cannot be obtained, the screen closes without
						// binding.
						InviteActivity.this.finish();
					}
				});

			}

			@Override
			public void onError(String paramString) {
				// A login error and a cancel are handled the same way: the activity closes and a
				// retry message is shown.
				InviteActivity.this.finish();
				Toast.makeText(InviteActivity.this,
						"Facebook login failed. Try again!", Toast.LENGTH_LONG)
						.show();
			}

			@Override
			public void onCancel() {
				InviteActivity.this.finish();
				Toast.makeText(InviteActivity.this,
						"Facebook login failed. Try again!", Toast.LENGTH_LONG)
						.show();
			}
		});

	}

	String fbId;

	/**
	 * Relies on initView having set headIv and dialog, and on fbId from the bind callback.
	 */
	private void initdata() {
		headIv.setProfileId(fbId);
		findRewardList();
	}

	/**
	 * Looks up the views, wires the click listeners and tab indicators, then brings the stored
	 * share state up to date before labelling the share buttons.
	 */
	private void initView() {
		dialog = new ProgressDialog(this);
		dialog.setMessage("Loading...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		inviteBtn = inviteViewActivity.getInviteBtn();
		headIv = inviteViewActivity.getHeadIv();

		sentBtn = inviteViewActivity.getSentBtn();
		taskRewardBtn = inviteViewActivity.getTaskRewardBtn();
		recordRewardBtn = inviteViewActivity.getRecordRewardBtn();
		invite_ima = inviteViewActivity.getInviteima();
		send_ima = inviteViewActivity.getSendIma();
		task_ima = inviteViewActivity.getTaskIma();
		email_ima = inviteViewActivity.getEmailIma();

		zanbtn = inviteViewActivity.getZanBtn();
		infoBtn = inviteViewActivity.getInformBtn();
		shre_img = inviteViewActivity.getShre();
		fbTextView = inviteViewActivity.getFBtextView();
		line_img = inviteViewActivity.getLineShare();
		lineTextView = inviteViewActivity.getLine();
		closeIma = inviteViewActivity.getCloseIma();
		inviteCountPlayer = inviteViewActivity.getInviteCountPlayer();

		// click listeners.
		zanbtn.setOnClickListener(this);
		infoBtn.setOnClickListener(this);
		closeIma.setOnClickListener(this);
		inviteBtn.setOnClickListener(this);
		sentBtn.setOnClickListener(this);
		taskRewardBtn.setOnClickListener(this);
		recordRewardBtn.setOnClickListener(this);
		shre_img.setOnClickListener(this);
		fbTextView.setOnClickListener(this);
		lineTextView.setOnClickListener(this);
		line_img.setOnClickListener(this);

		// tab indicator images.
		buttonMap.put(InviteFragment.class, invite_ima);
		buttonMap.put(SendRewardFragment.class, send_ima);
		buttonMap.put(TaskRewardfragment.class, task_ima);
		buttonMap.put(RewardRecordFragment.class, email_ima);

		// Clear the stored share reward once its end date has passed.
		try {
			// A pending Facebook reward is kept only until its stored end date. The date is parsed
			// as midnight at the start of that day and compared with the current time.
			String fbEndDate = EfunDatabase.getSimpleString(this, "efun.invite",
					"EndDate");
			DateFormat fbEndDates = new SimpleDateFormat("yyyy-MM-dd");
			Date fbendTime = null;
			Date fbstartTine = new Date();
			if (!TextUtils.isEmpty(fbEndDate)) {
				fbendTime = fbEndDates.parse(fbEndDate);
			}
			if (fbendTime != null) {
				// Example: getEndDate stores tomorrow's date, so the pending flag and end date are
				// cleared on the first launch at or after tomorrow's midnight.
				if (fbendTime.getTime() <= fbstartTine.getTime()) {
					EfunDatabase.saveSimpleInfo(this, "efun.invite",
							"FBShareReward", "");
					EfunDatabase
							.saveSimpleInfo(this, "efun.invite", "EndDate", "");
				}
			}
			// For LINE.
			String LineEndDate = EfunDatabase.getSimpleString(this,
					"efun.invite", "LineEndDate");
			DateFormat LineEndDates = new SimpleDateFormat("yyyy-MM-dd");
			Date LinestartTine = new Date();
			if (!TextUtils.isEmpty(LineEndDate)) {
				Date LineendTime = LineEndDates.parse(LineEndDate);
				// The LINE flag follows the same expiry rule, using its own "LineEndDate" key.
				if (LineendTime.getTime() <= LinestartTine.getTime()) {
					EfunDatabase.saveSimpleInfo(this, "efun.invite",
							"LineShareReward", "");
					EfunDatabase.saveSimpleInfo(this, "efun.invite",
							"LineEndDate", "");
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Reset the share rewards when the stored uid differs from the current one
		String uids = EfunDatabase.getSimpleString(this, "efun.invite", "UID");
		if (!uids.equals(uid)) {
			EfunDatabase.saveSimpleInfo(this, "efun.invite", "FBShareReward",
					"");
			EfunDatabase.saveSimpleInfo(this, "efun.invite", "LineShareReward",
					"");
		}
		// Read from the local database whether the share reward is pending
		shareReward = EfunDatabase.getSimpleString(this, "efun.invite",
				"FBShareReward");

		// A pending flag turns the Facebook label into the claim text; otherwise it shows the
		// invite text.
		if (!TextUtils.isEmpty(shareReward)) {
			fbTextView
					.setText(createString("com_talnora_invite_activity_main_head_reward_purchase"));
		} else {
			fbTextView.setText(createString("com_talnora_invite_activity_main_head_receive_invite"));
		}
		//For Line.
		lineshreReward = EfunDatabase.getSimpleString(this, "efun.invite",
				"LineShareReward");
		// The LINE label is set only when a reward is pending; otherwise it keeps whatever text
		// InviteView gave it.
		if (!TextUtils.isEmpty(lineshreReward)) {
			lineTextView.setText(createString("com_talnora_invite_activity_main_head_reward_purchase"));
		}
		
		// The uid is written last, so the next launch compares against this account.
		EfunDatabase.saveSimpleInfo(this, "efun.invite", "UID", uid);
	}

	/**
	 * Configures the global ImageLoader singleton: LIFO task order, MD5 disk-cache file names, an
	 * LRU memory cache, and display options that round image corners with radius 20.
	 */
	private void initImageLoader() {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCacheSize(50 * 1024 * 1024) // 50 Mb
				.diskCacheFileCount(100)
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13)
				.build();
		ImageLoader.getInstance().init(config);
		options = new DisplayImageOptions.Builder().showImageOnLoading(null)
				.showImageForEmptyUri(gameicon).showImageOnFail(gameicon)
				.cacheInMemory(true).cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(20)).build();
	}

	/**
	 * Tab buttons switch fragments, the close image finishes the activity, two buttons open other
	 * activities, and the share images and labels run either a share or a claim depending on the
	 * stored flag.
	 */
	@Override
	public void onClick(View v) {
		if (v == inviteBtn) {
			changeButtonPressed(InviteFragment.class);
		} else if (v == closeIma) {
			finish();
		} else if (v == sentBtn) {
			changeButtonPressed(SendRewardFragment.class);
		} else if (v == taskRewardBtn) {
			changeButtonPressed(TaskRewardfragment.class);
		} else if (v == recordRewardBtn) {
			changeButtonPressed(RewardRecordFragment.class);
		} else if (v == zanbtn) {
			Intent intent = new Intent(this, EfunFansActivity.class);
			Bundle b = new Bundle();
			b.putString("isFlag", "Open");
			intent.putExtras(b);
			startActivity(intent);

		} else if (v == infoBtn) {
			Intent intent = new Intent(this, InformaActivity.class);
			startActivity(intent);

		} else if (v == shre_img || v == fbTextView) {
			// The flag is read from the database, not from the field, because the share and claim
			// callbacks write only the database.
			String shareReward = EfunDatabase.getSimpleString(this,
					"efun.invite", "FBShareReward");
			if (TextUtils.isEmpty(shareReward)) {
				fbShare();
			} else {

				// open dialog
				dialog.show();
				// Claiming requires a pending flag. The dialog stays up until the command callback
				// dismisses it.
				fservice.claimFBShareReward(this, fullFriends,
						new EfunCommandCallBack() {

							@Override
							public void cmdCallBack(EfunCommand command) {
								dialog.dismiss();
								ClaimFBShareGiftRespinse claimfbshareGiftRespinse = ((ClaimFBShareRewardCmd) command)
										.getResponseFBShareGiftRespinse();
								// Codes "1000" and "1006" both clear the pending flag and switch
								// the label back to the invite text.
								if ("1000".equals(claimfbshareGiftRespinse.getCode()) || "1006".equals(claimfbshareGiftRespinse.getCode())) {
									EfunDatabase.saveSimpleInfo(InviteActivity.this, "efun.invite", "FBShareReward", "");
									fbTextView.setText(createString("com_talnora_invite_activity_main_head_receive_invite"));
								}

								String str = EfunResourceUtil
										.findStringByName(InviteActivity.this,
												"efun_invite_cmd_rank_activitycode");
								// Unless the activity code resource is "SerialFbRank", the server
								// message is shown as a toast. For any code other than "1000" or
								// "1006", the flag is written back as "yes", so the reward stays
								// claimable and the next tap tries again.
								if (!str.equals("SerialFbRank")) {
									if("1000".equals(claimfbshareGiftRespinse.getCode())){
										Toast.makeText(InviteActivity.this,
												claimfbshareGiftRespinse.getMessage(),
												Toast.LENGTH_LONG).show();
									}
									else if("1006".equals(claimfbshareGiftRespinse.getCode())){
										Toast.makeText(InviteActivity.this,
												claimfbshareGiftRespinse.getMessage(),
												Toast.LENGTH_LONG).show();
									}

									else {
										Toast.makeText(InviteActivity.this,
												claimfbshareGiftRespinse.getMessage(),
												Toast.LENGTH_LONG).show();
										// to save local
										EfunDatabase
												.saveSimpleInfo(
														InviteActivity.this,
														"efun.invite",
														"FBShareReward", "yes");
									}
								} else {
									// In serial mode no toast is shown; the returned serial is
									// stored statically and offered for copying.
									fbserial = claimfbshareGiftRespinse.getSerial();
									showCopy(fbserial);
								}
							}
						});
			}

		} else if (v == line_img || v == lineTextView) {
			// LINE actions work only when getAllApps finds the LINE package among user-installed
			// apps.
			if (!getAllApps(this)) 
			{
				Toast.makeText(InviteActivity.this,
				createString("efun_invite_reward_line_reward"), Toast.LENGTH_LONG).show();
				
			} else
			{
				// Check whether the reward is already pending
				lineshreReward = EfunDatabase.getSimpleString(
						InviteActivity.this, "efun.invite", "LineShareReward");
				if (TextUtils.isEmpty(lineshreReward)) {
					// First tap: record tomorrow as the expiry, open LINE's message-share URL with
					// ShareContent appended, and mark the reward pending right away. No share
					// confirmation comes back from LINE.
					getEndDate("Line");
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://line.naver.jp/R/msg/text/?" + ShareContent));
					startActivity(intent);
					
					EfunDatabase.saveSimpleInfo(InviteActivity.this,
							"efun.invite", "LineShareReward", "yes");
					lineTextView
							.setText(InviteActivity.this
									.createString("com_talnora_invite_activity_main_head_reward_purchase"));
					// Returns so the claim branch below cannot run on the same tap.
					return;
				} else {
					// Second tap: claim the LINE reward, with the same code handling as the
					// Facebook claim.
					dialog.show();
					fservice.claimLineShareReward(this, fullFriends,
							new EfunCommandCallBack() {

								@Override
								public void cmdCallBack(EfunCommand arg0) {
									dialog.dismiss();
									ClaimLineShareGiftRespinse claimlineShareGiftRespinse = ((ClaimLineShareRewardCmd) arg0)
											.getResponseLineShareGiftRespinse();
									if ("1000".equals(claimlineShareGiftRespinse.getCode()) || "1006".equals(claimlineShareGiftRespinse.getCode())) {
										EfunDatabase.saveSimpleInfo(InviteActivity.this, "efun.invite", "LineShareReward", "");
										lineTextView.setText(createString("com_talnora_invite_activity_main_head_receive_invite"));
									}

									String str = EfunResourceUtil
											.findStringByName(
													InviteActivity.this,
													"efun_invite_cmd_rank_activitycode");
									// Same rule as the Facebook claim: a toast unless in serial
									// mode, and a code other than "1000" or "1006" restores the
									// pending flag.
									if (!str.equals("SerialFbRank")) {
										EfunLogUtil.logI("FBControls");
										if("1000".equals(claimlineShareGiftRespinse.getCode())){
											Toast.makeText(
													InviteActivity.this,
													claimlineShareGiftRespinse
															.getMessage(),
													Toast.LENGTH_LONG).show();
										}
										else if("1006".equals(claimlineShareGiftRespinse.getCode())){
											Toast.makeText(
													InviteActivity.this,
													claimlineShareGiftRespinse
															.getMessage(),
													Toast.LENGTH_LONG).show();
										}
										else {
											Toast.makeText(
													InviteActivity.this,
													claimlineShareGiftRespinse
															.getMessage(),
													Toast.LENGTH_LONG).show();
											// to save local
											EfunDatabase
													.saveSimpleInfo(
															InviteActivity.this,
															"efun.invite",
															"LineShareReward",
															"yes");
										}
									} else {
										EfunLogUtil.logI("lineserial");
										lineserial = claimlineShareGiftRespinse
												.getSerial();
										showCopy(lineserial);
									}
								}
							});
				}
			}
		}
	}

	/**
	 * Walks buttonMap, showing only the indicator whose key is clazzToShow and hiding the others.
	 * showFragment is called once, for the match. A class missing from buttonMap hides every
	 * indicator and shows no fragment.
	 */
	public void changeButtonPressed(Class clazzToShow) {
		for (Map.Entry<Class, ImageView> entry : buttonMap.entrySet()) {
			if (entry.getKey() != clazzToShow) {
				entry.getValue().setVisibility(View.GONE);
			} else {
				entry.getValue().setVisibility(View.VISIBLE);

				showFragment(clazzToShow);
			}
		}

	}

	/**
	 * Creates, adds and hides a fragment for each class not yet in fragmentMap, all in one
	 * transaction, and gives each fragment the uid, app, game, role and server values as
	 * arguments.
	 */
	private void startFragment(Class[] clazz) {
		Fragment[] fragment = new Fragment[clazz.length];
		try {
			FragmentManager fmanager = getSupportFragmentManager();
			FragmentTransaction ftransaction = fmanager.beginTransaction();
			for (int i = 0; i < clazz.length; i++) {
				if (fragmentMap.get(clazz[i]) == null) {
					// Reflection needs an accessible no-argument constructor. If it fails, the
					// exception is printed, fragmentMap stays unchanged, and showFragment then has
					// no fragment to show for that class.
					fragment[i] = (Fragment) clazz[i].newInstance();
					EfunLogUtil.logI(TAG, "[InviteActivity] startFragment fragment[" + i + "]: " + fragment[i]);
					Bundle bundle = new Bundle();
					bundle.putString("uid", uid);
					bundle.putString("appid", appid);
					bundle.putString("gamecode", gamecode);
					bundle.putString("roleId", roleId);
					bundle.putString("roleName", roleName);
					bundle.putString("servercode", servercode);
					fragment[i].setArguments(bundle);
					fragmentMap.put(clazz[i], fragment[i]);
					// Each new fragment is added hidden, so visibility is decided only by
					// showFragment's transaction.
					ftransaction.add(childContent.getLayoutId(), fragment[i]);
					ftransaction.hide(fragment[i]);
				}
			}
			if (!isFinishing() && this != null) {
				ftransaction.commitAllowingStateLoss();
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes sure a fragment for clazzToShow exists, then commits a second transaction that shows
	 * it and hides every other cached fragment.
	 */
	private void showFragment(Class clazzToShow) {
		EfunLogUtil.logI(TAG, "[InviteActivity] showFragment");
		if (fragmentMap.get(clazzToShow) == null) {
			EfunLogUtil.logI(TAG, "[InviteActivity] showFragment, fragmentMap.get(clazzToShow): null");
			startFragment(new Class[] { clazzToShow });
		}
		FragmentManager fmanager = getSupportFragmentManager();
		FragmentTransaction ftransaction = fmanager.beginTransaction();
		for (Map.Entry<Class, Fragment> entry : fragmentMap.entrySet()) {
			if (entry.getKey() != clazzToShow) {
				ftransaction.hide(entry.getValue());
			} else {
				ftransaction.show(entry.getValue());
			}
		}
		if (!isFinishing() && this != null) {
			// Committing while allowing state loss keeps a tab switch from throwing if the state
			// has already been saved.
			ftransaction.commitAllowingStateLoss();
		}
	}

	EfunFacebookProxy efp;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Lets the Facebook proxy release what it holds for this activity.
		efp.onDestroy(this);
	}

	
	/**
	 * Shares the configured link through Facebook. On success it marks the reward pending for one
	 * day; on error or cancel it shows a failure message and notifies an external callback if one
	 * is registered.
	 */
	private void fbShare() {
		// The listener registered on the shared FbInviteFeedCallback repeats the success steps of
		// the direct callback below, so a share reported by either route marks the reward pending.
		FbInviteFeedCallback.getInstance().setListener(
				new FbInviteFeedCallback.FbInviteFeedListener() {

					@Override
					public void onSuccess(Context context) {

						fbTextView
								.setText(createString("com_talnora_invite_activity_main_head_reward_purchase"));
						EfunDatabase.saveSimpleInfo(InviteActivity.this,
								"efun.invite", "FBShareReward", "yes");
						getEndDate("FB");

					}

					@Override
					public void onFail(Context context) {
						Toast.makeText(
								context,
								FBControls
										.instance()
										.createString(context,
												"efun_invite_share_failed"),
								Toast.LENGTH_LONG).show();
					}

				});

		PackageManager pm = this.getPackageManager();
		// The app's own label is used as the share name, and a resource string replaces it when
		// the label is empty.
		String appName = this.getApplicationInfo().loadLabel(pm).toString();
		if (TextUtils.isEmpty(appName)) {
			appName = EfunResourceUtil.findStringByName(InviteActivity.this,
					"efun_invite_share_name");
		}

		efp.fbShare(this, new EfunFacebookProxy.EfunFbShareCallBack() {

			@Override
			public void onSuccess() {
				fbTextView
						.setText(createString("com_talnora_invite_activity_main_head_reward_purchase"));
				EfunDatabase.saveSimpleInfo(InviteActivity.this,
						"efun.invite", "FBShareReward", "yes");
				getEndDate("FB");
				Toast.makeText(
						InviteActivity.this,
						FBControls.instance().createString(InviteActivity.this,"efun_invite_share_success"),
						Toast.LENGTH_LONG).show();
				// An external callback registered on FbInviteFeedCallback is told about the result
				// too; this check skips it when none is set.
				if (FbInviteFeedCallback.getInstance().getEfunFBCallBack() != null) FbInviteFeedCallback.getInstance().getEfunFBCallBack().onSuccess();
			}

			@Override
			public void onError(String paramString) {
				Toast.makeText(
						InviteActivity.this,
						FBControls.instance().createString(InviteActivity.this,
								"efun_invite_share_failed"), Toast.LENGTH_LONG)
						.show();
				if (FbInviteFeedCallback.getInstance().getEfunFBCallBack() != null) FbInviteFeedCallback.getInstance().getEfunFBCallBack().onFail();
			}

			@Override
			public void onCancel() {
				Toast.makeText(
						InviteActivity.this,
						FBControls.instance().createString(InviteActivity.this,
								"efun_invite_share_failed"), Toast.LENGTH_LONG)
						.show();
				if (FbInviteFeedCallback.getInstance().getEfunFBCallBack() != null) FbInviteFeedCallback.getInstance().getEfunFBCallBack().onFail();
			}
		}, appName, ShareContent, shareUrl, fbiconUrl);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Login and share results come back through this method, so the proxy must receive them or
		// its callbacks in onCreate and fbShare never run.
		efp.onActivityResult(this, requestCode, resultCode, data);
	}

	// Looks up a string resource, prefixed with the current language if one is set.
	public String createString(String filename) {
		// Example: a language value "EN" turns "x" into a lookup of "en_x"; an empty language
		// looks up "x" unchanged.
		String language = FBControls.instance().getLanguageBean().toLowerCase();
		if (!TextUtils.isEmpty(language)) {
			return EfunResourceUtil.findStringByName(InviteActivity.this,
					language + "_" + filename);
		}
		return EfunResourceUtil.findStringByName(InviteActivity.this, filename);
	}

	/**
	 * Fetches the reward data once after binding. On the success code it fills fullFriends and the
	 * invite count; on any other code it only logs the server message.
	 */
	private void findRewardList() {
		EfunLogUtil
				.logI(TAG,
						"[FriendListFragment findRewardList]  fservice.claimLineShareReward(this, fullFriends");
		dialog.show();
		fservice.getRewardList(this, fullFriends,
				new EfunCommandCallBack() {

					@Override
					public void cmdCallBack(EfunCommand paramEfunCommand) {
						dialog.dismiss();
						final GetRewardListCmd getRewardListCmd = (GetRewardListCmd) paramEfunCommand;
						final GetRewardListResponse responseObj = getRewardListCmd
								.getResponseObj();
						try {
							if (GetRewardListResponse.RESPONSE_GETREWARDLIST_CODE_SUCCESS
									.equals(responseObj.getCode())) {
								EfunLogUtil
										.logI(TAG,
												"[RewardFragment initData] getRewardList callback success!");
								initRewardList(responseObj);
							} else {
								EfunLogUtil
										.logI(TAG,
												"[RewardFragment initData] getRewardList callback fail! message: "
														+ responseObj
																.getMessage());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});
	}

	/**
	 * Copies cycle times, invite count and invited ids into fullFriends' rewards. The default and
	 * invite lists are appended to, not replaced, so another call would add the same entries
	 * again.
	 */
	private void initRewardList(GetRewardListResponse responObj) {
		RewardList rewardlist = responObj.getRewardList();
		fullFriends.getRewards().setCycleTimes(rewardlist.getCycleTimes());
		fullFriends.getRewards().setInviteCount(rewardlist.getInviteCount());
		fullFriends.getRewards().setInviteFbIds(rewardlist.getInviteFbIds());
		fullFriends.getRewards().getDefaultRewardlist()
				.addAll(rewardlist.getDefaultRewardlist());
		fullFriends.getRewards().getInviteRewardlist()
				.addAll(rewardlist.getInviteRewardlist());
		fullFriends.getRewardFriends().getSendGiftFriendList();
		String conut = createString("com_talnora_invite_head_invited");
		// Every "0" character in the resource text is replaced by the count. For example, a
		// template "0 invited" with a count of 12 becomes "12 invited", but a template that
		// contains other zeros would have those replaced as well.
		conut = conut.replace("0",
				fullFriends.getRewards().getInviteCount() + "");
		inviteCountPlayer.setText(conut);
	}

	// Get Date.
	private void getEndDate(String flag) {
		// Both branches store tomorrow's date as yyyy-MM-dd and differ only in the key. initView
		// compares that date with the current time to expire the pending flag.
		if (flag.equals("FB")) { 
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			calendar.add(Calendar.DAY_OF_YEAR, 1);
			Date AddDate = calendar.getTime();
			String EndDate = sdf.format(AddDate);
			EfunDatabase.saveSimpleInfo(InviteActivity.this, "efun.invite",
					"EndDate", EndDate);
		} else { // Line
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			calendar.add(Calendar.DAY_OF_YEAR, 1);
			Date AddDate = calendar.getTime();
			String EndDate = sdf.format(AddDate);
			EfunDatabase.saveSimpleInfo(InviteActivity.this, "efun.invite",
					"LineEndDate", EndDate);
		}
	}

	/**
	 * Shows the serial in a dialog that cannot be cancelled by back or an outside touch. The
	 * positive button copies the serial to the clipboard; the neutral button only closes the
	 * dialog.
	 */
	public void showCopy(final String seria) {
		Log.i("seria", ">>>>>>>>>" + seria);
		AlertDialog.Builder ab = new AlertDialog.Builder(InviteActivity.this);
		ab.setCancelable(false);
		ab.setTitle("禮品碼");
		ab.setMessage("是否複製禮品碼:" + seria);
		ab.setPositiveButton("確定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// Uses the older text ClipboardManager API, which stores plain text only.
				ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				copy.setText(seria);
				copy.getText();

			}
		}).setNeutralButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
			}
		});
		ab.create().show();

	}

	//For Line.
	public static boolean getAllApps(Context context) {
		// Returns true only when the LINE package is among the installed packages that lack the
		// system flag, so a copy of LINE installed as a system app is not counted.
		List<PackageInfo> apps = new ArrayList<PackageInfo>();
		PackageManager pManager = context.getPackageManager();
		// get information in all applications
		List<PackageInfo> paklist = pManager.getInstalledPackages(0);
		for (int i = 0; i < paklist.size(); i++) {
			PackageInfo pak = paklist.get(i);
			// Skip system applications
			if ((pak.applicationInfo.flags & pak.applicationInfo.FLAG_SYSTEM) <= 0) {
				apps.add(pak);
			}
		}
		for (int i = 0; i < apps.size(); i++) {
			if (apps.get(i).packageName.equals("jp.naver.line.android")) {
				return true;
			}

		}
		return false;
	}
}
