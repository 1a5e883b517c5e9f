/*
 * Turns a click on a span of text into an accessibility action on a node. onClick packs spanId
 * into a Bundle and has the node's AccessibilityNodeInfo perform the stored action with it; no
 * action is performed when the node has no info.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilitySpan extends ClickableSpan {
    /**
     * Identifies this span to the node; it travels in the bundle under
     * ACCESSIBILITY_CLICKABLE_SPAN_ID.
     */
    public final int spanId;
    public final AccessNode node;
    /**
     * Action id handed unchanged to performAction.
     */
    public final int action;
    
    public AccessibilitySpan(int spanId, AccessNode sourceNode, int action) {
        this.spanId = spanId;
        this.node = sourceNode;
        this.action = action;
    }
    
    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        int id = spanId;
        if (bundle == null) {
            new ByteUtils().clear();
            return;
        }
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", id);
        AccessNode sourceNode = node;
        int nodeAction = action;
        AccessibilityNodeInfo info = sourceNode.info;
        if (info == null) {
            new PathRenderer().getAlpha();
            return;
        }
        info.performAction(nodeAction, bundle);
    }
}
