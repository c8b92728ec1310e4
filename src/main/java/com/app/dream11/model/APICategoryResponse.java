package com.app.dream11.model;

import java.util.Map;

/** The server's answer to /apicacheconfiguration: the cache version of each API category. */
public class APICategoryResponse {
    private Map<String, Integer> categories;

    public Map<String, Integer> getCategories() {
        return categories;
    }
}
