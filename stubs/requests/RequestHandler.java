// Stands in for a renamed androidx.core font request handler.
package requests;

import java.util.ArrayList;

public interface RequestHandler {
    RequestResult requestFont(String query, ArrayList<?> fonts);

    RequestResult requestFontSync(String query, ArrayList<?> fonts);
}
