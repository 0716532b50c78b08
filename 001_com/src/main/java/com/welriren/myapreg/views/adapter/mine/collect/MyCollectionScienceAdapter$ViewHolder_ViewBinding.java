/*
 * Assigns the four views of a MyCollectionScienceAdapter.ViewHolder by id from a row, and clears
 * them again in unbind. unbind may run only once.
 */
package com.welriren.myapreg.views.adapter.mine.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class MyCollectionScienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionScienceAdapter.ViewHolder target;

  public MyCollectionScienceAdapter$ViewHolder_ViewBinding(MyCollectionScienceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if an id is missing or its view has another
    // class.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'ivPic'", OvalImageView.class);
    target.ivTypePic = Utils.findRequiredViewAsType(source, R.id.collection_img_btn, "field 'ivTypePic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.collection_title, "field 'tvTitle'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.collection_summary, "field 'tvSummary'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionScienceAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.ivTypePic = null;
    target.tvTitle = null;
    target.tvSummary = null;
  }
}
