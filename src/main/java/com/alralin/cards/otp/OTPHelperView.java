/*
 * Compound view that shows one of three panels of an OTP flow (waiting for the code, code received
 * and submitting, and code not detected). It reports user actions and timer outcomes to an
 * OTPHelperEventListener. Callers set the timing values, resend limit and listener, then drive the
 * view with setState; states 1 and 2 start the wait and auto-submit countdowns. setOtpValue stores
 * the code that later submissions send and stops the wait countdown. Clicks go through static
 * helpers that read the shared listener, otpValue and submitCount fields, so events are dropped
 * while no listener is set.
 */
package com.alralin.cards.otp;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.OTPHelperEventListener;
import app.R;
import kotlin.jvm.internal.Intrinsics;

public final class OTPHelperView extends ConstraintLayout {
  private OTPHelperEventListener eventListener;
  private Button manualEntryButton;
  private ConstraintLayout otpNotDetectedState;
  /**
   * Length of the wait countdown in seconds, read when state 1 starts it; with the default 0 the
   * countdown finishes at once and reports the wait timeout.
   */
  private int otpWaitSeconds;
  private ConstraintLayout submitOtpState;
  /**
   * Maximum number of resend clicks, compared with submitCount only when state 5 is entered; the
   * default 0 counts as already reached.
   */
  private int resendLimit;
  /**
   * Last value passed to setState; values other than 0 to 5 are stored but change nothing on
   * screen.
   */
  private int state;
  private Button enterOtpButton;
  private Button cancelAutoSubmitButton;
  private TextView otpTimerText;
  private Button resendButton;
  private TextView submitText;
  private TextView selectOneMessage;
  private ConstraintLayout waitingForOtpState;
  private TextView otpText;
  private Button submitOtpButton;
  /**
   * Auto-submit countdown; it is cancelled and replaced on each entry to state 2, and cancelled by
   * the long press on the cancel button.
   */
  private CountDownTimer autoSubmitTimer;
  /**
   * Wait countdown started by state 1; setOtpValue, cancelTimer and states 0 and 4 cancel it.
   */
  private CountDownTimer resendTimer;

  /**
   * Code sent with every listener submission; it starts as an empty string, so a submit before
   * setOtpValue sends "" and not null.
   */
  private String otpValue;
  /**
   * Auto-submit delay in seconds; the default 5 gives a 5,000 ms countdown that ticks each second.
   */
  private int otpSubmitSeconds = 5;
  /**
   * Counts resend-button clicks; nothing here resets it, so it keeps counting for the life of the
   * view across every state change.
   */
  private int submitCount;

  public OTPHelperView(Context context) {
    super(context);
    this.otpValue = "";
    // Rejects a null context before the layout is inflated.
    Intrinsics.checkNotNullParameter(context, "context");
    initViews(context);
  }

