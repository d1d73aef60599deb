package app.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Shared Gson instance that writes null fields as explicit JSON nulls.
 */
public class JsonHolder {
    public static final Gson gson;

    static {
        // Keep null fields in the serialized output
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        gson = builder.create();
    }
}
