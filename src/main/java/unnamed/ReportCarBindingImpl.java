/*
 * Wires the report screen's ten checkboxes and its submit button to commands on a
 * ReportCarViewModel. Each checkbox sends its checked changes to one check command, and the button
 * click goes to nextCommand. The constructor maps a fifteen-slot view array and passes the id
 * views and three public checkboxes up. It keeps the rest as private fields, then invalidates
 * everything. Setting the model sets bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and reads and rebinds all eleven commands together. No
 * observable fields are tracked, so field changes never trigger a pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.usecar.ReportCarViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class ReportCarBindingImpl extends ReportCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header, background image and center line take the highest slots, 12 to 14. Slots 1
        // to 11 are the checkboxes and the button that the constructor reads.
        sViewsWithIds.put(R.id.head, 12);
        sViewsWithIds.put(R.id.car_bg, 13);
        sViewsWithIds.put(R.id.center_line, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CheckBox mboundView1;
    @NonNull
    private final CheckBox mboundView10;
    @NonNull
    private final Button mboundView11;
    @NonNull
    private final CheckBox mboundView2;
    @NonNull
    private final CheckBox mboundView5;
    @NonNull
    private final CheckBox mboundView6;
    @NonNull
    private final CheckBox mboundView8;
    @NonNull
    private final CheckBox mboundView9;

    public ReportCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: slot 0 is the root and slot 14 is the center line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ReportCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched. leftMirrorCheckBox is slot 4, leftFrontWheelCheckBox
        // slot 3 and rightFrontWheelCheckBox slot 7, which decides which check command each one
        // receives below.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[7]
            , (View) bindings[14]
            , (HeadTitleView) bindings[12]
            );
        // Tags are cleared on the root and all eleven bound views; the header, image and line keep
        // theirs.
        this.leftMirrorCheckBox.setTag(null);
        this.leftFrontWheelCheckBox.setTag(null);
        this.rightFrontWheelCheckBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit and passes the 0x3 test, so the first pass binds every
                // command, as null if no model is set yet.
                mDirtyFlags = 0x2L;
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
        // 31 is the only id accepted; other ids return false without change.
        if (31 == variableId) {
            setReportCar((ReportCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportCar(@Nullable ReportCarViewModel ReportCar) {
        this.mReportCar = ReportCar;
        synchronized(this) {
            // ORing keeps any pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked block lets a model set during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportCarViewModel reportCar = mReportCar;
        // the check commands are numbered after the position of their checkbox in the layout
        BindingCommand<Boolean> reportCarFirstCheckCommand = null;
        BindingCommand<Boolean> reportCarSecondCheckCommand = null;
        BindingCommand<Boolean> reportCarThirdCheckCommand = null;
        BindingCommand<Boolean> reportCarFourthCheckCommand = null;
        BindingCommand<Boolean> reportCarFifthCheckCommand = null;
        BindingCommand<Boolean> reportCarSixthCheckCommand = null;
        BindingCommand<Boolean> reportCarSeventhCheckCommand = null;
        BindingCommand<Boolean> reportCarEighthCheckCommand = null;
        BindingCommand<Boolean> reportCarNinthCheckCommand = null;
        BindingCommand<Boolean> reportCarTenthCheckCommand = null;
        BindingCommand reportCarSubmitCommand = null;

        // Commands are read only when the model bit or the full-pass bit is set; with a null model
        // all eleven stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (reportCar != null) {
                    // The model's command names do not follow the ordinals. For example,
                    // rightMirrorCommand becomes the eighth command and is bound to mboundView8.
                    reportCarEighthCheckCommand = reportCar.rightMirrorCommand;
                    reportCarTenthCheckCommand = reportCar.rightTailTyreCommand;
                    reportCarFifthCheckCommand = reportCar.leftDoorCommand;
                    reportCarSecondCheckCommand = reportCar.tailPhotoCommand;
                    reportCarNinthCheckCommand = reportCar.rightDoorCommand;
                    reportCarThirdCheckCommand = reportCar.leftFrontTyreCommand;
                    reportCarSixthCheckCommand = reportCar.leftTailTyreCommand;
                    reportCarSeventhCheckCommand = reportCar.rightFrontTyreCommand;
                    reportCarFourthCheckCommand = reportCar.leftMirrorCommand;
                    reportCarFirstCheckCommand = reportCar.frontPhotoCommand;
                    // nextCommand is bound as a click on the button in slot 11, not as a checked
                    // change.
                    reportCarSubmitCommand = reportCar.nextCommand;
                }
        }
        // Uses the same 0x3 mask as the read above, so no pass binds commands it did not read.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each command's ordinal equals its view's slot. For example, leftFrontWheelCheckBox
                // is slot 3 and gets thirdCheckCommand, while mboundView10 gets tenthCheckCommand.
                // Changing a view's slot changes its command.
                CheckBindingAdapter.setCheckedChanged(this.leftMirrorCheckBox, reportCarFourthCheckCommand);
                CheckBindingAdapter.setCheckedChanged(this.leftFrontWheelCheckBox, reportCarThirdCheckCommand);
                CheckBindingAdapter.setCheckedChanged(this.rightFrontWheelCheckBox, reportCarSeventhCheckCommand);
                CheckBindingAdapter.setCheckedChanged(this.mboundView1, reportCarFirstCheckCommand);
                CheckBindingAdapter.setCheckedChanged(this.mboundView10, reportCarTenthCheckCommand);
                ViewAdapter.onClickCommand(this.mboundView11, reportCarSubmitCommand, false);
                CheckBindingAdapter.setCheckedChanged(this.mboundView2, reportCarSecondCheckCommand);
                CheckBindingAdapter.setCheckedChanged(this.mboundView5, reportCarFifthCheckCommand);
                CheckBindingAdapter.setCheckedChanged(this.mboundView6, reportCarSixthCheckCommand);
                CheckBindingAdapter.setCheckedChanged(this.mboundView8, reportCarEighthCheckCommand);
                CheckBindingAdapter.setCheckedChanged(this.mboundView9, reportCarNinthCheckCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportCar
        flag 1 (0x2L): null
    flag mapping end*/
}
