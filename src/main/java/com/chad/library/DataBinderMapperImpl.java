package com.chad.library;

/**
 * The adapter library's data-binding mapper, which its artifact does not ship. Like the MVVM
 * module's mapper, it knows no layouts.
 */
public class DataBinderMapperImpl extends com.weldevel.mvvmsmart.DataBinderMapperImpl {
}
