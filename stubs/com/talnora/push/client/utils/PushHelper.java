/*
 * Stand-in for the push client's notifier: shows the message as a local notification.
 */
package com.talnora.push.client.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.talnora.push.client.bean.NotificationMessage;

public class PushHelper {

	public static void notifyUserRange(Context context, NotificationMessage message) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
		nm.notify(message.content.hashCode(), new Notification.Builder(context, "push")
				.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(message.title)
				.setContentText(message.showMessageContent ? message.content : "").build());
	}
}
