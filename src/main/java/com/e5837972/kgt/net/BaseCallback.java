package com.e5837972.kgt.net;

import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of OkHttpHelper, called on the main thread (onRequestBefore on the caller's thread).
 * The body is parsed with Gson into the type argument of the subclass: Object gives maps and lists.
 */
public abstract class BaseCallback<T> {

    public Type mType;

    public BaseCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    public void onRequestBefore(Request request) {
    }

    /** The request could not be sent or no answer came (network failure). */
    public void onFailure(Request request, IOException e) {
    }

    public abstract void onSuccess(Response response, T t);

    /** The server answered with an error status, or the body could not be parsed. */
    public void onError(Response response, int code, Exception e) {
    }
}
