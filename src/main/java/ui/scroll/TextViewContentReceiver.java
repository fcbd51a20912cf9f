/*
 * Inserts pasted or dropped clip content into an editable TextView. Content coming from the input
 * method is instead returned for other handling.
 */
package ui.scroll;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import viewcompat.ContentInfoCompat;
import viewcompat.OnReceiveContentListener;

public final class TextViewContentReceiver implements OnReceiveContentListener {

    private static final String LOG_TAG = "ReceiveContent";

    @Override public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat input) {
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            Log.d(LOG_TAG, "onReceive: " + input);
        }
        // Payloads from the input method are passed back unhandled
        if (input.contentInfo.getSource() == ContentInfo.SOURCE_INPUT_METHOD) {
            return input;
        }
        ClipData clip = input.contentInfo.getClip();
        int flags = input.contentInfo.getFlags();
        TextView tv = (TextView) view;
        Editable editable = (Editable) tv.getText();
        Context context = tv.getContext();
        boolean didFirst = false;
        // The first item with text replaces the current selection, and each later item is added at
        // the selection end after a newline. Items that coerce to null are skipped and do not
        // count as the first.
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence text;
            // Plain text without styling spans was asked for
            if ((flags & ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT) != 0) {
                text = clip.getItemAt(i).coerceToText(context);
                if (text instanceof Spanned) {
                    // toString drops any spans that coercion still produced.
                    text = text.toString();
                }
            } else {
                text = clip.getItemAt(i).coerceToStyledText(context);
            }
            if (text == null) {
                continue;
            }
            if (!didFirst) {
                // Selection offsets of -1 are raised to 0, and a reversed selection is put in
                // order, so start 5 and end 2 replace characters 2 to 5.
                int start = Math.max(0, Selection.getSelectionStart(editable));
                int end = Math.max(0, Selection.getSelectionEnd(editable));
                int selStart = Math.min(start, end);
                int selEnd = Math.max(start, end);
                // Later items insert at getSelectionEnd, so the cursor is first collapsed to the
                // end of the range being replaced.
                Selection.setSelection(editable, selEnd);
                editable.replace(selStart, selEnd, text);
                didFirst = true;
            } else {
                editable.insert(Selection.getSelectionEnd(editable), "\n");
                editable.insert(Selection.getSelectionEnd(editable), text);
            }
        }
        // Null reports that no content is left unconsumed, even when every item was skipped.
        return null;
    }
}
