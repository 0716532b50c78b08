package com.welriren.myapreg.views.custom.dialog;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

/**
 * ButterKnife binding of ChooseGroupDialog (the one binding class missing beside its @BindView fields).
 */
public class ChooseGroupDialog_ViewBinding implements Unbinder {
  private ChooseGroupDialog target;

  public ChooseGroupDialog_ViewBinding(ChooseGroupDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseGroupDialog_ViewBinding(ChooseGroupDialog target, View source) {
    this.target = target;

    target.rvDialogGroup = Utils.findRequiredViewAsType(source, R.id.rv_dialog_group, "field 'rvDialogGroup'", RecyclerView.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
  }

  @Override
  public void unbind() {
    ChooseGroupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDialogGroup = null;
    target.btnNo = null;
  }
}
