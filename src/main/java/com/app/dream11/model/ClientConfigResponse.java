package com.app.dream11.model;

import java.util.Map;

/** The server's answer to /configData: the client's configuration values by key. */
public class ClientConfigResponse {
    private Map<String, Object> config;

    public Map<String, Object> getConfig() {
        return config;
    }
}
