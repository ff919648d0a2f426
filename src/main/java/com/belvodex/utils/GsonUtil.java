package com.belvodex.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class GsonUtil {

    public static <T> T parseJsonWithGson(String data, Class<T> cls) {
        Gson gson = new Gson();
        T bean = gson.fromJson(data, cls);
        return bean;
    }

    /**
     * data must be a JSON array of objects. Each element is converted to cls on its own.
     */
    public static <T> ArrayList<T> parseJsonArrayWithGson(String data, Class<T> cls) {
        Gson gson = new Gson();
        ArrayList<JsonObject> list = null;
        Type listType = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        list = gson.fromJson(data, listType);
        ArrayList<T> beans = new ArrayList<T>();
        if (list == null) {
            return beans;
        }
        for (JsonObject jsonObject : list) {
            T bean = gson.fromJson(jsonObject, cls);
            beans.add(bean);
        }
        return beans;
    }

    /**
     * 默认字段为result param 强制转成指定实体类的ArrayList集合
     *
     * @param data
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> ArrayList<T> parseJsonArrayWithGson(JSONObject data, Class<T> cls) {
        // Reads the array stored under the key "result".
        return pareseJsonArrayWithGson(data, "result", cls);
    }

    public static <T> ArrayList<T> parseJsonArrayWithGson(JSONObject data, String key, Class<T> cls) {
        return pareseJsonArrayWithGson(data, key, cls);
    }

    /**
     * The value under key is taken as a string and parsed by Gson, so it must be a JSON array of
     * objects. A missing or empty value gives an empty list.
     */
    private static <T> ArrayList<T> pareseJsonArrayWithGson(JSONObject data, String key, Class<T> cls) {
        Gson gson = new Gson();
        ArrayList<JsonObject> list = null;
        Type listType = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        list = gson.fromJson(data.optString(key), listType);
        ArrayList<T> beans = new ArrayList<T>();
        if (list == null) {
            return beans;
        }
        for (JsonObject jsonObject : list) {
            T bean = gson.fromJson(jsonObject, cls);
            beans.add(bean);
        }
        return beans;
    }
}
