/*
 * Assigns the five views of a MyCollectionServiceAdapter.ViewHolder by id from a row, and sets
 * them back to null in unbind. unbind may run only once.
 */
package com.welriren.myapreg.views.adapter.mine.collect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welriren.myapreg.R;
import com.welriren.myapreg.views.custom.OvalImageView;

public class MyCollectionServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionServiceAdapter.ViewHolder target;

  public MyCollectionServiceAdapter$ViewHolder_ViewBinding(MyCollectionServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // class. The layout must therefore define all three price views.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'ivPic'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.collection_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.collection_price, "field 'tvPrice'", TextView.class);
    target.tvPointPrice = Utils.findRequiredViewAsType(source, R.id.collection_point_price, "field 'tvPointPrice'", TextView.class);
    target.tvMarkPrice = Utils.findRequiredViewAsType(source, R.id.collection_mark_price, "field 'tvMarkPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionServiceAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPointPrice = null;
    target.tvMarkPrice = null;
  }
}
