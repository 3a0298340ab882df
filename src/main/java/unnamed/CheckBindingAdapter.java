package unnamed;

import android.widget.CheckBox;

/** CheckBox binding of the layouts. */
public class CheckBindingAdapter {

    /** Each change of the box hands the new state to the command. */
    public static void setCheckedChanged(CheckBox checkBox, final BindingCommand<Boolean> command) {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (command != null) {
                command.execute(isChecked);
            }
        });
    }
}
