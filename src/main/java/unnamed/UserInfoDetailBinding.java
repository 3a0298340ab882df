/*
 * Declares the view references and model slot for the user-detail layout
 * (activity_userinfodetail), plus static factories that inflate or bind that layout and return it
 * as this type. A subclass fills the final view fields through the constructor and implements
 * setUserinfoModel to store the model and schedule a rebind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import yzcx.fs.rentcar.cn.ui.userinfo.UserInfoDetailViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class UserInfoDetailBinding extends ViewDataBinding {

    /**
     * Holds the current model, which may be null. The subclass writes it in setUserinfoModel, and
     * getUserinfoModel returns it as stored.
     */
    @Bindable
    protected UserInfoDetailViewModel userInfoModel;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView phoneTextView;
    @NonNull
    public final RelativeLayout modifyPasswordLayout;
    @NonNull
    public final HeadTitleView headView;
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final TextView modifyPasswordText;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView userNameValueText;
    @NonNull
    public final TextView userPhoneValueText;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register. Each view argument is stored as given.
     */
    protected UserInfoDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView nameTextView, TextView phoneTextView, RelativeLayout modifyPasswordLayout, HeadTitleView headView
        , Button logoutButton, TextView modifyPasswordText, RoundedImageView avatarImage, TextView userNameValueText
        , TextView userPhoneValueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTextView = nameTextView;
        this.phoneTextView = phoneTextView;
        this.modifyPasswordLayout = modifyPasswordLayout;
        this.headView = headView;
        this.logoutButton = logoutButton;
        this.modifyPasswordText = modifyPasswordText;
        this.avatarImage = avatarImage;
        this.userNameValueText = userNameValueText;
        this.userPhoneValueText = userPhoneValueText;
    }
    /**
     * The concrete binding implements this by storing the model in userInfoModel, marking its
     * dirty bit and scheduling a rebind.
     */
    public abstract void setUserinfoModel(@Nullable UserInfoDetailViewModel userinfoModel);

    @Nullable
    public UserInfoDetailViewModel getUserinfoModel() {
        return userInfoModel;
    }

    @NonNull
    public static UserInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UserInfoDetailBinding)DataBindingUtil.<UserInfoDetailBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_userinfodetail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (UserInfoDetailBinding)DataBindingUtil.<UserInfoDetailBinding>inflate(inflater, yzcx.fs.rentcar.cn.R.layout.activity_userinfodetail, null, false, bindingComponent);
    }
    /**
     * This overload wraps an already inflated view of activity_userinfodetail. The cast expects
     * that layout id to map to this binding type.
     */
    public static UserInfoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserInfoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (UserInfoDetailBinding)bind(bindingComponent, view, yzcx.fs.rentcar.cn.R.layout.activity_userinfodetail);
    }
}
