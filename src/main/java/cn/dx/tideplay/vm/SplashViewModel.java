/*
 * Holds one LiveData flag, mLogin, with no starting value, for a screen to observe; it adds no
 * other logic to BaseViewModel.
 */
package cn.dx.tideplay.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.dx.tideplay.base.BaseViewModel;

public class SplashViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> mLogin = new MutableLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }
}
