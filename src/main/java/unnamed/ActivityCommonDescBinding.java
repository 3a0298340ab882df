/*
 * Typed binding base for the activity_commondesc layout, exposing its header, a RecyclerView and a
 * TextView, plus one bindable CommonDescViewModel. Inflate overloads load the layout through
 * DataBindingUtil, and bind wraps an existing view of that layout. Overloads lacking a
 * DataBindingComponent forward with the default one. The getter and the abstract setter use the
 * name getCommondescModel/setCommondescModel while the field is commonDescModel.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.setting.CommonDescViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public abstract class ActivityCommonDescBinding extends ViewDataBinding {
    @NonNull
    public final HeadTitleView headView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView problemDesc;
    /**
     * Assigned only by the subclass implementation of setCommondescModel and returned unchanged by
     * the getter.
     */
    @Bindable
    protected CommonDescViewModel commonDescModel;

    /**
     * The three views come already resolved from the inflated tree; localFieldCount is how many
     * observable slots the subclass tracks.
     */
    protected ActivityCommonDescBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , HeadTitleView headView, RecyclerView recyclerView, TextView problemDesc) {
        super(bindingComponent, root, localFieldCount);
        this.headView = headView;
        this.recyclerView = recyclerView;
        this.problemDesc = problemDesc;
    }
    public abstract void setCommondescModel(@Nullable CommonDescViewModel viewModel);
    @Nullable
    public CommonDescViewModel getCommondescModel() {
        return commonDescModel;
    }

    @NonNull
    public static ActivityCommonDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself.
     */
    @NonNull
    public static ActivityCommonDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCommonDescBinding)DataBindingUtil.<ActivityCommonDescBinding>inflate(inflater, R.layout.activity_commondesc, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCommonDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the inflated root comes back detached.
     */
    @NonNull
    public static ActivityCommonDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCommonDescBinding)DataBindingUtil.inflate(inflater, R.layout.activity_commondesc, null, false, bindingComponent);
    }
    public static ActivityCommonDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates the binding for a view that already holds the activity_commondesc layout.
     */
    public static ActivityCommonDescBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCommonDescBinding)bind(bindingComponent, view, R.layout.activity_commondesc);
    }
}
