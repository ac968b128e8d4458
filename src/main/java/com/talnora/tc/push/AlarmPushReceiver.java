/*
 * Handles two broadcasts. On the "com.talnora.alarmpush" action it compares the current time of
 * day with each "hour#minute#content" entry of the EFUN_ALARMPUSH_CONTENT string array, and raises
 * a notification for every entry whose window covers the present moment. On boot completion it
 * reads a start minute and a cycle from string resources and hands them to
 * EfunHelper.setAlarmPush.
 */
package com.talnora.tc.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.push.client.bean.NotificationMessage;
import com.talnora.push.client.utils.PushHelper;
import com.talnora.tc.util.EfunHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlarmPushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.talnora.alarmpush".equals(intent.getAction())) {
			// With the "kk" pattern, hours run from 1 to 24, so just after midnight the hour
			// parses as 24 rather than 0; hours, minutes and seconds are then turned into
			// milliseconds since the start of the day.
			SimpleDateFormat ymdhms=new SimpleDateFormat("kk:mm:ss",Locale.ROOT);
			String timeMsg=ymdhms.format(new Date());
			String[] time=timeMsg.split(":");
			int hour=Integer.parseInt(time[0]);
			int minute=Integer.parseInt(time[1]);
			int second=Integer.parseInt(time[2]);
			EfunLogUtil.logI(" hour: "+hour+" minute: "+minute+" second: "+second);
			//当前时间
			long current=hour*60*60*1000L+minute*60*1000L+second*1000L;
			String[] stringArray = context.getResources().getStringArray(EfunResourceUtil.findArrayIdByName(context, "EFUN_ALARMPUSH_CONTENT"));
			//判断是否该推送
			for(int i=0;i<stringArray.length;i++){
				String stringItem=stringArray[i];
				EfunLogUtil.logI("推送内容时间---->"+stringItem);
				// Each entry needs at least three '#'-separated parts, with an integer hour and
				// minute; otherwise parsing or indexing throws and the entries after it are not
				// checked.
				String[] split = stringItem.split("#");
				int pushhour=Integer.parseInt(split[0]);
				int pushminute=Integer.parseInt(split[1]);
				String messageContent=split[2];
				EfunLogUtil.logI("推送内容时间---->"+"pushhour:"+pushhour+"  pushminute:"+pushminute+"  messageContent:"+messageContent);
				//推送时间范围：推送时间前3分钟到后5分钟
				long pushtimemin=pushhour*60*60*1000L+pushminute*60*1000L-3*60*1000L;
				// The window runs from 3 minutes before the push time to 5 minutes after it. For
				// example, "20#0#..." gives 71,820,000 to 72,300,000 ms, so 20:03:00 (72,180,000)
				// fires but 20:05:30 (72,330,000) does not. Every matching entry pushes its own
				// notification.
				long pushtimemax=pushhour*60*60*1000L+pushminute*60*1000L+5*60*1000L;
				//当前时间在推送范围内则推送
				if(current>=pushtimemin&&current<=pushtimemax){
					alarmPush(context,messageContent);
				}
			}
		} else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
			//接收系统启动广播
			int startMinute=Integer.parseInt(EfunResourceUtil.findStringByName(context, "EFUN_ALARMPUSH_BROADCAST_START")); //定时推送广播开始分钟
			// Both values must be integer strings, since Integer.parseInt throws on anything else.
			int cycle=Integer.parseInt(EfunResourceUtil.findStringByName(context, "EFUN_ALARMPUSH_BROADCAST_CYCLE"));  //定时推送广播周期
			EfunLogUtil.logI("定時推送广播开始分鐘 --> "+startMinute);
			EfunLogUtil.logI("定時推送广播周期 --> "+cycle);
			EfunHelper.setAlarmPush(context, startMinute, cycle);
			EfunLogUtil.logI("AlarmPushReceiver had run when system start!");
		}
	}

	private void alarmPush(Context context,String messageContent) {
		// The title is the app's label; appending "" turns the CharSequence into a String.
		String messageTitle =
				context.getApplicationInfo().loadLabel(context.getPackageManager()) + "";

		NotificationMessage noti = new NotificationMessage();
		noti.setTitle(messageTitle);
		noti.setContent(messageContent);
		noti.setShowMessageContent(true);
		EfunLogUtil.logI("alarmPush : " + messageContent);

		PushHelper.notifyUserRange(context, noti);

	}

}
