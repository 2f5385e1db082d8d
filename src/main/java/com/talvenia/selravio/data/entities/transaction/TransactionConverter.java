/*
 * Acts as a Retrofit 1 Converter for responses: the whole body is read into one String, returned
 * as it is when the target type is String, and otherwise parsed into the target type. Parsing uses
 * a new default Gson on every call, so no type adapters registered elsewhere take part.
 */
package com.talvenia.selravio.data.entities.transaction;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class TransactionConverter implements Converter {


    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            InputStream is = body.in();
            // The body is buffered in full before parsing, so memory grows with the response size.
            String text = fromStream(is);
            is.close();
            if (String.class.equals(type)) {
                return text;
            }

            return new Gson().fromJson(text, type);
        } catch (Exception e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {

        return null;
    }

    /**
     * Rejoins lines with CRLF and adds one after the last line. For example, "a\nb" comes back as
     * "a\r\nb\r\n". An empty body yields "".
     */
    private static String fromStream(InputStream in) throws IOException {
        // InputStreamReader without a charset decodes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder out = new StringBuilder();
        String newLine = "\r\n";
        String line;
        while ((line = reader.readLine()) != null) {
            out.append(line);
            out.append(newLine);
        }
        return out.toString();
    }
}
