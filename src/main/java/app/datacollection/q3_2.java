package app.datacollection;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.measurement.task.MeasurementTaskRunner;
import i.JobHandler;

// The app's measurement JobService.
public final class q3_2 extends JobService {
    public MeasurementContainer a;

    @Override
    public void onCreate() {
        super.onCreate();
        a = new MeasurementContainer(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        a.s.a(new MeasurementTaskRunner(params, new JobHandler(this), a.r, 14));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    public final void c(JobParameters params) {
        jobFinished(params, false);
    }
}
