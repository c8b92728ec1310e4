package common;

/** The signup data kept between launches. */
public interface SignupStore {
  void load();
}
