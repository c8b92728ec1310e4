/*
 * Static-state manager for one current player session, one core.VideoSession controller and one
 * CSLSessionHandler. startSession resets the previous session, builds a new one with an analytics
 * callback and registers it with the PlayerSdk session registry. Lookups by VideoSource match only
 * the current session, and only when its source equals the argument. switchController hands off
 * from the old controller: it stops the old controller asynchronously if it is still running,
 * clears that controller's analytics session, and then runs the caller's Runnable.
 */
package o;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.CSLSessionHandler;
import com.alneren.video.session.VideoSessionState;

import java.util.Objects;

import common.PlayerSdk;

public final class VideoSessionManager {

   public static final VideoSessionManager INSTANCE;

   /**
    * Only one session exists at a time, because startSession overwrites this field.
    */
   private static VideoSession currentSession;
   /**
    * Set from outside through setCurrentController. endSession and switchController can clear it.
    */
   private static core.VideoSession currentController;
   private static CSLSessionHandler sessionHandler;

   private VideoSessionManager() {
   }

   public static void setCurrentController(core.VideoSession controller) {
      currentController = controller;
   }

   public static core.VideoSession getCurrentController() {
      return currentController;
   }

   public static void startSessionHandler(String userId, VideoSource videoSource, PlayerView playerView) {
      // Any earlier handler is overwritten here without endSession being called on it.
      sessionHandler = new CSLSessionHandler(userId, videoSource, playerView);
   }

   public static VideoSession startSession(VideoSource videoSrc, FCVideoPlayer parent) {
      log(4, "getVideoSession", videoSrc.getContentId());
      // The previous session is reset before being replaced. On the first call it is null, and
      // stopSession skips it.
      stopSession(currentSession);
      currentSession = new VideoSession(parent, videoSrc);
      // Built from the parent's context and the new session's player view, so it can only be
      // attached after the session is constructed.
      currentSession.sessionCallback = new core.VideoAnalyticsCallback(parent.getContext(), currentSession.getPlayerView());
      SessionRegistry registry = PlayerSdk.getInstance().getSessionRegistry();
      VideoSession session = currentSession;
      registry.register(session);
      VideoSession created = currentSession;
      return created;
   }

   public static VideoSession getSession(VideoSource videoSrc) {
      // Returns null unless videoSrc equals the current session's source.
      return findHolderFor(videoSrc);
   }

   public static void endSession(VideoSource videoSrc) {
      VideoSession session = findHolderFor(videoSrc);
      core.VideoSession controller = session != null ? session.getSessionController() : null;
      // If no session matches, controller is null, and currentController is cleared only if it was
      // already null.
      if (Objects.equals(currentController, controller)) {
         currentController = null;
      }

      VideoSession current = currentSession;
      // Uses the same test as findHolderFor, so currentSession is dropped exactly when a session
      // was found.
      if (Objects.equals(current != null ? current.getSource() : null, videoSrc)) {
         currentSession = null;
      }

      if (session != null) {
         session.release();
      }

   }

   public static void endSessionHandler(VideoSource videoSrc) {
      CSLSessionHandler handler = sessionHandler;
      VideoSource handlerSource;
      SessionDetails handlerDetails;
      String handlerSessionId;
      if (handler != null && (handlerSource = handler.getVideoSource()) != null
            && (handlerDetails = handlerSource.getSessionDetails()) != null) {
         handlerSessionId = handlerDetails.getSessionId();
      } else {
         handlerSessionId = null;
      }

      // The handler is only closed when it belongs to the same session as videoSrc.
      SessionDetails sourceDetails = videoSrc.getSessionDetails();
      // Two nulls also count as a match. For example, when there is no handler and the source has
      // no session details, sessionHandler is still set to null.
      if (Objects.equals(handlerSessionId, sourceDetails != null ? sourceDetails.getSessionId() : null)) {
         CSLSessionHandler current = sessionHandler;
         if (current != null) {
            current.endSession();
         }

         sessionHandler = null;
      }
   }

