package com.app.dream11.model;

import java.util.List;
import java.util.Map;

/** The server's answer to /apicacheconfiguration: the cache version of each API category. */
public class APICategoryResponse {
    private Map<String, Integer> categories;
    /** The global version, its key in the cache store, and each category's version, as o/ApiCacheManager reads them. */
    private String globalCategoryVersionKey;
    private String globalCategoryVersion;
    private List<APICategory> apiCategoryList;

    public String getGlobalCategoryVersionKey() {
        return globalCategoryVersionKey;
    }

    public String getGlobalCategoryVersion() {
        return globalCategoryVersion;
    }

    public List<APICategory> getAPICategoryList() {
        return apiCategoryList;
    }

    public Map<String, Integer> getCategories() {
        return categories;
    }
}
