package unnamed;

import android.app.Service;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import java.util.Date;

/**
 * Runs a sync of the parent SyncManager for the live offers list as an AsyncTask, under the offers
 * notification title.
 */
final class OfferSyncTask extends AsyncTask<Void, Void, Void> {
    /** Reference to the parent SyncManager instance */
    final SyncManager syncManager;

    /**
     * Package-private, so SyncManager creates the tasks.
     */
    OfferSyncTask(final SyncManager syncManager)
    {
        super();

        this.syncManager = syncManager;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected final Void doInBackground(final Void... params)
    {
        return this.doSync();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onPostExecute(final Void result)
    {
        // Runs on the UI thread after doSync returns, whether or not the sync inside it threw.
        this.syncManager.syncFinished();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onPreExecute()
    {
        // Runs on the UI thread before doInBackground. The notification is built only when a
        // service provider exists and yields a service; otherwise none is set up for this sync.
        Service service = null;
        if(this.syncManager.serviceProvider != null) {
            service = this.syncManager.serviceProvider.getService();
        }

        if(service != null) {
            this.syncManager.notificationManager = NotificationManagerCompat.from(service);

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(service);

            // This builder step is the only one that differs from SyncTask.
            this.syncManager.setUpOfferNotification(service, builder);

            this.syncManager.notification = builder.build();

            this.syncManager.showNotification();
        }
    }

    /**
     * Perform the sync represented by the parent SyncManager object.
     */
    private Void doSync()
    {
        this.syncManager.prepareRemoteSync();

        // Update the sync date stamp
        this.syncManager.lastSyncDate = new Date();

        // The date stamp is set before the try, so it changes even when the sync below throws.
        try
        {
            // Perform the sync with the remote
            this.syncManager.updateNotification();
            this.syncManager.remoteSync.sync();
            this.syncManager.updateNotification();

            // SyncHelper runs only on Gingerbread (API 9) or later, and only if the remote sync
            // did not throw.
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD))
            {
                SyncHelper.getInstance().sync();
            }
        }
        catch(Exception e)
        {
            // Failures are logged, not rethrown, so onPostExecute still runs.
            Log.e("SyncManager", "Failed to synchronise with remote", e);
        }

        return null;
    }
}
