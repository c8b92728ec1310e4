package com.app.dream11.core.service;

import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.ServerTimeResponse;
import com.app.dream11.model.TokenRequest;

import java.util.List;
import java.util.Map;

import common.ApiBody;
import common.ApiCall;
import common.ApiGet;
import common.ApiPost;
import common.ApiQuery;
import common.ApiQueryMap;
import common.ExperimentsRequest;
import common.ExperimentsResponse;

import okhttp3.ResponseBody;

public interface HttpInterface {
    @ApiGet(path = "/apicacheconfiguration")
    ApiCall<APICategoryResponse> getAPICacheConfiguration();

    @ApiGet(path = "/configData")
    ApiCall<ClientConfigResponse> getClientConfigData(@ApiQueryMap Map<String, Object> body);

    @ApiGet(path = "/games")
    ApiCall<List<GameConfig>> games(@ApiQuery(name = "country") int selectedCountryId);

    @ApiGet(path = "/init/v3")
    ApiCall<AppInit> init();

    @ApiGet(path = "/timestamp")
    ApiCall<ServerTimeResponse> serverTime();

    @ApiPost(path = "/refreshToken")
    ApiCall<ResponseBody> updateToken(@ApiBody TokenRequest body);

    @ApiPost(path = "user/experiments")
    ApiCall<ExperimentsResponse> getDRSExperiments(@ApiBody ExperimentsRequest body);
}
