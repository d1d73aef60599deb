/*
 * Describes a page by its title, its path and a JSON form.
 */
package app.sdk;

import org.json.JSONObject;

public interface PageSpec {
    String title();
    JSONObject toJson();
    String path();
}
