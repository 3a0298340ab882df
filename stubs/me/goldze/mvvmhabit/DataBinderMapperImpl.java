// Stand-in for the mvvmhabit library class me.goldze.mvvmhabit.DataBinderMapperImpl: the app uses none of
// mvvmhabit's layouts, so this mapper maps nothing (the inherited methods return null/0).
package me.goldze.mvvmhabit;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
