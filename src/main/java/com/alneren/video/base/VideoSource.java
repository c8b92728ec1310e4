/*
 * VideoSource describes one video to play: its stream URL, request headers, context parameters,
 * ids, DRM and session details, ad-insertion settings, protocol, and player and video types.
 * setUrl stores the URL and derives a shorter path URL. isPlayable and startSsai use the asset
 * key, the SSAI settings and the URL together to decide whether, and how, the video can start.
 * getIdentityKey joins the content id, path URL, asset key, DRM cache key and session id, and
 * equals and hashCode both rest on that key. writeToParcel and VideoSourceCreator.readFromParcel
 * must move the fields in the same order, and every constructor ends in the main one, which adds a
 * referer header.
 */
package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoType;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import common.LogManager;
import o.TextChecks;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSource implements Parcelable {
  /**
   * Android reads this static field to rebuild instances from a Parcel, and it hands the work to
   * VideoSourceCreator.readFromParcel.
   */
  public static final Parcelable.Creator<VideoSource> CREATOR = (Parcelable.Creator) new VideoSourceCreator();
  /**
   * Never null, because the main constructor checks it, and it always holds a "referer" entry
   * after construction. It is parceled as a count followed by key and value strings.
   */
  private Map<String, String> requestHeaders;
  /**
   * isLive reads the "contentType" entry here, and getMetadata returns this same map. Values go
   * through Parcel.writeValue, so they must be types a Parcel can write.
   */
  private Map<String, Object> contextParams;
  private String assetKey;
  private String contentId;
  private String title;
  private String description;
  private String posterUrl;
  private DRMDetails drmDetails;
  private SessionDetails sessionDetails;
  private final SSAI ssai;
  private final CSAI csai;
  @NotNull private String networkProtocol;
  /**
   * Set by setUrl from the URL's protocol, host and path only, so a port, user info, query or
   * fragment never appear in it.
   */
  @Nullable private String pathUrl;
  @NotNull private PlayerType playerType;
  @Nullable private URL url;
  @NotNull private VideoType videoType;
  /**
   * The defaults mask gives 0. It is parceled behind a presence flag, so null survives a round
   * trip as null.
   */
  private Integer duration;
  private String subTitle;
  private boolean shouldCache;
  /**
   * This is never written to a parcel, so it is always null on a copy rebuilt by readFromParcel.
   */
  private WeakReference<View> obsView;

  @NotNull
  public final Map<String, String> getRequestHeaders() {
    // Returns the stored map itself, so changes made through it alter the headers this source
    // parcels.
    return this.requestHeaders;
  }

  @NotNull
  public final Map<String, Object> getContextParams() {
    return this.contextParams;
  }

  /** The analytics read the context params as the video's metadata (and write their ids into it). */
  public final Map<String, Object> getMetadata() {
    // Returns the same map object as getContextParams, so ids written through either getter are
    // visible to both.
    return this.contextParams;
  }

  /** The stream URL as played, query included (the analytics' streamCompleteUrl). */
  public final String getStreamCompleteUrl() {
    // Like getUrlString, this is an empty string when no URL is set.
    return this.getUrlString();
  }

  public final void setContextParams(@NotNull Map<String, Object> contextParams) {
     // Rejects null with an exception before the field is replaced.
     Intrinsics.checkNotNullParameter(contextParams, "<set-?>");
    this.contextParams = contextParams;
  }

  public final void setAssetKey(@Nullable String assetKey) {
    this.assetKey = assetKey;
  }

  @Nullable
  public final String getAssetKey() {
    return this.assetKey;
  }

  @Nullable
  public final String getContentId() {
    return this.contentId;
  }

  public final void setContentId(@Nullable String contentId) {
    this.contentId = contentId;
  }

  public final void setTitle(@Nullable String title) {
    this.title = title;
  }

  @Nullable
  public final String getTitle() {
    return this.title;
  }

  public final void setDescription(@Nullable String description) {
    this.description = description;
  }

  public final void setPosterUrl(@Nullable String posterUrl) {
    this.posterUrl = posterUrl;
  }

  @Nullable
  public final DRMDetails getDrmDetails() {
    return this.drmDetails;
  }

  public final void setDrmDetails(@Nullable DRMDetails drmDetails) {
    this.drmDetails = drmDetails;
  }

  public final void setSessionDetails(@Nullable SessionDetails sessionDetails) {
    this.sessionDetails = sessionDetails;
  }

  @Nullable
  public final SessionDetails getSessionDetails() {
    return this.sessionDetails;
  }

  @NotNull
  public final SSAI getSsai() {
    return this.ssai;
  }

  @NotNull
  public final CSAI getCsai() {
    return this.csai;
  }

  @NotNull
  public final String getNetworkProtocol() {
    return this.networkProtocol;
  }

  public final void setNetworkProtocol(@NotNull String networkProtocol) {
     Intrinsics.checkNotNullParameter(networkProtocol, "<set-?>");
    this.networkProtocol = networkProtocol;
  }

  public final void setPlayerType(@NotNull PlayerType playerType) {
    Intrinsics.checkNotNullParameter(playerType, "<set-?>");
    this.playerType = playerType;
  }

  @NotNull
  public final PlayerType getPlayerType() {
    return this.playerType;
  }

  @NotNull
  public final VideoType getVideoType() {
    return this.videoType;
  }

  public final void setVideoType(@NotNull VideoType videoType) {
    Intrinsics.checkNotNullParameter(videoType, "<set-?>");
    this.videoType = videoType;
  }

  @Nullable
  public final Integer getDuration() {
    return this.duration;
  }

  public final boolean getShouldCache() {
    return this.shouldCache;
  }

  public final void setObsView(WeakReference<View> obsView) {
    this.obsView = obsView;
  }

  public final WeakReference<View> getObsView() {
    return this.obsView;
  }

  /** Names the source in player log lines. */
  public final String getLogPrefix() {
    // A null contentId is concatenated as the text "null".
    return "videoId " + this.contentId;
  }

  // Stores the URL and keeps its protocol, host and path (without query) as the path URL.
  public final void setUrl(@NotNull String urlString) throws MalformedURLException {
    Intrinsics.checkNotNullParameter(urlString, "urlString");
    // If the URL constructor throws MalformedURLException, both url and pathUrl keep their old
    // values, because nothing is assigned before this call returns.
    this.url = new URL(urlString);
    StringBuilder builder = new StringBuilder();
    URL currentUrl = this.url;
    // url was just assigned a non-null value, so these null checks always pass.
    Intrinsics.checkNotNull((Object)currentUrl);
    builder = builder.append(currentUrl.getProtocol()).append("://");
    currentUrl = this.url;
    Intrinsics.checkNotNull((Object)currentUrl);
    builder = builder.append(currentUrl.getHost());
    currentUrl = this.url;
    Intrinsics.checkNotNull((Object)currentUrl);
    this.pathUrl = builder.append(currentUrl.getPath()).toString();
  }

  @NotNull
  public final String getUrlString() {
    // String.valueOf uses URL.toString, so the result keeps the query. With no URL the result is
    // "".
    return this.hasUrl() ? String.valueOf(this.url) : "";
  }

  @NotNull
  public final String getPathUrl() {
    // Falls back to "" when pathUrl is null or TextChecks judges it empty.
    return this.hasPathUrl() ? String.valueOf(this.pathUrl) : "";
  }

  private final boolean hasPathUrl() {
    // True only when pathUrl is non-null and TextChecks does not judge it empty.
    String currentPathUrl = this.pathUrl;
    if(currentPathUrl != null) {
      TextChecks.Companion action = TextChecks.Companion;
      if(!TextChecks.Companion.isEmpty(this.pathUrl)) {
        return true;
      }
    }

    return false;
  }

  public final boolean hasUrl() {
    // True only when a URL is set and its string form is not judged empty.
    URL currentUrl = this.url;
    if(currentUrl != null) {
      TextChecks.Companion action = TextChecks.Companion;
      if(!TextChecks.Companion.isEmpty(String.valueOf(this.url))) {
        return true;
      }
    }

    return false;
  }

  /**
   * Playable either through SSAI, which needs a non-empty asset key, SSAI enabled and its provider
   * equal to the supported provider, or else through a URL alone.
   */
  public final boolean isPlayable() {
    String currentAssetKey = this.assetKey;
    if(currentAssetKey != null) {
      TextChecks.Companion action = TextChecks.Companion;
      if(!TextChecks.Companion.isEmpty(this.assetKey) && this.ssai.isEnabled()) {
        String provider = this.ssai.getProvider();
        SSAI.Companion companion = SSAI.Companion;
        if(Intrinsics.areEqual((Object)provider, (Object)SSAI.Companion.getSupportedProvider())) {
          return true;
        }
      }
    }

    // Reached when any SSAI condition fails. For example, with an asset key set but SSAI disabled,
    // the answer depends only on hasUrl.
    return this.hasUrl();
  }

  public final boolean isLive() {
    // areEqual uses equals, so the value must be exactly the String "LIVE". A lowercase value or a
    // non-String value gives false.
    return this.contextParams.containsKey("contentType") && Intrinsics.areEqual((Object)"LIVE", this.contextParams.get("contentType"));
  }

  /**
   * Set the asset key, the SSAI settings and, if wanted, the URL before calling this. isPlayable
   * can be true through the URL alone, so the provider and asset-key checks are repeated before
   * buildAssetUri runs.
   */
  public final void startSsai() {
    if(this.isPlayable() && this.ssai.isEnabled()) {
      SSAI.Companion companion = SSAI.Companion;
      if(Intrinsics.areEqual((Object)SSAI.Companion.getSupportedProvider(), (Object)this.ssai.getProvider())) {
        String currentAssetKey = this.assetKey;
        if(currentAssetKey != null) {
          SSAI currentSsai = this.ssai;
          Intrinsics.checkNotNull((Object)currentAssetKey);
          // Passes the full URL string, which is "" when no URL is set, together with the video
          // type.
          currentSsai.buildAssetUri(currentAssetKey, this.getUrlString(), this.videoType);
        }
      }
    }

  }

  /**
   * Joins the parts with no separator, and each null or absent part adds "". For example,
   * contentId "42", a path URL and nothing else give "42" followed by the path URL. The path URL
   * is used, not the full URL, so sources that differ only in query or port get the same key.
   */
  public final String getIdentityKey() {
    StringBuilder builder = new StringBuilder();
    String value = this.contentId;
    String part = "";
    if(value != null) {
      part = String.valueOf(value);
    }

    builder = builder.append(part);
    part = "";
    if(this.hasPathUrl()) {
      part = this.pathUrl;
    }

    builder = builder.append(part);
    value = this.assetKey;
    part = "";
    if(value != null) {
      part = value;
    }

    builder = builder.append(part);
    DRMDetails drm = this.drmDetails;
    part = "";
    if(drm != null) {
      Intrinsics.checkNotNull((Object)drm);
      // The DRM part is whatever cacheKey returns for the attached details.
      part = drm.cacheKey();
    }

    builder = builder.append(part);
    SessionDetails session = this.sessionDetails;
    part = "";
    // The session adds its id only when both the session and its id are non-null.
    if(session != null) {
      String sessionPart = session.getSessionId();
      part = "";
      if(sessionPart != null) {
        part = sessionPart;
      }
    }

    return builder.append(part).toString();
  }

  /**
   * Two sources are equal when their identity keys match. Title, headers, types and the other
   * fields are ignored.
   */
  public boolean equals(@Nullable Object other) {
    if(other != null && other instanceof VideoSource) {
      String identityKey = this.getIdentityKey();
      String otherIdentityKey = ((VideoSource)other).getIdentityKey();
      // Writes both keys to the shared logger at level 2 on every comparison, including those made
      // by hash-based collections.
      LogManager.getInstance().getLogger().log(2, "VideoSource", "Host uniqueId" + identityKey + " otherUniqueId" + otherIdentityKey);
      return Intrinsics.areEqual((Object)identityKey, (Object)otherIdentityKey);
    } else {
      return false;
    }
  }

  /**
   * Matches equals because both use the identity key. "".hashCode() is also 0, so the empty-key
   * branch gives the same result as hashing directly.
   */
  public int hashCode() {
    int hash = 0;
    boolean hasIdentityKey;
    // A non-empty identity key supplies the hash. With an empty key, the hash is 0.
    if(this.getIdentityKey().length() > 0) {
      hasIdentityKey = true;
    } else {
      hasIdentityKey = false;
    }

    if(hasIdentityKey) {
      hash = this.getIdentityKey().hashCode();
    }

    return hash;
  }

  // Every argument whose bit is set in the mask is replaced by its default value.
  public VideoSource(Map requestHeaders, Map contextParams, String assetKey, String contentId, String title, String description, String posterUrl, DRMDetails drmDetails, SessionDetails sessionDetails, SSAI ssai, CSAI csai, String networkProtocol, String pathUrl, PlayerType playerType, URL url, VideoType videoType, Integer duration, String subTitle, boolean shouldCache, WeakReference obsView, int defaultsMask) {
    // Bit 2^k selects the default for parameter k+1, from requestHeaders (1) to obsView (524288).
    // For example, mask 10240 = 2048 + 8192 defaults only networkProtocol and playerType. Each
    // call builds fresh HashMaps, so instances never share a default map.
    this((defaultsMask & 1) != 0 ? (Map)(new HashMap()) : requestHeaders,
        (defaultsMask & 2) != 0 ? (Map)(new HashMap()) : contextParams,
        (defaultsMask & 4) != 0 ? null : assetKey,
        (defaultsMask & 8) != 0 ? null : contentId,
        (defaultsMask & 16) != 0 ? null : title,
        (defaultsMask & 32) != 0 ? null : description,
        (defaultsMask & 64) != 0 ? null : posterUrl,
        (defaultsMask & 128) != 0 ? null : drmDetails,
        (defaultsMask & 256) != 0 ? null : sessionDetails,
        (defaultsMask & 512) != 0 ? new SSAI(false, (String)null, (String)null, (String)null, (android.net.Uri)null, (String)null, (DAISDKType)null, false, (Map)null, 511) : ssai,
        (defaultsMask & 1024) != 0 ? new CSAI(false, (String)null, (String)null, false, 15) : csai,
        (defaultsMask & 2048) != 0 ? "HTTP/1.1" : networkProtocol,
        (defaultsMask & 4096) != 0 ? null : pathUrl,
        (defaultsMask & 8192) != 0 ? PlayerType.ALNEREN : playerType,
        (defaultsMask & 16384) != 0 ? null : url,
        (defaultsMask & 32768) != 0 ? VideoType.HLS : videoType,
        (defaultsMask & 65536) != 0 ? Integer.valueOf(0) : duration,
        (defaultsMask & 131072) != 0 ? null : subTitle,
        (defaultsMask & 262144) != 0 ? false : shouldCache,
        (defaultsMask & 524288) != 0 ? null : obsView);
  }

  public VideoSource() {
    // 1048575 is 2^20 − 1, so all twenty parameters take their defaults. That gives empty
    // HashMaps, disabled SSAI and CSAI, "HTTP/1.1", ALNEREN, HLS and duration 0.
    this((Map)null, (Map)null, (String)null, (String)null, (String)null, (String)null, (String)null, (DRMDetails)null, (SessionDetails)null, (SSAI)null, (CSAI)null, (String)null, (String)null, (PlayerType)null, (URL)null, (VideoType)null, (Integer)null, (String)null, false, (WeakReference)null, 1048575);
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  @NotNull
  public String toString() {
    // Includes headers and context params, and obsView prints as the WeakReference object rather
    // than the view.
    return "VideoSource(requestHeaders=" + this.requestHeaders + ", contextParams=" + this.contextParams + ", assetKey=" + this.assetKey + ", contentId=" + this.contentId + ", title=" + this.title + ", description=" + this.description + ", posterUrl=" + this.posterUrl + ", drmDetails=" + this.drmDetails + ", sessionDetails=" + this.sessionDetails + ", ssai=" + this.ssai + ", csai=" + this.csai + ", networkProtocol=" + this.networkProtocol + ", pathUrl=" + this.pathUrl + ", playerType=" + this.playerType + ", url=" + this.url + ", videoType=" + this.videoType + ", duration=" + this.duration + ", subTitle=" + this.subTitle + ", shouldCache=" + this.shouldCache + ", obsView=" + this.obsView + ')';
  }

  /**
   * readFromParcel reads the fields back in exactly this order, so adding, removing or reordering
   * a field must be done in both places.
   */
  public void writeToParcel(@NotNull Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    Map map = this.requestHeaders;
    // The count comes first so the reader knows how many key and value pairs to read. Header
    // values are cast to String.
    out.writeInt(map.size());
    Iterator headerIterator = map.entrySet().iterator();

    Entry entry;
    while(headerIterator.hasNext()) {
      entry = (Entry)headerIterator.next();
      out.writeString((String)entry.getKey());
      out.writeString((String)entry.getValue());
    }

    map = this.contextParams;
    out.writeInt(map.size());
    Iterator paramIterator = map.entrySet().iterator();

    while(paramIterator.hasNext()) {
      entry = (Entry)paramIterator.next();
      out.writeString((String)entry.getKey());
      // writeValue tags each value with its type so readValue can restore it.
      out.writeValue(entry.getValue());
    }

    out.writeString(this.assetKey);
    out.writeString(this.contentId);
    out.writeString(this.title);
    out.writeString(this.description);
    out.writeString(this.posterUrl);
    DRMDetails drm = this.drmDetails;
    // A 0 or 1 flag before each nullable nested object tells the reader whether to call that
    // object's CREATOR.
    if(drm == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      drm.writeToParcel(out, flags);
    }

    SessionDetails session = this.sessionDetails;
    if(session == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      session.writeToParcel(out, flags);
    }

    // ssai and csai are never null, so they are written without a flag.
    this.ssai.writeToParcel(out, flags);
    this.csai.writeToParcel(out, flags);
    out.writeString(this.networkProtocol);
    out.writeString(this.pathUrl);
    // Enums are written by name, and the reader's valueOf must find a constant with that same
    // name.
    out.writeString(this.playerType.name());
    // java.net.URL is Serializable, and a null url is written and read back as null.
    out.writeSerializable((Serializable)this.url);
    out.writeString(this.videoType.name());
    Number durationValue = this.duration;
    if(durationValue == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(durationValue.intValue());
    }

    out.writeString(this.subTitle);
    // The boolean travels as 1 or 0, and the reader treats any non-zero value as true.
    out.writeInt((int)(this.shouldCache?1:0));
    // The view reference cannot be written to a parcel, so a null value is written in its place.
    out.writeValue(null);
  }

  /**
   * The no-argument and mask constructors both end here. Only the parameters marked NotNull are
   * checked.
   */
  public VideoSource(@NotNull Map<String, String> requestHeaders, @NotNull Map<String, Object> contextParams, @Nullable String assetKey, @Nullable String contentId, @Nullable String title, @Nullable String description, @Nullable String posterUrl, @Nullable DRMDetails drmDetails, @Nullable SessionDetails sessionDetails, @NotNull SSAI ssai, @NotNull CSAI csai, @NotNull String networkProtocol, @Nullable String pathUrl, @NotNull PlayerType playerType, @Nullable URL url, @NotNull VideoType videoType, Integer duration, String subTitle, boolean shouldCache, WeakReference<View> obsView) {
     Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
     Intrinsics.checkNotNullParameter(contextParams, "contextParams");
     Intrinsics.checkNotNullParameter(ssai, "ssai");
     Intrinsics.checkNotNullParameter(csai, "csai");
     Intrinsics.checkNotNullParameter(networkProtocol, "networkProtocol");
     Intrinsics.checkNotNullParameter(playerType, "playerType");
     Intrinsics.checkNotNullParameter(videoType, "videoType");
    this.requestHeaders = requestHeaders;
    this.contextParams = contextParams;
    this.assetKey = assetKey;
    this.contentId = contentId;
    this.title = title;
    this.description = description;
    this.posterUrl = posterUrl;
    this.drmDetails = drmDetails;
    this.sessionDetails = sessionDetails;
    this.ssai = ssai;
    this.csai = csai;
    this.networkProtocol = networkProtocol;
    this.pathUrl = pathUrl;
    this.playerType = playerType;
    this.url = url;
    this.videoType = videoType;
    this.duration = duration;
    this.subTitle = subTitle;
    this.shouldCache = shouldCache;
    this.obsView = obsView;
    // Stores the given map itself and then writes into it, so the caller's map gains this entry
    // and any earlier referer value is overwritten. A map that refuses put makes construction
    // throw.
    this.requestHeaders.put("referer", "https://streaming.example/");
  }

  public static final class VideoSourceCreator implements Creator {
    @NotNull
    public static VideoSource readFromParcel(@NotNull Parcel parcel) {
       Intrinsics.checkNotNullParameter(parcel, "parcel");
      int size = parcel.readInt();
      // LinkedHashMap keeps the entries in the order they were parceled.
      Map headers = (Map)(new LinkedHashMap(size));

      for(int index = 0; index != size; ++index) {
        headers.put(parcel.readString(), parcel.readString());
      }

      size = parcel.readInt();
      Map params = (Map)(new LinkedHashMap(size));

      for(int index = 0; index != size; ++index) {
        // Uses VideoSource's class loader so readValue can resolve this library's own parcelable
        // types.
        params.put(parcel.readString(), parcel.readValue(VideoSource.class.getClassLoader()));
      }

      String assetKey = parcel.readString();
      String contentId = parcel.readString();
      String title = parcel.readString();
      String description = parcel.readString();
      String posterUrl = parcel.readString();
      DRMDetails drmDetails;
      // Flag 0 means null was written, and anything else means the details follow.
      if(parcel.readInt() == 0) {
        drmDetails = null;
      } else {
        drmDetails = (DRMDetails)DRMDetails.CREATOR.createFromParcel(parcel);
      }

      SessionDetails sessionDetails;
      if(parcel.readInt() == 0) {
        sessionDetails = null;
      } else {
        sessionDetails = (SessionDetails)SessionDetails.CREATOR.createFromParcel(parcel);
      }

      // Read without a flag because writeToParcel always writes them.
      SSAI ssai = (SSAI)SSAI.CREATOR.createFromParcel(parcel);
      CSAI csai = (CSAI)CSAI.CREATOR.createFromParcel(parcel);
      String networkProtocol = parcel.readString();
      String pathUrl = parcel.readString();
      // valueOf throws if the parceled name matches no constant.
      PlayerType playerType = PlayerType.valueOf(parcel.readString());
      URL url = (URL)parcel.readSerializable();
      VideoType videoType = VideoType.valueOf(parcel.readString());
      Integer duration;
      if(parcel.readInt() == 0) {
        duration = null;
      } else {
        duration = Integer.valueOf(parcel.readInt());
      }

      // Java evaluates arguments from left to right, so subTitle, shouldCache and obsView are read
      // in the order they were written. The constructor then puts the referer header into headers
      // again.
      return new VideoSource(headers, params, assetKey, contentId, title, description, posterUrl, drmDetails, sessionDetails, ssai, csai, networkProtocol, pathUrl, playerType, url, videoType, duration, parcel.readString(), parcel.readInt() != 0, (WeakReference)parcel.readValue(VideoSource.class.getClassLoader()));
    }

    @NotNull
    public static VideoSource[] createArray(int size) {
      // Backs newArray, giving Android an empty array of the requested size.
      return new VideoSource[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return createArray(size);
    }
  }
}
