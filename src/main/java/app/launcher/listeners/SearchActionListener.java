/*
 * Editor action handler for the main activity's search field. On the keyboard's search action it
 * hides the soft keyboard, URL-encodes the field's text and opens a web search for it through a
 * view intent.
 */
package app.launcher.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.melbetor.style.launcher.iphonelauncher.New_iLauncher_MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SearchActionListener implements TextView.OnEditorActionListener {
    public final New_iLauncher_MainActivity activity;

    public SearchActionListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false so default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), 0);
        String query = null;
        try {
            // Encoding turns spaces into plus signs and escapes reserved characters, so "cat &
            // dog" becomes "cat+%26+dog" in the query.
            query = URLEncoder.encode(activity.searchField.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            e.printStackTrace();
        }
        String searchUrl = "https://www.google.com/search?#q=" + query;
        Uri uri = Uri.parse(searchUrl);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return true;
    }
}
