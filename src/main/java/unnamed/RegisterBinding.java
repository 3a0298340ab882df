/*
 * Abstract binding for the activity_register layout: it holds the eight views that have ids and
 * the RegistViewModel, while the concrete subclass supplies the model setter and the update logic.
 * The inflate overloads without a component pass DataBindingUtil's default component. The
 * two-argument inflate forms create the tree with no parent and without attaching it. bind wraps a
 * view that is already inflated from this layout.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.userinfo.RegistViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class RegisterBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final EditText verifyCodeEdit;
    @NonNull
    public final TextView sendCodeView;
    @NonNull
    public final HeadTitleView headView;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView privacyText;

    /**
     * Written by the subclass's setRegisterModel, which also flags it dirty and requests a rebind;
     * getRegisterModel returns it, and it is null until set.
     */
    @Bindable
    protected RegistViewModel mRegisterModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. Each view is stored
     * once here and the fields are final.
     */
    protected RegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, CheckBox agreeCheckBox, EditText verifyCodeEdit, TextView sendCodeView
        , HeadTitleView headView, EditText passwordEdit, TextView agreementText, TextView privacyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.verifyCodeEdit = verifyCodeEdit;
        this.sendCodeView = sendCodeView;
        this.headView = headView;
        this.passwordEdit = passwordEdit;
        this.agreementText = agreementText;
        this.privacyText = privacyText;
    }
    /**
     * Null is allowed. In RegisterBindingImpl it stores the model, sets bit 0x10 and requests a
     * rebind.
     */
    public abstract void setRegisterModel(@Nullable RegistViewModel registerModel);

    @Nullable
    public RegistViewModel getRegisterModel() {
        return mRegisterModel;
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new tree is not
        // added to it.
        return (RegisterBinding)DataBindingUtil.<RegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent container, so nothing is attached.
        return (RegisterBinding)DataBindingUtil.<RegisterBinding>inflate(inflater, R.layout.activity_register, null, false, bindingComponent);
    }
    public static RegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds the existing view against the activity_register layout id, using the given
        // component, which may be null.
        return (RegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
    }

}
