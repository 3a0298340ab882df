/*
 * Pages through the user's order history into items, which the list renders with item_histrip
 * rows. Refresh resets to page 1 and clears the list, and load-more increments pageIndex; both
 * then call loadHistoryOrders. That method appends each returned order as a HisTripItemViewModel
 * after filling in its status text and colour. loadFlag records which action started the request,
 * so the end handlers flip the matching flag in uiEvents, which HisTripActivity watches to stop
 * its indicator. Clicking a row routes by order status to a detail, pickup, in-use or payment
 * screen.
 */
package yzcx.fs.rentcar.cn.ui.histrip;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.OrderApi;
import unnamed.RentUtils;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.ApiClient;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.OrderDetailResp;
import yzcx.fs.rentcar.cn.ui.authentication.CheckUseCarActivity;
import yzcx.fs.rentcar.cn.ui.pay.PayTripActivity;
import yzcx.fs.rentcar.cn.ui.usecar.WaitPickCarActivity;

public class HisTripViewModel extends BaseViewModel {
    /**
     * Starts true. A load error sets it to false, and a success that leaves at least one item sets
     * it back to true; a success with zero items leaves it unchanged.
     */
    public ObservableField<Boolean> hasOrders = new ObservableField<>(true);
    public ObservableList<HisTripItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<HisTripItemViewModel> itemBinding = ItemBinding.of(33, R.layout.item_histrip);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<HisTripItemViewModel> adapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    public UiEvents uiEvents = new UiEvents();
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            loadFlag = LOAD_FLAG.REFRSH;
            pageIndex = 1;
            // Clearing before the request empties the list while page 1 loads; without it, the
            // refreshed orders would be appended after the old ones.
            items.clear();
            loadHistoryOrders();
        }
    });
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //加载更多
            pageIndex++;
            // pageIndex is already raised before the request, so with pageSize 10 the first
            // load-more after a refresh asks for page 2.
            loadFlag = LOAD_FLAG.LOADMORE;
            loadHistoryOrders();
        }
    });

    public class UiEvents {
        /**
         * Only the change matters, not the value: each flip marks one finished load for the
         * activity's callback.
         */
        public ObservableBoolean refreshFinished = new ObservableBoolean(false);
        public ObservableBoolean loadMoreFinished = new ObservableBoolean(false);
    }

    int pageSize = 10;
    int pageIndex = 1;
    enum LOAD_FLAG {//标记加载动作 是刷新 还是加载更多
        REFRSH, LOADMORE
    };
    /**
     * Read only in the end handlers of loadHistoryOrders. A refresh started while a load-more is
     * still running overwrites it, so both requests then flip refreshFinished.
     */
    LOAD_FLAG loadFlag = LOAD_FLAG.REFRSH;

    public HisTripViewModel(@NonNull Application application) {
        super(application);
    }

    public void onHisOrderItemClick(OrderDetailResp order) {
        /**
         *订单状态
         0=已取消，10=待取车，20=行程中，30=待支付，40=行程结束
         */
        if (order == null)
            return;
        Bundle bundle = new Bundle();
        // The key "orderId" matches the extra FinishOrderDetailActivity reads from its intent.
        bundle.putString("orderId", order.getOrderId());
        // Statuses 0 and 40 both open the detail screen, and any status outside the five cases
        // opens nothing.
        switch (order.getOrderStatus()) {
            case 0:
                startActivity(FinishOrderDetailActivity.class, bundle);
                break;
            case 10:
                startActivity(WaitPickCarActivity.class, bundle);
                break;
            case 20:
                startActivity(CheckUseCarActivity.class, bundle);
                break;
            case 30:
                startActivity(PayTripActivity.class, bundle);
                break;
            case 40:
                startActivity(FinishOrderDetailActivity.class, bundle);
                break;
        }
    }

    void loadHistoryOrders() {
        ApiClient.getInstance().create(OrderApi.class).getHistoryOrder(pageIndex, pageSize)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        showDialog("加载中……");
                    }
                })
                .subscribe(new Consumer<BaseResp<List<OrderDetailResp>>>() {
                               @Override
                               public void accept(BaseResp<List<OrderDetailResp>> resp) throws Exception {
                                   if (resp.isSuccess()) {
                                       for (OrderDetailResp order : resp.getData()) {
                                           // Status text and colour are derived from the numeric
                                           // status before the row is built, so the row layout
                                           // only reads ready-made values.
                                           order.setOrderStatusStr(RentUtils.convertStatus(order.getOrderStatus()));
                                           order.setOrderColor(RentUtils.convertStatusColor(order.getOrderStatus()));
                                           HisTripItemViewModel itemViewModel = new HisTripItemViewModel(HisTripViewModel.this, order);
                                           // Rows are appended at the end, so successive pages
                                           // accumulate in the order they were requested.
                                           items.add(itemViewModel);
                                       }
                                       // items counts all loaded pages, so a later page that comes
                                       // back empty keeps hasOrders true.
                                       if (items.size() > 0) {
                                           hasOrders.set(true);
                                       }
                                   } else {
                                       // On a server-reported failure items is left unchanged, and
                                       // the completion action below still stops the indicator.
                                       ToastUtils.showShort(resp.getMessage());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissDialog();
                                // RxJava calls either onError or onComplete, never both, so
                                // refreshFinished or loadMoreFinished is flipped once per load in
                                // either case, stopping the indicator of that load.
                                if (loadFlag == LOAD_FLAG.REFRSH) {
                                  uiEvents.refreshFinished.set(!uiEvents.refreshFinished.get());
                                } else {
                                  uiEvents.loadMoreFinished.set(!uiEvents.loadMoreFinished.get());
                                }
                                // Set false even when earlier pages are already in items, so any
                                // error hides the list state bound to this field.
                                hasOrders.set(false);
                            }
                        },

                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // Runs after both the success and the server-failure paths of the
                                // consumer above, closing the dialog opened on subscription.
                                dismissDialog();
                                if (loadFlag == LOAD_FLAG.REFRSH) {
                                    uiEvents.refreshFinished.set(!uiEvents.refreshFinished.get());
                                } else {
                                    uiEvents.loadMoreFinished.set(!uiEvents.loadMoreFinished.get());
                                }
                            }
                        });
    }
}
