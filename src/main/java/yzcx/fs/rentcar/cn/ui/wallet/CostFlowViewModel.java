/*
 * Fetches the transaction history page by page and turns each entry into a row view model in an
 * observable list that a bound RecyclerView shows. The refresh and load-more commands set the
 * shared page index and load mode before calling requestCostFlow. That method appends rows from
 * the response, tints each amount by its sign and updates a has-content flag. When a request ends
 * or fails, the load mode picks which of two boolean flags to flip, and the activity listens to
 * those flips to stop the matching indicator.
 */
package yzcx.fs.rentcar.cn.ui.wallet;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import java.util.List;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.ContextProvider;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.RxUtils;
import unnamed.ToastUtils;
import unnamed.WalletApi;
import unnamed.ApiClient;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.entity.BaseResp;
import yzcx.fs.rentcar.cn.entity.CostFlowResp;

public class CostFlowViewModel extends BaseViewModel {
    int pageSize = 10;//每页个数
    int pageIndex = 1;//页码
    LOAD_FLAG loadFlag = LOAD_FLAG.REFRSH;
    /**
     * Starts true, so a first page that succeeds but is empty still counts as having content; only
     * a failed response on an empty list, or any error, sets it false.
     */
    public ObservableField<Boolean> hasContent = new ObservableField(true);//是否有显示内容
    //给RecyclerView添加items集合
    public ObservableList<CostFlowItemViewModel> items = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<CostFlowItemViewModel> itemBinding = ItemBinding.of(24, R.layout.item_costflow);
    //给RecyclerView添加Adapter
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<CostFlowItemViewModel> adapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    //封装一个界面发生改变的观察者
    public CostFlowUiChanges uiChanges = new CostFlowUiChanges();

    /**
     * The boolean values mean nothing on their own; requestCostFlow inverts them on each finished
     * request because an ObservableBoolean notifies only when its value changes, so setting true
     * twice would fire only once.
     */
    public class CostFlowUiChanges {
        public ObservableBoolean refreshDone = new ObservableBoolean(false);
        public ObservableBoolean loadMoreDone = new ObservableBoolean(false);
    }

    public CostFlowViewModel(@NonNull Application application) {
        super(application);
    }

    //下拉刷新
    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Resets to page 1 and empties the list before asking, so the first page replaces the
            // old rows instead of being added to them.
            loadFlag = LOAD_FLAG.REFRSH;
            pageIndex = 1;
            items.clear();
            requestCostFlow();
        }
    });

    //上拉加载数据
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Moves to the next page before the request, e.g. from 1 to 2, and the new rows are
            // appended after the existing ones.
            pageIndex++;
            loadFlag = LOAD_FLAG.LOADMORE;
            requestCostFlow();
        }
    });

    /**
     * Reads pageIndex, pageSize and loadFlag at call time, so callers set them first; a loading
     * dialog opens on subscribe.
     */
    void requestCostFlow() {
        ApiClient.getInstance().create(WalletApi.class)
                .walletSeriel(pageIndex, pageSize)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })//请求开始，显示对话款
                .subscribe(new Consumer<BaseResp<List<CostFlowResp>>>() {
                               @Override
                               public void accept(BaseResp<List<CostFlowResp>> response) throws Exception {
                                   if (response.isSuccess()) {
                                       List<CostFlowResp> costFlows =
                                               response.getData();
                                       for (CostFlowResp costFlow : costFlows) {
                                           // Only a strictly negative amount gets color_4db065;
                                           // zero and positive amounts get color_e35943, e.g.
                                           // -20.0 takes the first and 0.0 the second.
                                           if (costFlow.getMoney() < 0) {
                                               costFlow.setMoneyColor(ContextProvider.getContext().getResources().getColor(R.color.color_4db065));
                                           } else {
                                               costFlow.setMoneyColor(ContextProvider.getContext().getResources().getColor(R.color.color_e35943));
                                           }
                                           CostFlowItemViewModel costflowItemViewModel = new CostFlowItemViewModel(CostFlowViewModel.this, costFlow);
                                           items.add(costflowItemViewModel);
                                       }
                                       // A successful but empty page leaves hasContent unchanged.
                                       if (items.size() > 0) {
                                           hasContent.set(true);
                                       }
                                   } else {
                                       ToastUtils.showShort(response.getMessage());
                                       // A failed response keeps any rows already listed; only
                                       // with no rows does the screen switch to the no-content
                                       // state.
                                       if (items.size() == 0) {
                                           hasContent.set(false);
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An error ends the stream without the completion action, so this
                                // branch closes the dialog and signals the indicator itself; it
                                // sets hasContent false whatever the list holds.
                                dismissDialog();
                                //结束界面刷新
                                if (loadFlag == LOAD_FLAG.REFRSH) {
                                    uiChanges.refreshDone.set(!uiChanges.refreshDone.get());
                                } else {
                                    uiChanges.loadMoreDone.set(!uiChanges.loadMoreDone.get());
                                }
                                hasContent.set(false);
                            }
                        }
                        , new Action() {
                            @Override
                            public void run() throws Exception {
                                // Runs after the success consumer once the stream completes, so it
                                // closes the dialog after both successful and failed responses.
                                dismissDialog();
                                //结束界面刷新
                                if (loadFlag == LOAD_FLAG.REFRSH) {
                                    uiChanges.refreshDone.set(!uiChanges.refreshDone.get());
                                } else {
                                    uiChanges.loadMoreDone.set(!uiChanges.loadMoreDone.get());
                                }
                            }
                        });
    }

    /**
     * Chooses which flag a finished request flips: REFRSH flips refreshDone, LOADMORE flips
     * loadMoreDone.
     */
    enum LOAD_FLAG {
        REFRSH,
        LOADMORE
    }
}
