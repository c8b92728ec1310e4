/*
 * Holds the server-side ad insertion settings of one video source and carries them across Android
 * Parcels. A stream URI reaches the object in one of two ways. prepareDai parses a plain URL, but
 * only while the object is enabled. buildAssetUri builds an IMA DAI stream URI from an asset key
 * and also switches the object on. Both set pathUrl from the resulting URI. getSsaiUri and
 * hasValidSsaiUri apply the same test to that URI. writeToParcel and SsaiCreator.fromParcel must
 * handle the fields in the same order, and equals, hashCode and toString cover all nine fields.
 */
package com.alneren.video.base;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionUriBuilder;

import com.alneren.video.models.VideoType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import common.LogManager;
import common.UrlValidator;

public final class SSAI implements Parcelable {
   /**
    * Android uses this to rebuild an SSAI from a Parcel; the raw cast lets the untyped SsaiCreator
    * stand as a Creator of SSAI.
    */
   public static final Parcelable.Creator<SSAI> CREATOR = (Parcelable.Creator)(new SsaiCreator());
   private boolean enabled;
   private String provider;
   private String queryParams;       // video manifest query params
   /**
    * Set only through a constructor; within this class it is read only by equality, hashing,
    * toString and parceling.
    */
   private String ssaiUrl;
   private Uri ssaiUri;
   /**
    * Derived from ssaiUri by prepareDai or buildAssetUri, and may be null.
    */
   private String pathUrl;
   /**
    * Kept non-null by the checking constructor and the setter; buildAssetUri acts only when this
    * is IMA_DAI_EXTENSION.
    */
   private DAISDKType daiSdkType;
   private boolean adUIEnabled;
   private Map<String, Object> adTagParams;
   private static final String TAG = "DAI";
   /** The provider name of Google DAI streams (the provider buildAssetUri sets). */
   public static final String GOOGLE_DAI = TAG;
   /**
    * Static holder whose getters all return the DAI tag.
    */
   public static final SSAI.Companion Companion = new SSAI.Companion((byte) 0);

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final String getProvider() {
      return this.provider;
   }

   public final void setProvider(String provider) {
      Intrinsics.checkParameterIsNotNull(provider, "<set-?>");
      this.provider = provider;
   }

   public final String getQueryParams() {
      return this.queryParams;
   }

   public final void setQueryParams(String queryParams) {
      Intrinsics.checkParameterIsNotNull(queryParams, "<set-?>");
      this.queryParams = queryParams;
   }

   public final void setDaiSdkType(DAISDKType daiSdkType) {
      Intrinsics.checkParameterIsNotNull(daiSdkType, "<set-?>");
      this.daiSdkType = daiSdkType;
   }

   public final DAISDKType getDaiSdkType() {
      return this.daiSdkType;
   }

   public final boolean isAdUIEnabled() {
      return this.adUIEnabled;
   }

   public final void setAdTagParams(Map<String, Object> adTagParams) {
      Intrinsics.checkParameterIsNotNull(adTagParams, "<set-?>");
      this.adTagParams = adTagParams;
   }

   public final Map<String, Object> getAdTagParams() {
      return this.adTagParams;
   }

