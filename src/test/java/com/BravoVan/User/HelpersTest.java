/*
 * Checks small helpers in isolation: time-span wording, typed preference storage, image download
 * into Pictures, copying a Uri into the cache, debug-only logging, status-bar colour and progress
 * dialogs that cannot be cancelled. Each test builds what it needs from the app context or a bare
 * Activity, and no test depends on another.
 */
package com.BravoVan.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.BravoVan.User.Util.TimeSpanUtil;
import com.BravoVan.User.constants.DMSConstants;
import com.BravoVan.User.manager.PrefManager;
import com.BravoVan.User.utils.FileUtils;
import com.BravoVan.User.utils.ImageDownloader;
import com.BravoVan.User.utils.MBLogger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The helpers do what their names and comments say. */
public class HelpersTest extends AppTest {

    @Test
    public void timeSpansRoundIntoTheirBuckets() {
        // A negative span is still expected to give the smallest bucket. The values are chosen
        // just inside bucket edges, for example 119 seconds gives "1 minute ago".
        assertEquals("5 seconds ago", TimeSpanUtil.toTimeSpanString(-3));
        assertEquals("30 seconds ago", TimeSpanUtil.toTimeSpanString(39));
        assertEquals("1 minute ago", TimeSpanUtil.toTimeSpanString(119));
        assertEquals("44 minutes ago", TimeSpanUtil.toTimeSpanString(2699));
        assertEquals("1 hour ago", TimeSpanUtil.toTimeSpanString(104 * 60));
        assertEquals("2 hours ago", TimeSpanUtil.toTimeSpanString(6300));
        assertEquals("1 day ago", TimeSpanUtil.toTimeSpanString(23 * 3600 + 45 * 60));
        assertEquals("3 days ago", TimeSpanUtil.toTimeSpanString(4 * 86400 - 3600));
        // An epoch-millisecond time two hours in the past must also give "2 hours ago", so the
        // helper accepts timestamps as well as second counts.
        assertEquals("2 hours ago", TimeSpanUtil.toTimeSpanString(System.currentTimeMillis() - 2 * 3600 * 1000L));
    }

    @Test
    public void prefManagerKeepsTypedValuesUntilReset() {
        PrefManager prefs = new PrefManager(app());
        prefs.setSharedPreference(PrefManager.SharedPreferencesNames.USER_ID, 7);
        prefs.setSharedPreference(PrefManager.SharedPreferencesNames.EMAIL, "a@b.pk");
        prefs.saveVideoPosition(42);
        // A new PrefManager reads the value written through the USER_ID constant under the literal
        // "user_id", so values live in shared storage rather than in the instance.
        assertEquals(7, new PrefManager(app()).getSharedPreferenceInt("user_id"));
        assertEquals("a@b.pk", prefs.getSharedPreferenceString("email"));
        assertEquals(42, prefs.getSharedPreferenceInt(PrefManager.SharedPreferencesNames.VIDEO_POSITION));
        prefs.resetPrefManager();
        // After a reset, missing strings read as "" and missing booleans read as false.
        assertEquals("", prefs.getSharedPreferenceString("email"));
        assertFalse(prefs.getSharedPreferenceBoolean("missing"));
    }

    @Test
    public void imageDownloaderSavesIntoPicturesAndReportsFailure() {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The image URL is built by replacing "api/v2/" in the server base URL with the image
        // path.
        ImageDownloader download = new ImageDownloader(app(), DMSConstants.ServerCalls.SERVER_BASE_URL.replace("api/v2/", "img/card.png"));
        // Running the task on Runnable::run does its background work on this thread, so
        // isDownloaded can be checked right away.
        download.executeOnExecutor(Runnable::run);
        assertTrue(download.isDownloaded());
        // Exactly one non-empty file must land in the molazmat folder under Pictures.
        File[] saved = new File(pictures, "molazmat").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        ImageDownloader broken = new ImageDownloader(app(), "not a url");
        broken.executeOnExecutor(Runnable::run);
        assertFalse(broken.isDownloaded());
    }

    @Test
    public void saveTempFileCopiesIntoTheCache() throws Exception {
        File source = File.createTempFile("doc", ".txt");
        Files.write(source.toPath(), "cnic front".getBytes(StandardCharsets.UTF_8));
        File copy = FileUtils.saveTempFile("document1.jpg", app(), Uri.fromFile(source));
        // The copy must sit directly in the cache directory and hold the source's bytes unchanged.
        assertEquals(app().getCacheDir(), copy.getParentFile());
        assertEquals("cnic front", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void loggerWritesOnlyWhenDebuggable() {
        // Clearing the context makes the first call run before init. That call must not log
        // anything.
        MBLogger.context = null;
        MBLogger.d("before init");
        MBLogger.init(app());
        MBLogger.i("release build");
        // The debuggable flag is set after init, so the logger must read it on each call. Only
        // "debug build" may appear under the tag.
        app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MBLogger.i("debug build");
        assertEquals(1, ShadowLog.getLogsForTag(MBLogger.LOGTAG).size());
        assertEquals("debug build", ShadowLog.getLogsForTag(MBLogger.LOGTAG).get(0).msg);
    }

    @Test
    public void statusBarTakesTheColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.BravoVan.User.FontsUtils.FontUtils.setStatusBarColor(activity, R.color.white);
        // The colour resource id must be resolved to its colour value, which here is white.
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void progressDialogsCannotBeCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        android.app.ProgressDialog[] dialogs = {new com.BravoVan.User.utils.MBProgressDialog(activity),
                new com.BravoVan.User.Views.MBProgressDialog(activity)};
        // Both progress dialog classes, from different packages, must stay showing after back is
        // pressed.
        for (android.app.ProgressDialog dialog : dialogs) {
            dialog.show();
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
        }
    }
}
