/*
 * Builds converters that share one Gson instance. a() returns a GsonRequestBodyConverter and b()
 * returns a GsonResponseBodyConverter, each given the TypeAdapter that gson.d yields for a wrapper
 * of the requested type.
 */
package app.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import fy.c0_2;
import fy.f_2;

import net.jalvovia.d0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends f_2.a_2 {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final f_2 a(Type type) {
        TypeAdapter adapter = this.gson.d(new qg.a_2<>(type));

        return new GsonRequestBodyConverter<>(this.gson, adapter);
    }

    @Override
    public final f_2<d0_2, ?> b(Type type, Annotation[] annotations, c0_2 retrofit) {
        TypeAdapter adapter = this.gson.d(new qg.a_2<>(type));

        return new GsonResponseBodyConverter<>(this.gson, adapter);
    }
}
