// Part of the drama SDK stand-in (com.bytedance.sdk.dp, not served): the dramas it knows.
package com.bytedance.sdk.dp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Reads the dramas from the catalogue that the backend stand-in serves (stubs/backend/catalogue.json,
 * or the file named by -Dkjdr.catalogue), so the SDK's drama ids are the app backend's.
 */
final class DPCatalogue {

    static List<DPDrama> dramas() throws IOException {
        JsonObject catalogue = Backend.catalogue();
        List<DPDrama> dramas = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("dramas")) {
            JsonObject o = e.getAsJsonObject();
            DPDrama d = new DPDrama();
            d.id = Long.parseLong(o.get("id").getAsString());
            d.title = o.get("title").getAsString();
            d.desc = o.get("desc").getAsString();
            d.total = o.get("episodes").getAsInt();
            dramas.add(d);
        }
        return dramas;
    }
}
