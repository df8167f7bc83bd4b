// Stands in for DivKit's DivItemBuilderResult: a div and the resolver of its expressions.
package datasources;

import divs.Div;

public class DataSource {
    public final Div div;
    public final Object resolver;

    public DataSource(Div div, Object resolver) {
        this.div = div;
        this.resolver = resolver;
    }
}
