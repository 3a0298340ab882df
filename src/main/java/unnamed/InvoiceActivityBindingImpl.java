/*
 * Keeps eight EditTexts, an amount TextView and a submit Button in step with an InvoiceViewModel
 * in both directions. Model-to-view runs through executeBindings, driven by mDirtyFlags: bit 0x1
 * marks a change of the invoiceInput observable, 0x2 a change of invoiceableAmount, 0x4 a new view
 * model, and 0x8 a full invalidation. View-to-model runs through the InverseBindingListener
 * fields, which the 0x8 pass installs as text watchers and which copy typed text into the entity
 * held by invoiceInput. Setters and change callbacks only set bits and request a rebind; the base
 * class later runs executeBindings, which takes and clears the bits under the same lock.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.wallet.InvoiceViewModel;

public class InvoiceActivityBindingImpl extends InvoiceActivityBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends the header view and the explain row, found by view id, to fixed slots 11 and 12 of the
     * array mapBindings fills; mapBindings fills the remaining slots from the layout's binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headview, 11);
        sViewsWithIds.put(R.id.rl_explain, 12);
    }
    /**
     * Root LinearLayout taken from slot 0; in this class it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Button from slot 10; executeBindings hands it the view model's submitCommand.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * EditText from slot 5, filled from the entity's purBank and written back by
     * purBankEditandroidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * EditText from slot 6, filled from the entity's purAccount and written back by
     * purAccountEditandroidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener purIdentifierEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text watcher added in the 0x8 pass reports a change in purIdentifierEdit,
        // and copies the field's current text into the entity's purIdentifier.
        @Override
        public void onChange() {
            // Inverse of invoiceViewModel.invoiceInput.purIdentifier
            //         is invoiceViewModel.invoiceInput.setPurIdentifier((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(purIdentifierEdit);
            // invoiceViewModel
            InvoiceViewModel invoiceViewModel = mInvoiceViewModel;
            // invoiceViewModel.invoiceInput.get() != null
            boolean invoiceViewModelInvoiceInputGetJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput.get()
            yzcx.fs.rentcar.cn.entity.InvoiceInputEntity invoiceViewModelInvoiceInput = null;
            // invoiceViewModel.invoiceInput != null
            boolean invoiceViewModelInvoiceInputJavaLangObjectNull = false;
            // invoiceViewModel != null
            boolean invoiceViewModelJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput
            android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.InvoiceInputEntity> invoiceViewModelInvoiceInput1 = null;



            // Each hop of mInvoiceViewModel.invoiceInput.get() is null-checked; if the model, the
            // observable or the entity is missing, the typed text is stored nowhere and stays only
            // in the EditText.
            invoiceViewModelJavaLangObjectNull = (invoiceViewModel) != (null);
            if (invoiceViewModelJavaLangObjectNull) {


                invoiceViewModelInvoiceInput1 = invoiceViewModel.invoiceInput;

                invoiceViewModelInvoiceInputJavaLangObjectNull = (invoiceViewModelInvoiceInput1) != (null);
                if (invoiceViewModelInvoiceInputJavaLangObjectNull) {




                    // The entity is fetched at the time of typing, so after invoiceInput.set with
                    // a new entity, later edits go to the new one.
                    invoiceViewModelInvoiceInput = invoiceViewModelInvoiceInput1.get();
                    invoiceViewModelInvoiceInputGetJavaLangObjectNull = (invoiceViewModelInvoiceInput) != (null);
                    if (invoiceViewModelInvoiceInputGetJavaLangObjectNull) {





                        // The value goes into the entity through its setter, and the
                        // ObservableField itself is not set, so this write raises the 0x1 bit only
                        // if something also calls set or notifyChange on invoiceInput.
                        invoiceViewModelInvoiceInput.setPurIdentifier(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null walk for actualAmountEdit, storing through setActualAmount. The text stays a
     * String with no number parsing here, so both "12.50" and "abc" are stored exactly as typed.
     */
    private InverseBindingListener actualAmountEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceViewModel.invoiceInput.actualAmount
            //         is invoiceViewModel.invoiceInput.setActualAmount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(actualAmountEdit);
            // invoiceViewModel
            InvoiceViewModel invoiceViewModel = mInvoiceViewModel;
            // invoiceViewModel.invoiceInput.get() != null
            boolean invoiceViewModelInvoiceInputGetJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput.get()
            yzcx.fs.rentcar.cn.entity.InvoiceInputEntity invoiceViewModelInvoiceInput = null;
            // invoiceViewModel.invoiceInput != null
            boolean invoiceViewModelInvoiceInputJavaLangObjectNull = false;
            // invoiceViewModel != null
            boolean invoiceViewModelJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput
            android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.InvoiceInputEntity> invoiceViewModelInvoiceInput1 = null;



            invoiceViewModelJavaLangObjectNull = (invoiceViewModel) != (null);
            if (invoiceViewModelJavaLangObjectNull) {


                invoiceViewModelInvoiceInput1 = invoiceViewModel.invoiceInput;

                invoiceViewModelInvoiceInputJavaLangObjectNull = (invoiceViewModelInvoiceInput1) != (null);
                if (invoiceViewModelInvoiceInputJavaLangObjectNull) {




                    invoiceViewModelInvoiceInput = invoiceViewModelInvoiceInput1.get();
                    invoiceViewModelInvoiceInputGetJavaLangObjectNull = (invoiceViewModelInvoiceInput) != (null);
                    if (invoiceViewModelInvoiceInputGetJavaLangObjectNull) {





                        // Reached only when model, invoiceInput and its value are all non-null; an
                        // empty field stores an empty String.
                        invoiceViewModelInvoiceInput.setActualAmount(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null walk for purAddressEdit, storing the text with setPurAddress.
     */
    private InverseBindingListener purAddressEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceViewModel.invoiceInput.purAddress
            //         is invoiceViewModel.invoiceInput.setPurAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(purAddressEdit);
            // invoiceViewModel
            InvoiceViewModel invoiceViewModel = mInvoiceViewModel;
            // invoiceViewModel.invoiceInput.get() != null
            boolean invoiceViewModelInvoiceInputGetJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput.get()
            yzcx.fs.rentcar.cn.entity.InvoiceInputEntity invoiceViewModelInvoiceInput = null;
            // invoiceViewModel.invoiceInput != null
            boolean invoiceViewModelInvoiceInputJavaLangObjectNull = false;
            // invoiceViewModel != null
            boolean invoiceViewModelJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput
            android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.InvoiceInputEntity> invoiceViewModelInvoiceInput1 = null;



            invoiceViewModelJavaLangObjectNull = (invoiceViewModel) != (null);
            if (invoiceViewModelJavaLangObjectNull) {


                invoiceViewModelInvoiceInput1 = invoiceViewModel.invoiceInput;

                invoiceViewModelInvoiceInputJavaLangObjectNull = (invoiceViewModelInvoiceInput1) != (null);
                if (invoiceViewModelInvoiceInputJavaLangObjectNull) {




                    invoiceViewModelInvoiceInput = invoiceViewModelInvoiceInput1.get();
                    invoiceViewModelInvoiceInputGetJavaLangObjectNull = (invoiceViewModelInvoiceInput) != (null);
                    if (invoiceViewModelInvoiceInputGetJavaLangObjectNull) {





                        invoiceViewModelInvoiceInput.setPurAddress(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null walk for pageOwnerNameEdit, storing with setPageOwnerName; the different order of
     * the local declarations has no effect.
     */
    private InverseBindingListener pageOwnerNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceViewModel.invoiceInput.pageOwnerName
            //         is invoiceViewModel.invoiceInput.setPageOwnerName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(pageOwnerNameEdit);
            // invoiceViewModel.invoiceInput.get() != null
            boolean invoiceViewModelInvoiceInputGetJavaLangObjectNull = false;
            // invoiceViewModel
            InvoiceViewModel invoiceViewModel = mInvoiceViewModel;
            // invoiceViewModel.invoiceInput.get()
            yzcx.fs.rentcar.cn.entity.InvoiceInputEntity invoiceViewModelInvoiceInput = null;
            // invoiceViewModel.invoiceInput != null
            boolean invoiceViewModelInvoiceInputJavaLangObjectNull = false;
            // invoiceViewModel != null
            boolean invoiceViewModelJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput
            android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.InvoiceInputEntity> invoiceViewModelInvoiceInput1 = null;



            invoiceViewModelJavaLangObjectNull = (invoiceViewModel) != (null);
            if (invoiceViewModelJavaLangObjectNull) {


                invoiceViewModelInvoiceInput1 = invoiceViewModel.invoiceInput;

                invoiceViewModelInvoiceInputJavaLangObjectNull = (invoiceViewModelInvoiceInput1) != (null);
                if (invoiceViewModelInvoiceInputJavaLangObjectNull) {




                    invoiceViewModelInvoiceInput = invoiceViewModelInvoiceInput1.get();
                    invoiceViewModelInvoiceInputGetJavaLangObjectNull = (invoiceViewModelInvoiceInput) != (null);
                    if (invoiceViewModelInvoiceInputGetJavaLangObjectNull) {





                        invoiceViewModelInvoiceInput.setPageOwnerName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null walk for purTelEdit, storing with setPurTel; no format check happens at this
     * point, so any typed characters are kept.
     */
    private InverseBindingListener purTelEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceViewModel.invoiceInput.purTel
            //         is invoiceViewModel.invoiceInput.setPurTel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(purTelEdit);
            // invoiceViewModel
            InvoiceViewModel invoiceViewModel = mInvoiceViewModel;
            // invoiceViewModel.invoiceInput.get() != null
            boolean invoiceViewModelInvoiceInputGetJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput.get()
            yzcx.fs.rentcar.cn.entity.InvoiceInputEntity invoiceViewModelInvoiceInput = null;
            // invoiceViewModel.invoiceInput != null
            boolean invoiceViewModelInvoiceInputJavaLangObjectNull = false;
            // invoiceViewModel != null
            boolean invoiceViewModelJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput
            android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.InvoiceInputEntity> invoiceViewModelInvoiceInput1 = null;



            invoiceViewModelJavaLangObjectNull = (invoiceViewModel) != (null);
            if (invoiceViewModelJavaLangObjectNull) {


                invoiceViewModelInvoiceInput1 = invoiceViewModel.invoiceInput;

                invoiceViewModelInvoiceInputJavaLangObjectNull = (invoiceViewModelInvoiceInput1) != (null);
                if (invoiceViewModelInvoiceInputJavaLangObjectNull) {




                    invoiceViewModelInvoiceInput = invoiceViewModelInvoiceInput1.get();
                    invoiceViewModelInvoiceInputGetJavaLangObjectNull = (invoiceViewModelInvoiceInput) != (null);
                    if (invoiceViewModelInvoiceInputGetJavaLangObjectNull) {





                        invoiceViewModelInvoiceInput.setPurTel(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null walk for purNameEdit, storing with setPurName.
     */
    private InverseBindingListener purNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceViewModel.invoiceInput.purName
            //         is invoiceViewModel.invoiceInput.setPurName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(purNameEdit);
            // invoiceViewModel
            InvoiceViewModel invoiceViewModel = mInvoiceViewModel;
            // invoiceViewModel.invoiceInput.get() != null
            boolean invoiceViewModelInvoiceInputGetJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput.get()
            yzcx.fs.rentcar.cn.entity.InvoiceInputEntity invoiceViewModelInvoiceInput = null;
            // invoiceViewModel.invoiceInput != null
            boolean invoiceViewModelInvoiceInputJavaLangObjectNull = false;
            // invoiceViewModel != null
            boolean invoiceViewModelJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput
            android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.InvoiceInputEntity> invoiceViewModelInvoiceInput1 = null;



            invoiceViewModelJavaLangObjectNull = (invoiceViewModel) != (null);
            if (invoiceViewModelJavaLangObjectNull) {


                invoiceViewModelInvoiceInput1 = invoiceViewModel.invoiceInput;

                invoiceViewModelInvoiceInputJavaLangObjectNull = (invoiceViewModelInvoiceInput1) != (null);
                if (invoiceViewModelInvoiceInputJavaLangObjectNull) {




                    invoiceViewModelInvoiceInput = invoiceViewModelInvoiceInput1.get();
                    invoiceViewModelInvoiceInputGetJavaLangObjectNull = (invoiceViewModelInvoiceInput) != (null);
                    if (invoiceViewModelInvoiceInputGetJavaLangObjectNull) {





                        invoiceViewModelInvoiceInput.setPurName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Reads mboundView5, the EditText without a public field, and stores its text with setPurBank
     * through the same null walk.
     */
    private InverseBindingListener purBankEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceViewModel.invoiceInput.purBank
            //         is invoiceViewModel.invoiceInput.setPurBank((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // invoiceViewModel
            InvoiceViewModel invoiceViewModel = mInvoiceViewModel;
            // invoiceViewModel.invoiceInput.get() != null
            boolean invoiceViewModelInvoiceInputGetJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput.get()
            yzcx.fs.rentcar.cn.entity.InvoiceInputEntity invoiceViewModelInvoiceInput = null;
            // invoiceViewModel.invoiceInput != null
            boolean invoiceViewModelInvoiceInputJavaLangObjectNull = false;
            // invoiceViewModel != null
            boolean invoiceViewModelJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput
            android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.InvoiceInputEntity> invoiceViewModelInvoiceInput1 = null;



            invoiceViewModelJavaLangObjectNull = (invoiceViewModel) != (null);
            if (invoiceViewModelJavaLangObjectNull) {


                invoiceViewModelInvoiceInput1 = invoiceViewModel.invoiceInput;

                invoiceViewModelInvoiceInputJavaLangObjectNull = (invoiceViewModelInvoiceInput1) != (null);
                if (invoiceViewModelInvoiceInputJavaLangObjectNull) {




                    invoiceViewModelInvoiceInput = invoiceViewModelInvoiceInput1.get();
                    invoiceViewModelInvoiceInputGetJavaLangObjectNull = (invoiceViewModelInvoiceInput) != (null);
                    if (invoiceViewModelInvoiceInputGetJavaLangObjectNull) {





                        invoiceViewModelInvoiceInput.setPurBank(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Reads mboundView6 and stores its text with setPurAccount through the same null walk.
     */
    private InverseBindingListener purAccountEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of invoiceViewModel.invoiceInput.purAccount
            //         is invoiceViewModel.invoiceInput.setPurAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // invoiceViewModel
            InvoiceViewModel invoiceViewModel = mInvoiceViewModel;
            // invoiceViewModel.invoiceInput.get() != null
            boolean invoiceViewModelInvoiceInputGetJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput.get()
            yzcx.fs.rentcar.cn.entity.InvoiceInputEntity invoiceViewModelInvoiceInput = null;
            // invoiceViewModel.invoiceInput != null
            boolean invoiceViewModelInvoiceInputJavaLangObjectNull = false;
            // invoiceViewModel != null
            boolean invoiceViewModelJavaLangObjectNull = false;
            // invoiceViewModel.invoiceInput
            android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.InvoiceInputEntity> invoiceViewModelInvoiceInput1 = null;



            invoiceViewModelJavaLangObjectNull = (invoiceViewModel) != (null);
            if (invoiceViewModelJavaLangObjectNull) {


                invoiceViewModelInvoiceInput1 = invoiceViewModel.invoiceInput;

                invoiceViewModelInvoiceInputJavaLangObjectNull = (invoiceViewModelInvoiceInput1) != (null);
                if (invoiceViewModelInvoiceInputJavaLangObjectNull) {




                    invoiceViewModelInvoiceInput = invoiceViewModelInvoiceInput1.get();
                    invoiceViewModelInvoiceInputGetJavaLangObjectNull = (invoiceViewModelInvoiceInput) != (null);
                    if (invoiceViewModelInvoiceInputGetJavaLangObjectNull) {





                        invoiceViewModelInvoiceInput.setPurAccount(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any pass runs; every later read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 13-slot array, indices 0 to 12, with the
     * tagged views and the two id-mapped views, then the private constructor takes the views from
     * it.
     */
    public InvoiceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The base class gets 2 observable slots, 0 for invoiceInput and 1 for invoiceableAmount,
     * matching the cases in onFieldChange. The views follow the base constructor's parameter
     * order, so purIdentifierEdit comes from slot 4, actualAmountEdit from 2 and amountText from
     * 1.
     */
    private InvoiceActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags mapBindings used to find the bound views, leaving each view's tag free;
        // headView and explainText were found through sViewsWithIds and their tags are left as
        // they are.
        this.purIdentifierEdit.setTag(null);
        this.actualAmountEdit.setTag(null);
        this.purAddressEdit.setTag(null);
        this.pageOwnerNameEdit.setTag(null);
        this.purTelEdit.setTag(null);
        this.purNameEdit.setTag(null);
        this.amountText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view so it can later be looked up from that root.
        setRootTag(root);
        // Sets 0x8 and requests a rebind, so the first pass fills every view and installs the text
        // watchers.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 instead of OR-ing it in; 0x8 lies in every mask
     * executeBindings tests (0xf, 0xd, 0xe, 0xc and 0x8), so the next pass redoes all work
     * whatever bits were set before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or change callback and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 13 is accepted and cast to InvoiceViewModel; an object of another type for
     * that id throws ClassCastException, and any other id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setInvoiceViewModel((InvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before 0x4 is raised, so the pass that follows reads the new one. 0x4
     * lies in masks 0xd, 0xe and 0xc, so the eight inputs, the amount text and the button command
     * are re-read, while the text watchers, gated by 0x8 alone, stay as they are.
     */
    @Override
    public void setInvoiceViewModel(@Nullable InvoiceViewModel InvoiceViewModel) {
        this.mInvoiceViewModel = InvoiceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change callbacks on this binding that variable 13 changed, the same id
        // setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observable registered through updateRegistration reports a
     * change; localFieldId is the slot given there, 0 or 1. A true return makes the base class
     * request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInvoiceViewModelInvoiceInput((android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.InvoiceInputEntity>) object, fieldId);
            case 1 :
                return onChangeInvoiceViewModelInvoiceAmonut((android.databinding.ObservableField<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object id that ObservableField.set notifies with; other ids return
     * false and queue nothing. The 0x1 bit is in mask 0xd alone, so only the eight EditTexts are
     * rewritten.
     */
    private boolean onChangeInvoiceViewModelInvoiceInput(android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.InvoiceInputEntity> InvoiceViewModelInvoiceInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the amount observable in slot 1; the 0x2 bit is in mask 0xe alone, so only
     * amountText is refreshed.
     */
    private boolean onChangeInvoiceViewModelInvoiceAmonut(android.databinding.ObservableField<java.lang.Double> InvoiceViewModelInvoiceAmonut, int fieldId) {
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
        // Copies and clears the flags in one locked step; bits set while this pass runs stay in
        // mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurAccount = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputActualAmount = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurIdentifier = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurAddress = null;
        yzcx.fs.rentcar.cn.entity.InvoiceInputEntity invoiceViewModelInvoiceInputGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPageOwnerName = null;
        // The model is read once, and all reads below use this copy even if setInvoiceViewModel
        // runs meanwhile.
        yzcx.fs.rentcar.cn.ui.wallet.InvoiceViewModel invoiceViewModel = mInvoiceViewModel;
        BindingCommand invoiceViewModelSubmitCommand = null;
        java.lang.String javaLangStringInvoiceViewModelInvoiceAmonutGetMEmptyStr = null;
        android.databinding.ObservableField<java.lang.Double> invoiceViewModelInvoiceAmonut = null;
        android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.InvoiceInputEntity> invoiceViewModelInvoiceInput1 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurName = null;
        java.lang.Double invoiceViewModelInvoiceAmonutGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurTel = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurBank = null;

        // 0xf is the union of all four bits; with none set nothing is read, and the later blocks
        // skip as well because their masks lie inside 0xf.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd = 0x1 | 0x4 | 0x8: the entity's texts are re-read after an invoiceInput
                // change, a new model or a full invalidation. A pass with flags 0x2 skips this
                // block and leaves the EditTexts untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (invoiceViewModel != null) {
                            // read invoiceViewModel.invoiceInput
                            invoiceViewModelInvoiceInput1 = invoiceViewModel.invoiceInput;
                        }
                        // Moves the slot 0 listener to the current invoiceInput and off a previous
                        // model's observable; with a null model it passes null and slot 0 stops
                        // listening.
                        updateRegistration(0, invoiceViewModelInvoiceInput1);


                        if (invoiceViewModelInvoiceInput1 != null) {
                            // read invoiceViewModel.invoiceInput.get()
                            invoiceViewModelInvoiceInputGet = invoiceViewModelInvoiceInput1.get();
                        }


                        // With no entity every string stays null, and the setText calls below then
                        // show empty text in the eight inputs.
                        if (invoiceViewModelInvoiceInputGet != null) {
                            // read invoiceViewModel.invoiceInput.purIdentifier
                            androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurIdentifier = invoiceViewModelInvoiceInputGet.getPurIdentifier();
                            // read invoiceViewModel.invoiceInput.actualAmount
                            androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputActualAmount = invoiceViewModelInvoiceInputGet.getActualAmount();
                            // read invoiceViewModel.invoiceInput.purAddress
                            androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurAddress = invoiceViewModelInvoiceInputGet.getPurAddress();
                            // read invoiceViewModel.invoiceInput.pageOwnerName
                            androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPageOwnerName = invoiceViewModelInvoiceInputGet.getPageOwnerName();
                            // read invoiceViewModel.invoiceInput.purTel
                            androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurTel = invoiceViewModelInvoiceInputGet.getPurTel();
                            // read invoiceViewModel.invoiceInput.purName
                            androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurName = invoiceViewModelInvoiceInputGet.getPurName();
                            // read invoiceViewModel.invoiceInput.purBank
                            androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurBank = invoiceViewModelInvoiceInputGet.getPurBank();
                            // read invoiceViewModel.invoiceInput.purAccount
                            androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurAccount = invoiceViewModelInvoiceInputGet.getPurAccount();
                        }
                }

                // 0xe = 0x2 | 0x4 | 0x8; the value comes from the invoiceableAmount observable
                // registered in slot 1.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (invoiceViewModel != null) {
                            // read invoiceViewModel.invoiceAmonut
                            invoiceViewModelInvoiceAmonut = invoiceViewModel.invoiceableAmount;
                        }
                        // Keeps slot 1 listening to the current amount observable, or to nothing
                        // when the model is null.
                        updateRegistration(1, invoiceViewModelInvoiceAmonut);


                        // The Double is joined with the text of R.string.emptyStr, read from
                        // amountText's resources. 100.0 becomes "100.0" by Double's string form; a
                        // null Double, from a missing model, observable or value, becomes "null".
                        if (invoiceViewModelInvoiceAmonut != null) {
                            // read invoiceViewModel.invoiceAmonut.get()
                            invoiceViewModelInvoiceAmonutGet = invoiceViewModelInvoiceAmonut.get();
                        }


                        // read (invoiceViewModel.invoiceAmonut.get()) + (@string/emptyStr)
                        javaLangStringInvoiceViewModelInvoiceAmonutGetMEmptyStr = (invoiceViewModelInvoiceAmonutGet) + (amountText.getResources().getString(R.string.emptyStr));
                }
                // 0xc = 0x4 | 0x8: submitCommand is a plain field, not an observable, so it is
                // re-read only for a new model or a full invalidation.
                if (((dirtyFlags & 0xcL) != 0)) {

                        if (invoiceViewModel != null) {
                            // read invoiceViewModel.submitCommand
                            invoiceViewModelSubmitCommand = invoiceViewModel.submitCommand;
                        }
                }
        }
        // The adapter's setText leaves a view alone when its text already equals the new value, so
        // pushing back the text just typed does not move the cursor.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.purIdentifierEdit, androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurIdentifier);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actualAmountEdit, androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputActualAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.purAddressEdit, androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pageOwnerNameEdit, androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPageOwnerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.purTelEdit, androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurTel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.purNameEdit, androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurBank);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxInvoiceViewModelInvoiceInputPurAccount);
        }
        // Text watchers are installed only on a full invalidation, on the first pass and after
        // invalidateAll; the listener objects are the same each time, and the adapter removes the
        // watcher it added before.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.purIdentifierEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, purIdentifierEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actualAmountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actualAmountEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.purAddressEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, purAddressEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pageOwnerNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pageOwnerNameEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.purTelEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, purTelEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.purNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, purNameEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, purBankEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, purAccountEditandroidTextAttrChanged);
        }
        // Mask 0xe includes 0x2, so an amount change refreshes this text and none of the inputs.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, javaLangStringInvoiceViewModelInvoiceAmonutGetMEmptyStr);
        }
        // Hands submitCommand to ViewAdapter.onClickCommand for the Button in slot 10; with a null
        // model the command passed is null.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.mboundView10, invoiceViewModelSubmitCommand, false);
        }
    }
}
