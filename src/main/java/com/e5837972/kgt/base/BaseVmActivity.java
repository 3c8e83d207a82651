/*
 * Base activity that gets its ViewModel class from the subclass's second generic type argument and
 * creates that ViewModel in init.
 */
package com.e5837972.kgt.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.e5837972.kgt.commonlib.utils.LogUtil;

import java.lang.reflect.ParameterizedType;
import java.util.Objects;

public abstract class BaseVmActivity<T extends ViewBinding, V extends ViewModel> extends BaseActivity<T> {

  public V viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  @Override
  protected void init() {
    LogUtil.i("model" + this);
    // This runs before super.init(), so viewModel is already set when the base init runs. The
    // ViewModel is scoped to this activity.
    viewModel = new ViewModelProvider(this).get(getViewModelClass());
    super.init();
  }

  @Override
  public T bindView() {
    return null;
  }

  /**
   * Reads type argument index 1 from the direct generic superclass. For example, X extends
   * BaseVmActivity<XBinding, XVm> yields XVm.class.
   */
  public Class<V> getViewModelClass() {
    return (Class<V>) ((ParameterizedType) Objects.requireNonNull(getClass().getGenericSuperclass()))
      .getActualTypeArguments()[1];
  }


}
