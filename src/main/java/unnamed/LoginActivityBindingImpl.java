/*
 * Ties the login form to a LoginViewModel in both directions. executeBindings pushes the password
 * and username observables into the two EditTexts and hands four commands to three TextViews and a
 * Button. The InverseBindingListener fields, installed on a full invalidation, write typed text
 * back with set on those observables. In mDirtyFlags, 0x1 marks a password change, 0x2 a username
 * change, 0x4 a new model and 0x8 a full invalidation. Setters and change callbacks only set bits;
 * executeBindings takes and clears them under the same lock.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.login.LoginViewModel;

public class LoginActivityBindingImpl extends LoginActivityBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the header is found by view id, into slot 7; mapBindings fills slots 0 to 6 from
        // the layout's binding tags.
        sViewsWithIds.put(R.id.headview, 7);
    }
    /**
     * Root LinearLayout from slot 0; in this class it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * TextView from slot 3, given loginByCodeCommand.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Button from slot 4, given loginCommand.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * TextView from slot 5, given registCommand.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        // Copies passwordEdit's text into loginModel.password; nothing is written when the model
        // or its password observable is null.
        @Override
        public void onChange() {
            // Inverse of loginModel.password
            //         is loginModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // loginModel.password
            android.databinding.ObservableField<java.lang.String> loginModelPassword = null;
            // loginModel != null
            boolean loginModelJavaLangObjectNull = false;
            // loginModel
            yzcx.fs.rentcar.cn.ui.login.LoginViewModel loginModel = mLoginModel;



            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {




                loginModelPassword = loginModel.password;

                if (loginModelPassword != null) {
                    // set makes the observable notify, and this binding listens to it in slot 0,
                    // so a typed character raises 0x1. The next pass then calls setText with the
                    // same text, which the adapter skips as unchanged.
                    loginModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener userNameEditandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the password listener for userNameEdit and loginModel.username, which this
        // binding watches in slot 1.
        @Override
        public void onChange() {
            // Inverse of loginModel.username
            //         is loginModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(userNameEdit);
            // loginModel != null
            boolean loginModelJavaLangObjectNull = false;
            // loginModel
            yzcx.fs.rentcar.cn.ui.login.LoginViewModel loginModel = mLoginModel;
            // loginModel.username
            android.databinding.ObservableField<java.lang.String> loginModelUsername = null;



            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {




                loginModelUsername = loginModel.username;

                if (loginModelUsername != null) {
                    loginModelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8 before any
     * pass.
     */
    private long mDirtyFlags = -1L;

    public LoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, indices 0 to 7, before the private constructor takes
        // views from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets 2 observable slots, 0 for password and 1 for username. The views
        // come from slots 6, 7, 2 and 1 in parameter order, so userNameEdit is slot 1 and
        // passwordEdit slot 2.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags used to locate the bound views; headView was found by id and keeps its
        // tag.
        this.fastLoginText.setTag(null);
        this.passwordEdit.setTag(null);
        this.userNameEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first pass fills both EditTexts, hands out the four commands and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings tests, so overwriting rather than OR-ing
                // still yields a complete pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 sets the model, the same id sent by notifyPropertyChanged below. Another id
        // returns false, and a wrong object type throws ClassCastException.
        if (20 == variableId) {
            setLoginModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginModel(@Nullable LoginViewModel LoginModel) {
        // Storing first and then raising 0x4 re-reads password, username and all four commands;
        // the watchers, gated by 0x8 alone, stay installed.
        this.mLoginModel = LoginModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Slot 0 is the password observable and slot 1 the username; a true return makes the base
     * class queue a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginModelUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object id ObservableField.set uses; the 0x1 bit is in mask 0xd alone,
     * so only passwordEdit is rewritten.
     */
    private boolean onChangeLoginModelPassword(android.databinding.ObservableField<java.lang.String> LoginModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The 0x2 bit is in mask 0xe alone, so only userNameEdit is rewritten; other field ids return
     * false.
     */
    private boolean onChangeLoginModelUserName(android.databinding.ObservableField<java.lang.String> LoginModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one lock keeps bits raised during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginModelPasswordGet = null;
        yzcx.fs.rentcar.cn.ui.login.LoginViewModel loginModel = mLoginModel;
        BindingCommand loginModelLoginCommand = null;
        java.lang.String loginModelUsernameGet = null;
        BindingCommand loginModelRegistCommand = null;
        BindingCommand loginModelFastLoginCommand = null;
        android.databinding.ObservableField<java.lang.String> loginModelPassword = null;
        android.databinding.ObservableField<java.lang.String> loginModelUsername = null;
        BindingCommand loginModelLoginByCodeCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd = 0x1 | 0x4 | 0x8. Flags of 0x2 from a username edit skip this block,
                // leaving passwordEdit and the slot 0 registration unchanged.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (loginModel != null) {
                            // read loginModel.password
                            loginModelPassword = loginModel.password;
                        }
                        // Moves the slot 0 listener to the current password observable; with a
                        // null model slot 0 stops listening.
                        updateRegistration(0, loginModelPassword);


                        if (loginModelPassword != null) {
                            // read loginModel.password.get()
                            loginModelPasswordGet = loginModelPassword.get();
                        }
                }
                // 0xc = 0x4 | 0x8: the commands are plain fields, re-read only for a new model or
                // a full invalidation.
                if (((dirtyFlags & 0xcL) != 0)) {

                        if (loginModel != null) {
                            // read loginModel.loginCommand
                            loginModelLoginCommand = loginModel.loginCommand;
                            // read loginModel.registCommand
                            loginModelRegistCommand = loginModel.registCommand;
                            // read loginModel.fastLoginCommand
                            loginModelFastLoginCommand = loginModel.fastLoginCommand;
                            // read loginModel.loginByCodeCommand
                            loginModelLoginByCodeCommand = loginModel.loginByCodeCommand;
                        }
                }

                if ((dirtyFlags & 0xeL) != 0) {

                        if (loginModel != null) {
                            // read loginModel.username
                            loginModelUsername = loginModel.username;
                        }
                        // Moves the slot 1 listener to the current username observable, or clears
                        // it for a null model.
                        updateRegistration(1, loginModelUsername);


                        if (loginModelUsername != null) {
                            // read loginModel.username.get()
                            loginModelUsernameGet = loginModelUsername.get();
                        }
                }
        }
        // With a null model all four commands handed out here are null.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.fastLoginText, loginModelFastLoginCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, loginModelLoginByCodeCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, loginModelLoginCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, loginModelRegistCommand, false);
        }
        // A null password, from a missing model, observable or value, shows as empty text.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, loginModelPasswordGet);
        }
        // The watchers are installed only on a full invalidation; the adapter removes the watcher
        // it added before, so repeated passes do not stack them.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameEditandroidTextAttrChanged);
        }
        // Runs for flags 0x2, 0x4 or 0x8; a password edit alone leaves the user name field
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameEdit, loginModelUsernameGet);
        }
    }
}
