/*
 * Decides whether the SDK configuration must be fetched again, based on an expiry time kept in
 * preferences. If the expiry has passed, it gets the syncer, config API and store from the SDK
 * object factory and hands them to syncConfig with a callback. Otherwise it logs that no refresh
 * is needed and sends an analytics event with the current, expiry and last update times.
 */
package o;

import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import jmjou.jmjou_2;

import kotlin.Pair;

import rmqfk.qwsnv_2;
import rmqfk.uauho;

import wlgrx.zihjx_2;

public final class SdkConfigSync
{
	// Refreshes the SDK config once its validity has expired; otherwise reports that no sync was needed.
	public static final void syncSdkConfig() throws PhonePeInitException
	{
		jmjou_2 objectFactory = PhonePe.getObjectFactory();
		FactoryComponent component = objectFactory.InstrumentAction(IntentSdkConfig.class);
		IntentSdkConfig intentSDKConfig = (IntentSdkConfig)component;
		
		// A missing key reads as 0, so a first run takes the sync branch.
		if( System.currentTimeMillis() > ((long)intentSDKConfig.storage.getPreferences().getLong("sdk_config_valid_till_ms", 0L)) )
		{
			uauho configApi = null;
			zihjx_2 configStore = null;
			SdkLogger.log("checkAvailability", "Starting syncSDKConfig call");
			SdkConfigSyncer syncer = (SdkConfigSyncer)objectFactory.InstrumentAction(SdkConfigSyncer.class);

			// If the lookup throws, configApi stays null and is passed to syncConfig that way;
			// configStore below works the same.
			try
			{
				configApi = (uauho)PhonePe.getObjectFactory().InstrumentAction(uauho.class);
			}
			catch( PhonePeInitException ex ) {}
			
			try
			{
				configStore = (zihjx_2)PhonePe.getObjectFactory().InstrumentAction(zihjx_2.class);
			}
			catch( PhonePeInitException ex ) {}
			
			syncer.syncConfig(configApi, configStore, new SdkConfigSyncCallback(objectFactory, intentSDKConfig));
		}
		else
		{
			SdkLogger.log("PhonePe", "SDK Config refresh not required");
			// The last update time is expiry minus the validity period; for example, expiry 10,000
			// ms with validity 3,000 ms gives 7,000 ms.
			Map eventProperties = MapFactory.fromPairs(new Pair[] {
				PairFactory.create("currentTime", new Date(System.currentTimeMillis())), 
				PairFactory.create("expiresAt", new Date(intentSDKConfig.storage.getPreferences().getLong("sdk_config_valid_till_ms", 0L))), 
				PairFactory.create("lastUpdateTime", new Date(intentSDKConfig.storage.getPreferences().getLong("sdk_config_valid_till_ms", 0L) - intentSDKConfig.storage.getPreferences().getLong("sdk_config_valid_for_ms", 0L)))
			});
			AnalyticsManager analyticsManager = (AnalyticsManager)PhonePe.getObjectFactory().InstrumentAction(AnalyticsManager.class);
			qwsnv_2 event = analyticsManager.createEvent("SDK_SYNC_CONFIG_NOT_REQUIRED");
			if( eventProperties != null )
			{
				for( Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>)eventProperties.entrySet() )
				{
					// Each map entry is copied onto the event as a named property before the event
					// is sent.
					event.$values((String)entry.getKey(), entry.getValue());
				}
			}
			analyticsManager.sendEvent(event);
		}
	}
}
