/*
 * Keeps the context and the pet-info editing view passed to its constructor in private fields, for
 * the use of this class.
 */
package com.mz.smartpaw.listeners;

import android.content.Context;

import com.mz.smartpaw.widgets.EditPetInfoView;

public class EditPetProxy {
  private Context mContext;
  private EditPetInfoView mEditPetInfoView;
  private static final String TAG = EditPetProxy.class.getSimpleName();

  public EditPetProxy(Context context, EditPetInfoView petInfoView) {
    mContext = context;
    mEditPetInfoView = petInfoView;
  }
}
