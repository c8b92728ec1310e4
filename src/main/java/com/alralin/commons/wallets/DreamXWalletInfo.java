/*
 * Holds a serializable wallet record made of a KycInfo, a withJit flag and an optional d11Winnings
 * amount, with all three fields fixed at construction. The mask constructor fills in defaults and
 * then delegates to the main constructor, which rejects a null kycInfo.
 */
package com.alralin.commons.wallets;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DreamXWalletInfo implements Serializable {
  private final KycInfo kycInfo;

  private final boolean withJit;

  private final Double d11Winnings;

  public DreamXWalletInfo(KycInfo kycInfo, boolean withJit, Double d11Winnings) {
    Intrinsics.checkNotNullParameter(kycInfo, "kycInfo");
    this.kycInfo = kycInfo;
    this.withJit = withJit;
    this.d11Winnings = d11Winnings;
  }

  /**
   * Applies the default values for the parameters whose bits are set in mask.
   */
  public DreamXWalletInfo(KycInfo kycInfo, boolean withJit, Double d11Winnings, int mask,
      DefaultConstructorMarker marker) {
    // Bit 2 forces withJit to false and bit 4 forces d11Winnings to null, so mask 6 yields
    // (kycInfo, false, null). kycInfo has no default, so a null still fails in the delegated
    // constructor.
    this(kycInfo, (mask & 2) != 0 ? false : withJit, (mask & 4) != 0 ? null : d11Winnings);
  }

  public final Double getD11Winnings() {
    return this.d11Winnings;
  }

  public final KycInfo getKycInfo() {
    return this.kycInfo;
  }

  public final boolean getWithJit() {
    return this.withJit;
  }
}
