/*
 * Binds a layout with a HeadTitleView and a WebView under a root LinearLayout, handing the two
 * child views to WebViewActivityBinding. Variable id 22 stores a CommonWebViewModel in
 * webViewModel. No observable is watched, since localFieldCount is 0, and executeBindings only
 * copies and clears dirtyFlags, so no view is written from the model here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.setting.CommonWebViewModel;

public class PrivacyWebBinding extends WebViewActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.headview, 1);
        viewsWithIds.put(R.id.tv_privacy, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;


    private long dirtyFlags = -1L;
    public PrivacyWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private PrivacyWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, so after construction hasPendingBindings
                // reports true until the first pass clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setWebModel((CommonWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. It sets no dirty bit and requests no rebind, so nothing is redrawn
     * because of this call.
     */
    @Override
    public void setWebModel(@Nullable CommonWebViewModel WebModel) {
        this.webViewModel = WebModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered at any slot.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
