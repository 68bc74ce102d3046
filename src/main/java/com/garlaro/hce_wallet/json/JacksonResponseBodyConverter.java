/*
 * Reads a Retrofit response body as characters into the type the reader was bound to.
 */
package com.garlaro.hce_wallet.json;

import com.fasterxml.jackson.databind.ObjectReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class JacksonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final ObjectReader reader;

    JacksonResponseBodyConverter(ObjectReader reader) {
        this.reader = reader;
    }

    public T readBody(ResponseBody value) throws IOException {
        try {
            return reader.readValue(value.charStream());
        } finally {
            value.close();
        }

    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return readBody(value);
    }
}
