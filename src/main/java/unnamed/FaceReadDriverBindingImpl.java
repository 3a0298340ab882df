/*
 * Implements FaceReadDriverBinding. It maps the layout's views into the parent's fields, keeps
 * three ObservableField<String> values of the view model (validDate, licenseNumber, name) in
 * two-way sync with the three EditTexts, and wires three BindingCommands to click handlers.
 * Changes arrive through setReadDriverViewModel or onFieldChange, which only set bits in
 * mDirtyFlags and request a rebind. Later, executeBindings takes and clears those bits and updates
 * only the views whose mask matches. Text the user types flows back through three
 * InverseBindingListeners into the same fields, which marks them dirty again.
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
import yzcx.fs.rentcar.cn.ui.authentication.FaceIdReadDriverCardViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class FaceReadDriverBindingImpl extends FaceReadDriverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Views that have an id but no binding expression get fixed slots 7 to 10 in the bindings
        // array. Slots 0 to 6 hold the root layout, the photo placeholder, the three edits and the
        // two buttons, so mapBindings is asked for 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headview, 7);
        sViewsWithIds.put(R.id.iv_driverImg, 8);
        sViewsWithIds.put(R.id.tv_takeTips, 9);
        sViewsWithIds.put(R.id.tv_submitTips, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // 0x1-0x4: observed fields, 0x8: view model, 0x10: everything
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills the 11-slot array, indexed as in sViewsWithIds. The
     * private constructor then unpacks that array.
     */
    public FaceReadDriverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FaceReadDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching slots 0, 1 and 2 used by
        // updateRegistration and onFieldChange. Each cast index must agree with the layout; for
        // example, slot 1 is the ImageView stored as photoPlaceholderView, and slots 9 and 10 are
        // swapped relative to their parameter order.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (HeadTitleView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
        );
        // mapBindings has already located these bound views, so the tags the layout used to mark
        // them are cleared here.
        this.reuploadButton.setTag(null);
        this.submitButton.setTag(null);
        this.driverNameEdit.setTag(null);
        this.driverNoEdit.setTag(null);
        this.driverValidDateEdit.setTag(null);
        this.photoPlaceholderView.setTag(null);
        // The root LinearLayout sits in slot 0. It is kept privately here and has no binding
        // expression of its own.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll comes last because it
        // schedules the first pass of executeBindings, which reads the fields assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced with the full-refresh bit rather than ORed. Every mask in
        // executeBindings contains 0x10, so the next pass rereads every model value. It also
        // reinstalls the three text watchers, which only this bit triggers.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set by another thread is seen. Any
        // nonzero bit means a pass is still owed.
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
        if (21 == variableId) {
            setReadDriverViewModel((FaceIdReadDriverCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadDriverViewModel(@Nullable FaceIdReadDriverCardViewModel readDriverViewModel) {
        this.readDriverViewModel = readDriverViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is validDate, 1 is
        // licenseNumber, 2 is name. Returning true tells ViewDataBinding to request a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeReadDriverViewModelDriverValDate((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeReadDriverViewModelDriverNo((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeReadDriverViewModelDriverName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id an ObservableField uses when its whole value changes through set,
     * sets bit 0x1. That bit is matched only by mask 0x19, so the valid-date edit is the only view
     * refreshed.
     */
    private boolean onChangeReadDriverViewModelDriverValDate(ObservableField<String> ReadDriverViewModelDriverValDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the licenseNumber field: it sets bit 0x2, which only mask 0x1a (and the outer
     * 0x1f) matches.
     */
    private boolean onChangeReadDriverViewModelDriverNo(ObservableField<String> ReadDriverViewModelDriverNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the name field: it sets bit 0x4, matched by mask 0x1c.
     */
    private boolean onChangeReadDriverViewModelDriverName(ObservableField<String> ReadDriverViewModelDriverName, int fieldId) {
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
        // Snapshot and clear the flags in one locked step. A change that lands while this pass
        // runs sets fresh bits and requests another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String readDriverViewModelDriverValDateGet = null;
        java.lang.String readDriverViewModelDriverNoGet = null;
        BindingCommand readDriverViewModelSubmitCommand = null;
        BindingCommand readDriverViewModelTakePhotoCommand = null;
        BindingCommand readDriverViewModelReuploadCommand = null;
        java.lang.String readDriverViewModelDriverNameGet = null;
        android.databinding.ObservableField<java.lang.String> readDriverViewModelDriverNo = null;
        android.databinding.ObservableField<java.lang.String> readDriverViewModelDriverValDate = null;
        // The model is read once into a local. A concurrent setReadDriverViewModel therefore
        // affects the next pass, not this one.
        FaceIdReadDriverCardViewModel readDriverViewModel = this.readDriverViewModel;
        android.databinding.ObservableField<java.lang.String> readDriverViewModelDriverName = null;

        // 0x1f covers all five bits. Every mask below is a subset of it, so with no bits set the
        // pass reads nothing and updates no view.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Commands are reread only when the model object changed or on a full refresh. A
            // field-only change such as 0x2 gives 0x2 & 0x18 == 0 and never touches the click
            // handlers.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (readDriverViewModel != null) {
                        // read readDriverViewModel.submitCommand
                        readDriverViewModelSubmitCommand = readDriverViewModel.submitCommand;
                        // read readDriverViewModel.takePhotoCommand
                        readDriverViewModelTakePhotoCommand = readDriverViewModel.takePhotoCommand;
                        // read readDriverViewModel.reuploadCommand
                        readDriverViewModelReuploadCommand = readDriverViewModel.reuploadCommand;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (readDriverViewModel != null) {
                    // read readDriverViewModel.driverValDate
                    readDriverViewModelDriverValDate = readDriverViewModel.validDate;
                }
                // Points observer slot 0 at the current validDate object, which is null when there
                // is no model. From then on, changes to that object reach onFieldChange case 0.
                updateRegistration(0, readDriverViewModelDriverValDate);


                if (readDriverViewModelDriverValDate != null) {
                    // read readDriverViewModel.driverValDate.get()
                    readDriverViewModelDriverValDateGet = readDriverViewModelDriverValDate.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (readDriverViewModel != null) {
                    // read readDriverViewModel.driverNo
                    readDriverViewModelDriverNo = readDriverViewModel.licenseNumber;
                }
                // Slot 1 now follows the current licenseNumber object, in the same way.
                updateRegistration(1, readDriverViewModelDriverNo);


                if (readDriverViewModelDriverNo != null) {
                    // read readDriverViewModel.driverNo.get()
                    readDriverViewModelDriverNoGet = readDriverViewModelDriverNo.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (readDriverViewModel != null) {
                    // read readDriverViewModel.driverName
                    readDriverViewModelDriverName = readDriverViewModel.name;
                }
                // Slot 2 now follows the current name object, in the same way.
                updateRegistration(2, readDriverViewModelDriverName);


                if (readDriverViewModelDriverName != null) {
                    // read readDriverViewModel.driverName.get()
                    readDriverViewModelDriverNameGet = readDriverViewModelDriverName.get();
                }
            }
        }
        // The reupload button, the submit button and the photo placeholder receive the commands
        // read above. With a null model, each receives null.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.reuploadButton, readDriverViewModelReuploadCommand, false);
            ViewAdapter.onClickCommand(this.submitButton, readDriverViewModelSubmitCommand, false);
            ViewAdapter.onClickCommand(this.photoPlaceholderView, readDriverViewModelTakePhotoCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText returns without touching the EditText when the text
            // is unchanged. Echoing back what the user just typed therefore does not reset the
            // field.
            TextViewBindingAdapter.setText(this.driverNameEdit, readDriverViewModelDriverNameGet);
        }
        // The watchers are attached only on the full-refresh bit, that is, on the first pass and
        // after each invalidateAll. A model swap keeps the existing watchers, which look up the
        // current model each time they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            // The three plain hooks are null. The last argument is the inverse listener, which
            // runs on text changes and writes the text back into the model.
            TextViewBindingAdapter.setTextWatcher(this.driverNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , driverNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.driverNoEdit, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , driverNoWatcher);
            TextViewBindingAdapter.setTextWatcher(this.driverValidDateEdit, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , driverValidDateWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for bit 0x2, 0x8 or 0x10.
            TextViewBindingAdapter.setText(this.driverNoEdit, readDriverViewModelDriverNoGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for bit 0x1, 0x8 or 0x10.
            TextViewBindingAdapter.setText(this.driverValidDateEdit, readDriverViewModelDriverValDateGet);
        }
    }
    // Inverse Binding Event Handlers
    private  InverseBindingListener driverNameWatcher = new InverseBindingListener() {
        // Copies the name EditText's text into the model's name field, and does nothing if the
        // model or field is null. The set reaches onFieldChange slot 2, which sets bit 0x4. The
        // following pass calls setText, which finds the same text and leaves the edit as it is.
        @Override
        public void onChange() {
            // Inverse of readDriverViewModel.driverName.get()
            //         is readDriverViewModel.driverName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(driverNameEdit);
            // readDriverViewModel
            FaceIdReadDriverCardViewModel readDriverViewModel = FaceReadDriverBindingImpl.this.readDriverViewModel;
            // readDriverViewModel != null
            boolean readDriverViewModelJavaLangObjectNull = false;
            // readDriverViewModel.driverName
            android.databinding.ObservableField<java.lang.String> readDriverViewModelDriverName = null;
            // readDriverViewModel.driverName != null
            boolean readDriverViewModelDriverNameJavaLangObjectNull = false;



            // The model is read at call time, not captured, so after setReadDriverViewModel this
            // watcher writes to the new model.
            readDriverViewModelJavaLangObjectNull = (readDriverViewModel) != (null);
            if (readDriverViewModelJavaLangObjectNull) {


                readDriverViewModelDriverName = readDriverViewModel.name;

                readDriverViewModelDriverNameJavaLangObjectNull = (readDriverViewModelDriverName) != (null);
                if (readDriverViewModelDriverNameJavaLangObjectNull) {




                    readDriverViewModelDriverName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private  InverseBindingListener driverNoWatcher = new InverseBindingListener() {
        // Same round trip for licenseNumber. Typing "A1" calls set("A1"), and onFieldChange slot 1
        // sets 0x2. The next pass matches only mask 0x1a, so driverNoEdit is the only view
        // revisited.
        @Override
        public void onChange() {
            // Inverse of readDriverViewModel.driverNo.get()
            //         is readDriverViewModel.driverNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(driverNoEdit);
            // readDriverViewModel
            FaceIdReadDriverCardViewModel readDriverViewModel = FaceReadDriverBindingImpl.this.readDriverViewModel;
            // readDriverViewModel != null
            boolean readDriverViewModelJavaLangObjectNull = false;
            // readDriverViewModel.driverNo
            android.databinding.ObservableField<java.lang.String> readDriverViewModelDriverNo = null;
            // readDriverViewModel.driverNo != null
            boolean readDriverViewModelDriverNoJavaLangObjectNull = false;



            readDriverViewModelJavaLangObjectNull = (readDriverViewModel) != (null);
            if (readDriverViewModelJavaLangObjectNull) {


                readDriverViewModelDriverNo = readDriverViewModel.licenseNumber;

                readDriverViewModelDriverNoJavaLangObjectNull = (readDriverViewModelDriverNo) != (null);
                if (readDriverViewModelDriverNoJavaLangObjectNull) {




                    readDriverViewModelDriverNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private  InverseBindingListener driverValidDateWatcher = new InverseBindingListener() {
        // Same round trip for validDate, through slot 0, bit 0x1 and mask 0x19. An empty edit
        // stores the empty string that getTextString returns, not null.
        @Override
        public void onChange() {
            // Inverse of readDriverViewModel.driverValDate.get()
            //         is readDriverViewModel.driverValDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(driverValidDateEdit);
            // readDriverViewModel
            FaceIdReadDriverCardViewModel readDriverViewModel = FaceReadDriverBindingImpl.this.readDriverViewModel;
            // readDriverViewModel != null
            boolean readDriverViewModelJavaLangObjectNull = false;
            // readDriverViewModel.driverValDate
            android.databinding.ObservableField<java.lang.String> readDriverViewModelDriverValDate = null;
            // readDriverViewModel.driverValDate != null
            boolean readDriverViewModelDriverValDateJavaLangObjectNull = false;



            readDriverViewModelJavaLangObjectNull = (readDriverViewModel) != (null);
            if (readDriverViewModelJavaLangObjectNull) {


                readDriverViewModelDriverValDate = readDriverViewModel.validDate;

                readDriverViewModelDriverValDateJavaLangObjectNull = (readDriverViewModelDriverValDate) != (null);
                if (readDriverViewModelDriverValDateJavaLangObjectNull) {




                    readDriverViewModelDriverValDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
