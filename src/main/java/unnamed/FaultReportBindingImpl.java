/*
 * Wires the fault report screen to a FaultReportViewModel. After the constructor maps 21 layout
 * slots, invalidateAll queues a first full pass of executeBindings. That pass reads the model's
 * commands and three observable fields: orderDetail, remark and address. It sends the commands to
 * eleven checkboxes, three photo views and the submit button, and the field values to three text
 * views. Field changes come back through onFieldChange, which sets one dirty bit per slot. Text
 * typed into faultMarkEdit goes into the model's remark field through addressListener. All reads
 * and writes of mDirtyFlags hold the lock on this binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.ui.usecar.FaultReportViewModel;

public class FaultReportBindingImpl extends FaultReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are located by id instead of by binding tag. They fill slots 18, 19 and 20,
        // the top of the 21-slot array.
        sViewsWithIds.put(R.id.headview, 18);
        sViewsWithIds.put(R.id.car_bg, 19);
        sViewsWithIds.put(R.id.center_line, 20);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView carNumText;
    @NonNull
    private final CheckBox rightMirrorCheckBox;
    @NonNull
    private final CheckBox rightDoorCheckBox;
    @NonNull
    private final CheckBox rightRearWheelCheckBox;
    @NonNull
    private final Button submitButton;
    @NonNull
    private final CheckBox frontCheckBox;
    @NonNull
    private final CheckBox rearCheckBox;
    @NonNull
    private final CheckBox leftDoorCheckBox;
    @NonNull
    private final CheckBox leftRearWheelCheckBox;

    public FaultReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the bindings array size, so slots 0 to 20 exist. The private constructor reads
        // every one of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FaultReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching cases 0 to 2 of onFieldChange: orderDetail, remark and
        // address.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[19]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[9]
            , (android.view.View) bindings[20]
            , (android.widget.EditText) bindings[16]
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the tagged views. carImage, divider and
        // headView were found by id and keep theirs.
        this.leftMirrorCheckBox.setTag(null);
        this.leftFrontWheelCheckBox.setTag(null);
        this.rightFrontWheelCheckBox.setTag(null);
        this.faultMarkEdit.setTag(null);
        this.faultImage1.setTag(null);
        this.faultImage2.setTag(null);
        this.faultImage3.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.carNumText = (android.widget.TextView) bindings[1];
        this.carNumText.setTag(null);
        this.rightMirrorCheckBox = (android.widget.CheckBox) bindings[10];
        this.rightMirrorCheckBox.setTag(null);
        this.rightDoorCheckBox = (android.widget.CheckBox) bindings[11];
        this.rightDoorCheckBox.setTag(null);
        this.rightRearWheelCheckBox = (android.widget.CheckBox) bindings[12];
        this.rightRearWheelCheckBox.setTag(null);
        this.submitButton = (android.widget.Button) bindings[17];
        this.submitButton.setTag(null);
        this.frontCheckBox = (android.widget.CheckBox) bindings[3];
        this.frontCheckBox.setTag(null);
        this.rearCheckBox = (android.widget.CheckBox) bindings[4];
        this.rearCheckBox.setTag(null);
        this.leftDoorCheckBox = (android.widget.CheckBox) bindings[7];
        this.leftDoorCheckBox.setTag(null);
        this.leftRearWheelCheckBox = (android.widget.CheckBox) bindings[8];
        this.leftRearWheelCheckBox.setTag(null);
        this.addressText.setTag(null);
        // Lets a later bind on the same root view return this binding.
        setRootTag(root);
        // The initial full-refresh bit makes the first pass fill every view and attach the remark
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them in; 0x10 alone already passes
                // every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including bits from field changes waiting for
            // their rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only binding id 1 is consumed; any other id returns false and is left untouched.
        boolean variableSet = true;
        // 1 is the binding id of faultreport
        if (1 == variableId) {
            setFaultreport((FaultReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaultreport(@Nullable FaultReportViewModel faultreport) {
        this.viewModel = faultreport;
        synchronized(this) {
            // Example: bit 0x8 makes the masks 0x18, 0x19, 0x1a and 0x1c all match. A model swap
            // therefore refreshes commands, car number, remark and address, but does not re-attach
            // the watcher, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers that variable 1 changed; the views follow on the requested
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers come from updateRegistration in executeBindings. An unknown slot
        // returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeFaultreportOrderDetail((ObservableField<OrderDetailResp>) object, fieldId);
            case 1 :
                return onChangeFaultreportFaultMark((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFaultreportCurAddress((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeFaultreportOrderDetail(ObservableField<OrderDetailResp> FaultreportOrderDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Example: replacing the model's orderDetail value sets 0x1. Only the 0x19 blocks
                // match, so carNumText is recomputed and everything else stays as it was.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaultreportFaultMark(ObservableField<String> FaultreportFaultMark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 refreshes only faultMarkEdit, because 0x2 matches 0x1a but not 0x18,
                // 0x19 or 0x1c.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaultreportCurAddress(ObservableField<String> FaultreportCurAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 refreshes only addressText, because 0x4 matches 0x1c but not 0x18, 0x19
                // or 0x1a.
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
            // Copying and clearing under one lock means a bit set during the view updates below
            // starts a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand faultreportTakeImage3Command = null;
        java.lang.String faultreportOrderDetailGetCarNum = null;
        BindingCommand<Boolean> faultreportSelectFileType80Command = null;
        BindingCommand faultreportTakeImage1Command = null;
        android.databinding.ObservableField<yzcx.fs.rentcar.cn.entity.OrderDetailResp> faultreportOrderDetail = null;
        boolean faultreportOrderDetailJavaLangObjectNull = false;
        BindingCommand faultreportSubmitCommand = null;
        BindingCommand<Boolean> faultreportSelectFileType95Command = null;
        yzcx.fs.rentcar.cn.ui.usecar.FaultReportViewModel faultreport = this.viewModel;
        android.databinding.ObservableField<java.lang.String> faultreportCurAddress = null;
        BindingCommand<Boolean> faultreportSelectFileType40Command = null;
        BindingCommand<Boolean> faultreportSelectFileType30Command = null;
        BindingCommand<Boolean> faultreportSelectFileType60Command = null;
        java.lang.String faultreportCurAddressGet = null;
        BindingCommand faultreportTakeImage2Command = null;
        BindingCommand<Boolean> faultreportSelectFileType20Command = null;
        BindingCommand<Boolean> faultreportSelectFileType70Command = null;
        BindingCommand<Boolean> faultreportSelectFileType10Command = null;
        BindingCommand<Boolean> faultreportSelectFileType90Command = null;
        yzcx.fs.rentcar.cn.entity.OrderDetailResp faultreportOrderDetailGet = null;
        android.databinding.ObservableField<java.lang.String> faultreportFaultMark = null;
        BindingCommand<Boolean> faultreportSelectFileType50Command = null;
        java.lang.String faultreportFaultMarkGet = null;

        // 0x1f is the union of all five bits; with none set, the model is not read at all.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                // With a null model all fifteen commands stay null, and those nulls are passed to
                // the adapters below.
                if (faultreport != null) {
                    // read faultreport.selectFileType80Command
                    faultreportSelectFileType80Command = faultreport.selectFileType80Command;
                    // read faultreport.takeImage1Command
                    faultreportTakeImage1Command = faultreport.takeImage1Command;
                    // read faultreport.selectFileType95Command
                    faultreportSelectFileType95Command = faultreport.selectFileType95Command;
                    // read faultreport.submitCommand
                    faultreportSubmitCommand = faultreport.submitCommand;
                    // read faultreport.selectFileType40Command
                    faultreportSelectFileType40Command = faultreport.selectFileType40Command;
                    // read faultreport.selectFileType30Command
                    faultreportSelectFileType30Command = faultreport.selectFileType30Command;
                    // read faultreport.selectFileType60Command
                    faultreportSelectFileType60Command = faultreport.selectFileType60Command;
                    // read faultreport.takeImage2Command
                    faultreportTakeImage2Command = faultreport.takeImage2Command;
                    // read faultreport.selectFileType20Command
                    faultreportSelectFileType20Command = faultreport.selectFileType20Command;
                    // read faultreport.selectFileType70Command
                    faultreportSelectFileType70Command = faultreport.selectFileType70Command;
                    // read faultreport.selectFileType10Command
                    faultreportSelectFileType10Command = faultreport.selectFileType10Command;
                    // read faultreport.selectFileType90Command
                    faultreportSelectFileType90Command = faultreport.selectFileType90Command;
                    // read faultreport.takeImage3Command
                    faultreportTakeImage3Command = faultreport.takeImage3Command;
                    // read faultreport.selectFileType50Command
                    faultreportSelectFileType50Command = faultreport.selectFileType50Command;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // Slot 0 is re-pointed at the current model's orderDetail field on every model
                // change. An old model's field therefore no longer feeds this binding.
                if (faultreport != null) {
                    // read faultreport.orderDetail
                    faultreportOrderDetail = faultreport.orderDetail;
                }
                updateRegistration(0, faultreportOrderDetail);

                if (faultreportOrderDetail != null) {
                    // read faultreport.orderDetail.get()
                    faultreportOrderDetailGet = faultreportOrderDetail.get();
                }


                // A null OrderDetailResp leaves the car number null, and carNumText receives null
                // text. carNum itself is read from a plain object, so changing it in place marks
                // nothing dirty; only a set on orderDetail does.
                faultreportOrderDetailJavaLangObjectNull = (faultreportOrderDetailGet) != (null);
                if (faultreportOrderDetailJavaLangObjectNull) {


                    // read faultreport.orderDetail.get().carNum
                    faultreportOrderDetailGetCarNum = faultreportOrderDetailGet.getCarNum();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (faultreport != null) {
                    // read faultreport.faultMark
                    faultreportFaultMark = faultreport.remark;
                }
                updateRegistration(1, faultreportFaultMark);

                if (faultreportFaultMark != null) {
                    // read faultreport.faultMark.get()
                    faultreportFaultMarkGet = faultreportFaultMark.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (faultreport != null) {
                    // read faultreport.curAddress
                    faultreportCurAddress = faultreport.address;
                }
                updateRegistration(2, faultreportCurAddress);

                if (faultreportCurAddress != null) {
                    // read faultreport.curAddress.get()
                    faultreportCurAddressGet = faultreportCurAddress.get();
                }
            }
        }
        // The command numbers do not follow the layout order: leftMirrorCheckBox gets the 50
        // command, frontCheckBox the 10 command, and rightRearWheelCheckBox the 95 command. Keep
        // these pairs when moving views.
        if ((dirtyFlags & 0x18L) != 0) {
            CheckBindingAdapter.setCheckedChanged(this.leftMirrorCheckBox, faultreportSelectFileType50Command);
            CheckBindingAdapter.setCheckedChanged(this.leftFrontWheelCheckBox, faultreportSelectFileType30Command);
            CheckBindingAdapter.setCheckedChanged(this.rightFrontWheelCheckBox, faultreportSelectFileType90Command);
            // The three photo views and the submit button get click commands, while every checkbox
            // gets a checked-change command.
            ViewAdapter.onClickCommand(this.faultImage1, faultreportTakeImage1Command, false);
            ViewAdapter.onClickCommand(this.faultImage2, faultreportTakeImage2Command, false);
            ViewAdapter.onClickCommand(this.faultImage3, faultreportTakeImage3Command, false);
            CheckBindingAdapter.setCheckedChanged(this.rightMirrorCheckBox, faultreportSelectFileType60Command);
            CheckBindingAdapter.setCheckedChanged(this.rightDoorCheckBox, faultreportSelectFileType80Command);
            CheckBindingAdapter.setCheckedChanged(this.rightRearWheelCheckBox, faultreportSelectFileType95Command);
            ViewAdapter.onClickCommand(this.submitButton, faultreportSubmitCommand, false);
            CheckBindingAdapter.setCheckedChanged(this.frontCheckBox, faultreportSelectFileType10Command);
            CheckBindingAdapter.setCheckedChanged(this.rearCheckBox, faultreportSelectFileType20Command);
            CheckBindingAdapter.setCheckedChanged(this.leftDoorCheckBox, faultreportSelectFileType70Command);
            CheckBindingAdapter.setCheckedChanged(this.leftRearWheelCheckBox, faultreportSelectFileType40Command);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // setText skips the view when the text already matches. This ends the loop after
            // addressListener writes typed text into remark.
            TextViewBindingAdapter.setText(this.faultMarkEdit, faultreportFaultMarkGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The only watcher on this screen, attached on a full refresh. addressListener reads
            // viewModel each time it fires, so it keeps working after a model swap.
            TextViewBindingAdapter.setTextWatcher(this.faultMarkEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addressListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Receives the car number derived in the 0x19 block; it is null when the model,
            // orderDetail or its value is null.
            TextViewBindingAdapter.setText(this.carNumText, faultreportOrderDetailGetCarNum);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The address string is shown as read, with null when the model or its address field
            // is null.
            TextViewBindingAdapter.setText(this.addressText, faultreportCurAddressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faultreport.orderDetail
        flag 1 (0x2L): faultreport.faultMark
        flag 2 (0x4L): faultreport.curAddress
        flag 3 (0x8L): faultreport
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    private InverseBindingListener addressListener = new InverseBindingListener() {
        // Runs on each text change of faultMarkEdit. The text goes into the model's remark field,
        // and a null model or null remark drops the edit.
        @Override
        public void onChange() {
            //  Inverse of faultreport.faultMark.get()
            //         is faultreport.faultMark.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(faultMarkEdit);
            // faultreport.faultMark != null
            boolean faultreportFaultMarkJavaLangObjectNull = false;
            // faultreport != null
            boolean faultreportJavaLangObjectNull = false;
            // faultreport
            yzcx.fs.rentcar.cn.ui.usecar.FaultReportViewModel faultreport = viewModel;
            // faultreport.faultMark
            android.databinding.ObservableField<java.lang.String> faultreportFaultMark = null;



            faultreportJavaLangObjectNull = (faultreport) != (null);
            if (faultreportJavaLangObjectNull) {


                // remark is the same field that slot 1 reads to fill faultMarkEdit.
                faultreportFaultMark = faultreport.remark;

                faultreportFaultMarkJavaLangObjectNull = (faultreportFaultMark) != (null);
                if (faultreportFaultMarkJavaLangObjectNull) {




                    // This fires slot 1, which sets 0x2 and requests a rebind. The rebind writes
                    // back identical text, which setText ignores.
                    faultreportFaultMark.set(callbackArg0);
                }
            }
        }
    };
}
