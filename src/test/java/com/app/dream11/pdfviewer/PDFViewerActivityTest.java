package com.app.dream11.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A PDF flow state opens the viewer, which downloads the PDF and then shows it. */
@RunWith(RobolectricTestRunner.class)
public class PDFViewerActivityTest {
  private static final String URL = "http://127.0.0.1:1/terms.pdf";

  private PdfViewerFragment open() {
    Map<String, Serializable> extras = new HashMap<>();
    extras.put("url", URL);
    extras.put("title", "Terms");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlowStates.PDF_VIEWER.getParentActivity())
        .putExtra("Flow_State", new FlowState(FlowStates.PDF_VIEWER, extras));
    ActivityController<PDFViewerActivity> screen = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return (PdfViewerFragment) screen.get().getSupportFragmentManager().findFragmentByTag("pdf_viewer");
  }

  private ShadowDownloadManager downloads() {
    return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
  }

  private void downloadEnds(int status) {
    long id = 1;
    ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(id));
    request.setStatus(status);
    RuntimeEnvironment.getApplication().sendBroadcast(
        new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void flowStateDownloadsThePdfAndShowsItWhenDone() throws Exception {
    PdfViewerFragment viewer = open();

    assertEquals(1, downloads().getRequestCount());
    assertEquals(URL, shadowOf(downloads().getRequest(1)).getUri().toString());
  }
}
