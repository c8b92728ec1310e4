package com.app.dream11.react;

import o.PictureKt;
import o.getViewLifecycleOwnerLiveData;
import o.performCreate;
import o.performDestroy;
import o.performGetLayoutInflater;
import o.version;

/**
 * Each call sends only the device id under the "deviceId" name. Only the feature-flag call carries
 * the extra OSName:Android annotation.
 */
public interface MobitoApi {
  @performCreate(values = "mock/getFeatureFlagMocks")
  @performGetLayoutInflater(Instrument = "OSName:Android")
  getViewLifecycleOwnerLiveData<PictureKt> getMobitoFeatureFlag(@performDestroy(values = "deviceId") final String deviceId);

  @performCreate(values = "/sendbird")
  getViewLifecycleOwnerLiveData<PictureKt> getSendbirdMocks(@performDestroy(values = "deviceId") final String deviceId);

  @performCreate(values = "mock/getDRSExperimentMocks")
  getViewLifecycleOwnerLiveData<version> getDRSExperimentMocks(@performDestroy(values = "deviceId") final String deviceId);
}
