/*
 * Turns a request value into an OkHttp body labelled as JSON: a String goes out as its own bytes
 * without serialisation, and any other value is written by the Jackson writer bound to the
 * declared type.
 */
package com.garlaro.hce_wallet.json;

import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class JacksonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE_JSON =
            MediaType.parse("application/json; charset=UTF-8");

    private final ObjectWriter writer;

    public RequestBody toRequestBody(T t) throws IOException {
        byte[] data;
        // Writing a String through Jackson would wrap it in quotes as a JSON string; this branch
        // sends its characters exactly as they are.
        if(t instanceof  String) {
            data = ((String)t).getBytes();
        } else {
            data = writer.writeValueAsBytes(t);
        }
        return RequestBody.create(MEDIA_TYPE_JSON, data);
    }

    JacksonRequestBodyConverter(ObjectWriter writer) {
        this.writer = writer;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }
}
