/*
 * Fetches an install referrer from two external apps' InstallReferrerProvider content providers
 * and delivers it through an RxJava Observable. fetch only builds a cold Observable; on
 * subscription emitResponse checks which providers are installed, queries each through
 * queryProvider and emits one MIRResponse or an error. queryProvider reads the first row for the
 * given app ID into an immutable MIRResponse.
 */
package common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public final class MetaInstallReferrerFetcher {
   /**
    * Every member used here is static, so this singleton carries no state.
    */
   public static final MetaInstallReferrerFetcher INSTANCE;

   private MetaInstallReferrerFetcher() {
   }

   public static final Observable<MetaInstallReferrerFetcher.MIRResponse> fetch(final String fbAppID, final Context applicationContext) {
      // Nothing is queried until subscription, each subscription repeats both lookups, and
      // subscribeOn runs that work on the IO scheduler.
      Observable observable = Observable.create(new ObservableOnSubscribe() {
         @Override
         public final void subscribe(ObservableEmitter emitter) {
            MetaInstallReferrerFetcher.emitResponse(applicationContext, fbAppID, emitter);
         }
      }).subscribeOn(Schedulers.io());
      return observable;
   }

   private static final void emitResponse(Context applicationContext, String fbAppID, ObservableEmitter emitter) {
      try {
         MetaInstallReferrerFetcher.MIRResponse meta;
         // resolveContentProvider returns null when no installed app declares that authority, so a
         // missing app yields null instead of a failed query.
         if (applicationContext.getPackageManager().resolveContentProvider("com.facebook.katana.provider.InstallReferrerProvider", 0) != null) {
            ContentResolver cr = applicationContext.getContentResolver();
            meta = queryProvider(fbAppID, "com.facebook.katana.provider.InstallReferrerProvider", cr);
         } else {
            meta = null;
         }

         MetaInstallReferrerFetcher.MIRResponse insta;
         if (applicationContext.getPackageManager().resolveContentProvider("com.instagram.contentprovider.InstallReferrerProvider", 0) != null) {
            ContentResolver instaCR = applicationContext.getContentResolver();
            insta = queryProvider(fbAppID, "com.instagram.contentprovider.InstallReferrerProvider", instaCR);
         } else {
            insta = null;
         }

         // When both apps report a referrer, the later one wins.
         if (meta != null && insta != null) {
            // Ties go to the first provider: with both timestamps at 1000, meta is emitted.
            MetaInstallReferrerFetcher.MIRResponse selectedData = meta.getActualTimestamp() >= insta.getActualTimestamp() ? meta : insta;
            emitter.onNext(selectedData);
         } else if (meta != null) {
            emitter.onNext(meta);
         } else if (insta != null) {
            emitter.onNext(insta);
         } else {
            // Reached when neither provider is installed or both queries returned null, including
            // after a logged query failure.
            emitter.onError(new Throwable("No Data Present for Meta"));
         }
      } catch (Exception e) {
         // queryProvider catches its own failures, so this catches errors raised outside it, such
         // as from the package manager.
         emitter.onError(new Throwable("Failed to fetch data from Meta", e));
      } finally {
         // Runs on every path, so a successful emission is followed by completion.
         emitter.onComplete();
      }

   }

   private static MetaInstallReferrerFetcher.MIRResponse queryProvider(String fbAppID, String packageName, ContentResolver contentResolver) {
      Cursor cursor = null;

      MetaInstallReferrerFetcher.MIRResponse response;
      try {
         String[] projection = new String[]{"install_referrer", "is_ct", "actual_timestamp"};
         cursor = contentResolver.query(Uri.parse("content://" + packageName + "/" + fbAppID), projection, (String)null, (String[])null, (String)null);
         // Only the first row is read; a null cursor or an empty result falls through to the null
         // at the end.
         if (cursor != null && cursor.moveToFirst()) {
            int installReferrerIndex = cursor.getColumnIndex("install_referrer");
            int timestampIndex = cursor.getColumnIndex("actual_timestamp");
            int isCTIndex = cursor.getColumnIndex("is_ct");
            String installReferrer = cursor.getString(installReferrerIndex);
            long timestamp = cursor.getLong(timestampIndex);
            int isCT = cursor.getInt(isCTIndex);
            response = new MetaInstallReferrerFetcher.MIRResponse(installReferrer, timestamp, isCT);
            return response;
         }
      } catch (Exception e) {
         // Failures are reported through ErrorLogger and turned into null, so emitResponse treats
         // them like a missing provider.
         ErrorLogger.logException(new Throwable("Failed to fetch Meta Install Referrer Data", e));
         response = null;
         return response;
      } finally {
         // The cursor is closed on every path, including the early return of a response.
         if (cursor != null) {
            cursor.close();
         }

      }

      return null;
   }

   static {
      MetaInstallReferrerFetcher fetcher = new MetaInstallReferrerFetcher();
      INSTANCE = fetcher;
   }

   /**
    * Value for one provider row; equals, hashCode and toString all cover the same three fields.
    */
   public static final class MIRResponse {
      private final String installReferrer;
      private final long actualTimestamp;
      private final int isCT;

      public MIRResponse(String installReferrer, long timeStamp, int isCT) {
         this.installReferrer = installReferrer;
         this.actualTimestamp = timeStamp;
         this.isCT = isCT;
      }

      public final String getInstallReferrer() {
         return this.installReferrer;
      }

      public final long getActualTimestamp() {
         return this.actualTimestamp;
      }

      public final int getIsCT() {
         return this.isCT;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MetaInstallReferrerFetcher.MIRResponse)) {
            return false;
         } else {
            MetaInstallReferrerFetcher.MIRResponse response = (MetaInstallReferrerFetcher.MIRResponse)other;
            if (!Objects.equals(this.installReferrer, response.installReferrer)) {
               return false;
            } else if (this.actualTimestamp != response.actualTimestamp) {
               return false;
            } else {
               return this.isCT == response.isCT;
            }
         }
      }

      @Override
      public int hashCode() {
         return (this.installReferrer.hashCode() * 31 + Long.hashCode(this.actualTimestamp)) * 31 + this.isCT;
      }

      @Override
      public String toString() {
         String installReferrer = this.installReferrer;
         long actualTimestamp = this.actualTimestamp;
         int isCT = this.isCT;
         return "MIRResponse(installReferrer=" + installReferrer + ", actualTimestamp=" + actualTimestamp + ", isCT=" + isCT + ")";
      }
   }
}
