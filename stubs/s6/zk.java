// Stands in for DivKit's DivSlideTransition, renamed: j is the expression of its edge.
package s6;

import com.yandex.div.json.expressions.Expression;

public final class zk {
    public final Expression<yk> j;

    public zk(Expression<yk> j) {
        this.j = j;
    }
}
