// Stands in for a renamed class of static helpers that R8 merged from several libraries (Kotlin's int-enum null check, a string-builder start, DivKit's template lookup).
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

import resolver.TemplateResolver;
import template.Template;

public final class c_2 {
    private c_2() {
    }

    // An int enum value of 0 stands for null.
    public static void t(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name);
        }
    }

    public static StringBuilder r(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    // The template of that id, or a JSONException naming the missing template.
    public static Template f(TemplateResolver resolver, String templateId, JSONObject json) throws JSONException {
        Template template = resolver.get(templateId);
        if (template == null) {
            throw new JSONException("Template '" + templateId + "' is missing in " + json);
        }
        return template;
    }
}
