/*
 * Plugs Jackson into Retrofit. Each time Retrofit asks for a converter, the factory turns the
 * declared Type into a Jackson JavaType using the one shared ObjectMapper. It then builds an
 * ObjectReader or ObjectWriter bound to that type and wraps it in a small converter object, which
 * Retrofit then calls for each body. Response bodies are parsed by the reader; request bodies are
 * written by the writer unless the value is a String.
 */
package com.garlaro.hce_wallet.json;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses Jackson to read response bodies
 * and write request bodies; String request bodies are sent unchanged.
 */
public final class JacksonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using the given {@link ObjectMapper} for conversion.
     */
    public static JacksonConverterFactory create(ObjectMapper mapper) {
        return new JacksonConverterFactory(mapper);
    }


    private final ObjectMapper mapper;

    private JacksonConverterFactory(ObjectMapper mapper) {
        // Fails at construction rather than on the first conversion, so every converter built from
        // this factory can rely on a non-null mapper.
        if (mapper == null) throw new NullPointerException("mapper == null");
        this.mapper = mapper;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        // The reader is fixed to this type here, so the converter itself carries no type
        // information and just hands the body stream to it.
        ObjectReader reader = mapper.reader(javaType);
        return new JacksonResponseBodyConverter<>(reader);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        ObjectWriter writer = mapper.writerWithType(javaType);
        return new JacksonRequestBodyConverter<>(writer);
    }
}
