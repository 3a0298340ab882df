/*
 * Keeps the password-change screen and a ModifyPasswordViewModel in step both ways.
 * executeBindings copies the model's phone, code, newPassword, confirmPassword and sendCodeText
 * fields into the views, and four InverseBindingListeners copy typed text back into the first
 * four. The long mDirtyFlags links the two sides: onFieldChange sets bits 0x1 to 0x10 as watched
 * fields change, setModifyViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings takes
 * and clears those bits to choose which reads and view updates to run. Text watchers are attached
 * only on a 0x40 pass, and click commands only on a 0x20 or 0x40 pass.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;

/**
 * Local observable ids, dirty bits and view-model fields pair up as 0/0x1 phone, 1/0x2 code, 2/0x4
 * confirmPassword, 3/0x8 newPassword and 4/0x10 sendCodeText. Every mask in executeBindings also
 * carries 0x20 and 0x40, so a new model or a full pass reaches each section.
 */
public class ModifyPasswordBindingImpl extends ModifyPasswordBinding  {

    /**
     * No included layouts carry bindings here, so mapBindings is given null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id.headview to slot 7 of the bindings array; mapBindings fills slots 0 to 6 itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headview, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slots 1, 2 and 3 of the bindings array hold the phone, new-password and confirm-password
     * edit texts; each one shows a view-model field and also writes edits back through its inverse
     * listener.
     */
    @NonNull
    private final android.widget.EditText telEditText;
    @NonNull
    private final android.widget.EditText newPasswordEditText;
    @NonNull
    private final android.widget.EditText confirmPasswordEditText;
    // Inverse Binding Event Handlers

