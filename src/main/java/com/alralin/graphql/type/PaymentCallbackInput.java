/*
 * Holds the three optional callback strings of a payment as a GraphQL input and writes them into a
 * request. Each field is an Apollo Input, so a caller can tell a callback it left unset from one
 * it set. The marshaller from marshaller() reads the fields through the getters and emits only the
 * set ones. The mask constructor and the no-argument constructor both end in the three-argument
 * one, which keeps every field non-null.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

/**
 * Callback input of a payment.
 * */
public final class PaymentCallbackInput implements InputType {
  /**
   * Never null after construction; an unset callback is held as an absent Input rather than a null
   * reference.
   */
  private final Input<String> failure;

  private final Input<String> success;

  private final Input<String> webhook;

  /**
   * PaymentCallbackInput
   * @param failure failure callback.
   * @param success success callback.
   * @param webhook payment webhook.
   * */
  public PaymentCallbackInput(Input<String> failure, Input<String> success,
      Input<String> webhook) {
    // A null Input is rejected by throwing here, so pass an absent Input to leave a callback out.
    Intrinsics.checkNotNullParameter(failure, "failure");
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(webhook, "webhook");
    this.failure = failure;
    this.success = success;
    this.webhook = webhook;
  }

  // Each set bit of the mask replaces the matching argument with an absent input.
  public PaymentCallbackInput(Input<String> failure, Input<String> success, Input<String> webhook, int mask,
      DefaultConstructorMarker defaultMarker) {
    // Bit 1 is failure, bit 2 success and bit 4 webhook. With mask 5, failure and webhook become
    // absent while success keeps the given Input, so null may be passed for any masked argument.
    this((mask & 1) != 0 ? Input.Companion.absent() : failure, (mask & 2) != 0 ? Input.Companion.absent() : success, (mask & 4) != 0 ? Input.Companion.absent() : webhook);
  }

  public final Input<String> getFailure() {
    return this.failure;
  }

  public final Input<String> getSuccess() {
    return this.success;
  }

  public final Input<String> getWebhook() {
    return this.webhook;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter inputWriter) throws IOException {
        Intrinsics.checkParameterIsNotNull(inputWriter, "writer");
        // Fields whose Input is not defined are skipped, so the request leaves them out rather
        // than sending an explicit null.
        if (PaymentCallbackInput.this.getFailure().defined) {
          inputWriter.writeString("failure", PaymentCallbackInput.this.getFailure().value);
        }
        if (PaymentCallbackInput.this.getSuccess().defined) {
          inputWriter.writeString("success", PaymentCallbackInput.this.getSuccess().value);
        }
        if (PaymentCallbackInput.this.getWebhook().defined) {
          inputWriter.writeString("webhook", PaymentCallbackInput.this.getWebhook().value);
        }
      }
    };
  }

  @Override // java.lang.Object
  public boolean equals(Object obj) {
    if (this == obj) {
        return true;
    }
    if (!(obj instanceof PaymentCallbackInput)) {
        return false;
    }
    PaymentCallbackInput paymentCallbackInput = (PaymentCallbackInput) obj;
    if (!Intrinsics.areEqual(this.failure, paymentCallbackInput.failure)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.success, paymentCallbackInput.success)) {
        return false;
    }
    return Intrinsics.areEqual(this.webhook, paymentCallbackInput.webhook);
  }

  @Override // java.lang.Object
  public int hashCode() {
    // Combines the three Input hashes with multiplier 31, using the same fields that equals
    // compares, so equal objects hash alike.
    return (((this.failure.hashCode() * 31) + this.success.hashCode()) * 31) + this.webhook.hashCode();
  }

  @Override // java.lang.Object
  public String toString() {
    return "PaymentCallbackInput(failure=" + this.failure + ", success=" + this.success + ", webhook=" + this.webhook + ')';
  }

  public PaymentCallbackInput() {
    // Mask 7 sets all three bits, so every callback starts absent and the null arguments are never
    // stored.
    this(null, null, null, 7, null);
  }
}
