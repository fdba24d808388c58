/*
 * Robolectric test that sends LocalPush two broadcasts, one bare and one with an id and message,
 * then runs the main looper. It checks the notification's text, app-name title and channel, and
 * that its tap intent opens AppActivity.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.catlab.cookglobalvip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalPushTest
{
	@Test
	public void pushShowsNotificationThatOpensGame() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// Carries no extras; the later lookup of notification 0 depends on this broadcast having
		// posted under that id.
		app.sendBroadcast(new Intent(app, LocalPush.class));
		app.sendBroadcast(new Intent(app, LocalPush.class).putExtra("push_id", 7).putExtra("push_message", "Soup is ready"));
		// Broadcasts are queued, so the looper must run before any notification exists to read.
		shadowOf(Looper.getMainLooper()).idle();
		Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
		assertEquals("Soup is ready", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("my_channel_01", n.getChannelId());
		shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0).contentIntent.send();
		n.contentIntent.send();
		assertEquals(AppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
