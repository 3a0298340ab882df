/*
 * Implements FaceReadIdCardBinding. It unpacks the layout's views into the parent's fields and
 * keeps the view model's validDate, idCardNumber and name ObservableFields in two-way sync with
 * the three EditTexts. It also attaches four BindingCommands to the submit and next buttons and to
 * the front and back placeholders. setReadIdcardModel and onFieldChange only mark bits in
 * mDirtyFlags and request a rebind, and executeBindings later consumes those bits and refreshes
 * just the views whose mask matches. Edits made by the user return through three
 * InverseBindingListeners into the same fields, which in turn marks them dirty.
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

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.authentication.FaceIdReadIdCardViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class FaceReadIdCardBindingImpl extends FaceReadIdCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Views with an id but no binding expression take fixed slots 8 to 14. Slots 0 to 7 hold
        // the root layout, the two placeholders, the three edits and the two buttons, so
        // mapBindings fills 15 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headview, 8);
        sViewsWithIds.put(R.id.rllFrontCar, 9);
        sViewsWithIds.put(R.id.iv_cardFronImg, 10);
        sViewsWithIds.put(R.id.tv_addFrontTip, 11);
        sViewsWithIds.put(R.id.iv_cardBackImg, 12);
        sViewsWithIds.put(R.id.tv_addBackTip, 13);
        sViewsWithIds.put(R.id.tv_tips, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // 0x1-0x4: observed fields, 0x8: view model, 0x10: everything
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans root once into a 15-slot array indexed as in sViewsWithIds. The private
     * constructor then unpacks it.
     */
    public FaceReadIdCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FaceReadIdCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields match slots 0, 1 and 2 of updateRegistration and onFieldChange.
        // The casts must agree with the layout: slot 7 is submitButton and slot 6 is nextButton,
        // the reverse of the parameter order, and slot 1 is the front placeholder while slot 2 is
        // the back one.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (HeadTitleView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // The bound views have already been found by mapBindings, so their marker tags are cleared
        // here.
        this.submitButton.setTag(null);
        this.nextButton.setTag(null);
        this.idCardNameEdit.setTag(null);
        this.idCardNoEdit.setTag(null);
        this.idValidDateEdit.setTag(null);
        this.backPlaceholderView.setTag(null);
        this.frontPlaceholderView.setTag(null);
        // Slot 0 is the root LinearLayout, held privately and carrying no expression of its own.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root. invalidateAll must come last because it
        // schedules the first pass, which reads the fields set above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all pending bits with the full-refresh bit. Every mask below includes 0x10, so
        // the next pass rereads every value and is the only kind of pass that attaches the text
        // watchers.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock shared with every writer of mDirtyFlags. Any nonzero value means
        // a pass is still due.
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
        if (4 == variableId) {
            setReadIdcardModel((FaceIdReadIdCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadIdcardModel(@Nullable FaceIdReadIdCardViewModel readIdcardModel) {
        this.readIdcardModel = readIdcardModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReadIdcardModelIdvalidDate((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeReadIdcardModelIdCardNo((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeReadIdcardModelIdCardName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which an ObservableField reports when set replaces its value, marks bit
     * 0x1. Mask 0x19 then refreshes just idValidDateEdit.
     */
    private boolean onChangeReadIdcardModelIdvalidDate(ObservableField<String> ReadIdcardModelIdvalidDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The idCardNumber field follows the same rule with bit 0x2, which mask 0x1a picks up.
     */
    private boolean onChangeReadIdcardModelIdCardNo(ObservableField<String> ReadIdcardModelIdCardNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The name field follows the same rule with bit 0x4, which mask 0x1c picks up.
     */
    private boolean onChangeReadIdcardModelIdCardName(ObservableField<String> ReadIdcardModelIdCardName, int fieldId) {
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
        // Copy and zero the flags in one locked step. A field change that arrives mid-pass sets
        // new bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand readIdcardModelSubmitCommand = null;
        BindingCommand readIdcardModelFrontPhotoCommand = null;
        java.lang.String readIdcardModelIdvalidDateGet = null;
        java.lang.String readIdcardModelIdCardNoGet = null;
        BindingCommand readIdcardModelBackPhotoCommand = null;
        java.lang.String readIdcardModelIdCardNameGet = null;
        BindingCommand readIdcardModelNextCommand = null;
        android.databinding.ObservableField<java.lang.String> readIdcardModelIdCardNo = null;
        // Read once into a local, so a model swap during this pass takes effect on the next one.
        FaceIdReadIdCardViewModel readIdcardModel = this.readIdcardModel;
        android.databinding.ObservableField<java.lang.String> readIdcardModelIdvalidDate = null;
        android.databinding.ObservableField<java.lang.String> readIdcardModelIdCardName = null;

        // No view is touched when none of the five bits is set, since every later mask lies inside
        // 0x1f.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (readIdcardModel != null) {
                        // read readIdcardModel.idvalidDate
                        readIdcardModelIdvalidDate = readIdcardModel.validDate;
                    }
                    // Observer slot 0 now follows the current validDate object, or null without a
                    // model, so its later changes reach onFieldChange case 0.
                    updateRegistration(0, readIdcardModelIdvalidDate);


                    if (readIdcardModelIdvalidDate != null) {
                        // read readIdcardModel.idvalidDate.get()
                        readIdcardModelIdvalidDateGet = readIdcardModelIdvalidDate.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (readIdcardModel != null) {
                        // read readIdcardModel.idCardNo
                        readIdcardModelIdCardNo = readIdcardModel.idCardNumber;
                    }
                    // Observer slot 1 follows the current idCardNumber object in the same way.
                    updateRegistration(1, readIdcardModelIdCardNo);


                    if (readIdcardModelIdCardNo != null) {
                        // read readIdcardModel.idCardNo.get()
                        readIdcardModelIdCardNoGet = readIdcardModelIdCardNo.get();
                    }
            }
            // The four commands are read only on a model change or full refresh. nextButton is
            // wired to showHintCommand. A field bit such as 0x1 gives 0x1 & 0x18 == 0 and leaves
            // the click handlers alone.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (readIdcardModel != null) {
                        // read readIdcardModel.submitCommand
                        readIdcardModelSubmitCommand = readIdcardModel.submitCommand;
                        // read readIdcardModel.nextCommand
                        readIdcardModelNextCommand = readIdcardModel.showHintCommand;
                        // read readIdcardModel.frontPhotoCommand
                        readIdcardModelFrontPhotoCommand = readIdcardModel.frontPhotoCommand;
                        // read readIdcardModel.backPhotoCommand
                        readIdcardModelBackPhotoCommand = readIdcardModel.backPhotoCommand;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (readIdcardModel != null) {
                        // read readIdcardModel.idCardName
                        readIdcardModelIdCardName = readIdcardModel.name;
                    }
                    // Observer slot 2 follows the current name object.
                    updateRegistration(2, readIdcardModelIdCardName);


                    if (readIdcardModelIdCardName != null) {
                        // read readIdcardModel.idCardName.get()
                        readIdcardModelIdCardNameGet = readIdcardModelIdCardName.get();
                    }
            }
        }
        // Submit, next and both placeholders get the commands read above. With a null model, all
        // four get null.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.submitButton, readIdcardModelSubmitCommand, false);
            ViewAdapter.onClickCommand(this.nextButton, readIdcardModelNextCommand, false);
            ViewAdapter.onClickCommand(this.backPlaceholderView, readIdcardModelBackPhotoCommand, false);
            ViewAdapter.onClickCommand(this.frontPlaceholderView, readIdcardModelFrontPhotoCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText skips the call when the EditText already shows the
            // same text, so writing back the user's own input changes nothing on screen.
            TextViewBindingAdapter.setText(this.idCardNameEdit, readIdcardModelIdCardNameGet);
        }
        // Attached once per full refresh only. Swapping the model keeps the same watchers, which
        // look up readIdcardModel each time they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the final argument is set: the inverse listener that pushes every text change
            // back into the model.
            TextViewBindingAdapter.setTextWatcher(this.idCardNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , idCardNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.idCardNoEdit, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , idCardNoWatcher);
            TextViewBindingAdapter.setTextWatcher(this.idValidDateEdit, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , idValidDateWatcher);
        }
        // Refreshed on bit 0x2, 0x8 or 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.idCardNoEdit, readIdcardModelIdCardNoGet);
        }
        // Refreshed on bit 0x1, 0x8 or 0x10.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.idValidDateEdit, readIdcardModelIdvalidDateGet);
        }
    }
    // Inverse Binding Event Handlers
    private  InverseBindingListener idCardNameWatcher = new InverseBindingListener() {
        // Writes the name EditText's text into the model's name field, and skips the write when
        // either the model or the field is null. The set reaches slot 2 and bit 0x4, and the next
        // pass's setText sees identical text and leaves the edit unchanged.
        @Override
        public void onChange() {
            // Inverse of readIdcardModel.idCardName.get()
            //         is readIdcardModel.idCardName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(idCardNameEdit);
            // readIdcardModel
            FaceIdReadIdCardViewModel readIdcardModel = FaceReadIdCardBindingImpl.this.readIdcardModel;
            // readIdcardModel != null
            boolean readIdcardModelJavaLangObjectNull = false;
            // readIdcardModel.idCardName
            android.databinding.ObservableField<java.lang.String> readIdcardModelIdCardName = null;
            // readIdcardModel.idCardName != null
            boolean readIdcardModelIdCardNameJavaLangObjectNull = false;



            // The current model is fetched from the outer binding on every change, so edits after
            // a model swap go to the new model.
            readIdcardModelJavaLangObjectNull = (readIdcardModel) != (null);
            if (readIdcardModelJavaLangObjectNull) {


                readIdcardModelIdCardName = readIdcardModel.name;

                readIdcardModelIdCardNameJavaLangObjectNull = (readIdcardModelIdCardName) != (null);
                if (readIdcardModelIdCardNameJavaLangObjectNull) {




                    readIdcardModelIdCardName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private  InverseBindingListener idCardNoWatcher = new InverseBindingListener() {
        // Same round trip for idCardNumber. Typing "5" calls set("5"), and slot 1 sets bit 0x2.
        // The next pass matches only 0x1a, so idCardNoEdit is the only view revisited.
        @Override
        public void onChange() {
            // Inverse of readIdcardModel.idCardNo.get()
            //         is readIdcardModel.idCardNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(idCardNoEdit);
            // readIdcardModel
            FaceIdReadIdCardViewModel readIdcardModel = FaceReadIdCardBindingImpl.this.readIdcardModel;
            // readIdcardModel != null
            boolean readIdcardModelJavaLangObjectNull = false;
            // readIdcardModel.idCardNo
            android.databinding.ObservableField<java.lang.String> readIdcardModelIdCardNo = null;
            // readIdcardModel.idCardNo != null
            boolean readIdcardModelIdCardNoJavaLangObjectNull = false;



            readIdcardModelJavaLangObjectNull = (readIdcardModel) != (null);
            if (readIdcardModelJavaLangObjectNull) {


                readIdcardModelIdCardNo = readIdcardModel.idCardNumber;

                readIdcardModelIdCardNoJavaLangObjectNull = (readIdcardModelIdCardNo) != (null);
                if (readIdcardModelIdCardNoJavaLangObjectNull) {




                    readIdcardModelIdCardNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private  InverseBindingListener idValidDateWatcher = new InverseBindingListener() {
        // Same round trip for validDate, through slot 0, bit 0x1 and mask 0x19. Clearing the edit
        // stores the empty string from getTextString, not null.
        @Override
        public void onChange() {
            // Inverse of readIdcardModel.idvalidDate.get()
            //         is readIdcardModel.idvalidDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(idValidDateEdit);
            // readIdcardModel
            FaceIdReadIdCardViewModel readIdcardModel = FaceReadIdCardBindingImpl.this.readIdcardModel;
            // readIdcardModel != null
            boolean readIdcardModelJavaLangObjectNull = false;
            // readIdcardModel.idvalidDate
            android.databinding.ObservableField<java.lang.String> readIdcardModelIdvalidDate = null;
            // readIdcardModel.idvalidDate != null
            boolean readIdcardModelIdvalidDateJavaLangObjectNull = false;



            readIdcardModelJavaLangObjectNull = (readIdcardModel) != (null);
            if (readIdcardModelJavaLangObjectNull) {


                readIdcardModelIdvalidDate = readIdcardModel.validDate;

                readIdcardModelIdvalidDateJavaLangObjectNull = (readIdcardModelIdvalidDate) != (null);
                if (readIdcardModelIdvalidDateJavaLangObjectNull) {




                    readIdcardModelIdvalidDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
