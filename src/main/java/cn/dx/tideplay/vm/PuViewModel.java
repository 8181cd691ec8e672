/*
 * Holds no state or requests of its own; it only passes the Application on to BaseViewModel.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dx.tideplay.base.BaseViewModel;

public class PuViewModel extends BaseViewModel {
    public PuViewModel(@NonNull Application application) {
        super(application);
    }
}
