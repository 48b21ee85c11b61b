/*
 * Turns incoming push messages into one status-bar notification that opens NotificationActivity
 * when tapped. onMessageReceived passes only the body of a message's notification part to
 * sendNotification, so messages without that part show nothing. sendNotification builds the tap
 * intent, creates the channel on Android O and later, then posts under a fixed id. Exceptions at
 * each step are caught and printed, so none propagates out of the messaging callback.
 */
package com.symera.extraclass;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.symera.extraclass.Activity.NotificationActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try{
            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                // Only the body is forwarded; the notification's title is always the fixed app
                // text.
                sendNotification(remoteMessage.getNotification().getBody());
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    private void sendNotification(String messageBody) {
        try {
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("notification", "data");
            // FLAG_ONE_SHOT lets this pending intent be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // The id "ExtraClass" must equal the builder's channel id, or the notification
                    // has no channel to post to on O and later; the description is set to the
                    // latest message body.
                    NotificationChannel notificationChannel = new NotificationChannel("ExtraClass", "ExtraClass", NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.setDescription(messageBody);
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.enableVibration(true);
                    notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationManager.createNotificationChannel(notificationChannel);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            try {
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "ExtraClass");
                mBuilder.setContentTitle("ExtraClass").setContentText(messageBody).setSmallIcon(R.drawable.logo)
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.logo))
                        .setAutoCancel(true)
                        .setSound(sound)
                        .setColor(Color.parseColor("#00D20B"))
                        .setContentIntent(pendingIntent)
                        .setChannelId("ExtraClass")
                        .setPriority(NotificationCompat.PRIORITY_MAX);
                // A fixed id of 8 means each new message replaces the previous notification rather
                // than adding another.
                notificationManager.notify(8, mBuilder.build());
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
