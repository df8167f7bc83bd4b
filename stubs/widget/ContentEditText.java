// Stands in for a renamed library text field that receives content from the keyboard.
package widget;

import android.content.Context;
import android.widget.EditText;

public class ContentEditText extends EditText {
    public ContentEditText(Context context) {
        super(context);
    }
}
