/*
 * Concrete binding for activity_costflow that fills a RecyclerView from the CostFlowViewModel's
 * item list, wires refresh and load-more commands to the refresh layout, and shows either the
 * refresh layout or the content layout according to the model's hasContent field. Four dirty bits
 * drive it: 0x1 for the list, 0x2 for hasContent, 0x4 for the model and 0x8 for invalidateAll.
 * setCostflow and the two observable listeners set bits, and executeBindings snapshots them and
 * rebinds only the groups whose mask meets the snapshot. Listeners are moved to the current
 * model's observables on each pass that touches them.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.ui.wallet.CostFlowItemViewModel;
import yzcx.fs.rentcar.cn.ui.wallet.CostFlowViewModel;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class CostFlowBindingImpl extends ActivityCostFlowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header is resolved by id, into slot 4; slots 0 to 3 are the root, refresh
        // layout, recycler view and content layout.
        sViewsWithIds.put(R.id.headview, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;

    public CostFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed because the highest one used is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CostFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the item list and 1 for hasContent, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (HeadTitleView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TwinklingRefreshLayout) bindings[1]
            );
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // Clearing tags on every bound view removes the markers mapBindings used to locate them.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks 0xd, 0xc and 0xe and is the only bit that installs
                // the layout manager, so invalidation rebinds everything.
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
        if (3 == variableId) {
            setCostflow((CostFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCostflow(@Nullable CostFlowViewModel costFlow) {
        this.costFlow = costFlow;
        synchronized(this) {
            // 0x4 also lies in all three masks, so a new model refreshes list, commands and
            // visibility, but it does not reinstall the layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding library calls this when an observable registered in a slot changes;
        // returning true makes it schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCostFlowObservableList((ObservableList<CostFlowItemViewModel>) object, fieldId);
            case 1 :
                return onChangeCostFlowIsHasOrder((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCostFlowObservableList(ObservableList<CostFlowItemViewModel> CostFlowObservableList, int fieldId) {
        // A change with fieldId 0 sets list bit 0x1 and asks for a rebind; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCostFlowIsHasOrder(ObservableField<Boolean> CostFlowIsHasOrder, int fieldId) {
        // Same rule for hasContent: fieldId 0 sets bit 0x2, other ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CostFlowViewModel costFlow = this.costFlow;
        ObservableList<CostFlowItemViewModel> costFlowObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding costFlowItemBinding = null;
        BindingCommand costFlowLoadMoreCommand = null;
        ObservableField<Boolean> costFlowIsHasOrder = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super CostFlowItemViewModel> costFlowItemIds = null;
        // These defaults are never applied to views, because the visibility setters run under mask
        // 0xe, which always recomputes both values first.
        int refreshLayoutVisibility = 0;
        int contentLayoutVisibility = 0;
        java.lang.Boolean costFlowIsHasOrderJavaLangObjectNull = null;
        boolean costFlowContentBoolean2 = false;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter costFlowAdapter = null;
        BindingCommand costFlowRefreshCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers list, model and invalidate bits; a change to hasContent alone gives 0x2 &
            // 0xd = 0 and skips the adapter work.
            if ((dirtyFlags & 0xdL) != 0) {

                if (costFlow != null) {
                    // read costFlow.observableList
                    costFlowObservableList = costFlow.items;
                    // read costFlow.adapter
                    costFlowAdapter = costFlow.adapter;
                    // read costFlow.itemBinding
                    costFlowItemBinding = costFlow.itemBinding;
                }
                // Moves slot 0's listener to the current list; with no model the list is null and
                // no list stays watched.
                updateRegistration(0, costFlowObservableList);
            }

            // Commands depend only on the model or invalidation, so neither observable's change
            // reaches this branch.
            if ((dirtyFlags & 0xcL) != 0) {

                if (costFlow != null) {
                    // read costFlow.refreshCommand
                    costFlowRefreshCommand = costFlow.refreshCommand;
                    // read costFlow.loadMoreCommand
                    costFlowLoadMoreCommand = costFlow.loadMoreCommand;
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (costFlow != null) {
                    // read costFlow.isHasOrder
                    costFlowIsHasOrder = costFlow.hasContent;
                }
                // Moves slot 1's listener to the current hasContent field, or drops it when there
                // is no model.
                updateRegistration(1, costFlowIsHasOrder);

                if(costFlowIsHasOrder != null) {
                    // read costFlow.isHasOrder.get()
                    costFlowIsHasOrderJavaLangObjectNull = costFlowIsHasOrder.get();
                }


                // A missing model, a null field or a null value all unbox to false, which hides
                // the refresh layout and shows the content layout.
                costFlowContentBoolean2 = android.databinding.ViewDataBinding.safeUnbox(costFlowIsHasOrderJavaLangObjectNull);
                if((dirtyFlags & 0xeL) != 0) {
                    if(costFlowContentBoolean2) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read costFlow.isHasOrder.get() ? View.VISIBLE : View.GONE
                refreshLayoutVisibility = ((costFlowContentBoolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read costFlow.isHasOrder.get() ? View.GONE : View.VISIBLE
                contentLayoutVisibility = ((costFlowContentBoolean2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                this.contentLayout.setVisibility(contentLayoutVisibility);
                this.refreshLayout.setVisibility(refreshLayoutVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only reached when 0x8 is set, as after the constructor's invalidateAll; a linear
            // layout manager is installed.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the model's item binding, list and adapter to the RecyclerView; all three are
            // null when no model is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, costFlowItemBinding, costFlowObservableList, costFlowAdapter, costFlowItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both commands are bound in one call, so they are always replaced as a pair.
            RefreshBindings.onRefreshAndLoadMoreCommand(this.refreshLayout, costFlowRefreshCommand, costFlowLoadMoreCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): costFlow.observableList
        flag 1 (0x2L): costFlow.isHasOrder
        flag 2 (0x4L): costFlow
        flag 3 (0x8L): null
        flag 4-7 (0x10L-0x80L): costFlow.isHasOrder.get() visibility branches
    flag mapping end*/
}
