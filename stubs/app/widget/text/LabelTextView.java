// Stands in for DivKit's text view (renamed) whose lines a LineLimitController caps.
package app.widget.text;

import android.content.Context;
import android.widget.TextView;

public class LabelTextView extends TextView {
    public LabelTextView(Context context) {
        super(context);
    }
}
