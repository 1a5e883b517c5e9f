package androidx.appcompat.widget;

// Stand-in for AndroidX SearchView (the published one lacks the members the code calls): a query field with
// submit, voice and close buttons; the client's SearchTextWatcher updates them as the text changes.

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.SearchTextWatcher;

public class SearchView extends LinearLayout {
    public interface OnQueryChangeListener {
        void onChanged();
    }

    public final EditText mSearchSrcTextView;
    private final ImageView submitButton;
    private final ImageView closeButton;
    public CharSequence mUserQuery;
    public String mOldQueryText;
    public OnQueryChangeListener mOnQueryChangeListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mSearchSrcTextView = new EditText(context);
        mSearchSrcTextView.setSingleLine(true);
        mSearchSrcTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(mSearchSrcTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        submitButton = button(context, android.R.drawable.ic_menu_send);
        closeButton = button(context, android.R.drawable.ic_menu_close_clear_cancel);
        submitButton.setOnClickListener(v -> _͎̄̅());
        closeButton.setOnClickListener(v -> mSearchSrcTextView.setText(""));
        mSearchSrcTextView.setOnEditorActionListener((v, action, event) -> {
            _͎̄̅();
            return true;
        });
        mSearchSrcTextView.setOnFocusChangeListener((v, hasFocus) -> _͓͒̌());
        mSearchSrcTextView.addTextChangedListener(new SearchTextWatcher(this));
        updateSubmitButton(false);
        updateVoiceButton(true);
        updateCloseButton();
    }

    private ImageView button(Context context, int icon) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    /** Submits the query: the keyboard closes when there is one. */
    public void _͎̄̅() {
        CharSequence query = mSearchSrcTextView.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
            mSearchSrcTextView.clearFocus();
        }
    }

    /** Shows the field's focused or plain look. */
    public void _͓͒̌() {
        mSearchSrcTextView.refreshDrawableState();
        invalidate();
    }

    public void updateSubmitButton(boolean hasText) {
        submitButton.setVisibility(hasText ? VISIBLE : GONE);
    }

    /** No voice search is offered. */
    public void updateVoiceButton(boolean empty) {
    }

    public void updateCloseButton() {
        closeButton.setVisibility(TextUtils.isEmpty(mSearchSrcTextView.getText()) ? GONE : VISIBLE);
    }

    public void updateSubmitArea() {
        submitButton.setEnabled(submitButton.getVisibility() == VISIBLE);
    }
}
