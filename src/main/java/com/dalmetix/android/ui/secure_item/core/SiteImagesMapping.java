/*
 * Keeps an in-memory map from site id to the image location to show, and downloads missing site
 * images into files under the app's data directory. reload reads active SiteImage rows and maps
 * each site to its local file path if that file exists, or to the remote URL if it does not. It
 * swaps the new map in and queues the missing images. DownloadImagesJob fetches them and, while
 * the secure database is open, calls reload again so downloaded sites switch to local paths.
 */
package com.dalmetix.android.ui.secure_item.core;

import android.database.sqlite.SQLiteMisuseException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Site;
import com.dalmetix.android.database.beans.SiteImage;
import com.dalmetix.android.http.exception.NoConnectionException;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.BufferedSink;
import okio.Okio;
import unnamed.SecureDatabaseHelper;
import okhttp3.Response;
import unnamed.ErrorLogger;
import unnamed.StringUtils;
import unnamed.AppComponentHolder;

public enum SiteImagesMapping {
    INSTANCE;

    /**
     * Guards map. findImageUrl reads it, downloadImages updates entries and reload replaces the
     * whole instance, each inside a synchronized block.
     */
    private final Object       lock = new Object();
    JobManager       jobManager;
    private final File imagesDir;
    private       Map<String, String> map  = new HashMap<>();

    SiteImagesMapping() {
        App app = App.instance;
        jobManager = AppComponentHolder.getComponent().jobManagerProvider.get();
        imagesDir = new File(AppComponentHolder.getContext().getApplicationInfo().dataDir, "images");
        if (!imagesDir.exists()) {
            imagesDir.mkdirs();
        }
    }

    /**
     * The file is named only by the image uuid, so a new URL for the same uuid overwrites the same
     * file. A null argument gives null, which the job skips.
     */
    public final File getImageFile(SiteImage siteImage) {
        if (siteImage == null) {
            return null;
        }
        return new File(imagesDir, siteImage.getUuid());
    }

    /**
     * Records each image's URL against its site id, then queues one job for the whole list. Every
     * image goes to the job, even when its URL already matched. For example, when reload calls
     * this, its new map already holds each URL, so no entry changes and only the job is queued.
     * Null or empty input queues nothing.
     */
    public void downloadImages(List<SiteImage> siteImages) {
        if (siteImages == null || siteImages.isEmpty()) {
            return;
        }
        synchronized (lock) {
            for (SiteImage siteImage : siteImages) {
                String siteId = siteImage.getSite().getId();
                String url = siteImage.getUrl();

                String previousUrl = map.get(siteId);
                if (previousUrl != null && previousUrl.equals(url)) {
                    continue;
                }
                map.put(siteId, url);
            }
        }
        jobManager.addJobInBackground(new DownloadImagesJob(siteImages));
    }

    /**
     * Returns a local file path or a remote URL, or null if the site has no active image recorded.
     */
    @Nullable
    public String findImageUrl(@NonNull final Site site) {
        synchronized (lock) {
            return map.get(site.getId());
        }
    }

    @Nullable
    public String findImageUrl(@NonNull final SecureItem secureItem) {
        Site site = secureItem.getSite();
        return site == null ? null : findImageUrl(site);
    }

    /**
     * Rebuilds the map on the caller's thread and sends images with no local file for download.
     */
    public void reload(SecureDatabaseHelper helper) {
        try {
            Map<String, String> newMap = new HashMap<>();
            List<SiteImage> siteImages = new ArrayList<>();

            Dao<SiteImage, String> dao = helper.getDao(SiteImage.class);
            QueryBuilder<SiteImage, String> qb;
            List<SiteImage> res;
            try {
                qb = dao.queryBuilder();
                qb.where().eq("active", Boolean.TRUE);
                res = qb.query();
            } catch (SQLException | SQLiteMisuseException e) {
                throw new DataException(e);
            }

            for (SiteImage siteImage : res) {
                Site site = siteImage.getSite();
                if (site == null) {
                    continue;
                }
                File imageFile = getImageFile(siteImage);
                if (imageFile.exists()) {
                    // Once a download has landed, callers get this absolute file path instead of
                    // the URL.
                    newMap.put(site.getId(), imageFile.toURI().getPath());
                } else {
                    newMap.put(site.getId(), siteImage.getUrl());
                    siteImages.add(siteImage);
                }
            }

            // The map is built outside the lock and swapped in one assignment, so readers see
            // either the old mapping or the new one in full.
            synchronized (lock) {
                map = newMap;
            }
            downloadImages(siteImages);
        } catch (Exception e) {
            // While the secure database is closed, IllegalStateException and DataException are
            // dropped silently. Anything else is logged.
            if (!SecureDatabaseHelper.isInstanceOpen() && (e instanceof IllegalStateException || e instanceof DataException)) {
                return;
            }
            ErrorLogger.logError(e, "SiteImagesMapping::reload");
        }
    }

    /**
     * Downloads the given images in order. It copies the caller's list, so later changes to that
     * list do not reach the job.
     */
    public static class DownloadImagesJob extends Job {

        private final List<SiteImage> siteImages = new ArrayList<>();

        public DownloadImagesJob(List<SiteImage> siteImages) {
            // Priority 0. requireNetwork holds the job until a connection exists, and persist
            // keeps it across app restarts.
            super(new Params(0).requireNetwork().persist());
            this.siteImages.addAll(siteImages);
        }

        @Override
        public void onAdded() {

        }

        @Override
        public void onRun() throws Throwable {
            OkHttpClient client = new OkHttpClient();

            for (SiteImage siteImage : siteImages) {
                File outFile = SiteImagesMapping.INSTANCE.getImageFile(siteImage);
                if (outFile == null) {
                    continue;
                }

                String url = siteImage.getUrl();
                if (StringUtils.isEmpty(url)) {
                    continue;
                }
                // Map the legacy image host to the current one
                url = url.replace("https://images-legacy.example", "https://images.example");
                // The old file is removed before the request, so an unsuccessful download leaves
                // no file and the next reload maps that site to its remote URL again.
                if (outFile.exists()) {
                    outFile.delete();
                }
                Request request = new Request.Builder().url(url).build();
                try (Response res = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                    if (!res.isSuccessful()) {
                        continue;
                    }
                    try (BufferedSink bufferedSink = Okio.buffer(Okio.sink(outFile))) {
                        bufferedSink.writeAll(res.body().source());
                    }
                } catch (IOException e) {
                    throw new NoConnectionException(e);
                }
            }
            // If the database is closed, the map keeps its old entries.
            if (SecureDatabaseHelper.isInstanceOpen()) {
                SecureDatabaseHelper helper = SecureDatabaseHelper.getInstance();
                SiteImagesMapping.INSTANCE.reload(helper);
            }
        }

        @Override
        public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable e, int runCount, int maxRunCount) {
            return null;
        }

        @Override
        public void onCancel(int cancelReason, @Nullable Throwable throwable) {
            ErrorLogger.logError(throwable, "DownloadImagesJob was canceled");
        }
    }
}
