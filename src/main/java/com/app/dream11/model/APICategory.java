package com.app.dream11.model;

/**
 * Written for o/ApiCacheManager (the tree holds no such model): one API
 * category of the server's /apicacheconfiguration answer, with its cache version. The manager
 * reads only these two values.
 */
public class APICategory {
    private String category;
    private String categoryVersion;

    public String getCategory() {
        return category;
    }

    public String getCategoryVersion() {
        return categoryVersion;
    }
}
