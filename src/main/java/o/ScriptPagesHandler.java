package o;

import java.util.List;
import java.util.Map;

/**
 * Receives script entries, options, failures and errors, and exposes the collected pages keyed by
 * integer.
 */
public interface ScriptPagesHandler {
    void addLikelyScript(LikelyScriptEntry likelyScript);

    void addOption(OptionEntry option);

    void addScript(ScriptEntry script);

    Map<Integer, List<FontsContractCompat$FontRequestCallback$FontRequestFailReason>> getPages();

    void reportError(Throwable th);

    void reportFailure(FontsContractCompat$FontRequestCallback$FontRequestFailReason failReason, int i, ScriptEntry script);

    void setOption(OptionEntry option, int i, boolean z);
}
