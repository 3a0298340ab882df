/*
 * Declares the typed handle for the activity_faultreport layout: a ViewDataBinding exposing eleven
 * views of the fault report screen and one bindable FaultReportViewModel. The views include the
 * car picture, nine checkboxes' worth of shared fields (three are public here), a remark EditText,
 * three fault photo slots and an address label. The static inflate and bind factories all pass the
 * activity_faultreport layout id to the data binding runtime. They cast the result to this type,
 * which FaultReportBindingImpl implements. The abstract setter lets the subclass mark its bindings
 * dirty, and the getter only returns the stored model.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.usecar.FaultReportViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class FaultReportBinding extends ViewDataBinding {
    @NonNull
    public final ImageView carImage;
    @NonNull
    public final CheckBox leftMirrorCheckBox;
    @NonNull
    public final CheckBox leftFrontWheelCheckBox;
    @NonNull
    public final CheckBox rightFrontWheelCheckBox;
    /**
     * A plain View found by id in the subclass. It is held here but receives no data.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final EditText faultMarkEdit;
    @NonNull
    public final HeadTitleView headView;
    @NonNull
    public final ImageView faultImage1;
    @NonNull
    public final ImageView faultImage2;
    @NonNull
    public final ImageView faultImage3;
    @NonNull
    public final TextView addressText;
    /**
     * The subclass setter writes this and then sets a dirty bit and requests a rebind. Writing the
     * field directly leaves the views unchanged.
     */
    @Bindable
    protected FaultReportViewModel viewModel;

    /**
     * The views arrive already extracted from the bindings array by FaultReportBindingImpl.
     * _localFieldCount is the number of watched observable slots, which is 3 there.
     */
    protected FaultReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView carImage, CheckBox leftMirrorCheckBox, CheckBox leftFrontWheelCheckBox
        , CheckBox rightFrontWheelCheckBox, View divider
        , EditText faultMarkEdit, HeadTitleView headView, ImageView faultImage1, ImageView faultImage2
        , ImageView faultImage3, TextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carImage = carImage;
        this.leftMirrorCheckBox = leftMirrorCheckBox;
        this.leftFrontWheelCheckBox = leftFrontWheelCheckBox;
        this.rightFrontWheelCheckBox = rightFrontWheelCheckBox;
        this.divider = divider;
        this.faultMarkEdit = faultMarkEdit;
        this.headView = headView;
        this.faultImage1 = faultImage1;
        this.faultImage2 = faultImage2;
        this.faultImage3 = faultImage3;
        this.addressText = addressText;
    }

    /**
     * Implementations store the model and schedule a rebind. With a null model, every command and
     * text pushed to the views on the next pass is null.
     */
    public abstract void setFaultreport(@Nullable FaultReportViewModel faultreport);

    @Nullable
    public FaultReportViewModel getFaultreport() {
        return viewModel;
    }

    @NonNull
    public static FaultReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component registered with DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaultReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false and root is given, root only provides layout params for the
        // inflated view.
        return (FaultReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_faultreport, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FaultReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaultReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied.
        return (FaultReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_faultreport, null, false, bindingComponent);
    }
    public static FaultReportBinding bind(@NonNull View view) {
        // For a view already inflated from activity_faultreport, this creates or returns its
        // binding instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FaultReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id must match the view's layout so that the runtime builds the matching
        // binding class.
        return (FaultReportBinding)bind(bindingComponent, view, R.layout.activity_faultreport);
    }
}
