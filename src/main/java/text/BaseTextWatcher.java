/*
 * No-op beforeTextChanged and onTextChanged, so subclasses only implement afterTextChanged.
 */
package text;

import android.text.TextWatcher;

public abstract class BaseTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
