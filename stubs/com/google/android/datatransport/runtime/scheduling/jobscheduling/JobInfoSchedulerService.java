// Stand-in: com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService (datatransport is not served), only what the code uses.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The job that uploads stored events. No upload backend is served here, so a started job has no
 * work to run and reports itself done at once.
 */
public class JobInfoSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
