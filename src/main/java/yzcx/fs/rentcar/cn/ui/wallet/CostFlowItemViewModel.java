/*
 * Wraps one transaction entry for a list row, holding it in an observable field the row layout can
 * bind to and tying the row to its parent list view model.
 */
package yzcx.fs.rentcar.cn.ui.wallet;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

import yzcx.fs.rentcar.cn.entity.CostFlowResp;

public class CostFlowItemViewModel extends ItemViewModel<CostFlowViewModel> {
    public ObservableField<CostFlowResp> costFlow = new ObservableField<>();
    //给RecyclerView添加Command
    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        // Empty action, so tapping a row does nothing.
        @Override
        public void call() {

        }
    });
    //这个泛型要和 这个Item绑定的ViewModel的泛型要一致
    public CostFlowItemViewModel(@NonNull CostFlowViewModel viewModel, CostFlowResp costFlow) {
        super(viewModel);
        this.costFlow.set(costFlow);
    }
}
