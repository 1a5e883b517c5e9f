/*
 * Supplies a TextClassifier for one TextView, falling back to TextClassifier.NO_OP when the system
 * has no TextClassificationManager.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.Objects;

public final class TextClassifierHolder {
  public TextView textView;
  
  public TextClassifier classifier;
  
  public TextClassifierHolder(TextView textView) {
    super();
    Objects.requireNonNull(textView);
    this.textView = textView;
  }
  
  public final TextClassifier getClassifier() {
    TextClassifier r = this.classifier;

    // The classifier found here is returned without being stored in classifier, so each call asks
    // the manager again until that field is set elsewhere.
    if (r == null) {
      Context mContext = this.textView.getContext();
      TextClassificationManager mgr = mContext.
          getSystemService(TextClassificationManager.class);
      if (mgr != null) {
        return mgr.getTextClassifier();
      } else
        r = TextClassifier.NO_OP;
    }

    return r;
  }

}
