/*
 * Schedules a repeating MyJobServices job under ID 1 each time the launcher opens; the activity
 * shows no content of its own.
 */
package com.dalrozo.AnkaraWomenFashionStyles;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import com.dalrozo.AnkaraWomenFashionStyles.service.MyJobServices;

/**
 * Launcher: schedules MyJobServices to post its notification periodically.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 15 * 60 * 1000 = 900000 ms, JobScheduler's minimum period; the fixed ID 1 makes each
        // launch replace the pending job rather than add a second one.
        JobInfo job = new JobInfo.Builder(1, new ComponentName(this, MyJobServices.class))
                .setPeriodic(15 * 60 * 1000L)
                .build();
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(job);
    }
}
