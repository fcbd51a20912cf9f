/*
 * Creates a container per service instance and queues each started job on its worker thread;
 * finishJob ends the job.
 */
package app.datacollection;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.measurement.task.MeasurementTaskRunner;
import i.JobHandler;

// The app's measurement JobService.
public final class q3_2 extends JobService {
    public MeasurementContainer container;

    @Override
    public void onCreate() {
        super.onCreate();
        container = new MeasurementContainer(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        container.worker.submit(new MeasurementTaskRunner(params, new JobHandler(this), container.log, 14));
        // Returning true tells the system the job keeps running after this returns, so it holds
        // until finishJob calls jobFinished. onStopJob returns false, which means no reschedule.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    public final void finishJob(JobParameters params) {
        jobFinished(params, false);
    }
}
