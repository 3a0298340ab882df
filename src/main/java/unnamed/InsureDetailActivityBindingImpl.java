/*
 * Maps the insurance detail layout's header and recycler view but writes no values into any view;
 * executeBindings only takes and clears the dirty bits. setInsureDetail, also reached through
 * setVariable with id 39, stores the model for getInsureDetail. onFieldChange always reports no
 * change.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.insure.InsureDetailViewModel;

public class InsureDetailActivityBindingImpl extends InsureDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The header sits at slot 1 and the recycler view at slot 2, both found by id; slot 0 is the
    // root.
    sViewsWithIds.put(R.id.head, 1);
    sViewsWithIds.put(R.id.rcy_insures, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public InsureDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array, one entry per referenced view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private InsureDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0: no observable field is registered.
    super(bindingComponent, root, 0
        , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[1]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // hasPendingBindings reports true from here until the next executeBindings clears the bits.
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
    // Only variable id 39 is accepted; other ids return false.
    if (39 == variableId) {
      setInsureDetail((InsureDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInsureDetail(@Nullable InsureDetailViewModel InsureDetail) {
    // Only stores the reference; no dirty bit is set and no rebind is requested here.
    this.insureDetail = InsureDetail;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Nothing follows the snapshot, because this binding has no view values to write.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): insureDetail
      flag 1 (0x2L): null
    flag mapping end*/
}
