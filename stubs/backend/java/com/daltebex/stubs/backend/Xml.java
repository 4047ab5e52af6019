/*
 * Part of the backend stand-in (stubs/backend): a local server that stands in for the app's
 * backend, which can't be had here. Test code only; nothing of it ships with the app.
 */
package com.daltebex.stubs.backend;

import java.util.List;

/**
 * Writes the XML replies: the response envelope the app's Simple XML models read, with escaped
 * text. Elements are opened and closed in order; el writes one text element.
 */
final class Xml {

    private final StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");

    /**
     * Starts a reply: response, status, and the message when there is one.
     */
    static Xml response(String status, String message) {
        Xml xml = new Xml().open("response").el("status", status);
        if (message != null && !message.isEmpty()) {
            xml.el("message", message);
        }
        return xml;
    }

    /**
     * A whole FAIL reply without a result.
     */
    static String fail(String message) {
        return response("FAIL", message).close("response").toString();
    }

    /**
     * A whole FAIL reply whose result holds errors/error{field, message}.
     */
    static String failWithErrors(String message, List<String[]> fieldErrors) {
        return response("FAIL", message).open("result").errors(fieldErrors).close("result")
                .close("response").toString();
    }

    Xml open(String name) {
        out.append('<').append(name).append('>');
        return this;
    }

    Xml close(String name) {
        out.append("</").append(name).append('>');
        return this;
    }

    /**
     * One element with text; null is written as an empty element.
     */
    Xml el(String name, Object text) {
        if (text == null || text.toString().isEmpty()) {
            out.append('<').append(name).append("/>");
        } else {
            open(name);
            escape(text.toString());
            close(name);
        }
        return this;
    }

    /**
     * Like el, but nothing is written when the text is null or empty.
     */
    Xml opt(String name, String text) {
        if (text != null && !text.isEmpty()) {
            el(name, text);
        }
        return this;
    }

    /**
     * errors/error{field, message}, each pair being {field, message}.
     */
    Xml errors(List<String[]> fieldErrors) {
        open("errors");
        for (String[] error : fieldErrors) {
            open("error").el("field", error[0]).el("message", error[1]).close("error");
        }
        return close("errors");
    }

    private void escape(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default:
                    // Control characters other than tab, newline and return are not allowed in
                    // XML 1.0 text.
                    if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') {
                        out.append(' ');
                    } else {
                        out.append(c);
                    }
            }
        }
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
