package common;

import com.app.dream11.dream11.DreamApplication;

/** Loads the stored signup data from the settings into memory. */
public final class SignupStoreImpl implements SignupStore {
  public static final SignupStoreImpl INSTANCE = new SignupStoreImpl();
  private volatile String signupData;

  private SignupStoreImpl() {
  }

  @Override
  public void load() {
    signupData = DreamApplication.getInstance().getSettings().getString("signup_data", "");
  }
}
