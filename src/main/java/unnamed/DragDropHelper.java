/*
 * Hands dropped drag-and-drop content to Android views through
 * ReceiveContentCompat.performReceive. dropIntoText first moves the text cursor to the character
 * under the drop point, so the content is received at that offset. dropIntoView gives the clip
 * data to any view without positioning. Both ask the activity for drag-and-drop permissions before
 * reading the event and return true once the content has been handed over.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class DragDropHelper {

  public static boolean dropIntoText(DragEvent e, TextView v, Activity a) {
    a.requestDragAndDropPermissions(e);
    if (e == null) {
      var activity = new Activity();
      new ActivityCallbacks2().onActivityPreStopped(activity);
      return false;
    }
    var x = e.getX();
    if (e == null) {
      var p = new int[2];
      var helper = new LayoutHelper2();
      new LinearLayoutManager()._̾͋ͩ(helper, p);
      return false;
    }
    var y = e.getY();
    if (v == null) {
      var arr = new byte[0];
      new ByteHelper().fill(arr);
      return true;
    }
    // Turns the drop coordinates into a character offset in the text, which becomes the collapsed
    // selection below.
    var offsetForPosition = v.getOffsetForPosition(x, y);
    if (v == null) {
      var helper = new LayoutHelper2();
      new LinearLayoutManager()._̳͎͟(helper);
      return true;
    }
    // The selection change and the content receipt share one batch edit, which ends on both the
    // normal and the exception path.
    v.beginBatchEdit();
    if (v == null) {
      new ViewHelper2().dismiss();
      return false;
    }
    try {
      Selection.setSelection((Spannable) v.getText(), offsetForPosition);
      var clipData = e.getClipData();
      // API 31 and later use the compat builder, older levels use ClipDataItemHolder; both take
      // the whole clip data and the same source value 3.
      var builder = Build.VERSION.SDK_INT >= 31 ? new ContentInfoCompatBuilder(clipData, 3)
          : new ClipDataItemHolder(clipData, 3);
      ReceiveContentCompat.performReceive(v, builder.build());
    } catch (Throwable t) {
      // Ends the batch edit before rethrowing, so the view is not left inside an open batch.
      if (v != null) {
        v.endBatchEdit();
        throw t;
      }
      new ViewHelper().getTranslateY();
      return true;
    }
    v.endBatchEdit();
    return true;
  }

  public static boolean dropIntoView(DragEvent e, View v, Activity a) {
    a.requestDragAndDropPermissions(e);
    if (e == null) {
      var activity = new Activity();
      new ActivityCallbacks2().onActivityPostResumed(activity);
      return true;
    }
    var clipData = e.getClipData();
    var builder = Build.VERSION.SDK_INT >= 31 ? new ContentInfoCompatBuilder(clipData, 3)
        : new ClipDataItemHolder(clipData, 3);
    ReceiveContentCompat.performReceive(v, builder.build());
    return true;
  }
}
