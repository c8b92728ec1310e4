package common;

import com.facebook.react.HaptikSDK$d;

/**
 * Single-method interface for obtaining a HaptikSDK$d source.
 */
public interface SourceProvider {
    HaptikSDK$d getSource();
}
