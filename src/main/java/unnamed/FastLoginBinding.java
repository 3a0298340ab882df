/*
 * Declares the typed handle for the activity_fastlogin layout. It is a ViewDataBinding that
 * exposes six views of the quick-login screen as final fields and holds one bindable
 * FastLoginViewModel. Every static inflate and bind factory resolves the layout through the data
 * binding runtime with the activity_fastlogin layout id. The result is cast to this type, which
 * holds because FastLoginBindingImpl is the concrete subclass for that layout. The model setter is
 * abstract so the subclass can mark its bindings dirty and schedule a rebind, while the getter
 * only returns the stored field.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.login.FastLoginViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class FastLoginBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final HeadTitleView headView;
    @NonNull
    public final EditText verifyCodeEdit;
    @NonNull
    public final EditText userNameEdit;
    @NonNull
    public final TextView memberAgreementText;
    @NonNull
    public final TextView privacyText;
    /**
     * The model shared with the subclass. FastLoginBindingImpl.setFastLoginModel writes it and
     * then sets a dirty bit and requests a rebind. Assigning it directly skips those steps and
     * leaves the views showing the old model.
     */
    @Bindable
    protected FastLoginViewModel viewModel;

    /**
     * Receives views that the subclass has already pulled out of the mapped bindings array.
     * _localFieldCount is how many observable slots the subclass watches; FastLoginBindingImpl
     * passes 3.
     */
    protected FastLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox agreeCheckBox, HeadTitleView headView, EditText verifyCodeEdit, EditText userNameEdit
        , TextView memberAgreementText, TextView privacyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.headView = headView;
        this.verifyCodeEdit = verifyCodeEdit;
        this.userNameEdit = userNameEdit;
        this.memberAgreementText = memberAgreementText;
        this.privacyText = privacyText;
    }

    /**
     * Implementations must store the model and request a rebind. A null model is accepted, and the
     * views then receive null text and null commands on the next pass.
     */
    public abstract void setFastLoginModel(@Nullable FastLoginViewModel fastLoginModel);

    @Nullable
    public FastLoginViewModel getFastLoginModel() {
        return viewModel;
    }

    @NonNull
    public static FastLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one was registered
        // with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FastLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false and root is non-null, root only supplies layout params and
        // the inflated view stays unattached.
        return (FastLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_fastlogin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FastLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FastLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container until
        // it is added to one.
        return (FastLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_fastlogin, null, false, bindingComponent);
    }
    public static FastLoginBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from activity_fastlogin instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FastLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from the activity_fastlogin layout; the layout id passed here lets
        // the runtime create the matching binding class.
        return (FastLoginBinding)bind(bindingComponent, view, R.layout.activity_fastlogin);
    }
}