   public static void releaseAdManager(VideoSource videoSrc) {
      log(4, "releaseAdManager", videoSrc.getContentId());
      VideoSession session = findHolderFor(videoSrc);
      if (session != null) {
         PlayerView playerView = session.getPlayerView();
         if (playerView != null) {
            playerView.reset();
         }
      }

   }

   public static core.VideoSession getController(VideoSource videoSrc) {
      VideoSession session = findHolderFor(videoSrc);
      return session != null ? session.getSessionController() : null;
   }

   public static void refreshSession(VideoSource videoSrc) {
      // Re-registers the current session in the registry. Does nothing if videoSrc does not match.
      if (findHolderFor(videoSrc) != null) {
         SessionRegistry registry = PlayerSdk.getInstance().getSessionRegistry();
         VideoSession session = findHolderFor(videoSrc);
         registry.register(session);
      }

   }

   public static void startAnalytics(VideoSource videoSrc) {
      VideoSession session = findHolderFor(videoSrc);
      if (session != null) {
         session.startAnalytics();
      }

   }

   /**
    * Objects.equals means a null videoSrc matches a current session whose source is null.
    */
   private static VideoSession findHolderFor(VideoSource videoSrc) {
      VideoSession session = currentSession;
      if (session != null) {
         VideoSession current = currentSession;
         if (Objects.equals(current.getSource(), videoSrc)) {
            session = currentSession;
         } else {
            session = null;
         }
      }

      return session;
   }

   private static void stopSession(VideoSession session) {
      if (session != null) {
         session.reset();
      }

   }

   private static boolean hasController() {
      return currentController != null;
   }

   /**
    * Called through INSTANCE. When there is no controller, or the same controller is passed in,
    * currentController is cleared and execute runs immediately.
    */
   public final void switchController(core.VideoSession controller, Runnable execute) {
      if (hasController() && !Objects.equals(currentController, controller)) {
         core.VideoSession active = currentController;
         // Detached first so the outgoing controller reports no state changes during the hand-off.
         active.setStateListener((core.SessionStateListener) null);
         active = currentController;
         // A controller that is neither SUSPENDED nor FINISHED is stopped asynchronously, and the
         // method returns before execute runs.
         if (active.getSessionState() != VideoSessionState.SUSPENDED) {
            active = currentController;
            if (active.getSessionState() != VideoSessionState.FINISHED) {
               core.VideoSession pending = currentController;
               final VideoSource source = pending.getVideoSource();
               pending = currentController;
               // Analytics are cleared and execute runs once the previous controller has finished.
               pending.stopSession(new core.SessionCallback() {
                  @Override
                  public void onComplete() {
                     VideoSessionManager manager = VideoSessionManager.INSTANCE;
                     manager.clearAnalyticsSession(source);
                     execute.run();
                  }
               });
               return;
            }
         }

         // A suspended or finished controller is cleared synchronously. currentController keeps
         // its value on both of these paths.
         if (hasController()) {
            active = currentController;
            this.clearAnalyticsSession(active.getVideoSource());
            execute.run();
         }

      } else {
         currentController = null;
         execute.run();
      }
   }

   /**
    * Resets the matching session's player view, then the session itself. A null source is only
    * logged.
    */
   private final void clearAnalyticsSession(VideoSource source) {
      log(4, "clearAnalyticsVideoSession", source != null ? source.getContentId() : null);
      if (source != null) {
         releaseAdManager(source);
         VideoSession session = findHolderFor(source);
         if (session != null) {
            session.reset();
         }
      }

   }

   private static void log(int level, String action, String videoId) {
      PlayerSdk locator = PlayerSdk.getInstance();
      String tag = "VideoSessionManager";
      // String concatenation turns a null videoId into the text "null".
      String message = action + ' ' + videoId;
      locator.getLogger().log(level, tag, message);
   }

   static {
      INSTANCE = new VideoSessionManager();
   }
}
