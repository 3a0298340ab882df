/*
 * Declares the typed view holder for the activity_facereaddriver layout, built on the Android data
 * binding library. It keeps final references to ten views of that layout and one bindable slot for
 * a FaceIdReadDriverCardViewModel. Subclasses supply the setter that stores the model and pushes
 * its data into the views. The static inflate and bind factories all route through
 * DataBindingUtil, which builds the concrete binding for the layout, so callers receive this
 * abstract type.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.authentication.FaceIdReadDriverCardViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class FaceReadDriverBinding extends ViewDataBinding {

    /**
     * Only subclasses call this. _localFieldCount goes to ViewDataBinding and sizes its table of
     * observed objects. Each view argument is stored unchanged in the public final field of the
     * same role.
     */
    protected FaceReadDriverBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button reuploadButton, Button submitButton, EditText driverNameEdit, EditText driverNoEdit, EditText driverValidDateEdit, HeadTitleView headTitleView, ImageView driverImageView, ImageView photoPlaceholderView, TextView submitTipsTextView, TextView takeTipsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reuploadButton = reuploadButton;
        this.submitButton = submitButton;
        this.driverNameEdit = driverNameEdit;
        this.driverNoEdit = driverNoEdit;
        this.driverValidDateEdit = driverValidDateEdit;
        this.headTitleView = headTitleView;
        this.driverImageView = driverImageView;
        this.photoPlaceholderView = photoPlaceholderView;
        this.submitTipsTextView = submitTipsTextView;
        this.takeTipsTextView = takeTipsTextView;
    }

    /**
     * An implementation has two jobs: write the model into readDriverViewModel and arrange for the
     * views to be refreshed. The getter below only returns the stored field.
     */
    public abstract void setReadDriverViewModel(@Nullable FaceIdReadDriverCardViewModel readDriverViewModel);

    /**
     * Returns null until a model has been set, or after null has been set.
     */
    @Nullable
    public FaceIdReadDriverCardViewModel getReadDriverViewModel() {
        return readDriverViewModel;
    }

    /**
     * All ten view fields are assigned once, in the constructor, and are never reassigned. Their
     * non-null contract holds only if the constructor receives non-null views.
     */
    @NonNull
    public final android.widget.Button reuploadButton;
    @NonNull
    public final android.widget.Button submitButton;

    @NonNull
    public final EditText driverNameEdit;
    @NonNull
    public final EditText driverNoEdit;
    @NonNull
    public final EditText driverValidDateEdit;
    @NonNull
    public final HeadTitleView headTitleView;
    @NonNull
    public final ImageView driverImageView;
    @NonNull
    public final ImageView photoPlaceholderView;
    @NonNull
    public final TextView submitTipsTextView;
    @NonNull
    public final TextView takeTipsTextView;

    /**
     * Uses the process-wide default DataBindingComponent. When attachToRoot is true, the inflated
     * root view is added to root.
     */
    @NonNull
    public static FaceReadDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaceReadDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FaceReadDriverBinding>inflate(inflater, R.layout.activity_facereaddriver, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FaceReadDriverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view into a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaceReadDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FaceReadDriverBinding>inflate(inflater, R.layout.activity_facereaddriver, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one. The cast in the
     * two-argument form assumes the view came from activity_facereaddriver.
     */
    public static FaceReadDriverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FaceReadDriverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FaceReadDriverBinding) bind(bindingComponent, view, R.layout.activity_facereaddriver);
    }
    @Bindable
    protected FaceIdReadDriverCardViewModel readDriverViewModel;
}
