// Stands in for DivKit's DivItemBuilderResult: a div and the resolver of its expressions.
package datasources;

import app.remote.h;
import divs.Div;

public class DataSource {
    public final Div div;
    public final h resolver;

    public DataSource(Div div, h resolver) {
        this.div = div;
        this.resolver = resolver;
    }
}
