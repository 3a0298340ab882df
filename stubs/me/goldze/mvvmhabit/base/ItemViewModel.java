// Stand-in for the mvvmhabit library class me.goldze.mvvmhabit.base.ItemViewModel (library not served).
package me.goldze.mvvmhabit.base;

/** Model of one list row; keeps the screen model that owns the list. */
public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
