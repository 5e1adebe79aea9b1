/*
 * Robolectric tests follow the chain from launch to tap. MainActivity must leave one pending job
 * aimed at MyJobServices. A run must toast and post a single notification on "CHANNEL_1" titled
 * from the notifications string array. A stop must toast and not ask to be rescheduled. The
 * notification's content intent must open Collections with a "link" extra that becomes its title.
 */
package com.dalrozo.AnkaraWomenFashionStyles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.dalrozo.AnkaraWomenFashionStyles.service.MyJobServices;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyJobServicesTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh service and a
     * notification manager that starts empty.
     */
    private final MyJobServices job = Robolectric.buildService(MyJobServices.class).create().get();
    private final NotificationManager manager = job.getSystemService(NotificationManager.class);

    @Test
    public void launchSchedulesTheJob() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<JobInfo> jobs = activity.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(MyJobServices.class.getName(), jobs.get(0).getService().getClassName());
    }

    @Test
    public void runPostsOneNotificationWithARandomTitle() {
        assertFalse(job.onStartJob(null));
        // Two runs must still leave exactly one notification, so a repeated run may not stack a
        // second entry.
        assertFalse(job.onStartJob(null));
        assertEquals("new styles notification turned on", ShadowToast.getTextOfLatestToast());
        Notification note = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(1, shadowOf(manager).size());
        assertEquals("CHANNEL_1", note.getChannelId());
        String[] titles = job.getResources().getStringArray(R.array.notifications);
        // Only membership in the array is checked, since the entry picked may differ between runs.
        assertTrue(Arrays.asList(titles).contains(shadowOf(note).getContentTitle().toString()));
    }

    @Test
    public void stopIsNotRescheduled() {
        assertFalse(job.onStopJob(null));
        assertEquals("new styles notification turned off", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensCollectionsShowingTheLink() throws Exception {
        job.onStartJob(null);
        // Sending the PendingIntent stands for the user's tap; Robolectric records the started
        // activity instead of showing it.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Collections.class.getName(), opened.getComponent().getClassName());
        assertEquals("ankaralatest_images", opened.getStringExtra("link"));
        Collections screen = Robolectric.buildActivity(Collections.class, opened).create().get();
        assertEquals("ankaralatest_images", screen.getTitle());
    }
}