  public OTPHelperView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.otpValue = "";
    Intrinsics.checkNotNullParameter(context, "context");
    initViews(context);
  }

  public OTPHelperView(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    this.otpValue = "";
    Intrinsics.checkNotNullParameter(context, "context");
    initViews(context);
  }

  /**
   * Takes effect at the next entry to state 2; a countdown that is already running keeps its
   * length.
   */
  public final void setOtpSubmitSeconds(int i) {
    this.otpSubmitSeconds = i;
  }

  /**
   * Inflates the layout into this view and caches the children; a field stays null if the layout
   * lacks that id, which is why every later use checks for null.
   */
  private final void initViews(Context context) {
    LayoutInflater.from(context).inflate(R.layout.layout_otp_helper_dp, this);
    this.waitingForOtpState = findViewById(R.id.waiting_for_otp_state);
    this.otpNotDetectedState = findViewById(R.id.otp_not_detected_state);
    this.submitOtpState = findViewById(R.id.otp_submit_state);
    this.submitText = findViewById(R.id.tv_otp_submit);
    this.otpTimerText = findViewById(R.id.otp_timer_value);
    findViewById(R.id.otp_helper_pbar);
    this.enterOtpButton = findViewById(R.id.enter_otp_manually);
    this.manualEntryButton = findViewById(R.id.enter_otp_manually1);
    this.cancelAutoSubmitButton = findViewById(R.id.btn_cancel_auto_submit);
    this.resendButton = findViewById(R.id.resend_otp);
    this.submitOtpButton = findViewById(R.id.submit_otp);
    this.otpText = findViewById(R.id.tv_otp);
    this.selectOneMessage = findViewById(R.id.select_one_msg);
    // Each listener passes this view to a static helper, so the helpers read the fields as they
    // are at click time, not at wiring time.
    Button button = this.enterOtpButton;
    if (button != null) {
      button.setOnClickListener(v -> notifyPrimaryAction(this));
    }
    Button button2 = this.manualEntryButton;
    if (button2 != null) {
      button2.setOnClickListener(v -> notifyResendAction(this));
    }
    Button button3 = this.resendButton;
    if (button3 != null) {
      // This button both counts the click in submitCount and asks the listener to resend; that
      // count drives the limit check in state 5.
      button3.setOnClickListener(v -> handleSubmitClick(this));
    }
    Button button4 = this.submitOtpButton;
    if (button4 != null) {
      button4.setOnClickListener(v -> handleManualEntry(this));
    }
    Button button5 = this.cancelAutoSubmitButton;
    if (button5 != null) {
      // Only a long press cancels auto-submit; a plain tap on this button has no handler.
      button5.setOnLongClickListener(v -> handleLongClick(this));
    }
  }

  private static final void notifyPrimaryAction(OTPHelperView view) {
    Intrinsics.checkNotNullParameter(view, "this$0");
    OTPHelperEventListener listener = view.eventListener;
    if (listener != null) {
      listener.onEnterOtpManually();
    }
  }

  public static final void notifyResendAction(OTPHelperView view) {
    Intrinsics.checkNotNullParameter(view, "this$0");
    OTPHelperEventListener listener = view.eventListener;
    if (listener != null) {
      listener.onEnterOtpManuallySecondary();
    }
  }

  public static final void handleSubmitClick(OTPHelperView view) {
    Intrinsics.checkNotNullParameter(view, "this$0");
    view.submitCount += 1;
    OTPHelperEventListener listener = view.eventListener;
    if (listener != null) {
      listener.onResendOtp();
    }
  }

  private static final void handleManualEntry(OTPHelperView view) {
    Intrinsics.checkNotNullParameter(view, "this$0");
    OTPHelperEventListener listener = view.eventListener;
    if (listener != null) {
      listener.onSubmitOtp(view.otpValue, "manual");
    }
  }

  /**
   * Stops the auto-submit countdown before it can submit with "auto", switches the panel to the
   * manual submit button, then tells the listener; returning true consumes the long press so no
   * click follows.
   */
  private static final boolean handleLongClick(OTPHelperView view) {
    Intrinsics.checkNotNullParameter(view, "this$0");
    CountDownTimer countDownTimer = view.autoSubmitTimer;
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    view.showOtpReceived();
    OTPHelperEventListener listener = view.eventListener;
    if (listener != null) {
      listener.onCancelAutoSubmit();
    }
    return true;
  }

  public final void setOTPHelperEventListener(OTPHelperEventListener listener) {
    this.eventListener = listener;
  }

  /**
   * Stores the code for later submissions and shows it; cancelling the wait countdown here keeps
   * onOtpWaitTimeout from firing after the code has arrived.
   */
  public final void setOtpValue(String otpValue) {
    Intrinsics.checkNotNullParameter(otpValue, "otpValue");
    this.otpValue = otpValue;
    TextView textView = this.otpText;
    if (textView != null) {
      textView.setText(otpValue);
    }
    CountDownTimer countDownTimer = this.resendTimer;
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  /**
   * State 1 shows the waiting panel and starts the wait countdown, 2 shows the submit panel and
   * starts auto-submit, 3 shows the submit panel in manual mode, 5 shows the not-detected panel
   * and checks the resend limit, and 0 or 4 only cancel the wait countdown.
   */
  public final void setState(int i) {
    this.state = i;
    if (!(i == 0 || i == 4)) {
      if (i != 1) {
        if (i != 2) {
          if (i == 3) {
            ConstraintLayout constraintLayout = this.otpNotDetectedState;
            if (constraintLayout != null) {
              constraintLayout.setVisibility(View.GONE);
            }
            ConstraintLayout constraintLayout2 = this.waitingForOtpState;
            if (constraintLayout2 != null) {
              constraintLayout2.setVisibility(View.GONE);
            }
            ConstraintLayout constraintLayout3 = this.submitOtpState;
            if (constraintLayout3 != null) {
              constraintLayout3.setVisibility(View.VISIBLE);
            }
            // Unlike state 2, no auto-submit countdown starts here, so the user must press submit.
            showOtpReceived();
            return;
          } else if (i != 5) {
            return;
          } else {
            ConstraintLayout constraintLayout10 = this.otpNotDetectedState;
            if (constraintLayout10 != null) {
              constraintLayout10.setVisibility(View.VISIBLE);
            }
            ConstraintLayout constraintLayout11 = this.submitOtpState;
            if (constraintLayout11 != null) {
              constraintLayout11.setVisibility(View.GONE);
            }
            ConstraintLayout constraintLayout12 = this.waitingForOtpState;
            if (constraintLayout12 != null) {
              constraintLayout12.setVisibility(View.GONE);
            }
            // With resendLimit 3, three resend clicks make submitCount 3, and 3 <= 3 disables the
            // resend button and shows the limit message; after two clicks the panel is left as it
            // is.
            if (this.resendLimit <= this.submitCount) {
              Button button = this.resendButton;
              if (button != null) {
                button.setEnabled(false);
              }
              TextView textView = this.selectOneMessage;
              if (textView != null) {
                textView.setText(R.string.dpay_resend_limit_reached);
                return;
              }
              return;
            }
            return;
          }
        } else {
          ConstraintLayout constraintLayout4 = this.otpNotDetectedState;
          if (constraintLayout4 != null) {
            constraintLayout4.setVisibility(View.GONE);
          }
          ConstraintLayout constraintLayout5 = this.waitingForOtpState;
          if (constraintLayout5 != null) {
            constraintLayout5.setVisibility(View.GONE);
          }
          ConstraintLayout constraintLayout6 = this.submitOtpState;
          if (constraintLayout6 != null) {
            constraintLayout6.setVisibility(View.VISIBLE);
          }
          startAutoSubmitTimer();
          return;
        }
      } else {
        ConstraintLayout constraintLayout7 = this.otpNotDetectedState;
        if (constraintLayout7 != null) {
          constraintLayout7.setVisibility(View.GONE);
        }
        ConstraintLayout constraintLayout8 = this.submitOtpState;
        if (constraintLayout8 != null) {
          constraintLayout8.setVisibility(View.GONE);
        }
        ConstraintLayout constraintLayout9 = this.waitingForOtpState;
        if (constraintLayout9 != null) {
          constraintLayout9.setVisibility(View.VISIBLE);
        }
        startResendTimer();
        return;
      }
    }
    // States 0 and 4 reach here; the wait countdown stops, but the panels keep whatever visibility
    // they had.
    CountDownTimer countDownTimer = this.resendTimer;
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  /**
   * Puts the submit panel in manual mode: it shows the submit button, hides the cancel button and
   * replaces the countdown text written by the auto-submit ticks.
   */
  private final void showOtpReceived() {
    Button button = this.submitOtpButton;
    if (button != null) {
      button.setVisibility(View.VISIBLE);
    }
    Button button2 = this.cancelAutoSubmitButton;
    if (button2 != null) {
      button2.setVisibility(View.GONE);
    }
    TextView textView = this.submitText;
    if (textView != null) {
      textView.setText(R.string.dpay_otp_received);
    }
  }

  /**
   * Read when state 1 next starts the wait countdown.
   */
  public final void setOtpWaitTimerValue(int i) {
    this.otpWaitSeconds = i;
  }

  /**
   * Read only when state 5 is entered, so it must be set before then for the limit to apply.
   */
  public final void setResendLimit(int i) {
    this.resendLimit = i;
  }

  public final int getState() {
    return this.state;
  }

  // Counts down the auto-submit delay, then submits the current OTP automatically.
  private final void startAutoSubmitTimer() {
    // Cancelling first means that entering state 2 twice leaves only one auto-submit countdown
    // running.
    if (this.autoSubmitTimer != null) {
      this.autoSubmitTimer.cancel();
    }
    // The duration is seconds times 1000; for example, 5 gives 5,000 ms with a tick every 1,000
    // ms.
    this.autoSubmitTimer = new CountDownTimer(this.otpSubmitSeconds * 1000, 1000L) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,800 ms left shows as 4 in the auto-submitting text.
        long seconds = millisUntilFinished / 1000;
        TextView textView = submitText;
        if (textView != null) {
          textView.setText(OTPHelperView.this.getResources().getString(R.string.dpay_otp_auto_submitting, seconds));
        }
      }

      @Override
      public void onFinish() {
        OTPHelperEventListener listener = eventListener;
        if (listener != null) {
          // otpValue is read when the countdown ends, so a code set during the countdown is the
          // one submitted.
          listener.onSubmitOtp(otpValue, "auto");
        }
      }
    }.start();
  }

  // Counts down the time to wait for the OTP, then reports the timeout.
  private final void startResendTimer() {
    // Runs otpWaitSeconds * 1000 ms; for example, 30 gives 30,000 ms, with the label refreshed
    // each second.
    this.resendTimer = new CountDownTimer(this.otpWaitSeconds * 1000, 1000L) {
      @Override
      public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        TextView textView = otpTimerText;
        if (textView != null) {
          // Shows the whole seconds left in parentheses, e.g. "(12s)" when 12,400 ms remain.
          textView.setText("(" + seconds + "s)");
        }
      }

      @Override
      public void onFinish() {
        OTPHelperEventListener listener = eventListener;
        if (listener != null) {
          // Fires only if setOtpValue, cancelTimer or state 0 or 4 has not stopped the countdown
          // first.
          listener.onOtpWaitTimeout();
        }
      }
    }.start();
  }

  /**
   * Stops only the wait countdown; a running auto-submit countdown continues and still submits.
   */
  public final void cancelTimer() {
    CountDownTimer countDownTimer = this.resendTimer;
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }
}
