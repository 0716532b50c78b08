/*
 * Connects AddEditFamilyActivity to its layout through ButterKnife: each form row (relation, name,
 * phone, baby and pregnancy details) is looked up as a FamilyEditView, along with the title text,
 * the pregnancy container and its info text, and written into the activity's fields. Clicks on the
 * back and save views are routed to the activity's onViewClicked through debouncing listeners.
 * unbind clears every field and listener and can run once.
 */
package com.welriren.myapreg.views.fragment.mine.family.add;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.FamilyEditView;

public class AddEditFamilyActivity_ViewBinding implements Unbinder {
  private AddEditFamilyActivity target;

  private View llBackView;
  private View saveView;

  public AddEditFamilyActivity_ViewBinding(AddEditFamilyActivity target) {
    // The decor view is the search root when no view is given, so every id must be reachable from
    // the activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AddEditFamilyActivity_ViewBinding(final AddEditFamilyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if an id is missing from the layout, or the view is not of the
    // named class, binding fails here with an exception naming the field in the quoted
    // description.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.fetRelation = Utils.findRequiredViewAsType(source, R.id.fetRelation, "field 'fetRelation'", FamilyEditView.class);
    target.fetName = Utils.findRequiredViewAsType(source, R.id.fetName, "field 'fetName'", FamilyEditView.class);
    target.fetPhone = Utils.findRequiredViewAsType(source, R.id.fetPhone, "field 'fetPhone'", FamilyEditView.class);
    target.fetSex = Utils.findRequiredViewAsType(source, R.id.fetSex, "field 'fetSex'", FamilyEditView.class);
    target.fetBirthday = Utils.findRequiredViewAsType(source, R.id.fetBirthday, "field 'fetBirthday'", FamilyEditView.class);
    target.fetHeight = Utils.findRequiredViewAsType(source, R.id.fetHeight, "field 'fetHeight'", FamilyEditView.class);
    target.fetWeight = Utils.findRequiredViewAsType(source, R.id.fetWeight, "field 'fetWeight'", FamilyEditView.class);
    target.fetNation = Utils.findRequiredViewAsType(source, R.id.fetNation, "field 'fetNation'", FamilyEditView.class);
    target.fetBabyPhone = Utils.findRequiredViewAsType(source, R.id.fetBabyPhone, "field 'fetBabyPhone'", FamilyEditView.class);
    target.fetBabyId = Utils.findRequiredViewAsType(source, R.id.fetBabyId, "field 'fetBabyId'", FamilyEditView.class);
    target.fetBabyWeek = Utils.findRequiredViewAsType(source, R.id.fetBabyWeek, "field 'fetBabyWeek'", FamilyEditView.class);
    target.fetBabyHeight = Utils.findRequiredViewAsType(source, R.id.fetBabyHeight, "field 'fetBabyHeight'", FamilyEditView.class);
    target.fetBabyWeight = Utils.findRequiredViewAsType(source, R.id.fetBabyWeight, "field 'fetBabyWeight'", FamilyEditView.class);
    target.fetBabyNation = Utils.findRequiredViewAsType(source, R.id.fetBabyNation, "field 'fetBabyNation'", FamilyEditView.class);
    target.fetPregnantState = Utils.findRequiredViewAsType(source, R.id.fetPregnantState, "field 'fetPregnantState'", FamilyEditView.class);
    target.fetPregnantDate = Utils.findRequiredViewAsType(source, R.id.fetPregnantDate, "field 'fetPregnantDate'", FamilyEditView.class);
    // Unlike the form rows, these two are a plain LinearLayout and TextView.
    target.llPregnanting = Utils.findRequiredViewAsType(source, R.id.llPregnanting, "field 'llPregnanting'", LinearLayout.class);
    target.tvPregnantInfo = Utils.findRequiredViewAsType(source, R.id.tvPregnantInfo, "field 'tvPregnantInfo'", TextView.class);
    target.fetDueDate = Utils.findRequiredViewAsType(source, R.id.fetDueDate, "field 'fetDueDate'", FamilyEditView.class);
    target.fetWeightBeforePregnant = Utils.findRequiredViewAsType(source, R.id.fetWeightBeforePregnant, "field 'fetWeightBeforePregnant'", FamilyEditView.class);
    target.fetFetusNumber = Utils.findRequiredViewAsType(source, R.id.fetFetusNumber, "field 'fetFetusNumber'", FamilyEditView.class);
    // Back and save have no fields; their views are kept only so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a rapid double tap on back or save is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeated unbind throw instead
    // of clearing twice.
    AddEditFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to its views after unbinding.
    target.tvTitle = null;
    target.fetRelation = null;
    target.fetName = null;
    target.fetPhone = null;
    target.fetSex = null;
    target.fetBirthday = null;
    target.fetHeight = null;
    target.fetWeight = null;
    target.fetNation = null;
    target.fetBabyPhone = null;
    target.fetBabyId = null;
    target.fetBabyWeek = null;
    target.fetBabyHeight = null;
    target.fetBabyWeight = null;
    target.fetBabyNation = null;
    target.fetPregnantState = null;
    target.fetPregnantDate = null;
    target.llPregnanting = null;
    target.tvPregnantInfo = null;
    target.fetDueDate = null;
    target.fetWeightBeforePregnant = null;
    target.fetFetusNumber = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which capture
    // target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
