/*
 * Converts a d0_2 body into a T. The body's cached or newly built d0_2.a_2 is wrapped in an
 * rg.a_2, and the stored TypeAdapter reads the value from that wrapper. The body is closed in a
 * finally block whatever the outcome.
 */
package app.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.h_2;

import fy.f_2;

import net.jalvovia.d0_2;

import java.io.IOException;

public final class GsonResponseBodyConverter<T> implements f_2 {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object o) throws IOException {
        d0_2 value = (d0_2) o;
        // The body keeps one reader; create and cache it on first use
        d0_2.a_2 reader = value.a;
        if (reader == null) {
            reader = new d0_2.a_2(value.e(), value.a());
            value.a = reader;
        }

        rg.a_2 jsonReader = new rg.a_2(reader);
        jsonReader.b = false;

        try {
            Object result = adapter.b(jsonReader);
            // If K() returns anything other than 10 after the read, h_2 is thrown instead of
            // returning the result, and the body is still closed.
            if (jsonReader.K() != 10) {
                throw new h_2("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