    private InverseBindingListener codeInverseListener = new InverseBindingListener() {
            // Runs on each text change of codeEdit once executeBindings has attached it. It reads
            // this.modifyPasswordModel at that moment, so it follows a view model swapped in later
            // without being reattached.
            @Override
            public void onChange() {
                // Inverse of viewModel.code.get()
                java.lang.String codeEditInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
                // viewModel
                yzcx.fs.rentcar.cn.ui.userinfo.ModifyPasswordViewModel modifyPasswordModel = ModifyPasswordBindingImpl.this.modifyPasswordModel;
                // viewModel.code
                android.databinding.ObservableField<java.lang.String> modifyPasswordModelCode = null;
                // viewModel != null
                boolean modifyPasswordModelJavaLangObjectNull = false;



                // With no view model the typed text is kept nowhere but in the view.
                modifyPasswordModelJavaLangObjectNull = (modifyPasswordModel) != (null);
                if (modifyPasswordModelJavaLangObjectNull) {




                    modifyPasswordModelCode = modifyPasswordModel.code;

                    boolean modifyPasswordModelCodeJavaLangObjectNull = false;
                    modifyPasswordModelCodeJavaLangObjectNull = (modifyPasswordModelCode) != (null);
                    // A null code field drops the input in the same way.
                    if (modifyPasswordModelCodeJavaLangObjectNull) {




                        // Setting code fires local id 1, which sets bit 0x2 and rebinds codeEdit.
                        // TextViewBindingAdapter.setText leaves the view alone when the text
                        // already matches, so the round trip stops there.
                        modifyPasswordModelCode.set(((java.lang.String) (codeEditInput)));
                    }
                }
            }
        };
    private InverseBindingListener telInverseListener = new InverseBindingListener() {
            // Copies telEditText into viewModel.phone, the field watched as local id 0 and bit
            // 0x1; the input is dropped when the model or the field is null.
            @Override
            public void onChange() {
                // Inverse of viewModel.phone.get()
                java.lang.String telEditTextInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(telEditText);
                // viewModel
                yzcx.fs.rentcar.cn.ui.userinfo.ModifyPasswordViewModel modifyPasswordModel = ModifyPasswordBindingImpl.this.modifyPasswordModel;
                // viewModel.phone
                android.databinding.ObservableField<java.lang.String> modifyPasswordModelPhone = null;
                // viewModel != null
                boolean modifyPasswordModelJavaLangObjectNull = false;



                modifyPasswordModelJavaLangObjectNull = (modifyPasswordModel) != (null);
                if (modifyPasswordModelJavaLangObjectNull) {




                    modifyPasswordModelPhone = modifyPasswordModel.phone;

                    boolean modifyPasswordModelPhoneJavaLangObjectNull = false;
                    modifyPasswordModelPhoneJavaLangObjectNull = (modifyPasswordModelPhone) != (null);
                    if (modifyPasswordModelPhoneJavaLangObjectNull) {




                        // The new value comes back through bit 0x1 into telEditText, where the
                        // matching text is left as it is.
                        modifyPasswordModelPhone.set(((java.lang.String) (telEditTextInput)));
                    }
                }
            }
        };
    /**
     * newPasswordEditText writes into viewModel.newPassword, the same field that executeBindings
     * shows back in it under bit 0x8.
     */
    private InverseBindingListener newPasswordInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.newPassword.get()
                java.lang.String newPasswordEditTextInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEditText);
                // viewModel
                yzcx.fs.rentcar.cn.ui.userinfo.ModifyPasswordViewModel modifyPasswordModel = ModifyPasswordBindingImpl.this.modifyPasswordModel;
                // viewModel.newPassword
                android.databinding.ObservableField<java.lang.String> modifyPasswordModelNewPassword = null;
                // viewModel != null
                boolean modifyPasswordModelJavaLangObjectNull = false;



                // As in the other listeners, a missing model or field means the typed password is
                // dropped.
                modifyPasswordModelJavaLangObjectNull = (modifyPasswordModel) != (null);
                if (modifyPasswordModelJavaLangObjectNull) {




                    modifyPasswordModelNewPassword = modifyPasswordModel.newPassword;

                    boolean modifyPasswordModelNewPasswordJavaLangObjectNull = false;
                    modifyPasswordModelNewPasswordJavaLangObjectNull = (modifyPasswordModelNewPassword) != (null);
                    if (modifyPasswordModelNewPasswordJavaLangObjectNull) {




                        modifyPasswordModelNewPassword.set(((java.lang.String) (newPasswordEditTextInput)));
                    }
                }
            }
        };
    /**
     * confirmPasswordEditText writes into viewModel.confirmPassword, the field shown back in it under
     * bit 0x4.
     */
    private InverseBindingListener confirmPasswordInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.confirmPassword.get()
                java.lang.String confirmPasswordEditTextInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEditText);
                // viewModel
                yzcx.fs.rentcar.cn.ui.userinfo.ModifyPasswordViewModel modifyPasswordModel = ModifyPasswordBindingImpl.this.modifyPasswordModel;
                // viewModel.confirmPassword
                android.databinding.ObservableField<java.lang.String> modifyPasswordModelConfirmPassword = null;
                // viewModel != null
                boolean modifyPasswordModelJavaLangObjectNull = false;



                // Drops the input while no view model is set.
                modifyPasswordModelJavaLangObjectNull = (modifyPasswordModel) != (null);
                if (modifyPasswordModelJavaLangObjectNull) {




                    modifyPasswordModelConfirmPassword = modifyPasswordModel.confirmPassword;

                    boolean modifyPasswordModelConfirmPasswordJavaLangObjectNull = false;
                    modifyPasswordModelConfirmPasswordJavaLangObjectNull = (modifyPasswordModelConfirmPassword) != (null);
                    if (modifyPasswordModelConfirmPasswordJavaLangObjectNull) {




                        // Fires local id 2, which onChangeModifyViewModelVaildPassword turns into
                        // bit 0x4.
                        modifyPasswordModelConfirmPassword.set(((java.lang.String) (confirmPasswordEditTextInput)));
                    }
                }
            }
        };
    /**
     * Slot 5: shows sendCodeText and runs sendCodeCommand on click.
     */
    @NonNull
    private final TextView sendBtnTextView;
    /**
     * Slot 6: runs submitCommand on click.
     */
    @NonNull
    private final Button submitButton;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into 8 slots (0 to 7) and hands them to the private constructor.
     */
    public ModifyPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The other slots are 0 root, 1 phone, 2 new password, 3 confirm password, 5 send text and 6
     * submit button; all views are held in fields before invalidateAll queues the first pass.
     */
    private ModifyPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local observable ids (0 to 4), one per updateRegistration call in executeBindings. The
        // header comes from index 7 and codeEdit from index 4.
        super(bindingComponent, root, 5
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[7]
            , (android.widget.EditText) bindings[4]
            );
        // Tags are cleared once mapping is done; from here on the views are reached through the
        // fields.
        this.codeEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.telEditText = (android.widget.EditText) bindings[1];
        this.telEditText.setTag(null);
        this.newPasswordEditText = (android.widget.EditText) bindings[2];
        this.newPasswordEditText.setTag(null);
        this.confirmPasswordEditText = (android.widget.EditText) bindings[3];
        this.confirmPasswordEditText.setTag(null);
        this.sendBtnTextView = (TextView) bindings[5];
        this.sendBtnTextView.setTag(null);
        this.submitButton = (Button) bindings[6];
        this.submitButton.setTag(null);
        // setRootTag ties the root view to this binding, so DataBindingUtil can find the binding
        // from the view.
        setRootTag(root);
        // Queues the first full pass, which also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x40. Every mask in executeBindings includes
                // 0x40, so this one bit redoes all reads, registrations and view updates.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1L before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 14 returns false and leaves the binding unchanged, telling the caller
        // the variable is not part of this layout.
        boolean variableSet = true;
        // 14: id of the modifyViewModel variable
        if (14 == variableId) {
            setModifyViewModel((yzcx.fs.rentcar.cn.ui.userinfo.ModifyPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModifyViewModel(@Nullable yzcx.fs.rentcar.cn.ui.userinfo.ModifyPasswordViewModel ModifyViewModel) {
        this.modifyPasswordModel = ModifyViewModel;
        synchronized(this) {
            // Bit 0x20 redoes every view-model read, every registration and both click commands.
            // It does not reattach the text watchers, which need 0x40.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 14 changed, before the rebind is queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. Each handler
        // returns true only for fieldId 0, and that true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModifyViewModelTel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModifyViewModelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModifyViewModelVaildPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModifyViewModelNewPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModifyViewModelSendBtnText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 4 are ignored.
        return false;
    }
    private boolean onChangeModifyViewModelTel(android.databinding.ObservableField<java.lang.String> ModifyViewModelTel, int fieldId) {
        // 0: the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other fieldId sets no bit and causes no rebind.
        return false;
    }
    /**
     * Local id 1, viewModel.code, sets bit 0x2.
     */
    private boolean onChangeModifyViewModelCode(android.databinding.ObservableField<java.lang.String> ModifyViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 2, which executeBindings registers to viewModel.confirmPassword, and sets
     * bit 0x4.
     */
    private boolean onChangeModifyViewModelVaildPassword(android.databinding.ObservableField<java.lang.String> ModifyViewModelVaildPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, viewModel.newPassword, sets bit 0x8.
     */
    private boolean onChangeModifyViewModelNewPassword(android.databinding.ObservableField<java.lang.String> ModifyViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 4, registered to viewModel.sendCodeText, and sets bit 0x10.
     */
    private boolean onChangeModifyViewModelSendBtnText(android.databinding.ObservableField<java.lang.String> ModifyViewModelSendBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays null when the model or its field is null; the views then get null text
        // and the click bindings get null commands.
        java.lang.String modifyViewModelTelGet = null;
        BindingCommand modifyViewModelSendCodeCommand = null;
        java.lang.String modifyPasswordModelCodeGet = null;
        java.lang.String modifyPasswordModelConfirmPasswordGet = null;
        yzcx.fs.rentcar.cn.ui.userinfo.ModifyPasswordViewModel modifyPasswordModel = this.modifyPasswordModel;
        java.lang.String modifyPasswordModelNewPasswordGet = null;
        BindingCommand modifyViewModelSubmitCommand = null;
        java.lang.String modifyViewModelSendBtnTextGet = null;

        // 0x7f covers all seven bits, so the view-model reads run when any bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: only phone changed, so dirtyFlags is 0x1. 0x1 & 0x61 is non-zero and this
            // block runs, while 0x1 & 0x62 is zero, so code is not reread.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.phone
                    android.databinding.ObservableField<java.lang.String> modifyPasswordModelPhone = null;
                    if (modifyPasswordModel != null) {
                        modifyPasswordModelPhone = modifyPasswordModel.phone;
                    }
                    // Moves local id 0's listener onto the current phone field, or removes it when
                    // the field is null. After a model swap, only the new field sets bit 0x1.
                    updateRegistration(0, modifyPasswordModelPhone);


                    if (modifyPasswordModelPhone != null) {
                        // read viewModel.phone.get()
                        modifyViewModelTelGet = modifyPasswordModelPhone.get();
                    }
            }
            // Bit 0x2, a new model or a full pass rereads code and re-registers local id 1.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.code
                    android.databinding.ObservableField<java.lang.String> modifyPasswordModelCode = null;
                    if (modifyPasswordModel != null) {
                        modifyPasswordModelCode = modifyPasswordModel.code;
                    }
                    updateRegistration(1, modifyPasswordModelCode);


                    if (modifyPasswordModelCode != null) {
                        // read viewModel.code.get()
                        modifyPasswordModelCodeGet = modifyPasswordModelCode.get();
                    }
            }
            // The two commands are plain fields with no observer, so they are reread only for a
            // new model or a full pass; replacing them on the current model is not seen until
            // then.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (modifyPasswordModel != null) {
                        // read viewModel.sendCodeCommand
                        modifyViewModelSendCodeCommand = modifyPasswordModel.sendCodeCommand;
                        // read viewModel.submitCommand
                        modifyViewModelSubmitCommand = modifyPasswordModel.submitCommand;
                    }
            }
            // Bit 0x4, a new model or a full pass rereads confirmPassword.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.confirmPassword
                    android.databinding.ObservableField<java.lang.String> modifyPasswordModelConfirmPassword = null;
                    if (modifyPasswordModel != null) {
                        modifyPasswordModelConfirmPassword = modifyPasswordModel.confirmPassword;
                    }
                    // Local id 2 and bit 0x4 belong to confirmPassword, whose value is shown in
                    // confirmPasswordEditText.
                    updateRegistration(2, modifyPasswordModelConfirmPassword);


                    if (modifyPasswordModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        modifyPasswordModelConfirmPasswordGet = modifyPasswordModelConfirmPassword.get();
                    }
            }
            // Bit 0x8, a new model or a full pass rereads newPassword.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.newPassword
                    android.databinding.ObservableField<java.lang.String> modifyPasswordModelNewPassword = null;
                    if (modifyPasswordModel != null) {
                        modifyPasswordModelNewPassword = modifyPasswordModel.newPassword;
                    }
                    // Local id 3 and bit 0x8 belong to newPassword, whose value is shown in
                    // newPasswordEditText.
                    updateRegistration(3, modifyPasswordModelNewPassword);


                    if (modifyPasswordModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        modifyPasswordModelNewPasswordGet = modifyPasswordModelNewPassword.get();
                    }
            }
            // Bit 0x10 rereads sendCodeText for the send text view.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.sendCodeText
                    android.databinding.ObservableField<java.lang.String> modifyPasswordModelSendCodeText = null;
                    if (modifyPasswordModel != null) {
                        modifyPasswordModelSendCodeText = modifyPasswordModel.sendCodeText;
                    }
                    updateRegistration(4, modifyPasswordModelSendCodeText);


                    if (modifyPasswordModelSendCodeText != null) {
                        // read viewModel.sendCodeText.get()
                        modifyViewModelSendBtnTextGet = modifyPasswordModelSendCodeText.get();
                    }
            }
        }
        // Views are written only after all reads, and each write uses the same mask as its read,
        // so a value is written only in a pass that read it.
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, modifyPasswordModelCodeGet);
        }
        // Watchers are attached only on a full pass (0x40). Because the listeners read the model
        // when the text changes, a later setModifyViewModel needs no reattach.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordInverseListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.telEditText, modifyViewModelTelGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEditText, modifyPasswordModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEditText, modifyPasswordModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendBtnTextView, modifyViewModelSendBtnTextGet);
        }
        // Both commands are null when no model is set; they are reapplied under the same 0x60 mask
        // that read them.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewAdapter.onClickCommand(this.sendBtnTextView, modifyViewModelSendCodeCommand, false);
            ViewAdapter.onClickCommand(this.submitButton, modifyViewModelSubmitCommand, false);
        }
    }
}
