/*
 * Drives the trip-history screen from its view model. The model's hasOrders field decides whether
 * the placeholder or the refresh layout is shown, its items list, item binding and adapter feed
 * the recycler view, and its refresh and load-more commands go to the refresh layout. Dirty bits
 * are 0x1 for hasOrders, 0x2 for the list, 0x4 for a new model and 0x8 for invalidateAll.
 * executeBindings uses masks so each group of views is touched only when one of its inputs
 * changed, and it registers listeners on the hasOrders field and the list so their changes come
 * back through onFieldChange.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.histrip.HisTripItemViewModel;
import yzcx.fs.rentcar.cn.ui.histrip.HisTripViewModel;

public class HisTripActivityBindingImpl extends HisTripActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the header is found by id, at slot 4; slots 0 to 3 are the root, refresh layout,
    // recycler view and placeholder.
    sViewsWithIds.put(R.id.headview, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final RecyclerView recyclerView;

  public HisTripActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HisTripActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 2: slot 0 watches hasOrders and slot 1 watches the items list.
    super(bindingComponent, root, 2
        , (yzcx.fs.rentcar.cn.widget.HeadTitleView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
        );
    // Clears the mapping tags on every view this class writes to.
    this.noOrderLayout.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone passes every mask in executeBindings, and it is the only bit that sets the
      // layout manager.
      mDirtyFlags = 0x8L;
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
    // Only variable id 16 is accepted; other ids return false.
    if (16 == variableId) {
      setHistripModel((HisTripViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHistripModel(@Nullable HisTripViewModel HistripModel) {
    this.histripModel = HistripModel;
    synchronized(this) {
      // 0x4 passes the 0xe, 0xd and 0xc masks but not 0x8, so a new model rebinds adapter,
      // visibility and commands but keeps the layout manager.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot numbers match the updateRegistration calls in executeBindings.
        return onChangeHistripModelIsHasOrder((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeHistripModelObservableList((ObservableList<HisTripItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHistripModelIsHasOrder(ObservableField<Boolean> HistripModelIsHasOrder, int fieldId) {
    // Only a change reported with field id 0 counts; true asks the base class for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHistripModelObservableList(ObservableList<HisTripItemViewModel> HistripModelObservableList, int fieldId) {
    // Same rule for the list: field id 0 sets bit 0x2, other ids return false.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock; bits set during the pass stay for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    yzcx.fs.rentcar.cn.ui.histrip.HisTripViewModel histripModel = this.histripModel;
    int histripModelIsHasOrderViewGONEViewVISIBLE = 0;
    int histripModelIsHasOrderViewVISIBLEViewGONE = 0;
    BindingCommand histripModelOnLoadMoreCommand = null;
    BindingCommand histripModelOnRefreshCommand = null;
    android.databinding.ObservableList<yzcx.fs.rentcar.cn.ui.histrip.HisTripItemViewModel> histripModelObservableList = null;
    BindingRecyclerViewAdapter histripModelItemBindingAdapter = null;
    ItemBinding histripModelItemBinding = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xe is list, model or invalidate; a hasOrders change alone (0x1) skips this block.
        if((dirtyFlags & 0xeL) != 0) {
          if (histripModel != null) {
            // read HistripModel.adapter
            histripModelItemBindingAdapter = histripModel.adapter;
            // read HistripModel.itemBinding
            histripModelItemBinding = histripModel.itemBinding;
            // read HistripModel.items
            histripModelObservableList = histripModel.items;
          }
          // Points listener slot 1 at the model's current list, or at nothing when there is no
          // model.
          updateRegistration(1, histripModelObservableList);
        }
        // 0xd is hasOrders, model or invalidate.
        if((dirtyFlags & 0xdL) != 0) {
          android.databinding.ObservableField<java.lang.Boolean> histripModelIsHasOrder = null;
          if (histripModel != null) {
            // read HistripModel.isHasOrder
            histripModelIsHasOrder = histripModel.hasOrders;
          }
          // Slot 0 now follows the current hasOrders field.
          updateRegistration(0, histripModelIsHasOrder);
          // read histripModel.isHasOrder.get()
          boolean histripModelIsHasOrderGet = ViewDataBinding.safeUnbox(histripModelIsHasOrder != null ? histripModelIsHasOrder.get() : null);
          if((dirtyFlags & 0xdL) != 0) {
            if(histripModelIsHasOrderGet) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
          }
          // safeUnbox turns a null field or null value into false. True gives placeholder GONE and
          // refresh layout VISIBLE; false, including no model, gives the reverse.
          histripModelIsHasOrderViewGONEViewVISIBLE = histripModelIsHasOrderGet ? View.GONE : View.VISIBLE;
          histripModelIsHasOrderViewVISIBLEViewGONE = histripModelIsHasOrderGet ? View.VISIBLE : View.GONE;
        }
        // 0xc is model or invalidate; the commands are re-read only when the model itself may have
        // changed.
        if((dirtyFlags & 0xcL) != 0 && histripModel != null) {
            // read HistripModel.onLoadMoreCommand
            histripModelOnLoadMoreCommand = histripModel.onLoadMoreCommand;
            // read HistripModel.onRefreshCommand
            histripModelOnRefreshCommand = histripModel.onRefreshCommand;
        }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

        this.noOrderLayout.setVisibility(histripModelIsHasOrderViewGONEViewVISIBLE);
        this.refreshLayout.setVisibility(histripModelIsHasOrderViewVISIBLEViewGONE);
    }
    // The linear layout manager is applied only on a full invalidate.
    if ((dirtyFlags & 0x8L) != 0) {

        BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Item ids and view-holder factory are passed as null.
        BindingRecyclerViewAdapters.setAdapter(this.recyclerView, histripModelItemBinding, histripModelObservableList, histripModelItemBindingAdapter, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        RefreshBindings.onRefreshAndLoadMoreCommand(this.refreshLayout, histripModelOnRefreshCommand, histripModelOnLoadMoreCommand);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): HistripModel.isHasOrder
      flag 1 (0x2L): HistripModel.items
      flag 2 (0x4L): HistripModel
      flag 3 (0x8L): null
      flags 4-7 (0x10L-0x80L): branches of HistripModel.isHasOrder.get()
    flag mapping end*/
}
