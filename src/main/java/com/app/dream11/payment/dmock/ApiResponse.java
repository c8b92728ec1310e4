package com.app.dream11.payment.dmock;

/**
 * Written for DMockDeserializer (its o.ApiResponse; o/ApiResponse.kt is the
 * plugger's HTTP answer, another class): a mock payment answer, a Gson model whose type argument
 * names the payload decoded under "data". No caller reads it yet.
 */
public final class ApiResponse<T> {

    private T data;
}
