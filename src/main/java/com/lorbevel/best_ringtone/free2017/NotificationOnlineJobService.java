/*
 * A job service that fetches notifications on a background thread, posts each one on the main
 * thread, then reports the job as finished without rescheduling it. onStartJob and FetchNotifyTask
 * together keep the job alive until posting is done.
 */
package com.lorbevel.best_ringtone.free2017;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;

import com.android.internal.commons.AppUtils;
import com.android.internal.commons.FeedbackSender;
import com.android.internal.commons.job.NotificationPoster;
import com.android.internal.commons.model.Notify;

import java.util.List;

public class NotificationOnlineJobService extends JobService {


    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // Runs the fetch on the thread pool executor rather than the serial default.
        FetchNotifyTask task = new FetchNotifyTask(this, jobParameters);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Returning true tells the system the work continues asynchronously; jobFinished is called
        // later in onPostExecute.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }

    private static class FetchNotifyTask extends AsyncTask<String, Integer, List<Notify>> {

        private final JobService service;
        /**
         * The service and parameters are kept so onPostExecute can call jobFinished on the same
         * job.
         */
        private final JobParameters params;

        FetchNotifyTask(JobService service, JobParameters params) {
            this.service = service;
            this.params = params;
        }

        @Override
        protected List<Notify> doInBackground(String... message) {
            return FeedbackSender.fetchNotifications();
        }

        @Override
        protected void onPostExecute(List<Notify> notifies) {
            super.onPostExecute(notifies);
            try {
                // A null result throws here and is logged. finally calls jobFinished in every
                // case, so the job always ends.
                if (notifies.size() > 0) {
                    // send notify fetched
                    for (Notify notify : notifies) {
                        NotificationPoster.post(notify);
                    }
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            } finally {
                service.jobFinished(params, false);
            }
        }
    }
}
