package cn.dx.tideplay.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 光标始终停在文字末尾(包括 setText 之后)
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A selected range is left alone, so text can still be selected and copied.
        if (getText() != null && selStart == selEnd && selStart != getText().length()) {
            setSelection(getText().length());
        }
    }
}
