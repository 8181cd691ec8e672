/*
 * Holds no state or requests of its own; the constructor only passes the application to
 * BaseViewModel.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dx.tideplay.base.BaseViewModel;

public class HomeViewModel extends BaseViewModel {
    public HomeViewModel(@NonNull Application application) {
        super(application);
    }
}
