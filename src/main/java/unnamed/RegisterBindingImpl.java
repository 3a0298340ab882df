/*
 * Two-way binds the registration form to a RegistViewModel. The phone, password and
 * verification-code edit fields and the send-code label show the model's ObservableField values.
 * Text typed into the three edit fields is written back through inverse listeners. Clicks on the
 * submit button and the send-code view, and checked changes on the agreement box, go to the
 * model's commands. Setting the model, or a change in one of the four observed fields, sets a bit
 * in mDirtyFlags. executeBindings takes and clears those bits under the object lock and updates
 * only the views whose masks match. Text watchers are attached only on the full pass flagged by
 * invalidateAll.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.userinfo.RegistViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class RegisterBindingImpl extends RegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header and the two agreement texts are id-only views at slots 7 to 9. Slots 1 to 6
        // have no entry here and are read in the constructor.
        sViewsWithIds.put(R.id.headview, 7);
        sViewsWithIds.put(R.id.tvAgreement, 8);
        sViewsWithIds.put(R.id.tvPrivacy, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: slot 0 is the root and slot 9 is the privacy text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable local fields: 0 is verifyCode, 1 is password, 2 is sendCodeText and 3 is
        // phone. These match the cases in onFieldChange and the updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 4
            , (Button) bindings[6]
            , (CheckBox) bindings[5]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (HeadTitleView) bindings[7]
            , (EditText) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // Tags are cleared only on the bound views and the root; the header and the two agreement
        // texts keep theirs.
        this.submitButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.verifyCodeEdit.setTag(null);
        this.sendCodeView.setTag(null);
        this.passwordEdit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is the phone edit field; it has no public field in RegisterBinding.
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-pass bit, and it lies inside every mask tested in
                // executeBindings. The next pass therefore reads and registers all four fields,
                // rebinds the commands and attaches the text watchers.
                mDirtyFlags = 0x20L;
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
        // 23 is the only id this binding accepts; any other id returns false.
        if (23 == variableId) {
            setRegisterModel((RegistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterModel(@Nullable RegistViewModel RegisterModel) {
        this.mRegisterModel = RegisterModel;
        synchronized(this) {
            // 0x10 marks the model itself changed. It lies in every mask except the watcher-only
            // 0x20 test, so the next pass rereads all fields and commands of the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result means a dirty bit
        // was set, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                // The unchecked casts hold because executeBindings registers each slot only with
                // an ObservableField<String>.
                return onChangeRegisterModelVerifyCode((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeRegisterModelPassword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeRegisterModelSendBtnText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeRegisterModelUserName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterModelVerifyCode(ObservableField<String> RegisterModelVerifyCode, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false without setting a bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 drives the verifyCode read and the verifyCodeEdit text update.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRegisterModelPassword(ObservableField<String> RegisterModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 drives the password read and the passwordEdit text update.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRegisterModelSendBtnText(ObservableField<String> RegisterModelSendBtnText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 drives the sendCodeText read and the sendCodeView label.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRegisterModelUserName(ObservableField<String> RegisterModelUserName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x8 drives the phone read and the text of mboundView1.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked block means a field change during this pass sets a new
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String registerModelPasswordGet = null;
        String registerModelVerifyCodeGet = null;
        BindingCommand registerModelRegisterCommand = null;
        RegistViewModel registerModel = mRegisterModel;
        String registerModelUserNameGet = null;
        String registerModelSendBtnTextGet = null;
        BindingCommand registerModelSendCodeCommand = null;
        BindingCommand<Boolean> registerModelAgreementCommand = null;

        // Worked example: after only the password field changes, dirtyFlags is 0x2. It passes this
        // test and 0x32, but fails 0x31, 0x34, 0x38, 0x30 and 0x20, so only passwordEdit gets new
        // text.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Commands are read only when the model bit or the full-pass bit is set. A null
                // model leaves all three null, and null is handed to the adapters.
                if ((dirtyFlags & 0x30L) != 0 && registerModel != null) {
                    // read registerModel.sendCodeCommand
                    registerModelSendCodeCommand = registerModel.sendCodeCommand;
                    // read registerModel.agreementCommand
                    registerModelAgreementCommand = registerModel.agreementCommand;
                    // read registerModel.registerCommand
                    registerModelRegisterCommand = registerModel.registerCommand;
                }
            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField<String> registerModelVerifyCode = null;

                    if (registerModel != null) {
                        // read registerModel.verifyCode
                        registerModelVerifyCode = registerModel.verifyCode;
                    }
                    // Registering slot 0 with the current field routes its later changes to
                    // onChangeRegisterModelVerifyCode; a null field is passed as is.
                    updateRegistration(0, registerModelVerifyCode);
                    if (registerModelVerifyCode != null) {
                        registerModelVerifyCodeGet = registerModelVerifyCode.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableField<String> registerModelPassword = null;

                    if (registerModel != null) {
                        // read registerModel.password
                        registerModelPassword = registerModel.password;
                    }
                    updateRegistration(1, registerModelPassword);
                    if (registerModelPassword != null) {
                        registerModelPasswordGet = registerModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableField<String> registerModelSendCodeText = null;

                    if (registerModel != null) {
                        // read registerModel.sendCodeText
                        registerModelSendCodeText = registerModel.sendCodeText;
                    }
                    updateRegistration(2, registerModelSendCodeText);
                    if (registerModelSendCodeText != null) {
                        registerModelSendBtnTextGet = registerModelSendCodeText.get();
                    }
            }
            // Bit 0x8 comes from onChangeRegisterModelUserName, which is the handler for the phone
            // field registered in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {
                    ObservableField<String> registerModelPhone = null;

                    if (registerModel != null) {
                        // read registerModel.phone
                        registerModelPhone = registerModel.phone;
                    }
                    updateRegistration(3, registerModelPhone);
                    if (registerModelPhone != null) {
                        registerModelUserNameGet = registerModelPhone.get();
                    }
            }
        }
        // Click and check commands are rebound only on model or full-pass bits, not on text
        // changes.
        if ((dirtyFlags & 0x30L) != 0) {

                ViewAdapter.onClickCommand(this.submitButton, registerModelRegisterCommand, false);
                CheckBindingAdapter.setCheckedChanged(this.agreeCheckBox, registerModelAgreementCommand);
                ViewAdapter.onClickCommand(this.sendCodeView, registerModelSendCodeCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText returns without writing when the content is
            // unchanged. This stops a write-back from the inverse listener from resetting the text
            // and cursor.
            TextViewBindingAdapter.setText(this.verifyCodeEdit, registerModelVerifyCodeGet);
        }
        // Only the full-pass bit attaches the watchers, so they are set after invalidateAll rather
        // than on every text change.
        if ((dirtyFlags & 0x20L) != 0) {

            // Each watcher forwards edits to its inverse listener; the three nulls leave the
            // before-, on- and after-change callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, verifyCodeEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, UserNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.sendCodeView, registerModelSendBtnTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEdit, registerModelPasswordGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, registerModelUserNameGet);
        }
    }
    /**
     * Copies the verifyCodeEdit text into registerModel.verifyCode. When the model or its field is
     * null, the edit is dropped.
     */
    private InverseBindingListener verifyCodeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerModel.verifyCode.get()
            //         is registerModel.verifyCode.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(verifyCodeEdit);
            // localize variables for thread safety
            // registerModel
            RegistViewModel registerModel = mRegisterModel;
            // registerModel.verifyCode != null
            boolean registerModelVerifyCodeJavaLangObjectNull = false;
            // registerModel != null
            boolean registerModelJavaLangObjectNull = false;
            // registerModel.verifyCode
            ObservableField<String> registerModelVerifyCode = null;



            registerModelJavaLangObjectNull = (registerModel) != (null);
            if (registerModelJavaLangObjectNull) {


                registerModelVerifyCode = registerModel.verifyCode;
                registerModelVerifyCodeJavaLangObjectNull = (registerModelVerifyCode) != (null);
                if (registerModelVerifyCodeJavaLangObjectNull) {




                    // set notifies the field's observers, which marks bit 0x1 dirty again and
                    // schedules a pass. setText then finds matching text and leaves the view
                    // alone.
                    registerModelVerifyCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same write-back for passwordEdit into registerModel.password; its set marks bit 0x2.
     */
    private InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerModel.password.get()
            //         is registerModel.password.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // registerModel.password
            ObservableField<String> registerModelPassword = null;
            // registerModel != null
            boolean registerModelJavaLangObjectNull = false;
            // registerModel
            RegistViewModel registerModel = mRegisterModel;
            // registerModel.password != null
            boolean registerModelPasswordJavaLangObjectNull = false;



            registerModelJavaLangObjectNull = (registerModel) != (null);
            if (registerModelJavaLangObjectNull) {


                registerModelPassword = registerModel.password;
                registerModelPasswordJavaLangObjectNull = (registerModelPassword) != (null);
                if (registerModelPasswordJavaLangObjectNull) {




                    registerModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back from the phone field, mboundView1, into registerModel.phone; its set marks bit
     * 0x8.
     */
    private InverseBindingListener UserNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerModel.phone.get()
            //         is registerModel.phone.set(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // registerModel != null
            boolean registerModelJavaLangObjectNull = false;
            // registerModel.phone != null
            boolean registerModelPhoneJavaLangObjectNull = false;
            // registerModel
            RegistViewModel registerModel = mRegisterModel;
            // registerModel.phone
            ObservableField<String> registerModelPhone = null;



            registerModelJavaLangObjectNull = (registerModel) != (null);
            if (registerModelJavaLangObjectNull) {


                registerModelPhone = registerModel.phone;
                registerModelPhoneJavaLangObjectNull = (registerModelPhone) != (null);
                if (registerModelPhoneJavaLangObjectNull) {




                    registerModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerModel.verifyCode
        flag 1 (0x2L): registerModel.password
        flag 2 (0x4L): registerModel.sendCodeText
        flag 3 (0x8L): registerModel.phone
        flag 4 (0x10L): registerModel
        flag 5 (0x20L): null
    flag mapping end*/
}
