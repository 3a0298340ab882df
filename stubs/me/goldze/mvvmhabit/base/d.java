// Stand-in for the mvvmhabit library class me.goldze.mvvmhabit.base.d, the obfuscated name of ItemViewModel.
package me.goldze.mvvmhabit.base;

public class d<VM extends BaseViewModel> extends ItemViewModel<VM> {
    public d(VM viewModel) {
        super(viewModel);
    }
}
