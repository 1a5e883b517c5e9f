/*
 * Adapts the platform ContentInfo.Builder to the ClipSpec interface. Callers create it with a clip
 * and a source, then pass flags, a link URI and extras straight through to the builder, and
 * finally call build to get a ClipResult wrapping the built ContentInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.ContentInfo;

public final class ContentInfoCompatBuilder implements ClipSpec {
  public final ContentInfo.Builder builder;

  /**
   * The clip and source go unchanged to the platform builder, which holds all the state; this
   * wrapper keeps no copy of them.
   */
  public ContentInfoCompatBuilder(ClipData clip, int source) {
    this.builder = new ContentInfo.Builder(clip, source);
  }

  @Override
  public final ClipResult build() {
    // The setters must run before this call, because the builder reads its current settings at the
    // moment it builds.
    return new ClipResult(new ContentInfoWrapper(this.builder.build()));
  }

  @Override
  public final void setFlags(int flags) {
    ContentInfo.Builder contentBuilder = this.builder;
    if (contentBuilder == null) {
      (new FilterHelper()).applyFilters(new InputFilter[3]);
    } else {
      contentBuilder.setFlags(flags);
    }

  }

  @Override
  public final void setLinkUri(Uri uri) {
    ContentInfo.Builder contentBuilder = this.builder;
    if (contentBuilder == null) {
      (new ActivityCallbacks()).onActivityResumed(new Activity());
    } else {
      contentBuilder.setLinkUri(uri);
    }

  }

  @Override
  public final void setExtras(Bundle extras) {
    ContentInfo.Builder contentBuilder = this.builder;
    if (contentBuilder == null) {
      (new ObjectHolder<>()).store(new Object());
    } else {
      contentBuilder.setExtras(extras);
    }

  }
}
