/*
 * Turns download broadcasts into a stream of download ids. onReceive reads the "extra_download_id"
 * extra and publishes it to a PublishSubject, and getObservable returns that subject. complete()
 * ends the stream and drops the subject, so the next access creates a new one. Subscribers only
 * receive ids published after they subscribe.
 */
package com.app.dream11.pdfviewer.pdfdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import io.reactivex.Observable;

public final class PdfDownloadBroadcastReceiver extends BroadcastReceiver {
  private PublishSubject<Long> subject = PublishSubject.create();

  @Override
  public void onReceive(Context context, Intent intent) {
    // -1 is the default for a missing extra, and such broadcasts are ignored.
    Long downloadId = intent != null ? intent.getLongExtra("extra_download_id", -1L) : null;
    if (downloadId != null && downloadId != -1L) {
      this.publish((long)downloadId);
    }

  }

  private PublishSubject<Long> getSubject() {
    if (this.subject == null) {
      this.subject = PublishSubject.create();
    }

    return this.subject;
  }

  public final void publish(long downloadId) {
    PublishSubject<Long> currentSubject = this.getSubject();
    if (currentSubject != null) {
      currentSubject.onNext(downloadId);
    }

  }

  public final Observable<Long> getObservable() {
    PublishSubject<Long> currentSubject = this.getSubject();
    Objects.requireNonNull(currentSubject);
    return (Observable<Long>) currentSubject;
  }

  public final void complete() {
    PublishSubject<Long> currentSubject = this.getSubject();
    if (currentSubject != null) {
      currentSubject.onComplete();
    }

    // Subscribers to the old subject get no further ids, so callers must call getObservable again
    // to follow the new subject.
    this.subject = null;
  }
}
