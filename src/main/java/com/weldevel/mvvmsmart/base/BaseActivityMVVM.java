/*
 * Subclasses supply the layout id and the binding variable's id. createViewModel is shared with
 * the fragment base, which finds its view model the same way.
 */
package com.weldevel.mvvmsmart.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

/**
 * Activity base of the MVVM module: binds the layout, creates the view model named by the second
 * type argument and hands it to the layout, then runs initParam, initData, initViewObservable.
 */
public abstract class BaseActivityMVVM<V extends ViewDataBinding, VM extends BaseViewModelMVVM> extends SwipeBackActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so initParam can read the intent but must not touch
        // binding or viewModel, which are still null.
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = createViewModel(this, getClass());
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    static <T extends BaseViewModelMVVM> T createViewModel(androidx.lifecycle.ViewModelStoreOwner owner, Class<?> type) {
        // Walks up from the runtime class to the first superclass written with type arguments, so
        // some class in the chain must extend a parameterized base.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        // Index 1 is the view model argument: Main extends BaseActivityMVVM<MainBinding, MainVM>
        // gives MainVM.
        Class<T> vm = (Class<T>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[1];
        // The provider keeps one instance per owner's store, so a recreated activity gets its
        // earlier view model back.
        return new ViewModelProvider(owner).get(vm);
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }
}
