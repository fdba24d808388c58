/*
 * Handles a broadcast carrying a push id and message, and posts it as a system notification titled
 * with the app name. Tapping the notification opens AppActivity through a one-shot PendingIntent
 * and dismisses the notification. On Android O and later, the notification is routed through one
 * fixed channel.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.catlab.cookglobalvip.R;

@SuppressLint("NewApi")
public class LocalPush extends BroadcastReceiver
{   
	NotificationManager nm;
	@Override
    public void onReceive(Context context, Intent intent) 
    {
		// Below API 16 nothing is shown, because the Notification.Builder.build call below needs
		// API 16.
		if (Build.VERSION.SDK_INT < 16)
			return;
		// get value from intent
		int pushId = intent.getIntExtra("push_id", 0);
		// A missing message extra leaves the content text null.
		String pushMessage = intent.getStringExtra("push_message");	
		
		NotificationManager  manager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Intent appIntent = new Intent(context, AppActivity.class);
		// SINGLE_TOP reuses an AppActivity already at the top of the task instead of stacking a
		// new one.
		appIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);		
		PendingIntent pIntent = null;
		// Android 12 and later require an explicit mutability flag on every PendingIntent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// The push id as request code gives each push its own PendingIntent.
			pIntent = PendingIntent.getActivity(context, pushId, appIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			pIntent = PendingIntent.getActivity(context, pushId, appIntent, PendingIntent.FLAG_ONE_SHOT);
		}
		
		
		Notification.Builder builder = new Notification.Builder(context);
		builder.setSmallIcon(R.mipmap.ic_small);
		builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher));
		builder.setContentTitle(context.getResources().getString(R.string.app_name));
		builder.setContentText(pushMessage);		 
		builder.setContentIntent(pIntent);
		builder.setAutoCancel(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String id = "my_channel_01";
			// Creating a channel whose id already exists does not duplicate it, so repeating this
			// on each push is allowed.
			NotificationChannel channel = new NotificationChannel(id, context.getResources().getString(R.string.app_name), (NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(channel);
            builder.setChannelId(id);
		}
		// A missing push_id extra defaults to 0, and a repeated id replaces the notification
		// already shown under it.
		manager.notify(pushId, builder.build());			
	}
}
