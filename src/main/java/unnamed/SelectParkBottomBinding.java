/*
 * Base binding for the select-park bottom layout. It holds the four views that have ids, the
 * bindable SelReturnShopViewModel, and static helpers that either inflate
 * R.layout.view_selectparkbottom or attach to an existing view. Subclasses supply setSelPark,
 * which has to store the model in selPark for getSelPark to see it, because the getter simply
 * returns that field.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;

public abstract class SelectParkBottomBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView addressIcon;
    @NonNull
    public final android.widget.TextView carSeatText;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.TextView shopNameText;
    // variables
    @Bindable
    protected yzcx.fs.rentcar.cn.ui.renturnshop.SelReturnShopViewModel selPark;

    /**
     * localFieldCount sizes the observable registration slots; the views are captured once here
     * and are final afterwards.
     */
    protected SelectParkBottomBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView addressIcon
        , android.widget.TextView carSeatText
        , android.widget.TextView addressText
        , android.widget.TextView shopNameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addressIcon = addressIcon;
        this.carSeatText = carSeatText;
        this.addressText = addressText;
        this.shopNameText = shopNameText;
    }
    public abstract void setSelPark(@Nullable yzcx.fs.rentcar.cn.ui.renturnshop.SelReturnShopViewModel SelPark);

    @Nullable
    public yzcx.fs.rentcar.cn.ui.renturnshop.SelReturnShopViewModel getSelPark() {
        return selPark;
    }

    @NonNull
    public static SelectParkBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With no component given, the default set through DataBindingUtil is used, and that
        // default may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectParkBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return (SelectParkBottomBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_selectparkbottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SelectParkBottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectParkBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (SelectParkBottomBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_selectparkbottom, null, false, bindingComponent);
    }
    public static SelectParkBottomBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelectParkBottomBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from view_selectparkbottom, using the layout id to pick
        // the binding class.
        return (SelectParkBottomBinding)bind(bindingComponent, view, R.layout.view_selectparkbottom);
    }
}
