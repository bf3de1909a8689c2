/*
 * Tests the push service through Robolectric. Each message carries JSON text under its
 * "notification" data key and is fed to onMessageReceived. The test then reads back the
 * notification the shadow NotificationManager recorded and the intent saved in its content
 * PendingIntent. A fresh service is set up before each test, and the stored FCM token is set back
 * to null afterwards, so one test's token cannot reach another test's sign-in.
 */
package com.syvara.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.messaging.RemoteMessage;
import com.syvara.BackendTestCase;
import com.syvara.R;
import com.syvara.activity.CalendarActivity;
import com.syvara.activity.LoginActivity;
import com.syvara.activity.MainActivity;
import com.syvara.activity.NotificationActivity;
import com.syvara.constants.CommonConstants;
import com.syvara.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class MyFirebaseMessagingServiceTest extends BackendTestCase {

    private MyFirebaseMessagingService service;

    @Before
    public void createService() {
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @After
    public void forgetToken() {
        SharedPreferencesUtil.setFcmToken(null);
    }

    /** The intent the single posted notification opens. */
    private static Intent postedIntent() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Fails unless exactly one notification was posted.
        assertEquals(1, posted.size());
        // Robolectric's shadow of the PendingIntent gives back the Intent it was created from.
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void pushPostsANotificationThatOpensItsScreen() throws Exception {
        signIn();
        String payload = "{\"title\":\"Showing booked\",\"body\":\"An evening viewing\",\"page_id\":\"calendar\"}";
        service.onMessageReceived(new RemoteMessage.Builder("to@fcm").addData("notification", payload).build());
        Intent open = postedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(payload, open.getStringExtra(CommonConstants.Notification));

        // Starting MainActivity with that intent must in turn start the page named by page_id,
        // here CalendarActivity. The shadow records that start for getNextStartedActivity.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertEquals(CalendarActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachPushOpensItsOwnPage() throws Exception {
        String calendar = "{\"title\":\"Showing booked\",\"body\":\"b\",\"page_id\":\"calendar\"}";
        String approval = "{\"title\":\"Lease waiting\",\"body\":\"b\",\"page_id\":\"approval\"}";
        service.onMessageReceived(new RemoteMessage.Builder("to@fcm").addData("notification", calendar).build());
        Thread.sleep(1000); // the notification id counts seconds
        service.onMessageReceived(new RemoteMessage.Builder("to@fcm").addData("notification", approval).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Both must still be listed. Notifications posted under the same id replace each other, so
        // a shared id would leave only one.
        assertEquals(2, posted.size());
        // Compares the payloads as sets, so the order in which the shadow lists the notifications
        // does not matter.
        assertEquals(Set.of(calendar, approval), posted.stream()
                .map(n -> shadowOf(n.contentIntent).getSavedIntent().getStringExtra(CommonConstants.Notification)).collect(Collectors.toSet()));
    }

    // Mended: a payload without title or body left the target class null and building the intent crashed
    @Test
    public void payloadWithoutTitleOpensTheList() {
        service.onMessageReceived(new RemoteMessage.Builder("to@fcm").addData("notification", "{\"page_id\":\"calendar\"}").build());
        // With only page_id in the payload, the notification must open NotificationActivity.
        assertEquals(NotificationActivity.class.getName(), postedIntent().getComponent().getClassName());
    }

    @Test
    public void newTokenReachesTheDeviceRegistration() {
        // The token given here must travel with the device registration made by a later sign-in
        // through the real login screen.
        service.onNewToken("fcm-token-7");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText(USER);
        ((EditText) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        login.findViewById(R.id.tvSignIn).performClick();
        // The login screen starting its next activity is the sign that sign-in has finished.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Reads the stored account whose customer_id is 101 and requires the "token" in its
        // "_device" object to equal the one given above.
        assertEquals("fcm-token-7", backend.record("accounts", "customer_id", "101").getAsJsonObject("_device").get("token").getAsString());
    }
}
