// Stands in for DivKit's DivAction.MenuItem: the item's text (c), read through a resolver.
package s6;

import com.yandex.div.json.expressions.Expression;

public class F0_2 {
    public final Expression<String> c;

    public F0_2(Expression<String> c) {
        this.c = c;
    }
}
