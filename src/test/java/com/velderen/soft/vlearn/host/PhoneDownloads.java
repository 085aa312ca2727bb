package com.velderen.soft.vlearn.host;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's download manager (android.app.DownloadManager, on Robolectric's, which only keeps the requests): its
 * provider package is installed, and each request that the app enqueues is fetched over HTTP (redirects followed)
 * with its headers into its destination, marked successful or failed (with the media type that the server gives,
 * unless the app set one), and ACTION_DOWNLOAD_COMPLETE is broadcast with its id. The phone is on Wi-Fi, so requests
 * limited to it go too. Its Manager and Request are installed by robolectric.properties.
 */
public class PhoneDownloads {

    private static final String PROVIDER = "com.android.providers.downloads";

    private final Application mApp;
    /** The id of the next request to fetch (Robolectric's ids count up from 0). */
    private long mNext;

    PhoneDownloads(Application app) {
        mApp = app;
        PackageInfo provider = new PackageInfo();
        provider.packageName = PROVIDER;
        shadowOf(app.getPackageManager()).installPackage(provider);
    }

    /** Fetches the requests enqueued since the last call; whether there were any. */
    boolean run() {
        DownloadManager manager = (DownloadManager) mApp.getSystemService(Application.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        boolean any = false;
        DownloadManager.Request request;
        while ((request = shadow.getRequest(mNext)) != null) {
            ShadowDownloadManager.ShadowRequest r = shadowOf(request);
            File to = new File(r.getDestination().getPath());
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(r.getUri().toString()).openConnection();
                for (Pair<String, String> header : r.getRequestHeaders()) {
                    connection.setRequestProperty(header.first, header.second);
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                to.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream()) {
                    Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                r.setTotalSize(to.length());
                r.setBytesSoFar(to.length());
                if (r.getMimeType() == null) {
                    request.setMimeType(connection.getContentType());
                }
                r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (IOException e) {
                System.out.println("[phone] download of " + r.getUri() + " failed: " + e.getMessage());
                r.setStatus(DownloadManager.STATUS_FAILED);
            }
            mApp.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, mNext));
            mNext++;
            any = true;
        }
        return any;
    }

    /**
     * What the app asks of its downloads: those of a status (Robolectric's query leaves out the status filter), and of
     * a finished one its media type and (as for an app with the legacy storage) the file where it is.
     */
    @Implements(DownloadManager.class)
    public static class Manager extends ShadowDownloadManager {

        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            Integer statuses;
            try {
                Field filter = DownloadManager.Query.class.getDeclaredField("mStatusFlags");
                filter.setAccessible(true);
                statuses = (Integer) filter.get(query);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (statuses == null) {
                return super.query(query);
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES});
            for (long id : shadowOf(query).getIds()) {
                DownloadManager.Request request = getRequest(id);
                ShadowRequest r = request == null ? null : shadowOf(request);
                if (r != null && (r.getStatus() & statuses) != 0) {
                    cursor.addRow(new Object[]{id, r.getStatus(), r.getBytesSoFar(), r.getTotalSize()});
                }
            }
            return cursor;
        }

        @Implementation
        protected String getMimeTypeForDownloadedFile(long id) {
            DownloadManager.Request request = getRequest(id);
            CharSequence type = request == null ? null : shadowOf(request).getMimeType();
            return type == null ? null : type.toString();
        }

        @Implementation
        protected Uri getUriForDownloadedFile(long id) {
            DownloadManager.Request request = getRequest(id);
            if (request == null || shadowOf(request).getStatus() != DownloadManager.STATUS_SUCCESSFUL) {
                return null;
            }
            return Uri.fromFile(new File(shadowOf(request).getDestination().getPath()));
        }
    }

    /**
     * A request's destination: an app that targets an SDK before 29 keeps the legacy storage, where a download may go
     * into any folder of it (Robolectric's allows only the standard ones, as for the apps of later SDKs, and puts them
     * beside the storage root instead of in it).
     */
    @Implements(DownloadManager.Request.class)
    public static class Request extends ShadowDownloadManager.ShadowRequest {

        @RealObject
        private DownloadManager.Request mReal;

        @Implementation
        @Override
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) throws Exception {
            if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                return super.setDestinationInExternalPublicDir(dirType, subPath);
            }
            File dir = new File(Environment.getExternalStorageDirectory(), dirType);
            dir.mkdirs();
            setDestinationFromBase(dir, subPath);
            return mReal;
        }
    }
}
