/*
 * Combines the base view contract with paged-list callbacks for the collection presenter.
 */
package com.welriren.myapreg.views.activity.mine.collect.presenter;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface MyCollectionView  extends BaseView, IPagerView {

}
