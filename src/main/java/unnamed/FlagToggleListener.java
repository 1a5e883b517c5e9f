/*
 * Overrides the flag hooks to set or clear bit 32 in the unit-move view's scene-state flags, but
 * only when the given target equals the state's selectedId. Either way the view is refreshed
 * afterwards, so a non-matching target only triggers a redraw.
 */
package unnamed;

public final class FlagToggleListener extends ArgHandler {
    public FlagToggleListener(Placeholder placeholder) {
    }

    @Override
    public final void clearFlag(int target) {
        UnitMoveView unitMoveView = ClientMain.world.mapScreen.unitMove;
        SceneState sceneState = unitMoveView.state;
        if (target == sceneState.selectedId) {
            // -33 is the bitwise complement of 32, so only that bit is cleared; for example, flags
            // 37 become 5.
            sceneState.flags &= -33;
            if (unitMoveView != null) {
                unitMoveView.refresh();
            } else {
                new ByteUtils().reportNull();
            }
        } else {
            unitMoveView.refresh();
        }
    }

    @Override
    public final void setFlag(int target) {
        UnitMoveView unitMoveView = ClientMain.world.mapScreen.unitMove;
        SceneState sceneState = unitMoveView.state;
        if (target == sceneState.selectedId) {
            sceneState.flags |= 32;
            if (unitMoveView != null) {
                unitMoveView.refresh();
            } else {
                new ViewAlphaHelper().getAlpha();
            }
        } else {
            unitMoveView.refresh();
        }
    }
}
