// Stands in for DivKit's Expression: here every expression is a constant, so evaluating it
// against a resolver (the renamed a) gives its value.
package com.yandex.div.json.expressions;

import app.remote.h;

public class Expression<T> {
    public final T value;

    public Expression(T value) {
        this.value = value;
    }

    public T a(h resolver) {
        return value;
    }
}
