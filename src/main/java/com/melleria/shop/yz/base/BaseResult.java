package com.melleria.shop.yz.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 接口返回的统一格式 {code, message, data}，data 解析为 T。
 */
public class BaseResult<T> {
    private int code;
    private String message;
    private T data;

    /**
     * Parses the whole body with data as cls. Broken JSON throws JsonSyntaxException and an empty
     * body gives null, as plain Gson does.
     */
    public static <T> BaseResult<T> fromJson(String json, Class<T> cls) {
        return new Gson().fromJson(json, TypeToken.getParameterized(BaseResult.class, cls).getType());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
