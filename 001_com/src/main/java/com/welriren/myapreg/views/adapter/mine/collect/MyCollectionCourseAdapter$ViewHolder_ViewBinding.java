/*
 * Assigns the five course-row views of a MyCollectionCourseAdapter.ViewHolder by id from a row
 * view, and unbind later sets them back to null. unbind works once; a second call throws.
 */
package com.welriren.myapreg.views.adapter.mine.collect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class MyCollectionCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionCourseAdapter.ViewHolder target;

  public MyCollectionCourseAdapter$ViewHolder_ViewBinding(MyCollectionCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another class.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'ivPic'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.collection_title, "field 'tvTitle'", TextView.class);
    target.tvChapterNum = Utils.findRequiredViewAsType(source, R.id.chapter_num, "field 'tvChapterNum'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.collection_doctor, "field 'tvDoctor'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.collection_hospital, "field 'tvHospital'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionCourseAdapter.ViewHolder target = this.target;
    // Nulling target before the fields is what makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvChapterNum = null;
    target.tvDoctor = null;
    target.tvHospital = null;
  }
}
