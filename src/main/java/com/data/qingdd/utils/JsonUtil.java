package com.data.qingdd.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtil {

    /** The JSON array as a list, or null when json is empty or not such an array. */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static String toString(Object object) {
        return new Gson().toJson(object);
    }
}
