package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.ui.setting.UserNoticeViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

/**
 * Base binding for layout activity_usernotice: a header and six notice text views, each assigned
 * once in the constructor.
 */
public abstract class UserNoticeBinding extends ViewDataBinding {

    @Bindable
    protected UserNoticeViewModel userNoticeModel;
    @NonNull
    public final HeadTitleView headView;
    @NonNull
    public final TextView firstNoticeText;
    @NonNull
    public final TextView secondNoticeText;
    @NonNull
    public final TextView thirdNoticeText;
    @NonNull
    public final TextView fourthNoticeText;
    @NonNull
    public final TextView fifthNoticeText;
    @NonNull
    public final TextView sixthNoticeText;

    protected UserNoticeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , HeadTitleView headView, TextView firstNoticeText, TextView secondNoticeText, TextView thirdNoticeText
        , TextView fourthNoticeText, TextView fifthNoticeText, TextView sixthNoticeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.firstNoticeText = firstNoticeText;
        this.secondNoticeText = secondNoticeText;
        this.thirdNoticeText = thirdNoticeText;
        this.fourthNoticeText = fourthNoticeText;
        this.fifthNoticeText = fifthNoticeText;
        this.sixthNoticeText = sixthNoticeText;
    }
    /**
     * Implementations must mark the model dirty and request a rebind. Assigning the protected
     * field alone updates no view.
     */
    public abstract void setUsernoticeModel(@Nullable UserNoticeViewModel usernoticeModel);

    /**
     * Null until a model has been set.
     */
    @Nullable
    public UserNoticeViewModel getUsernoticeModel() {
        return userNoticeModel;
    }

    @NonNull
    public static UserNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UserNoticeBinding)DataBindingUtil.<UserNoticeBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_usernotice, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes no parent and attachToRoot false, so the inflated root is not added to any container.
     */
    @NonNull
    public static UserNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (UserNoticeBinding)DataBindingUtil.<UserNoticeBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_usernotice, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_usernotice layout.
     */
    public static UserNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (UserNoticeBinding)bind(bindingComponent, view, yzcx.fs.rentcar.cn.R.layout.activity_usernotice);
    }
}
