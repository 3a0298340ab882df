/*
 * Wires the quick-login screen's views to a FastLoginViewModel. The constructor maps the ten
 * layout views, then invalidateAll sets the full-refresh bit and requests a rebind.
 * executeBindings later reads the dirty bits, copies the command fields and three observable
 * strings from the model, and pushes them into click handlers, a checkbox listener and the text of
 * EditTexts and TextViews. Changes flow back in two ways: observable field changes arrive through
 * onFieldChange and each sets one dirty bit, and typing in the two EditTexts runs the inverse
 * listeners, which write the text into the model. mDirtyFlags is the shared state, and every
 * access to it is guarded by synchronized(this).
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
import android.widget.LinearLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.login.FastLoginViewModel;

public class FastLoginBindingImpl extends FastLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the header view is located by id rather than by binding tag. It goes to slot 9, the
        // last of the ten slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headview, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView sendCodeText;
    @NonNull
    private final TextView registText;
    @NonNull
    private final Button loginButton;

    public FastLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, so the slots run from 0 to 9. The private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FastLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching cases 0 to 2 of onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[4]
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings found these views through layout tags. The tags are cleared once the views
        // are held in fields. headView was found by id, so it is not in this list.
        this.agreeCheckBox.setTag(null);
        this.verifyCodeEdit.setTag(null);
        this.userNameEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeText = (android.widget.TextView) bindings[3];
        this.sendCodeText.setTag(null);
        this.registText = (android.widget.TextView) bindings[7];
        this.registText.setTag(null);
        this.loginButton = (android.widget.Button) bindings[8];
        this.loginButton.setTag(null);
        this.memberAgreementText.setTag(null);
        this.privacyText.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view finds it.
        setRootTag(root);
        // Starts with the full-refresh bit set, so the first executeBindings fills every view and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any bits set earlier are replaced. Nothing
                // is lost, because 0x10 passes every mask that executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings; it does not run it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one set only by a field change that has not been
            // rebound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 25 returns false, so a caller that sets variables generically can tell
        // that this binding ignored the value.
        boolean variableSet = true;
        // 25 is the binding id of fastLoginModel
        if (25 == variableId) {
            setFastLoginModel((FastLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFastLoginModel(@Nullable FastLoginViewModel fastLoginModel) {
        this.viewModel = fastLoginModel;
        synchronized(this) {
            // Setting 0x8 runs every model-dependent block of executeBindings: 0x8 & 0x18, 0x8 &
            // 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all non-zero. The watcher block, which needs
            // 0x10, is skipped.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers of this binding that variable 25 changed. The views
        // themselves are updated by the rebind that follows.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // tells the runtime that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFastLoginModelUserName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFastLoginModelVerifyCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFastLoginModelSendBtnText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeFastLoginModelUserName(ObservableField<String> FastLoginModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Example: a set on the model's phone field arrives as slot 0 and sets only 0x1.
                // The next pass then refreshes only userNameEdit, because 0x1 & 0x18, 0x1 & 0x1a
                // and 0x1 & 0x1c are all 0.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFastLoginModelVerifyCode(ObservableField<String> FastLoginModelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFastLoginModelSendBtnText(ObservableField<String> FastLoginModelSendBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change flagged while the
            // views are being updated therefore marks a new pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fastLoginModelVerifyCodeGet = null;
        BindingCommand fastLoginModelRegistCommand = null;
        BindingCommand fastLoginModelSendCodeCommand = null;
        java.lang.String fastLoginModelUserNameGet = null;
        BindingCommand<Boolean> fastLoginModelAgreementCheckCommand = null;
        BindingCommand fastLoginModelMemberAgreementCommand = null;
        BindingCommand fastLoginModelPrivacyCommand = null;
        BindingCommand fastLoginModelLoginCommand = null;
        android.databinding.ObservableField<java.lang.String> fastLoginModelSendBtnText = null;
        yzcx.fs.rentcar.cn.ui.login.FastLoginViewModel fastLoginModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> fastLoginModelVerifyCode = null;
        java.lang.String fastLoginModelSendBtnTextGet = null;
        android.databinding.ObservableField<java.lang.String> fastLoginModelUserName = null;

        // 0x1f covers all five bits, so the model is read only when at least one of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                // With a null model every command stays null, and that null is what the adapters
                // below receive.
                if (fastLoginModel != null) {
                    // read fastLoginModel.registCommand
                    fastLoginModelRegistCommand = fastLoginModel.registCommand;
                    // read fastLoginModel.sendCodeCommand
                    fastLoginModelSendCodeCommand = fastLoginModel.sendCodeCommand;
                    // read fastLoginModel.agreementCheckCommand
                    fastLoginModelAgreementCheckCommand = fastLoginModel.agreementCheckCommand;
                    // read fastLoginModel.memberAgreementCommand
                    fastLoginModelMemberAgreementCommand = fastLoginModel.memberAgreementCommand;
                    // read fastLoginModel.privacyCommand
                    fastLoginModelPrivacyCommand = fastLoginModel.privacyCommand;
                    // read fastLoginModel.loginCommand
                    fastLoginModelLoginCommand = fastLoginModel.loginCommand;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (fastLoginModel != null) {
                    // read fastLoginModel.userName
                    fastLoginModelUserName = fastLoginModel.phone;
                }
                // Points slot 0 at the current model's field, or at nothing when that field is
                // null. Later changes to the field then come back through onFieldChange case 0.
                updateRegistration(0, fastLoginModelUserName);

                if (fastLoginModelUserName != null) {
                    // read fastLoginModel.userName.get()
                    fastLoginModelUserNameGet = fastLoginModelUserName.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (fastLoginModel != null) {
                    // read fastLoginModel.verifyCode
                    fastLoginModelVerifyCode = fastLoginModel.code;
                }
                updateRegistration(1, fastLoginModelVerifyCode);

                if (fastLoginModelVerifyCode != null) {
                    // read fastLoginModel.verifyCode.get()
                    fastLoginModelVerifyCodeGet = fastLoginModelVerifyCode.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (fastLoginModel != null) {
                    // read fastLoginModel.sendBtnText
                    fastLoginModelSendBtnText = fastLoginModel.sendCodeText;
                }
                updateRegistration(2, fastLoginModelSendBtnText);

                if (fastLoginModelSendBtnText != null) {
                    // read fastLoginModel.sendBtnText.get()
                    fastLoginModelSendBtnTextGet = fastLoginModelSendBtnText.get();
                }
            }
        }
        // The commands are plain fields, not observables. Replacing a command on the same model is
        // seen only after setFastLoginModel or invalidateAll.
        if ((dirtyFlags & 0x18L) != 0) {
            CheckBindingAdapter.setCheckedChanged(this.agreeCheckBox, fastLoginModelAgreementCheckCommand);
            ViewAdapter.onClickCommand(this.sendCodeText, fastLoginModelSendCodeCommand, false);
            ViewAdapter.onClickCommand(this.registText, fastLoginModelRegistCommand, false);
            ViewAdapter.onClickCommand(this.loginButton, fastLoginModelLoginCommand, false);
            ViewAdapter.onClickCommand(this.memberAgreementText, fastLoginModelMemberAgreementCommand, false);
            ViewAdapter.onClickCommand(this.privacyText, fastLoginModelPrivacyCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            // This is what stops the loop when typed text comes back from the model.
            TextViewBindingAdapter.setText(this.verifyCodeEdit, fastLoginModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watchers are attached only in a full refresh. Each listener reads viewModel when
            // it fires, so swapping the model does not require new watchers.
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, verifyCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.userNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, userNameListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The text comes from the phone field read in the 0x19 block; it is null when the
            // model or that field is null.
            TextViewBindingAdapter.setText(this.userNameEdit, fastLoginModelUserNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // sendBtnText feeds only sendCodeText.
            TextViewBindingAdapter.setText(this.sendCodeText, fastLoginModelSendBtnTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fastLoginModel.userName
        flag 1 (0x2L): fastLoginModel.verifyCode
        flag 2 (0x4L): fastLoginModel.sendBtnText
        flag 3 (0x8L): fastLoginModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    private InverseBindingListener verifyCodeListener = new InverseBindingListener() {
        // Runs on each text change of verifyCodeEdit. With a null model or null field, the edit is
        // dropped and nothing is written.
        @Override
        public void onChange() {
            //  Inverse of fastLoginModel.verifyCode.get()
            //         is fastLoginModel.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(verifyCodeEdit);
            // fastLoginModel
            yzcx.fs.rentcar.cn.ui.login.FastLoginViewModel fastLoginModel = viewModel;
            // fastLoginModel.verifyCode
            android.databinding.ObservableField<java.lang.String> fastLoginModelVerifyCode = null;
            // fastLoginModel != null
            boolean fastLoginModelJavaLangObjectNull = false;
            // fastLoginModel.verifyCode != null
            boolean fastLoginModelVerifyCodeJavaLangObjectNull = false;



            fastLoginModelJavaLangObjectNull = (fastLoginModel) != (null);
            if (fastLoginModelJavaLangObjectNull) {


                // The code field is the same field that slot 1 reads for verifyCodeEdit.
                fastLoginModelVerifyCode = fastLoginModel.code;

                fastLoginModelVerifyCodeJavaLangObjectNull = (fastLoginModelVerifyCode) != (null);
                if (fastLoginModelVerifyCodeJavaLangObjectNull) {




                    // This set fires slot 1, which sets 0x2 and requests a rebind. setText then
                    // finds identical text in verifyCodeEdit and leaves it, ending the round trip.
                    fastLoginModelVerifyCode.set(callbackArg0);
                }
            }
        }
    };
    /**
     * This is a field initializer, so it already exists before the constructor body runs
     * invalidateAll and queues the first pass that attaches it.
     */
    private InverseBindingListener userNameListener = new InverseBindingListener() {
        // Runs on each text change of userNameEdit. With a null model or null field, the edit is
        // dropped.
        @Override
        public void onChange() {
            //  Inverse of fastLoginModel.userName.get()
            //         is fastLoginModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(userNameEdit);
            // fastLoginModel != null
            boolean fastLoginModelJavaLangObjectNull = false;
            // fastLoginModel
            yzcx.fs.rentcar.cn.ui.login.FastLoginViewModel fastLoginModel = viewModel;
            // fastLoginModel.userName
            android.databinding.ObservableField<java.lang.String> fastLoginModelUserName = null;
            // fastLoginModel.userName != null
            boolean fastLoginModelUserNameJavaLangObjectNull = false;



            fastLoginModelJavaLangObjectNull = (fastLoginModel) != (null);
            if (fastLoginModelJavaLangObjectNull) {


                // Writes into the phone field, the field that slot 0 reads to fill userNameEdit.
                fastLoginModelUserName = fastLoginModel.phone;

                fastLoginModelUserNameJavaLangObjectNull = (fastLoginModelUserName) != (null);
                if (fastLoginModelUserNameJavaLangObjectNull) {




                    // The resulting slot 0 change sets 0x1. The rebind pushes the same text back,
                    // and setText ignores it because nothing has changed.
                    fastLoginModelUserName.set(callbackArg0);
                }
            }
        }
    };
}
