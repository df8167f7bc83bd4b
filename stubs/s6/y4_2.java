// Stands in for DivKit's DivAnimation, renamed: a is the duration, b the end value, c the
// interpolator, d the child animations of a set, e the name and h the start value.
package s6;

import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class y4_2 {
    public final Expression<Long> a;
    public final Expression<Double> b;
    public final Expression<B4_2> c;
    public final List<y4_2> d;
    public final Expression<x4_2> e;
    public final Expression<Double> h;

    public y4_2(Expression<Long> a, Expression<Double> b, Expression<B4_2> c, List<y4_2> d,
                Expression<x4_2> e, Expression<Double> h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.h = h;
    }
}
