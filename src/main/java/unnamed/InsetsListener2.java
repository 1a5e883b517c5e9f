package unnamed;

import android.view.View;

public interface InsetsListener2 {

    ConfigBuilder onApplyWindowInsets(View view, ConfigBuilder config);

}
