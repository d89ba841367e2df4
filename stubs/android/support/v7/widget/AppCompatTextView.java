// Stand-in for com.android.support:appcompat-v7 AppCompatTextView (the pre-AndroidX support library,
// not served here), which the robototextview 4.0.0 library's RobotoTextView extends. It is the
// AndroidX AppCompatTextView under the old name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatTextView extends androidx.appcompat.widget.AppCompatTextView {

    public AppCompatTextView(Context context) {
        super(context);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
