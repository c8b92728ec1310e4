package com.app.dream11.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import stubs.server.UncaughtHandler;

/**
 * A PDF flow state opens the viewer, which downloads the PDF once and keeps the copy; a failed
 * download is fetched again when the user comes back. (PdfRenderer itself does not run on the JVM.)
 */
@RunWith(RobolectricTestRunner.class)
public class PDFViewerActivityTest {
  private static final String URL = "http://127.0.0.1:1/terms.pdf";
  /** ShadowDownloadManager numbers the requests of a test from 0. */
  private static final long FIRST_ID = 0;

  @BeforeClass
  public static void androidRuntime() {
    UncaughtHandler.install();
  }

  private ActivityController<PDFViewerActivity> open() {
    Map<String, Serializable> extras = new HashMap<>();
    extras.put("url", URL);
    extras.put("title", "Terms");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlowStates.PDF_VIEWER.getParentActivity())
        .putExtra("Flow_State", new FlowState(FlowStates.PDF_VIEWER, extras));
    ActivityController<PDFViewerActivity> screen = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return screen;
  }

  private ShadowDownloadManager downloads() {
    return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
  }

  private void downloadEnds(int status) {
    shadowOf(downloads().getRequest(FIRST_ID)).setStatus(status);
    RuntimeEnvironment.getApplication().sendBroadcast(
        new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, FIRST_ID));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void leaveAndComeBack(ActivityController<PDFViewerActivity> screen) {
    screen.pause().resume();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void flowStateDownloadsThePdfOnceAndKeepsTheCopy() throws Exception {
    ActivityController<PDFViewerActivity> screen = open();

    assertEquals(1, downloads().getRequestCount());
    ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(FIRST_ID));
    assertEquals(URL, request.getUri().toString());
    Files.write(new File(request.getDestination().getPath()).toPath(), "%PDF-1.4\n".getBytes());
    downloadEnds(DownloadManager.STATUS_SUCCESSFUL);
    leaveAndComeBack(screen);

    assertEquals(1, downloads().getRequestCount());
  }

  @Test
  public void shareOffersTheDownloadedCopyThroughTheAppsFileProvider() throws Exception {
    ActivityController<PDFViewerActivity> screen = open();
    File copy = new File(shadowOf(downloads().getRequest(FIRST_ID)).getDestination().getPath());
    Files.write(copy.toPath(), "%PDF-1.4\n".getBytes());
    downloadEnds(DownloadManager.STATUS_SUCCESSFUL);

    PdfViewerFragment viewer = (PdfViewerFragment) screen.get().getSupportFragmentManager().findFragmentByTag("pdf_viewer");
    viewer.onOptionsItemSelected(new RoboMenuItem(com.app.dream11Pro.R.id.share));

    Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    Uri pdf = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content://com.app.dream11Pro.provider/downloads/" + copy.getName(), pdf.toString());
  }

  @Test
  public void failedDownloadIsFetchedAgainOnReturn() {
    ActivityController<PDFViewerActivity> screen = open();

    downloadEnds(DownloadManager.STATUS_FAILED);
    leaveAndComeBack(screen);

    assertEquals(2, downloads().getRequestCount());
  }
}
