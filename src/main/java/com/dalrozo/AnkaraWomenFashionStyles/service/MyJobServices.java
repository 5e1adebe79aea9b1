/*
 * Posts a "new style" notification each time the system starts this scheduled job, with a toast
 * marking the start and the stop. onStartJob calls issueNotification, which on Android O and later
 * first registers a notification channel. It then builds the notification with a title picked at
 * random from a string-array resource and posts it. Tapping the notification opens the Collections
 * activity with a "link" extra.
 */
package com.dalrozo.AnkaraWomenFashionStyles.service;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dalrozo.AnkaraWomenFashionStyles.Collections;
import com.dalrozo.AnkaraWomenFashionStyles.MainActivity;
import com.dalrozo.AnkaraWomenFashionStyles.R;

import java.util.Random;

public class MyJobServices extends JobService {

    /**
     * Log tag taken from the main activity's simple name, so this service's log lines share that
     * tag.
     */
    private static final String JSTag = MainActivity.class.getSimpleName();

    boolean jobCancelled = false;
    boolean isWorking;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        Log.d(JSTag, "Job Started!");
        String msg = "new styles notification turned on";
        this.isWorking = false;
        Toast.makeText(getApplicationContext(), msg,
                Toast.LENGTH_SHORT).show();
        issueNotification();
        // isWorking was just set to false, so the scheduler treats all work as finished inside
        // this call and no later jobFinished call is expected.
        return isWorking;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {

        this.jobCancelled = false;
        Log.d(JSTag, "Job cancelled before being completed.");
        String msg = "new styles notification turned off";
        Toast.makeText(getApplicationContext(), msg,
                Toast.LENGTH_SHORT).show();
        // jobCancelled is false here, which tells the scheduler not to reschedule the interrupted
        // job.
        return jobCancelled;
    }

    /**
     * Only reached on API 26 and later, where NotificationChannel exists; creating a channel whose
     * id already exists keeps the user's settings for it.
     */
    @TargetApi(Build.VERSION_CODES.O)
    void makeNotificationChannel(String id, String name, int importance)
    {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setShowBadge(true);

        NotificationManager  notificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);

    }

    public void issueNotification() {

        // On O and later a notification must name an existing channel to be shown, so the channel
        // is made first, with the same id the builder uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            makeNotificationChannel("CHANNEL_1", "Example channel", NotificationManager.IMPORTANCE_DEFAULT);
        }

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "CHANNEL_1");
        builder.setSmallIcon(R.drawable.ic_awfs);
        builder.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_awfs));
        builder.setContentTitle(randomNotifications());
        builder.setContentText("Tap to view this style idea");
        builder.setAutoCancel(true);
        builder.setNumber(3);

        Intent intent  = new Intent(getApplicationContext(), Collections.class);

        Bundle bundle = new Bundle();
        // The opened activity receives the value "ankaralatest_images" under the key "link".
        bundle.putString("link", "ankaralatest_images");
        intent.putExtras(bundle);
        PendingIntent myPI = PendingIntent.getActivity(this, 0, intent, 0);

        builder.setContentIntent(myPI);

        // Issue the notification

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 1 makes each run replace the previous notification instead of stacking a
        // new one.
        notificationManager.notify(1, builder.build());


    }

    private String randomNotifications() {
        String[] note = getResources().getStringArray(R.array.notifications);
        Random rand = new Random();
        // nextInt(length) returns an index from 0 to length-1, e.g. 0 to 3 for four entries; an
        // empty array makes it throw IllegalArgumentException.
        int n = rand.nextInt(note.length);

        return note[n];
    }


}
