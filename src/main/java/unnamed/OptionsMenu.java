package unnamed;

import android.view.Menu;

public interface OptionsMenu extends Menu {}