   // Throws an undeclared checked exception when no usable URI is set.
   public final Uri getSsaiUri() {
      try {
         // The URI is returned only when it is set and UrlValidator.Checker.check on its text
         // returns false. Otherwise a bare Exception is passed unchanged through sneakyThrow, so
         // calling hasValidSsaiUri first avoids the throw.
         if (this.ssaiUri != null && UrlValidator.Checker.check(String.valueOf(this.ssaiUri)) ^ true) {
            return this.ssaiUri;
         }
         throw new Exception();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final boolean hasValidSsaiUri() {
      // Same condition as getSsaiUri: true exactly when that getter would return rather than
      // throw.
      return (this.ssaiUri != null && UrlValidator.Checker.check(String.valueOf(this.ssaiUri)) ^ true) != false;
   }

   public final void prepareDai(String urlString) {
      Intrinsics.checkParameterIsNotNull(urlString, "urlString");
      // Logs the SDK type at level 4 before the enabled check, so the line appears even when
      // nothing changes.
      logSsai(4, "prepareDAIWithUrl", this.daiSdkType.toString());
      // A disabled object is left untouched and keeps any earlier URI and path.
      if (this.enabled) {
         tryParse: {
            try {
               // java.net.URL does the parsing; malformed text or an unknown protocol jumps to the
               // fallback below before ssaiUri is touched.
               URL url = new URL(urlString);
               this.ssaiUri = Uri.parse(urlString);
               StringBuilder builder = new StringBuilder();
               // Joins protocol, "://", host and path; any port, query or fragment of the URL is
               // dropped.
               this.pathUrl = builder.append(url.getProtocol()).append("://").append(url.getHost()).append(url.getPath()).toString();
            } catch (MalformedURLException e) {
               break tryParse;
            }

            // Returning here skips the fallback once both fields are set from the new URL.
            return;
         }

         // Malformed URL: fall back to the path of the current URI.
         Uri uri = this.ssaiUri;
         // ssaiUri still holds whatever was set before this call, so pathUrl becomes null when no
         // earlier URI exists.
         this.pathUrl = uri != null ? uri.getPath() : null;
      }

   }

   public final void buildAssetUri(String assetKey, String contentUrl, VideoType videoType) {
      Intrinsics.checkParameterIsNotNull(assetKey, "assetKey");
      Intrinsics.checkParameterIsNotNull(contentUrl, "contentUrl");
      Intrinsics.checkParameterIsNotNull(videoType, "videoType");
      // Any other SDK type leaves every field unchanged.
      if (this.daiSdkType == DAISDKType.IMA_DAI_EXTENSION) {
         ImaServerSideAdInsertionUriBuilder builder = (new ImaServerSideAdInsertionUriBuilder()).setAssetKey(assetKey);
         Intrinsics.checkExpressionValueIsNotNull(builder, "ImaServerSideAdInsertion\u2026r().setAssetKey(assetKey)");
         // DASH content gets format 0 and every other VideoType gets 2.
         if (videoType == VideoType.DASH) {
            builder.setFormat(0);
         } else {
            builder.setFormat(2);
         }

         // queryParams is appended as the manifest suffix; it is an empty string by default.
         builder.setManifestSuffix(this.queryParams);
         builder.setContentUrl(contentUrl);
         // The built URI replaces any earlier one, and the object is switched on with provider
         // "DAI", so hasValidSsaiUri now tests this URI.
         Uri uri = this.ssaiUri = builder.build();
         this.enabled = true;
         this.provider = TAG;
         // Unlike prepareDai, which also keeps protocol and host, this stores only the URI's path.
         this.pathUrl = uri != null ? uri.getPath() : null;
      }

   }

   public static void logSsai(int level, String methodName, String message) {
      Intrinsics.checkParameterIsNotNull(methodName, "methodName");
      Intrinsics.checkParameterIsNotNull(message, "extraString");
      // Logs under tag SSAI as name, slash, message: logSsai(4, "prepareDAIWithUrl", "NO_SDK")
      // prints "prepareDAIWithUrl / NO_SDK". Both strings must be non-null.
      LogManager.getInstance().getLogger().log(level, "SSAI", methodName + " / " + message);
   }

   // Each set bit of defaultsMask replaces the matching argument with its default.
   public SSAI(boolean enabled, String provider, String queryParams, String ssaiUrl, Uri ssaiUri, String pathUrl, DAISDKType daiSdkType, boolean adUIEnabled, Map adTagParams, int defaultsMask) {
      // For example, mask 3 (bits 1 and 2) takes false for enabled and "" for provider and keeps
      // the other seven arguments as passed.
      this((defaultsMask & 1) != 0 ? false : enabled,
            (defaultsMask & 2) != 0 ? "" : provider,
            (defaultsMask & 4) != 0 ? "" : queryParams,
            (defaultsMask & 8) != 0 ? "" : ssaiUrl,
            (defaultsMask & 16) != 0 ? null : ssaiUri,
            (defaultsMask & 32) != 0 ? null : pathUrl,
            (defaultsMask & 64) != 0 ? DAISDKType.NO_SDK : daiSdkType,
            (defaultsMask & 128) != 0 ? true : adUIEnabled,
            (defaultsMask & 256) != 0 ? (Map) new HashMap() : adTagParams);
   }

   public SSAI() {
      // 511 sets all nine bits, so every placeholder is replaced: disabled, empty provider, query
      // params and URL, no URI or path, NO_SDK, ad UI on, and an empty HashMap.
      this(false, (String)null, (String)null, (String)null, (Uri)null, (String)null, (DAISDKType)null, false, (Map)null, 511);
   }

   public static final String getTag() {
      return TAG;
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SSAI)) {
         return false;
      } else {
         SSAI ssai = (SSAI)other;
         if (this.enabled != ssai.enabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.provider, ssai.provider)) {
            return false;
         } else if (!Intrinsics.areEqual(this.queryParams, ssai.queryParams)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ssaiUrl, ssai.ssaiUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ssaiUri, ssai.ssaiUri)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pathUrl, ssai.pathUrl)) {
            return false;
         } else if (this.daiSdkType != ssai.daiSdkType) {
            return false;
         } else if (this.adUIEnabled != ssai.adUIEnabled) {
            return false;
         } else {
            return Intrinsics.areEqual(this.adTagParams, ssai.adTagParams);
         }
      }
   }

   public int hashCode() {
      // Uses the same nine fields as equals, so equal objects hash alike. provider, queryParams,
      // ssaiUrl, daiSdkType and adTagParams are dereferenced without null checks because the
      // constructor and setters reject null for them.
      int result = this.enabled ? 1 : 0;
      result = result * 31 + this.provider.hashCode();
      result = result * 31 + this.queryParams.hashCode();
      result = result * 31 + this.ssaiUrl.hashCode();
      result = result * 31 + (this.ssaiUri == null ? 0 : this.ssaiUri.hashCode());
      result = result * 31 + (this.pathUrl == null ? 0 : this.pathUrl.hashCode());
      result = result * 31 + this.daiSdkType.hashCode();
      result = result * 31 + (this.adUIEnabled ? 1 : 0);
      result = result * 31 + this.adTagParams.hashCode();
      return result;
   }

   public String toString() {
      return "SSAI(enabled=" + this.enabled + ", provider=" + this.provider + ", queryParams=" + this.queryParams + ", ssaiUrl=" + this.ssaiUrl + ", SSAIUri=" + this.ssaiUri + ", SSAIPathUrl=" + this.pathUrl + ", daiSdkType=" + this.daiSdkType + ", adUIEnabled=" + this.adUIEnabled + ", adTagParams=" + this.adTagParams + ')';
   }

   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkParameterIsNotNull(out, "out");
      // Booleans are written as the ints 1 or 0; the write order here must match fromParcel field
      // for field.
      out.writeInt(this.enabled ? 1 : 0);
      out.writeString(this.provider);
      out.writeString(this.queryParams);
      out.writeString(this.ssaiUrl);
      out.writeParcelable((Parcelable)this.ssaiUri, flags);
      out.writeString(this.pathUrl);
      // The enum is written as its name and read back with valueOf.
      out.writeString(this.daiSdkType.name());
      out.writeInt(this.adUIEnabled ? 1 : 0);
      Map<String, Object> params = this.adTagParams;
      // The map is written as its size followed by key/value pairs, which fromParcel reads back in
      // the same order.
      out.writeInt(params.size());

      for (Map.Entry<String, Object> entry : params.entrySet()) {
         out.writeString(entry.getKey());
         out.writeValue(entry.getValue());
      }

   }

   public SSAI(boolean enabled, String provider, String queryParams, String ssaiUrl, Uri ssaiUri, String pathUrl, DAISDKType daiSdkType, boolean adUIEnabled, Map<String, Object> adTagParams) {
      // Every reference argument except ssaiUri and pathUrl must be non-null.
      Intrinsics.checkParameterIsNotNull(provider, "provider");
      Intrinsics.checkParameterIsNotNull(queryParams, "queryParams");
      Intrinsics.checkParameterIsNotNull(ssaiUrl, "ssaiUrl");
      Intrinsics.checkParameterIsNotNull(daiSdkType, "daiSdkType");
      Intrinsics.checkParameterIsNotNull(adTagParams, "adTagParams");
      this.enabled = enabled;
      this.provider = provider;
      this.queryParams = queryParams;
      this.ssaiUrl = ssaiUrl;
      this.ssaiUri = ssaiUri;
      this.pathUrl = pathUrl;
      this.daiSdkType = daiSdkType;
      this.adUIEnabled = adUIEnabled;
      this.adTagParams = adTagParams;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the throwable leaves unwrapped. The
      // RuntimeException return type only lets callers write "throw sneakyThrow(...)"; the method
      // never returns normally.
      throw (T) thrown;
   }

   public static final class SsaiCreator implements Parcelable.Creator {
      public static SSAI fromParcel(Parcel parcel) {
         Intrinsics.checkParameterIsNotNull(parcel, "parcel");
         boolean enabled = parcel.readInt() != 0;
         String provider = parcel.readString();
         String queryParams = parcel.readString();
         String ssaiUrl = parcel.readString();
         Uri ssaiUri = (Uri)parcel.readParcelable(SSAI.class.getClassLoader());
         String pathUrl = parcel.readString();
         // valueOf throws if the stored name is not a DAISDKType constant.
         DAISDKType daiSdkType = DAISDKType.valueOf(parcel.readString());
         boolean adUIEnabled = parcel.readInt() != 0;
         int count = parcel.readInt();
         // Sized to the stored count; a LinkedHashMap keeps entries in the order they were
         // written.
         LinkedHashMap<String, Object> params = new LinkedHashMap<>(count);

         for(int i = 0; i != count; ++i) {
            String key = parcel.readString();
            Object value = parcel.readValue(SSAI.class.getClassLoader());
            params.put(key, value);
         }

         // The checking constructor throws if any non-nullable string read back is null.
         return new SSAI(enabled, provider, queryParams, ssaiUrl, ssaiUri, pathUrl, daiSdkType, adUIEnabled, (Map)params);
      }

      public static SSAI[] newSsaiArray(int size) {
         return new SSAI[size];
      }

      @Override
      public Object createFromParcel(Parcel parcel) {
         return fromParcel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return newSsaiArray(size);
      }
   }

   public static final class Companion {
      /**
       * All three Companion getters return the same tag, "DAI".
       */
      public static String getTagValue() {
         return SSAI.getTag();
      }

      /** The provider name the RN source map uses for Google DAI streams. */
      public static String getDaiProviderName() {
         return SSAI.getTag();
      }

      /** The one SSAI provider this player inserts ads for (the provider buildAssetUri sets). */
      public static String getSupportedProvider() {
         return SSAI.getTag();
      }

      private Companion() {
      }

      /**
       * Used to create the static Companion field; the byte is ignored.
       */
      public Companion(byte marker) {
         this();
      }
   }
}
