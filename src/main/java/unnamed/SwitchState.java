package unnamed;

public final class SwitchState {
    public boolean checked;

    public void setChecked(boolean checked) { this.checked = checked; }
}
