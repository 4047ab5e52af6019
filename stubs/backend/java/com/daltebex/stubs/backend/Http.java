/*
 * Part of the backend stand-in (stubs/backend): a local server that stands in for the app's
 * backend, which can't be had here. Test code only; nothing of it ships with the app.
 */
package com.daltebex.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request as the calls see it, one reply, and the route type that maps the first to the
 * second.
 */
final class Http {

    private Http() {
    }

    interface Route {
        Reply handle(Request request);
    }

    static final class Request {
        /** The path without the leading "/", e.g. "api/login". */
        final String path;
        /** Query and form parameters together (a form value wins). */
        final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
        }

        /**
         * A parameter's value, "" when it was not sent.
         */
        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        String username() {
            return get("username").trim();
        }
    }

    static final class Reply {
        final int code;
        final String contentType;
        final String body;

        private Reply(int code, String contentType, String body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply xml(String body) {
            return new Reply(200, "application/xml; charset=UTF-8", body);
        }

        static Reply xml(Xml xml) {
            return xml(xml.toString());
        }

        static Reply json(int code, String body) {
            return new Reply(code, "application/json; charset=UTF-8", body);
        }
    }

    /**
     * Reads a query string or an application/x-www-form-urlencoded body into the map.
     */
    static void decodeForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads a JSON object body into the map; a nested object's members under dotted names, such
     * as "source.token".
     */
    static void decodeJson(JsonObject object, String prefix, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> member : object.entrySet()) {
            if (member.getValue().isJsonObject()) {
                decodeJson(member.getValue().getAsJsonObject(), prefix + member.getKey() + ".", into);
            } else if (member.getValue().isJsonPrimitive()) {
                into.put(prefix + member.getKey(), member.getValue().getAsString());
            }
        }
    }

    static Map<String, String> newParams() {
        return new LinkedHashMap<>();
    }
}
