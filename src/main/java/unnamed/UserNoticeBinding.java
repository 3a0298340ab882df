/*
 * Declares the head view and six text views of the user-notice layout (activity_usernotice), a
 * slot for the UserNoticeViewModel, and static factories that inflate or bind that layout and
 * return it as this type. The concrete binding passes the views into the constructor and
 * implements setUsernoticeModel.
 */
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

public abstract class UserNoticeBinding extends ViewDataBinding {

    /**
     * Holds the current model, which may be null. setUsernoticeModel in the concrete binding
     * writes it, and getUsernoticeModel returns it as stored.
     */
    @Bindable
    protected UserNoticeViewModel userNoticeModel;
    @NonNull
    public final HeadTitleView headView;
    @NonNull
    public final TextView trafficRulesText;
    @NonNull
    public final TextView memberAgreementText;
    @NonNull
    public final TextView accidentSafetyText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView carUsageLimitText;
    @NonNull
    public final TextView chargeDescText;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots; each view
     * argument is stored as given.
     */
    protected UserNoticeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , HeadTitleView headView, TextView trafficRulesText, TextView memberAgreementText, TextView accidentSafetyText
        , TextView privacyText, TextView carUsageLimitText, TextView chargeDescText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.trafficRulesText = trafficRulesText;
        this.memberAgreementText = memberAgreementText;
        this.accidentSafetyText = accidentSafetyText;
        this.privacyText = privacyText;
        this.carUsageLimitText = carUsageLimitText;
        this.chargeDescText = chargeDescText;
    }
    /**
     * The concrete binding implements this by storing the model, marking its dirty bit and
     * scheduling a rebind.
     */
    public abstract void setUsernoticeModel(@Nullable UserNoticeViewModel usernoticeModel);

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
    @NonNull
    public static UserNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (UserNoticeBinding)DataBindingUtil.<UserNoticeBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_usernotice, null, false, bindingComponent);
    }
    /**
     * This overload wraps an already inflated activity_usernotice view. The cast expects that
     * layout id to map to this binding type.
     */
    public static UserNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (UserNoticeBinding)bind(bindingComponent, view, yzcx.fs.rentcar.cn.R.layout.activity_usernotice);
    }
}
