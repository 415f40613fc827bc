package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.solvito.android.festivals.api.R;
import com.solvito.android.festivals.api.ticketpurchase.RequestDispatcher;
import com.solvito.android.festivals.api.ticketpurchase.ServiceHost;
import com.solvito.android.keystone.SyncEngineFactory;
import com.solvito.android.keystone.SyncProgress;
import com.solvito.android.keystone.SyncService;

import java.util.Date;

/**
 * Runs the festival data sync of FringeService, one task at a time: the remote sync into SQLite,
 * then SyncHelper, with a notification while it runs. When a sync ends, handlers get 302 (data
 * changed) and 303 with its SyncProgress.
 */
public final class SyncManager extends RequestDispatcher {
    public static final int MESSAGE_DATA_CHANGED = 302;
    public static final int MESSAGE_SYNC_FINISHED = 303;

    private static final int NOTIFICATION_ID = 303;
    /** A sync is due again an hour after the last one started. */
    private static final long SYNC_INTERVAL = 60 * 60 * 1000L;

    final ServiceHost serviceProvider;
    SyncService remoteSync;
    NotificationManagerCompat notificationManager;
    Notification notification;
    Date lastSyncDate;
    private NotificationCompat.Builder notificationBuilder;
    private AsyncTask<Void, Void, Void> task;

    public SyncManager(ServiceHost serviceProvider) {
        super(serviceProvider);
        this.serviceProvider = serviceProvider;
    }

    public boolean isSyncRequired() {
        return task == null && (lastSyncDate == null
                || System.currentTimeMillis() - lastSyncDate.getTime() >= SYNC_INTERVAL);
    }

    /** Starts a full sync unless one is running. Call on the main thread. */
    public void sync() {
        if (task == null) {
            task = new SyncTask(this);
            task.execute();
        }
    }

    /** Starts a sync for the live offers list unless one is running. Call on the main thread. */
    public void startUpdates() {
        if (task == null) {
            task = new OfferSyncTask(this);
            task.execute();
        }
    }

    public boolean isUpdating() {
        return task != null;
    }

    /** Results waiting for a handler don't keep the service running. */
    @Override
    public boolean hasWork() {
        return isUpdating() || hasActiveRequests();
    }

    void setUpSyncNotification(Context context, NotificationCompat.Builder builder) {
        setUpNotification(context, builder, R.string.sync_notification_title);
    }

    void setUpOfferNotification(Context context, NotificationCompat.Builder builder) {
        setUpNotification(context, builder, R.string.sync_notification_offers_title);
    }

    private void setUpNotification(Context context, NotificationCompat.Builder builder, int title) {
        notificationBuilder = builder.setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(context.getString(title))
                .setContentText(context.getString(R.string.sync_notification_text))
                .setOngoing(true)
                .setProgress(0, 0, true);
    }

    void showNotification() {
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * The remote sync of the festival tables into the database SyncHelper has open; sync() runs it
     * on the calling thread.
     */
    public static SyncService createRemoteSync() {
        SyncHelper helper = SyncHelper.getInstance();
        return SyncEngineFactory.create(new FestivalSyncConfig(), helper.getConnector(), helper.getDatabase());
    }

    /** Runs on the sync thread: a remote sync over the database as it is open now. */
    void prepareRemoteSync() {
        remoteSync = createRemoteSync();
    }

    /** Shows the pages done so far in the notification, if this sync has one. */
    void updateNotification() {
        if (notificationManager != null && notificationBuilder != null) {
            SyncProgress progress = remoteSync.getProgress();
            int pages = progress.getPageCount();
            notification = notificationBuilder
                    .setProgress(pages, Math.min(progress.getPagesCompleted(), pages), pages == 0).build();
            showNotification();
        }
    }

    /** Runs on the main thread once the task is done. */
    void syncFinished() {
        task = null;
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
            notificationManager = null;
            notificationBuilder = null;
            notification = null;
        }
        sendMessage(MESSAGE_DATA_CHANGED);
        sendMessageWithObject(MESSAGE_SYNC_FINISHED, remoteSync.getProgress());
        if (hasPendingMessages() && host != null) {
            // no handler took the results, so the dispatcher did not report idle
            host.onIdle();
        }
    }
}
