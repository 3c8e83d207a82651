/*
 * Base dialog fragment that gets its ViewModel class from the subclass's second generic type
 * argument and creates that ViewModel before the base onViewCreated runs.
 */
package com.e5837972.kgt.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.e5837972.kgt.commonlib.utils.LogUtil;

import java.lang.reflect.ParameterizedType;

public abstract class BaseVmDialogFragment<T extends ViewBinding, V extends ViewModel> extends BaseDialogFragment<T>  {

  protected V viewModel;

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    LogUtil.i("model " + getActivity());
    // The ViewModel is scoped to the host activity, so this fragment shares one instance with the
    // activity and with any other users of the same class.
    viewModel = new ViewModelProvider(getActivity()).get(getViewModelClass());
    super.onViewCreated(view, savedInstanceState);
  }


  /**
   * Only works when the concrete class directly extends this one with concrete type arguments.
   * Otherwise the ParameterizedType cast fails.
   */
  public Class<V> getViewModelClass() {
    return (Class<V>) ((ParameterizedType) getClass().getGenericSuperclass())
        .getActualTypeArguments()[1];
  }

}
