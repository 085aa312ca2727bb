package com.velderen.soft.vlearn.host;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's download manager (android.app.DownloadManager, on Robolectric's, which only keeps the requests): its
 * provider package is installed, and each request that the app enqueues is fetched over HTTP (redirects followed)
 * into its destination, marked successful or failed, and ACTION_DOWNLOAD_COMPLETE is broadcast with its id. The
 * phone is on Wi-Fi, so requests limited to it go too. Its Request is installed by robolectric.properties.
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
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                to.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream()) {
                    Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                r.setTotalSize(to.length());
                r.setBytesSoFar(to.length());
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
