// Stand-in for appbox's com.appbox.retrofithttp.RetrofitHttpManager: the entry of the HTTP client.
package com.appbox.retrofithttp;

import com.appbox.retrofithttp.request.PostRequest;

import java.net.URI;

/**
 * Makes POST requests. Requests for the app's hosts (api.example, server.example and the other
 * *.example hosts, http or https) go to the backend named by the system property kjdr.backend or
 * else the environment variable KJDR_BACKEND (e.g. http://127.0.0.1:8080); with neither set they
 * go to the address as written.
 */
public class RetrofitHttpManager {
    public static final String BACKEND_PROPERTY = "kjdr.backend";
    public static final String BACKEND_ENV = "KJDR_BACKEND";

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** The address a request for url is sent to, after the backend setting. */
    public static String resolve(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.isEmpty()) backend = System.getenv(BACKEND_ENV);
        if (backend == null || backend.isEmpty()) return url;
        URI uri = URI.create(url);
        if (uri.getHost() == null || !uri.getHost().endsWith(".example")) return url;
        String rest = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        return backend.replaceAll("/+$", "") + rest;
    }
}
