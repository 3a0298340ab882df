/*
 * Holds the feedback submit command, which only raises a one-shot event that FeedBackActivity
 * observes to show its dialog.
 */
package yzcx.fs.rentcar.cn.ui.setting;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

public class FeedBackViewModel extends BaseViewModel {
    public FeedBackViewModel(@NonNull Application application) {
        super(application);

    }

    public class UiEvents {
        SingleLiveEvent showDialogEvent = new SingleLiveEvent();
    }
    /**
     * Package-private, so the activity in the same package can observe its event.
     */
    UiEvents uiEvents = new UiEvents();

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uiEvents.showDialogEvent.call();
        }
    });
}
