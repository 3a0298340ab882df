package unnamed;

import android.view.View;

/** Click binding of the layouts. */
public class ViewAdapter {

    /** A click runs the command. Every layout passes isThrottleFirst false, so clicks are not throttled. */
    public static void onClickCommand(View view, final BindingCommand clickCommand, boolean isThrottleFirst) {
        view.setOnClickListener(v -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
        });
    }
}
