/*
 * Adds nothing to BaseViewModel except a constructor that passes the Application up to the base
 * class.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dx.tideplay.base.BaseViewModel;

public class StorageBoxListViewModel extends BaseViewModel {
    public StorageBoxListViewModel(@NonNull Application application) {
        super(application);
    }
}
