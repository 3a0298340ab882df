package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

/**
 * Mapper of the data binding adapters library, named by the app's mapper. That library has no
 * layouts, so it maps nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
