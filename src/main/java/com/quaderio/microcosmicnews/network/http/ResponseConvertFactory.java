/*
 * Supplies Retrofit with a factory that hands every response body to a Gson converter built from a
 * plain Gson instance. requestBodyConverter keeps the Converter.Factory default, which returns
 * null, so request bodies need another factory registered with Retrofit.
 */
package com.quaderio.microcosmicnews.network.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Turns every response body into the envelope type the API method declares, with Gson.
 */
public class ResponseConvertFactory extends Converter.Factory {

    private final GsonConverterFactory gsonFactory;

    /**
     * Private so instances come only from create, which supplies a default Gson.
     */
    private ResponseConvertFactory(Gson gson) {
        this.gsonFactory = GsonConverterFactory.create(gson);
    }

    public static ResponseConvertFactory create() {
        return new ResponseConvertFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The Gson factory returns a converter for any type, so a factory added after this one is
        // never asked for response bodies.
        return gsonFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
