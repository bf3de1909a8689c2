/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived parses each
 * data value as a JSON object holding title, body and an optional page_id, and hands it to
 * sendNotification. sendNotification picks MainActivity or NotificationActivity from page_id,
 * attaches the full JSON as an intent extra, and posts the notification under an id derived from
 * the current time. On Android O and later the same id also names a channel created for that one
 * notification. onNewToken passes the refreshed registration token to SharedPreferencesUtil.
 */
package com.syvara.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syvara.LandlordApplication;
import com.syvara.R;
import com.syvara.activity.MainActivity;
import com.syvara.activity.NotificationActivity;
import com.syvara.constants.CommonConstants;
import com.syvara.utils.SQLiteHelper;
import com.syvara.utils.SharedPreferencesUtil;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    LandlordApplication mApplicationClass;
    SQLiteHelper db;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The application instance is cached here because sendNotification uses it to format the
        // id, so it must be set before any entry is processed.
        mApplicationClass = (LandlordApplication) getApplicationContext();
        if (remoteMessage.getData().size() > 0) {
            // Every data entry, whatever its key, is treated as a full JSON payload and posts its
            // own notification. A value that is not a JSON object is logged and skipped without
            // stopping the loop.
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                try {
                    sendNotification(new JSONObject(entry.getValue()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps a new token for LoginActivity's device registration.
     */
    @Override
    public void onNewToken(String token) {
        // The token only reaches a static in-memory field, so only later code in the same process
        // can read it.
        SharedPreferencesUtil.setFcmToken(token);
    }

    private void sendNotification(JSONObject object) {
        // These are defaults for a payload that lacks a field. get() throws on a missing title or
        // body, and the catch below keeps whatever was already read and routes to
        // NotificationActivity.
        String title = "";
        String messageBody = "";
        int notificationID = 0;
        Class targetClass = null;
        try {
            // Time-based id, used both for the notification and its channel
            Date mCurrent = new Date();
            // Read as day, hour, minute and second, the eight digits form the id. The 5th at
            // 14:30:07 gives "05143007", which parses as 5143007, and the largest value, 31235959,
            // fits in an int.
            notificationID = Integer.parseInt(mApplicationClass.conDateToStr("ddHHmmss", mCurrent));
            title = object.get("title").toString();
            messageBody = object.get("body").toString();
            // optString yields an empty string when page_id is absent, and that falls to the
            // default branch.
            String pageId = object.optString("page_id");

            // The five listed page ids open MainActivity. Any other value, including an empty one,
            // opens NotificationActivity.
            switch (pageId) {
                case "calender":
                    targetClass = MainActivity.class;
                    break;
                case "calendar":
                    targetClass = MainActivity.class;
                    break;
                case "approval":
                    targetClass = MainActivity.class;
                    break;
                case "properties":
                    targetClass = MainActivity.class;
                    break;
                case "property_details":
                    targetClass = MainActivity.class;
                    break;
                default:
                    targetClass = NotificationActivity.class;
                    break;
            }
        } catch (JSONException jx) {
            jx.printStackTrace();
            targetClass = NotificationActivity.class;
        }
        Intent intent = new Intent(this, targetClass);
        // The whole payload, not only title and body, is passed on, so the opened activity can
        // read page_id and any other field itself.
        intent.putExtra(CommonConstants.Notification, object.toString());

        // The built stack places MainActivity's declared parent activities before the target
        // intent. The PendingIntent taken from this stack is the one the notification opens.
        TaskStackBuilder mTaskStackBuilder = TaskStackBuilder.create(this);
        mTaskStackBuilder.addParentStack(MainActivity.class);
        mTaskStackBuilder.addNextIntent(intent);

        // Extras are not part of PendingIntent matching, so the notification id is the request
        // code: each posted notification keeps its own payload.
        PendingIntent resultPendingIntent = mTaskStackBuilder.getPendingIntent(notificationID, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Auto-cancel removes the notification once it is tapped. On versions before O, where no
        // channel exists, max priority, sound and the big-text style govern how it is shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setLargeIcon(icon)
                .setColor(Color.parseColor("#FFE74C3C"))
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(soundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentIntent(resultPendingIntent);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O a notification must name a channel, so a high-importance channel with
        // lights and vibration is registered under the time-based id before posting.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(notificationID), "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(String.valueOf(notificationID));

            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Posting with an id that is already showing replaces that notification rather than adding
        // another.
        notificationManager.notify(notificationID, notificationBuilder.build());
    }
}
