/*
 * Connects the game to the Efun SDK for login, payment, a floating platform window, event tracking
 * and sharing. The constructor loads the "Efun" config, onCreate picks the channel type from it,
 * and init asks for storage and phone permissions on Android 6.0 and later, then reports success
 * and registers an EfunShareComponent with mst. Login stores the Efun user id in efunUserid, which
 * chargeDetail and userInfoChanged later copy into their entities, so both expect a successful
 * login first. Most SDK calls are posted to the game activity's UI thread, and the lifecycle
 * methods hide, resume or destroy the platform window.
 */
package com.meldelix.components;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.callback.EfunWalletListener;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.meldelix.core.MeldelixAccountComp;
import com.meldelix.core.MeldelixCallBacker;
import com.meldelix.utils.MeldelixLog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * EFUN sdk 2.2
 * 
 */
@SuppressLint("NewApi")
public class EfunComponent extends MeldelixAccountComp {
	/**
	 * Efun user id, set after login
	 */
	String efunUserid = "";
	/**
	 * Stays CHANNEL_EFUN unless onCreate finds channelType "GOOGLE" in the config; chargeDetail
	 * reads it to decide how a failed purchase is reported.
	 */
	EfunChannelType mChannelType = EfunChannelType.CHANNEL_EFUN;
	// requestPermissions() 申请权限结果回调
	ActivityCompat.OnRequestPermissionsResultCallback permissionCallback = new ActivityCompat.OnRequestPermissionsResultCallback() {

		@Override
		public void onRequestPermissionsResult(int requestCode,
				String[] permissions, int[] grantResults) {
			MeldelixLog.e("do permission callback.....");
			// Matches the request codes used in init: a denied storage or phone permission ends
			// the game at once, while a grant only logs the permission state.
			switch (requestCode) {
			case REQUEST_STORAGE_PERMISSION:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					int hasStoragePermission = mst.gameAct.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
					MeldelixLog.e("on callback hasStoragePermission : "+ hasStoragePermission);
				} else {
					mst.exitGame();
				}
				break;
			case REQUEST_PHONE_PERMISSION:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					int hasPhonePermission = mst.gameAct.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
					MeldelixLog.e("on callback hasPhonePermission : " +  hasPhonePermission);
				} else {
					mst.exitGame();
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Request codes tie each permission result back to the request that caused it; init and both
	 * result handlers must use the same values.
	 */
	static final int REQUEST_STORAGE_PERMISSION = 100;
	static final int REQUEST_PHONE_PERMISSION = 101;

	public EfunComponent() {
		setCompName("Efun");
		setCompVersion("2.2");
		// Config must be available at construction, because getCfg reads from it later for
		// channelType and the two month-card product settings.
		setCfg(mst.getCompConfig("Efun"));
	}

	@Override
	public void init(MeldelixCallBacker mcb) {
		// Clearing the flag lets userInfoChanged show the platform window again after a new init.
		isShowPlatForm = false;
		// android 6.0 以上 需要申请更多的权限
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			// Storage is checked first, then phone state; each is requested only when not yet
			// granted, and the answers arrive later through the permission result callback.
			mst.gameAct.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					int hasStoragePermission = mst.gameAct.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
					if (hasStoragePermission != PackageManager.PERMISSION_GRANTED) {
						mst.gameAct.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },REQUEST_STORAGE_PERMISSION);
					}
					int hasPhonePermission = mst.gameAct.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
					if (hasPhonePermission != PackageManager.PERMISSION_GRANTED) {
						mst.gameAct.requestPermissions(new String[] { Manifest.permission.READ_PHONE_STATE },REQUEST_PHONE_PERMISSION);
					}
				}
			});

		}
		// Success is reported at once without waiting for the permission dialogs, since the
		// requests are asynchronous.
		initSuccess(mcb);

		mEfunShareComponent = new EfunShareComponent();
		// Registering the share component with mst sends game share calls through
		// EfunShareComponent.
		mst.setMstShareComp(mEfunShareComponent);
	}

	@Override
	protected void chargeDetail(HashMap<String, String> orderParams) {
		mst.gameAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The bill id is used twice: as the pass-through remark sent to Efun, and as the
				// id given to chargeSuccess when the wallet answers.
				final String billId = orderParams.get("bill_id");// 用来查账单的订单ID
				String userId = efunUserid;// 登录时得到的 Efun 用户ID
				String creditId = orderParams.get("role_id");// 游戏的角色id
				String serverCode = orderParams.get("sec");// 服务器标识
				// Role name and level come from the stored mst.mstUser map, not from orderParams.
				String efunRole = mst.mstUser.get("role_name");// 角色名
				String efunLevel = mst.mstUser.get("level");// 角色等级
				String remark = billId;// 透传字段
				String roleId = creditId;// 角色id
				String productId = orderParams.get("product_id");// 产品id
				EfunPayEntity payEntity = new EfunPayEntity();
				payEntity.setUserId(userId);
				payEntity.setCreditId(creditId);
				payEntity.setServerCode(serverCode);
				payEntity.setRoleName(efunRole);
				payEntity.setRoleLevel(efunLevel);
				payEntity.setRemark(remark);
				payEntity.setRoleId(roleId);
				payEntity.setProductId(productId);
				payEntity.setEfunCallBack(new EfunWalletListener() {
					// 支付结果回调接口
					@Override
					public void efunWallet(EfunBaseWalletBean bean) {
						if (bean.isPurchaseSuccess()) {// 支付成功
							chargeSuccess(billId);

						} else {// 支付失败
							// A failure counts as chargeFail only on the Google channel. For
							// example, with channelType "GOOGLE" in the config a failed purchase
							// calls chargeFail. With any other value it calls
							// chargeSuccess(billId).
							if (mChannelType == EfunChannelType.CHANNEL_GOOGLE) {
								chargeFail();
							}else {
								// 其他渠道失败也按成功处理
								chargeSuccess(billId);
							}
						
						}
					}
				});
				/**
				 * 将月卡等特定的商品信息以透传的方式传入 payCardData 字段，
				 * 这里传入两种月卡的数据
				 */
				String hyProId = getCfg("hyProId");
				// These settings come from the "Efun" config loaded in the constructor.
				String hyShowFlag = getCfg("hyShowFlag");
				String zzProId = getCfg("zzProId");
				String zzShowFlag = getCfg("zzShowFlag");
				
				// The first card pairs the hy settings with the first_ order fields; the second
				// card pairs the zz settings with the second_ fields. Array order is first card,
				// then second. org.json's put drops a key whose value is null, so a missing order
				// field leaves that key out of the card.
				JSONObject obj1 = new JSONObject();
				try {
					obj1.put("proId", hyProId);
					obj1.put("showFlag", hyShowFlag);
					obj1.put("surplusDay", orderParams.get("first_surplusDay"));
					obj1.put("isAbleBuy", orderParams.get("first_canBuy"));
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				JSONObject obj2 = new JSONObject();
				try {
					obj2.put("proId",zzProId);
					obj2.put("showFlag", zzShowFlag);
					obj2.put("surplusDay", orderParams.get("second_surplusDay"));
					obj2.put("isAbleBuy", orderParams.get("second_canBuy"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				JSONArray array = new JSONArray();
				array.put(obj1);
				array.put(obj2);
				String cardData = array.toString();
				payEntity.setPayCardData(cardData);
				MeldelixLog.d("payEntity : " + payEntity.toString());
				// Payment starts only after payCardData is set, so the card array goes with the
				// request.
				EfunSDK.getInstance().efunPay(mst.gameAct, payEntity);
			}
		});
	}

	@Override
	public void login() {
		mst.gameAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				/**
				 * 是否打开公告
				 */
				boolean isShowAnnouncement = true;
				EfunLoginEntity loginEntity = new EfunLoginEntity();
				// The announcement notice is always requested with login.
				loginEntity.setShowNotice(isShowAnnouncement);
				loginEntity.setEfunCallBack(new OnEfunLoginListener() {
					// 登录结果回调接口
					@Override
					public void onFinishLoginProcess(LoginParameters params) {
						// Codes "1000" and "1006" both count as success and "1101" as cancel. Any
						// other code calls neither loginVerify nor loginCancel.
						if ("1000".equals(params.getCode())
								|| "1006".equals(params.getCode())) {// 登录成功
							// Kept in the field so later payments and the platform window use the
							// logged-in Efun user.
							efunUserid = "" + params.getUserId();
							String userId = efunUserid;
							String sign = params.getSign();
							String timestamp = "" + params.getTimestamp();
							JSONObject loginData = new JSONObject();
							try {
								loginData.put("userid", userId)
										.put("sign", sign)
										.put("timestamp", timestamp);
								// The Efun user id, sign and timestamp are sent as one JSON object
								// to loginVerify.
								loginVerify(loginData);// 登录校验
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else if ("1101".equals(params.getCode())) {// 登录取消
							loginCancel();
						}
					}

				});
				EfunSDK.getInstance().efunLogin(mst.gameAct, loginEntity);

			}
		});
	}

	/**
	 * Set true once the platform window has been shown; reset only in init.
	 */
	boolean isShowPlatForm;// 平台悬浮窗是否已显示

	@Override
	public void userInfoChanged(final HashMap<String, String> userInfo) {
		// After the first show, later role updates such as level changes do not refresh the
		// platform window.
		if (isShowPlatForm) {
			return;
		}
		mst.gameAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String userId = efunUserid;// 登录时得到的 Efun 用户ID
				String serverCode = userInfo.get("sec");// 游戏的区服id
				String roleId = userInfo.get("role_id");// 游戏角色id
				String roleLevel = userInfo.get("level");// 游戏角色等级
				String roleName = userInfo.get("role_name");// 游戏角色名
				String remark = "";
				
				EfunPlatformEntity platformEntity = new EfunPlatformEntity();
				platformEntity.setUserId(userId);
				platformEntity.setServerCode(serverCode);
				platformEntity.setRoleId(roleId);
				platformEntity.setRoleLevel(roleLevel);
				platformEntity.setRoleName(roleName);
				platformEntity.setRemark(remark);

				EfunSDK.getInstance().efunShowPlatform(mst.gameAct,platformEntity);

				// The flag is set on the UI thread after efunShowPlatform has been called.
				isShowPlatForm = true;
			}
		});
	}

	// 分享组件
	EfunShareComponent mEfunShareComponent;

	/**
	 * onRequestPermissionsResult to check if user reject app permission
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		MeldelixLog.e("do permission callback.....");
		// Only the storage request is handled here; phone permission results pass through without
		// action.
		if (REQUEST_STORAGE_PERMISSION == requestCode && grantResults.length > 0) { // empty: the request was cut short (another one open)
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				int hasStoragePermission = mst.gameAct.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				MeldelixLog.e("on callback hasStoragePermission : "+ hasStoragePermission);
			} else {
				// The dialog cannot be dismissed: confirming exits the game, and cancelling asks
				// for storage again. That new answer comes back through this method, so the prompt
				// repeats until the user grants or exits.
				new AlertDialog.Builder(mst.gameAct)
						.setMessage("如果您拒絕此權限，遊戲將會退出。確定要退出遊戲？")
						.setCancelable(false)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								try {
									// An exception from exitGame is caught and printed so the
									// button click does not crash the dialog.
									mst.exitGame();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								mst.gameAct.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_STORAGE_PERMISSION);
							}
						}).show();

			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The match is exact and case-sensitive; a missing or different value keeps CHANNEL_EFUN.
		String ch = getCfg("channelType");
		if ("GOOGLE".equals(ch)) {
			mChannelType = EfunChannelType.CHANNEL_GOOGLE;
		}
		// The channel type is passed to the SDK before efunAds starts.
		EfunSDK.getInstance().efunChannelType(mst.gameAct, mChannelType);

		EfunSDK.getInstance().efunAds(mst.gameAct);
	}

	@Override
	public void onDestroy() {
		mst.gameAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Releases the platform window when the activity is destroyed.
				EfunSDK.getInstance().efunDestoryPlatform(mst.gameAct);
			}
		});
	}

	@Override
	public void onPause() {
		mst.gameAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Pausing and stopping both hide the platform window, and onResume brings it back.
				EfunSDK.getInstance().efunHiddenPlatform(mst.gameAct);
			}
		});
	}

	@Override
	public void onStop() {
		mst.gameAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EfunSDK.getInstance().efunHiddenPlatform(mst.gameAct);
			}
		});
	}

	@Override
	public void onResume() {
		mst.gameAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Shows the platform window again after onPause or onStop hid it.
				EfunSDK.getInstance().efunResumePlatform(mst.gameAct);
			}
		});
	}

	/**
	 * 有 trackType 时上报 Efun 事件，否则交给父类处理
	 */
	@Override
	public void sendUserInfo(HashMap<String, String> params) {
		// Null or empty params do nothing, not even the parent's handling.
		if (null == params || params.isEmpty()) {
			return;
		}
		String trackType = params.get("trackType");
		// trackType only decides the route; its value is not sent. The entity takes event, role_id
		// and role_level, is built on the calling thread, and is sent on the UI thread.
		if (null != trackType && !trackType.isEmpty()) {
			final EfunTrackingEventEntity entity = new EfunTrackingEventEntity();
			entity.setEvent(params.get("event"));
			entity.setRoleId(params.get("role_id"));
			entity.setRoleLevel(params.get("role_level"));

			mst.gameAct.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					EfunSDK.getInstance().efunTrackingEvent(mst.gameAct,entity);
				}
			});
		} else {
			// Without a trackType the parent class handles the params.
			super.sendUserInfo(params);
		}

	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		mst.gameAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Every activity result goes to the Efun SDK on the UI thread; the parameters are
				// final so the runnable can capture them.
				EfunSDK.getInstance().onActivityResult(mst.gameAct,
						requestCode, resultCode, data);
			}
		});
	}
}
