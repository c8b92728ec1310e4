package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;

import app.BlockUserPresenter;

import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState;

import common.PresenterFactory;
import o.ChatViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.CollectedEvents;
import stubs.server.StandInServer;

/**
 * A typed event (the mobile-verify sheet's OTP error, o/LinearCurveFit through
 * AnalyticsEvents) goes through AppFeature.trackEvent and the in-house tracker to the collector's
 * batch upload; an attribute event (the block sheet's answer) goes there under its "eventName".
 */
@RunWith(RobolectricTestRunner.class)
public class TypedEventPipelineTest {

  @Test
  @LazyApplication(LazyApplication.LazyLoad.ON)
  public void otpErrorReachesTheBatchUploadAsItsTypedEvent() throws Exception {
    StandInServer server = StandInServer.shared();
    int before = server.requests().size();
    CollectedEvents.startTracker(server);

    PresenterFactory.getInstance().mobileVerifyPresenter().onOtpError("Invalid OTP");

    JsonObject sent = CollectedEvents.await(server, before, "OTPError");
    assertNotNull("no OTPError at the collector", sent);
    assertEquals("Invalid OTP", sent.get("errorMessage").getAsString());
    assertEquals("mobile_verify_bottomsheet", sent.get("source").getAsString());
    assertEquals("control", sent.get("variant").getAsString());
  }

  @Test
  @LazyApplication(LazyApplication.LazyLoad.ON)
  public void anAttributeEventReachesTheBatchUploadUnderItsEventName() throws Exception {
    StandInServer server = StandInServer.shared();
    int before = server.requests().size();
    CollectedEvents.startTracker(server);
    ChatViewModel social = PresenterFactory.getInstance().getSocialFeature();
    BlockUserPresenter presenter = new BlockUserPresenter(social, null);
    presenter.onStart(new BlockUserBottomSheetFlowState(77, "guid-77", "Kings", "profile"));

    presenter.trackAction("yes");

    JsonObject sent = CollectedEvents.await(server, before, "BlockUserAction");
    assertNotNull("no BlockUserAction at the collector", sent);
    assertEquals("77", sent.get("blockedUserId").getAsString());
    assertEquals("yes", sent.get("userSelection").getAsString());
    assertEquals("profile", sent.get("source").getAsString());
  }
}
