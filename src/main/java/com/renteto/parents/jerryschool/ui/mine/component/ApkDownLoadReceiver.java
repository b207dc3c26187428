/*
 * Opens the package installer for an APK that DownloadManager has finished, whether the completion
 * broadcast or a click on the download notification arrives. Both paths find the file through
 * queryDownloadedPath. It only answers for the download id saved under "downloadApk" in AppPrefs
 * and returns null for any other download, and openApk then does nothing.
 */
package com.renteto.parents.jerryschool.ui.mine.component;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.renteto.parents.jerryschool.utils.AppPrefs;

public class ApkDownLoadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            openApk(context, queryDownloadedPath(context, intent));
        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
            openApk(context, queryDownloadedPath(context, intent));
        }
    }

    private void openApk(Context context, String str) {
        // No local file for this download (other id or not finished yet)
        if (str == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because a receiver's Context is not an Activity, and starting an activity from
        // such a context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse(str), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private String queryDownloadedPath(Context context, Intent intent) {
        // A completion broadcast carries a single id here, while a notification click carries an
        // array that is searched below. Example: saved id 42 with clicked ids {7, 42} sets
        // downloadApkId to 42, so the query runs.
        long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        long savedDownloadId = AppPrefs.getInstance().getLong("downloadApk", -1);
        long[] clickedIds = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
        if (clickedIds != null) {
            for (long id : clickedIds) {
                if (id == savedDownloadId) {
                    downloadApkId = id;
                    break;
                }
            }
        }
        if (savedDownloadId == downloadApkId) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(savedDownloadId);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(query);
            String fileName = null;
            // Columns are matched by name against local_uri, and the loop stops at the first row
            // that has a value there. A null local_uri leaves fileName null, so the next row is
            // tried.
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String columnName = cursor.getColumnName(i);
                    String string = cursor.getString(i);
                    if ("local_uri".equals(columnName)) {
                        fileName = string;
                        break;
                    }
                }
                if (fileName != null) break;
            }
            cursor.close();
            return fileName;
        }
        return null;
    }
}
