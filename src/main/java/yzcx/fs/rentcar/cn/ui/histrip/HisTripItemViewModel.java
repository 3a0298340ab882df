/*
 * Wraps one order as a list row: the row's layout binds order, and a click passes that order to
 * the parent view model, which picks the next screen by order status.
 */
package yzcx.fs.rentcar.cn.ui.histrip;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

import yzcx.fs.rentcar.cn.entity.OrderDetailResp;

public class HisTripItemViewModel extends ItemViewModel<HisTripViewModel> {
   public ObservableField<OrderDetailResp>  order = new ObservableField<>();
    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Reads the field at click time, so a null order is passed on as is and
            // onHisOrderItemClick simply returns.
            viewModel.onHisOrderItemClick(order.get());
        }
    });
    public HisTripItemViewModel(@NonNull HisTripViewModel viewModel,OrderDetailResp order) {
        super(viewModel);
        this.order.set(order);
    }
}
