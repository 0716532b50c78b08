/*
 * Fills the seven ButterKnife-bound view fields of AddWaterDialog from a source view and clears
 * them again on unbind. findRequiredViewAsType fails with an error naming the field when an id is
 * missing or has the wrong type, so the layout must define all seven.
 */
package com.welriren.myapreg.views.custom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;

public class AddWaterDialog_ViewBinding implements Unbinder {
    private AddWaterDialog target;

    public AddWaterDialog_ViewBinding(AddWaterDialog target) {
        // Uses the dialog window's decor view as the source, so this works only after
        // setContentView has placed the layout.
        this(target, target.getWindow().getDecorView());
    }

    public AddWaterDialog_ViewBinding(AddWaterDialog target, View source) {
        this.target = target;

        target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
        target.tvMealBefore = Utils.findRequiredViewAsType(source, R.id.tv_meal_before, "field 'tvMealBefore'", TextView.class);
        target.tvMealAfter = Utils.findRequiredViewAsType(source, R.id.tv_meal_after, "field 'tvMealAfter'", TextView.class);
        target.tvMealTime = Utils.findRequiredViewAsType(source, R.id.tv_meal_time, "field 'tvMealTime'", TextView.class);
        target.tvMealOther = Utils.findRequiredViewAsType(source, R.id.tv_meal_other, "field 'tvMealOther'", TextView.class);
        target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
        target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    }

    @Override
    public void unbind() {
        AddWaterDialog target = this.target;
        // unbind is single-use, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so any repeated unbind fails at the
        // check above.
        this.target = null;

        target.etValue = null;
        target.tvMealBefore = null;
        target.tvMealAfter = null;
        target.tvMealTime = null;
        target.tvMealOther = null;
        target.btnNo = null;
        target.btnYes = null;
    }
}
