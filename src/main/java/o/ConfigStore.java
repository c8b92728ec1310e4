/*
 * Caches configuration responses in private shared preferences: "configList" holds up to five
 * recent configs as JSON, and "config" holds the one currently selected. updateConfig parses a
 * response, tags its config with the caller's key, merges it into the list and writes both
 * entries. When the response is empty, it instead reselects a cached config by key. lookupConfig
 * goes the other way, finding the key of the cached config whose text form matches the phone,
 * email and amount. Both methods log and swallow any exception.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

public class ConfigStore {
    /**
     * The key is stamped onto the config before merging, so a later call with an empty response,
     * or a lookupConfig match, can find this entry again.
     */
    public static void updateConfig(Context context, String txnResponse, String key) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(
                    "com.paytm.com.paytm.pgsdk.easypay.NEW_PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
            String str = prefs.getString("configList", "");
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(txnResponse)) {
                ConfigResponse configObj = gson.fromJson(txnResponse, ConfigResponse.class);
                // A response that is missing, lacks a status code, message or config, carries 403, or
                // reports an unsupported bank is ignored, and nothing is written.
                if (configObj == null
                        || configObj.getStatusCode() == null
                        || TextUtils.isEmpty(configObj.getMessage())
                        || configObj.getStatusCode().intValue() == 403
                        || configObj.getMessage().contains("Bank name is not supported")
                        || configObj.getConfig() == null) {
                    return;
                }

                if (configObj.getConfig() != null) {
                    configObj.getConfig().setKey(key);
                }

                ConfigList configList;
                if (TextUtils.isEmpty(str)) {
                    configList = new ConfigList();
                    configList.getList().add(configObj.getConfig());
                } else {
                    configList = gson.fromJson(str, ConfigList.class);
                    if (configList != null) {
                        int position = -1;
                        for (int i = 0; i < configList.getList().size(); i++) {
                            ConfigItem c = configList.getList().get(i);
                            if (configObj.getConfig().equals(c)) {
                                position = i;
                                break;
                            }
                        }
                        // An existing entry equal to the new config is replaced where it sits, so
                        // the list's order and size stay the same.
                        if (position != -1) {
                            configList.getList().set(position, configObj.getConfig());
                        } else {
                            // At most five configs are kept; when full, the last one is dropped and the new one goes first
                            if (configList.getList().size() < 5) {
                                // Below the limit the new config is appended at the end, unlike
                                // the full case, which inserts at the front.
                                configList.getList().add(configObj.getConfig());
                            } else {
                                // With five entries A, B, C, D, E and a new unmatched F, E is
                                // removed and the list becomes F, A, B, C, D.
                                configList.getList().remove(configList.getList().size() - 1);
                                configList.getList().add(0, configObj.getConfig());
                            }
                        }
                    }
                }
                // Both entries are written together through one editor, and apply saves them
                // asynchronously.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("configList", new Gson().toJson(configList));
                editor.putString("config", new Gson().toJson(configObj.getConfig()));
                editor.apply();
            } else if (!TextUtils.isEmpty(str)) {
                ConfigList configList = gson.fromJson(str, ConfigList.class);
                if (configList == null) return;
                for (int i = 0; i < configList.getList().size(); i++) {
                    ConfigItem c = configList.getList().get(i);
                    if (c.getKey().equals(key)) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("config", new Gson().toJson(c));
                        editor.apply();
                        break;
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorLogger.log("EXCEPTION", ex);
        }
    }

    /**
     * Returns an empty string when nothing is cached, the list fails to parse, no entry matches,
     * or an exception occurs.
     */
    public static String lookupConfig(Context context, String cardInfoPhone, String cardInfoEmail, String cardInfoAmount) {
        String key = "";

        try {
            SharedPreferences prefs = context.getSharedPreferences(
                    "com.paytm.com.paytm.pgsdk.easypay.NEW_PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
            String str = prefs.getString("configList", "");
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(str)) {
                ConfigList configList = gson.fromJson(str, ConfigList.class);
                if (configList == null) return key;
                for (int i = 0; i < configList.getList().size(); i++) {
                    ConfigItem c = configList.getList().get(i);
                    // The three values are joined with no separator, for example "98", "a@b" and
                    // "10" give "98a@b10", which must equal the entry's toString exactly; Java
                    // string concatenation turns a null argument into "null".
                    String phoneEmailAmount = cardInfoPhone + cardInfoEmail + cardInfoAmount;
                    String s = c.toString();
                    if (phoneEmailAmount.equals(s)) {
                        key = c.getKey();
                        break;
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorLogger.log("EXCEPTION", ex);
        }

        return key;
    }
}
