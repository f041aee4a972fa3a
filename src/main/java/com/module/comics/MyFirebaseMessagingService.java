/*
 * Receives FCM data messages, saves them and either informs the running app or posts a system
 * notification. onMessageReceived wraps the data map in ResFCMData and stops when no login is
 * stored or push is turned off. Otherwise it saves the push with WorksDao; in the foreground it
 * may send the token and broadcasts "FCM_UPDATE_FILTER", and in the background it downloads any
 * image and calls showNotification. showNotification picks the screen to open from the message
 * type and kind. onNewToken stores each refreshed token.
 */
package com.module.comics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.module.common.ComicsApplication;
import com.module.common.cfg.AdConfig;
import com.module.common.db.WorksDao;
import com.module.common.http.ApiRequests;
import com.module.common.http.resdata.ResFCMData;
import com.module.common.util.AppPreferences;
import com.module.common.util.DebugLog;
import com.module.common.view.main.MainFrameActivity;
import com.module.common.view.main.mypage.coin.CoinManagerActivity;
import com.module.common.view.main.mypage.freeticket.FreeTicketManagerActivity;
import com.module.common.view.workhome.WorkHomeActivity;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    final String logTag = "FCM";
    /**
     * The same id is used by the builder and by the channel created on Android O and later, so the
     * notification lands in that channel.
     */
    String channelId = "TORYCOMICS_001";

    public MyFirebaseMessagingService() {

    }

    /**
     * LocalBroadcastManager delivers only inside this process; receivers listen for
     * "FCM_UPDATE_FILTER" and read the message from the "data" extra.
     */
    void broadcastUpdate(ResFCMData fcmData) {
        try {
            Intent intent = new Intent("FCM_UPDATE_FILTER");
            intent.putExtra("data", fcmData);
            LocalBroadcastManager.getInstance(this.getApplicationContext()).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        String from = remoteMessage.C2();

        Map<String, String> fcmData = remoteMessage.getData();

        // Detailed logging is skipped while the kill switch is on.
        if(!AdConfig.isKillSwitch()) {
            DebugLog.logDebugTagged(logTag, "===== " + "onMessageReceived =====");
            DebugLog.logDebugTagged(logTag, "remoteMessage : " + remoteMessage.toString());
            DebugLog.logDebugTagged(logTag, "data : " + fcmData);
            DebugLog.logDebugTagged(logTag, "from : " + from);
        }

        ResFCMData fcm = new ResFCMData(fcmData);

        DebugLog.logDebugTagged(logTag, "=============================");

        UserInfo userInfo = AppPreferences.loadLoginAccount(this.getApplicationContext());

        // Without a stored login nothing is saved, shown or counted.
        if (userInfo == null) {
            return;
        }

        // The same applies when the user has turned push off.
        if (!AppPreferences.isSettingRecvPush(this.getApplicationContext()))
            return;

        try {
            // A database failure is printed and does not stop delivery.
            WorksDao.getInstance(this.getApplicationContext()).insertFcmPush(fcm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In the foreground no system notification is posted; the token is sent only for a
        // positive unino, and the app is told by broadcast.
        if (((ComicsApplication) this.getApplication()).isInForeground()) {
            if (fcm.getFcmUnino() > 0) {
                ApiRequests.sendFcmToken(this, fcm.getFcmUnino());
            }

            broadcastUpdate(fcm);
        } else {
            // No image URL gives a text-only notification.
            if(fcm.getImage() == null || fcm.getImage().isEmpty()){
                showNotification(fcm, null);
            }
            else {

                // A failed download or decode leaves the bitmap null, so showNotification falls
                // back to the text style.
                InputStream in = null;
                Bitmap myBitmap = null;
                try {
                    URL url = new URL(fcm.getImage());
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    in = new BufferedInputStream(connection.getInputStream());

                    myBitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception e) {
                    DebugLog.logDebugTagged(logTag, e.toString());
                }


                showNotification(fcm, myBitmap);
            }
        }

        // Reached for every message from a logged-in user with push on, in both foreground and
        // background.
        AppPreferences.setPushCount(this.getApplicationContext(), 1);
    }

    @Override
    public void onNewToken(String token) {
        // Only the event is logged, not the token.
        Log.d("FCM", "Refreshed token received");

        super.onNewToken(token);

        AppPreferences.setFcmToken(this.getApplicationContext(), token);

    }

    /**
     * Routing: "subscriber" with a non-empty work id opens WorkHomeActivity with work extras
     * unless a target screen is set, which opens MainFrameActivity; types starting with "event"
     * open FreeTicketManagerActivity for FREETICKET, CoinManagerActivity for COUPON and otherwise
     * MainFrameActivity; any other type opens MainFrameActivity.
     */
    void showNotification(ResFCMData fcm, Bitmap bitmap) {
        Intent intent;
        String title = fcm.getTitle();

        // The "subscriber" match ignores case, while the "event" prefix check below is
        // case-sensitive.
        if (fcm.getType().equalsIgnoreCase("subscriber") && fcm.getWorks() != null && !fcm.getWorks().getWid().isEmpty()) {
            if (fcm.getTargetScreen() != null && !fcm.getTargetScreen().isEmpty()) {
                intent = new Intent(this, MainFrameActivity.class);
            } else {
                intent = new Intent(this, WorkHomeActivity.class);
                intent.putExtra("FCM_WORK_NO_KEY", fcm.getWorks().getWid());

                if (fcm.getWorks().getTitle() != null) {
                    intent.putExtra("WORKS_TITLE_KEY", fcm.getWorks().getTitle());
                }

                intent.putExtra("FCM_IS_BACK_KEY", true);
            }
        } else if (fcm.getType().startsWith("event")) {
            if (fcm.getKind() != null) {
                if (fcm.getKind().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("FREETICKET"))
                    intent = new Intent(this, FreeTicketManagerActivity.class);
                else if (fcm.getKind().toUpperCase(Locale.ENGLISH).equalsIgnoreCase("COUPON"))
                    intent = new Intent(this, CoinManagerActivity.class);
                else
                    intent = new Intent(this, MainFrameActivity.class);
            } else
                intent = new Intent(this, MainFrameActivity.class);

            intent.putExtra("FCM_IS_BACK_KEY", true);
        } else {
            intent = new Intent(this, MainFrameActivity.class);
        }

        // The target screen goes to whichever activity was chosen.
        if (fcm.getTargetScreen() != null)
            intent.putExtra("FCM_TargetScreen_Key", fcm.getTargetScreen());

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FCM_UNINO", fcm.getFcmUnino());

        PendingIntent pendingIntent = null;
        // From Android M the request code is the current time cast to int, so each notification
        // gets its own PendingIntent instead of sharing one; below M code 0 with FLAG_ONE_SHOT is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title) ;
        bigTextStyle.bigText(fcm.getDesc());

        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(fcm.getDesc());
        notificationBuilder.setTicker(title);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setNumber(1);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // From Lollipop the dedicated notification icon replaces the launcher icon set above.
        int ic_noti = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_fcm_noti : R.mipmap.ic_launcher;
        notificationBuilder.setSmallIcon(ic_noti);
        // 3 combines DEFAULT_SOUND (1) and DEFAULT_VIBRATE (2).
        notificationBuilder.setDefaults(3);

        // a downloaded image replaces the big text style
        if(bitmap != null) {

            NotificationCompat.BigPictureStyle nbs = new NotificationCompat.BigPictureStyle();
            nbs.bigPicture(bitmap);
            notificationBuilder.setStyle(nbs);
        }

        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating an existing channel again does not change its importance, lights or vibration,
        // so these settings apply only the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "APP_NOTICE", NotificationManager.IMPORTANCE_DEFAULT);

            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }

        // A time-based id keeps each push as its own notification instead of replacing the last
        // one.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }


    /**
     * Plays the default notification sound through a Ringtone; errors are printed.
     */
    public void playSound(Context context) {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
