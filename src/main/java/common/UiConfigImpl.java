package common;

/** ServiceModule's UiConfig. */
public class UiConfigImpl implements UiConfig {
}
