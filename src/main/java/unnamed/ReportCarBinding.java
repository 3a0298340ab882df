/*
 * Abstract binding for the activity_reportcar layout. It exposes six views with ids, three of them
 * checkboxes, and holds the ReportCarViewModel that the concrete subclass binds. The static
 * inflate and bind helpers are the layout-specific entry points. Overloads without a component
 * pass DataBindingUtil's default, and the two-argument inflate forms create the tree with no
 * parent and without attaching it.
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
import android.widget.ImageView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.usecar.ReportCarViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class ReportCarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView carBackground;
    @NonNull
    public final CheckBox leftMirrorCheckBox;
    @NonNull
    public final CheckBox leftFrontWheelCheckBox;
    @NonNull
    public final CheckBox rightFrontWheelCheckBox;
    @NonNull
    public final View centerLine;
    @NonNull
    public final HeadTitleView headView;

    /**
     * Written by the subclass's setReportCar, which also flags it dirty and requests a rebind;
     * getReportCar returns it, and it is null until set.
     */
    @Bindable
    protected ReportCarViewModel mReportCar;

    /**
     * Only these six views are public; the other checkboxes and the submit button stay private to
     * ReportCarBindingImpl.
     */
    protected ReportCarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView carBackground, CheckBox leftMirrorCheckBox, CheckBox leftFrontWheelCheckBox
        , CheckBox rightFrontWheelCheckBox
        , View centerLine, HeadTitleView headView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carBackground = carBackground;
        this.leftMirrorCheckBox = leftMirrorCheckBox;
        this.leftFrontWheelCheckBox = leftFrontWheelCheckBox;
        this.rightFrontWheelCheckBox = rightFrontWheelCheckBox;
        this.centerLine = centerLine;
        this.headView = headView;
    }
    /**
     * Null is allowed. In ReportCarBindingImpl, a null model binds null commands to every checkbox
     * and the button.
     */
    public abstract void setReportCar(@Nullable ReportCarViewModel reportCar);

    @Nullable
    public ReportCarViewModel getReportCar() {
        return mReportCar;
    }

    @NonNull
    public static ReportCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return (ReportCarBinding)DataBindingUtil.<ReportCarBinding>inflate(inflater, R.layout.activity_reportcar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReportCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent container, so nothing is attached.
        return (ReportCarBinding)DataBindingUtil.<ReportCarBinding>inflate(inflater, R.layout.activity_reportcar, null, false, bindingComponent);
    }
    public static ReportCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ReportCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view against the activity_reportcar layout id.
        return (ReportCarBinding)bind(bindingComponent, view, R.layout.activity_reportcar);
    }

}
